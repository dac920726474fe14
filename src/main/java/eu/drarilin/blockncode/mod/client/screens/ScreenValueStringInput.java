/*
 * Lets the player type free text for the block at the menu's position and send it to the server.
 * m_7856_ seeds an EditBox from the menu's base value, and m_6574_ keeps the typed text across
 * m_6575_. m_7933_ replaces the inherited key handling without calling super. It runs
 * keyPressedSuper first so the focused widget sees the key, then returns false for a key matching
 * f_92092_ before any container handling, and only after that deals with slot keys. onClose(true)
 * sends a ValueStringMessage with the current text; onClose(false) closes without sending.
 */
package eu.drarilin.blockncode.mod.client.screens;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.menus.MenuValueStringInput;
import eu.drarilin.blockncode.mod.common.network.ValueStringMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;

public class ScreenValueStringInput extends AbstractContainerScreen<MenuValueStringInput> {

    private EditBox editBox;
    private final BlockPos blockPos;

    public ScreenValueStringInput(MenuValueStringInput menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.blockPos = menu.getBlockPos();
    }

    @Override
    public void m_6574_(Minecraft pMinecraft, int pWidth, int pHeight) {
        String value = this.editBox.m_94155_();
        this.m_6575_(pMinecraft, pWidth, pHeight);
        this.editBox.m_94144_(value);
    }

    /**
     * Needed to catch inventory button
     */
    private boolean keyPressedSuper(int pKeyCode, int pScanCode, int pModifiers) {
        // Key code 256, GLFW's Escape, closes only when m_6913_ returns true. It goes straight
        // through m_7379_, so nothing is sent.
        if (pKeyCode == 256 && this.m_6913_()) {
            this.m_7379_();
            return true;
        } else if (pKeyCode == 258) {
            // For key code 258, m_5755_ is tried a second time in the same direction if the first
            // call returns false. The method still returns false, so m_7933_ goes on to check the
            // bindings.
            boolean flag = !m_96638_();
            if (!this.m_5755_(flag)) {
                this.m_5755_(flag);
            }

            return false;
        } else {
            // Any other key is offered only to the focused child, if there is one. A true result
            // ends m_7933_ before any binding check.
            return this.m_7222_() != null && this.m_7222_().m_7933_(pKeyCode, pScanCode, pModifiers);
        }
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        InputConstants.Key mouseKey = InputConstants.m_84827_(pKeyCode, pScanCode);
        if (keyPressedSuper(pKeyCode, pScanCode, pModifiers)) {
            return true;
        } else if (this.f_96541_.f_91066_.f_92092_.isActiveAndMatches(mouseKey)) {
            return false;
        } else {
            boolean result = this.m_97805_(pKeyCode, pScanCode);
            // Slot actions need a hovered slot for which m_6657_ is true. The f_92097_ binding
            // makes a CLONE click with button 0. The f_92094_ binding makes a THROW click with
            // button 1 when m_96637_ is true, otherwise 0.
            if (this.f_97734_ != null && this.f_97734_.m_6657_()) {
                if (this.f_96541_.f_91066_.f_92097_.isActiveAndMatches(mouseKey)) {
                    this.m_6597_(this.f_97734_, this.f_97734_.f_40219_, 0, ClickType.CLONE);
                    result = true;
                } else if (this.f_96541_.f_91066_.f_92094_.isActiveAndMatches(mouseKey)) {
                    this.m_6597_(this.f_97734_, this.f_97734_.f_40219_, m_96637_() ? 1 : 0, ClickType.THROW);
                    result = true;
                }
            } else if (this.f_96541_.f_91066_.f_92094_.isActiveAndMatches(mouseKey)) {
                result = true;
            }
            return result;
        }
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

        this.editBox = new EditBox(this.f_96547_, this.f_96543_/2 - 92, this.f_96544_/4 -10, 184, 20, new TextComponent("Input text value"));
        this.editBox.m_94199_(256);
        this.editBox.m_94178_(true);
        this.editBox.m_94190_(false);
        this.editBox.m_94186_(true);
        // The box starts from the menu's base value, so confirming without edits resends that same
        // string.
        this.editBox.m_94144_(this.f_97732_.getBaseValue());
        this.editBox.m_94194_(true);
        this.m_142416_(this.editBox);
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        this.m_7333_(pPoseStack);
    }

    public void onClose(boolean save) {
        if (save) {
            // The text is not checked, so an empty box still sends an empty value.
            String value = this.editBox.m_94155_();
            ModPacketHandler.INSTANCE.sendToServer(new ValueStringMessage(value, this.blockPos));
        }
        super.m_7379_();
    }
}
