/*
 * Lets the player edit a name seeded from the menu's getStackName and sends it to the server
 * whenever m_7379_ runs. There is no cancel path: the single button calls m_7379_, which this
 * class overrides to send an ItemRenameMessage with the box text and no block position. Key
 * presses and typed characters go to the text box first and then to the superclass.
 */
package eu.drarilin.blockncode.mod.client.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.menus.MenuVariableRename;
import eu.drarilin.blockncode.mod.common.network.ItemRenameMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

public class ScreenVariableRename extends AbstractContainerScreen<MenuVariableRename> {

    private EditBox textField;

    public ScreenVariableRename(MenuVariableRename menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    public void m_6574_(Minecraft pMinecraft, int pWidth, int pHeight) {
        // The text is kept across m_6575_ so edits are not lost if textField becomes a new box
        // seeded again from getStackName.
        String textFieldValue = this.textField.m_94155_();
        this.m_6575_(pMinecraft, pWidth, pHeight);
        this.textField.m_94144_(textFieldValue);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        this.textField.m_94120_();
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // Key code 256 also calls m_6915_ on f_91074_, but the key is still offered to the text
        // box and the superclass below.
        if (pKeyCode == 256) {
            this.f_96541_.f_91074_.m_6915_();
        }
        // The order matters. The box gets the key first; if it does not handle it, m_94204_ being
        // true still marks the key as consumed. Only otherwise does the superclass see it.
        return this.textField.m_7933_(pKeyCode, pScanCode, pModifiers) || this.textField.m_94204_() || super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // The box's result is ignored, so every character is also passed to the superclass.
        this.textField.m_5534_(codePoint, modifiers);
        return super.m_5534_(codePoint, modifiers);
    }

    protected void m_7856_() {
        this.m_142416_(new Button(this.f_96543_/2 - 75, this.f_96544_*3/4 -10, 150, 20, CommonComponents.f_130655_, b -> m_7379_()));
        this.f_96541_.f_91068_.m_90926_(true);
        this.textField = new EditBox(this.f_96547_, this.f_96543_/2 - 92, this.f_96544_/4 -10, 184, 20, new TextComponent("Rename variable"));
        this.textField.m_94199_(50);
        this.textField.m_94178_(true);
        this.textField.m_94190_(false);
        this.textField.m_94186_(true);
        this.textField.m_94144_(this.f_97732_.getStackName());
        this.textField.m_94194_(true);
        this.m_142416_(this.textField);
    }

    @Override
    protected void m_7286_(PoseStack poseStack, float pPartialTick, int pMouseX, int pMouseY) {
        this.m_7333_(poseStack);
    }

    @Override
    public void m_7379_() {
        // Passes false to the same m_90926_ call that m_7856_ made with true, before the name is
        // sent.
        this.f_96541_.f_91068_.m_90926_(false);
        // The text is sent even when it is unchanged or empty.
        ModPacketHandler.INSTANCE.sendToServer(new ItemRenameMessage(this.textField.m_94155_()));
        super.m_7379_();
    }

}
