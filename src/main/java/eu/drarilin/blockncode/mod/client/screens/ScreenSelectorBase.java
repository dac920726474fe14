/*
 * Lets the player pick one instruction type from a cycle button and sends the choice to the server
 * as a selector message addressed to the menu's block position. The constructor records the block
 * position and a BlockEntitySelectorType from the menu. m_7856_ uses that selector type to choose
 * which ButtonType list the cycle button offers, starting at getBaseType() on f_97732_.
 * onClose(true) maps the runtime class of the current value to one of seven SelectorMessageBase
 * subclasses, fills it and sends it before closing. onClose(false) only closes. m_6574_ and
 * onClose dereference the button field, so m_7856_ must have run first.
 */
package eu.drarilin.blockncode.mod.client.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.drarilin.blockncode.mod.client.screens.buttontypes.ButtonType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionBinaryBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionMathBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionParseStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionStringBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionUnaryBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.DirectionType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionBinaryMathType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionParseStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionUnaryMathType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationParseBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationParseNumberType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.RobotActionType;
import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorType;
import eu.drarilin.blockncode.mod.common.menus.MenuSelectorBase;
import eu.drarilin.blockncode.mod.common.network.ConditionBooleanMessage;
import eu.drarilin.blockncode.mod.common.network.ConditionMathMessage;
import eu.drarilin.blockncode.mod.common.network.ConditionStringMessage;
import eu.drarilin.blockncode.mod.common.network.DirectionMessage;
import eu.drarilin.blockncode.mod.common.network.ExpressionMessage;
import eu.drarilin.blockncode.mod.common.network.ModificationMessage;
import eu.drarilin.blockncode.mod.common.network.RobotActionMessage;
import eu.drarilin.blockncode.mod.common.network.SelectorMessageBase;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/**
 * <h1>GUI class for the selector element</h1>
 * Ask for which type of instruction to place
 */
public class ScreenSelectorBase<B extends MenuSelectorBase<?,?>> extends AbstractContainerScreen<B> {
    /**
     * Replaced by a new cycle button on every m_7856_ run. m_6574_ and onClose always read
     * whichever one is current.
     */
    private CycleButton<ButtonType> button;
    private final BlockPos blockPos;
    /**
     * Fixed for the screen's life. Each m_7856_ run switches on it again to rebuild the same list.
     */
    private final BlockEntitySelectorType selectorType;

    public ScreenSelectorBase(B menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
        this.blockPos = menu.getBlockPos();
        this.selectorType = menu.getSelectorType();
    }

    @Override
    public void m_6574_(@NotNull Minecraft minecraft, int width, int height) {
        // The selected value is kept across m_6575_ and put back into the new button. Otherwise
        // the rebuilt button would start again at the base type.
        ButtonType value = this.button.m_168883_();
        this.m_6575_(minecraft, width, height);
        this.button.m_168892_(value);
    }

