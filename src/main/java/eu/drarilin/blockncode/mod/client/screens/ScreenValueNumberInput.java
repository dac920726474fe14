/*
 * Lets the player type one number for the block at the menu's position. m_7856_ seeds a
 * NumericEditBox from the menu's base value, m_181908_ forwards each call to the box, and m_6574_
 * carries the typed text across m_6575_. The first button calls onClose(true), which parses the
 * text and sends a ValueNumberMessage with the stored BlockPos. The second calls onClose(false),
 * which closes without sending.
 */
package eu.drarilin.blockncode.mod.client.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.drarilin.blockncode.mod.client.screens.custom.NumericEditBox;
import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.menus.MenuValueNumberInput;
import eu.drarilin.blockncode.mod.common.network.ValueNumberMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

public class ScreenValueNumberInput extends AbstractContainerScreen<MenuValueNumberInput> {

    private NumericEditBox editBox;
    private final BlockPos blockPos;

    public ScreenValueNumberInput(MenuValueNumberInput menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.blockPos = menu.getBlockPos();
    }

    @Override
    public void m_6574_(Minecraft pMinecraft, int pWidth, int pHeight) {
        // The text is kept rather than a parsed double, so an entry not yet valid, like "1e", is
        // still there after m_6575_.
        String value = this.editBox.m_94155_();
        this.m_6575_(pMinecraft, pWidth, pHeight);
        this.editBox.m_94144_(value);
    }

    @Override
    protected void m_181908_() {
        this.editBox.m_94120_();
        super.m_181908_();
    }

    @Override
    protected void m_7856_() {
        this.m_142416_(new Button(this.f_96543_/2 - 75, this.f_96544_/2 -10, 150, 20, CommonComponents.f_130655_, b -> this.onClose(true)));
        this.m_142416_(new Button(this.f_96543_/2 - 75, this.f_96544_*5/8 -10, 150, 20, CommonComponents.f_130656_, b -> this.onClose(false)));

        this.f_96541_.f_91068_.m_90926_(true);

        // With f_96544_ = 240 the box sits at y = 50, above the buttons at 110 and 140.
        this.editBox = new NumericEditBox(this.f_96547_, this.f_96543_/2 - 92, this.f_96544_/4 -10, 184, 20, new TextComponent("Insert number"), true);
        // room for the longest text of a double, such as -1.2345678901234567E-300
        this.editBox.m_94199_(24);
        this.editBox.m_94178_(true);
        this.editBox.m_94190_(false);
        this.editBox.m_94186_(true);
        // Double.toString produces forms that parseDouble accepts, such as "1.0E10" for 1e10, so
        // confirming an untouched box saves the same value.
        this.editBox.m_94144_(Double.toString(this.f_97732_.getBaseValue()));
        this.editBox.m_94194_(true);
        this.m_142416_(this.editBox);
    }


    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        this.m_7333_(pPoseStack);
    }

    public void onClose(boolean save) {
        if (save) {
            try {
                // parseDouble trims surrounding whitespace and accepts signs and exponents.
                // Anything else it rejects ends in the catch below, before any message is built.
                double value = Double.parseDouble(this.editBox.m_94155_());
                ModPacketHandler.INSTANCE.sendToServer(new ValueNumberMessage(value, this.blockPos));
            } catch (NumberFormatException e) {
                // Invalid text returns before m_7379_, so the screen stays open and the player can
                // correct the entry. Nothing is sent.
                return;
            }
        }
        super.m_7379_();
    }

}