    @Override
    protected void m_7856_() {
        // OK and cancel are both 150 by 20 and centred horizontally, at half and five eighths of
        // the height. The cycle button later sits above them at three eighths.
        this.m_142416_(new Button(this.f_96543_ / 2 - 75, this.f_96544_ / 2 - 10, 150, 20, CommonComponents.f_130655_, (button) -> this.onClose(true)));
        this.m_142416_(new Button(this.f_96543_ / 2 - 75, this.f_96544_ * 5/8 - 10, 150, 20, CommonComponents.f_130656_, (button) -> this.onClose(false)));

        // Starts as null so that a selector type left out of the switch below can be detected.
        List<ButtonType> valueList = null;

        // Each of the thirteen listed cases picks one ButtonType list. A null selectorType would
        // throw NullPointerException here, because switching on a null enum value does so in Java.
        switch (selectorType)
        {
            case unaryBoolean:
                valueList = ConditionUnaryBooleanType.getEnumConstants();
                break;
            case binaryBoolean:
                valueList = ConditionBinaryBooleanType.getEnumConstants();
                break;
            case mathBoolean:
                valueList = ConditionMathBooleanType.getEnumConstants();
                break;
            case unaryMath:
                valueList = ExpressionUnaryMathType.getEnumConstants();
                break;
            case binaryMath:
                valueList = ExpressionBinaryMathType.getEnumConstants();
                break;
            case binaryString:
                valueList = ModificationStringType.getEnumConstants();
                break;
            case numberToString:
                valueList = ModificationParseNumberType.getEnumConstants();
                break;
            case booleanToString:
                valueList = ModificationParseBooleanType.getEnumConstants();
                break;
            case stringToBoolean:
                valueList = ConditionParseStringType.getEnumConstants();
                break;
            case stringToNumber:
                valueList = ExpressionParseStringType.getEnumConstants();
                break;
            case stringBoolean:
                valueList = ConditionStringBooleanType.getEnumConstants();
                break;
            case robotInstruction:
                valueList = RobotActionType.getEnumConstants();
                break;
            case direction:
                valueList = DirectionType.getEnumConstants();
                break;
        }

        // A selector type with no case leaves the list null. The screen then refuses to build
        // instead of creating an empty cycle button.
        if (valueList == null)
        {
            throw new IllegalStateException();
        }

        // The builder takes getDisplayName for each value's label, the list chosen above and the
        // menu's base type as the start value, then bounds of 150 by 20 and the label "Type". The
        // button is centred horizontally with its top at height*3/8 - 10.
        this.button = CycleButton.m_168894_(ButtonType::getDisplayName).m_168950_(valueList).m_168948_(this.f_97732_.getBaseType()).m_168930_(this.f_96543_ / 2 - 75, this.f_96544_ * 3/8 - 10, 150, 20, new TextComponent("Type"));
        this.m_142416_(this.button);
    }

    @Override
    protected void m_7286_(@NotNull PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
        this.m_7333_(poseStack);
    }

    /**
     * With save true, a message is sent only when the current value's class matches one of the
     * mapped types. A match or a cancel ends in super.m_7379_, while an unmatched class returns
     * early and leaves the screen open.
     */
    public void onClose(boolean save) {
        if (save) {
            SelectorMessageBase selectorNetworkMessage = null;
            // The types are compared with Class.equals rather than instanceof, so a value whose
            // runtime class is a subclass of one of these types matches no branch.
            Class<? extends ButtonType> buttonClass = this.button.m_168883_().getClass();
            // Several value types share one message class. The unary, binary and string-parsing
            // boolean types all become a ConditionBooleanMessage, three math and parse types
            // become an ExpressionMessage, and three string-producing types become a
            // ModificationMessage.
            if (ConditionUnaryBooleanType.class.equals(buttonClass) || ConditionBinaryBooleanType.class.equals(buttonClass)) {
                selectorNetworkMessage = new ConditionBooleanMessage();
            } else if (ConditionParseStringType.class.equals(buttonClass)) {
                selectorNetworkMessage = new ConditionBooleanMessage();
            } else if (ConditionMathBooleanType.class.equals(buttonClass)) {
                selectorNetworkMessage = new ConditionMathMessage();
            } else if (ConditionStringBooleanType.class.equals(buttonClass)) {
                selectorNetworkMessage = new ConditionStringMessage();
            } else if (ExpressionUnaryMathType.class.equals(buttonClass) || ExpressionBinaryMathType.class.equals(buttonClass) || ExpressionParseStringType.class.equals(buttonClass)) {
                selectorNetworkMessage = new ExpressionMessage();
            } else if (ModificationStringType.class.equals(buttonClass) || ModificationParseBooleanType.class.equals(buttonClass) || ModificationParseNumberType.class.equals(buttonClass)) {
                selectorNetworkMessage = new ModificationMessage();
            } else if (RobotActionType.class.equals(buttonClass)) {
                selectorNetworkMessage = new RobotActionMessage();
            } else if (DirectionType.class.equals(buttonClass)) {
                selectorNetworkMessage = new DirectionMessage();
            }

            // No branch matched, so nothing is sent. Returning here also skips super.m_7379_.
            if (selectorNetworkMessage == null) {
                return;
            }

            // The position from the menu and the selected value are stored first, and setReady is
            // called last, just before the message goes to the server.
            selectorNetworkMessage.setBlockPos(this.blockPos);
            selectorNetworkMessage.setValue(this.button.m_168883_());
            selectorNetworkMessage.setReady();
            ModPacketHandler.INSTANCE.sendToServer(selectorNetworkMessage);
        }
        // Runs after a sent message or a cancel, so both end by closing the screen.
        super.m_7379_();
    }
}
