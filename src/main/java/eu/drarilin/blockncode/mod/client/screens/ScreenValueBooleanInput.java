/*
 * Lets the player pick true or false for the block at the menu's position and either send that
 * choice to the server or close without sending. m_7856_ adds two buttons and a CycleButton seeded
 * from the menu's base value. The first button calls onClose(true), which reads the CycleButton
 * and sends a ValueBooleanMessage with the BlockPos captured in the constructor. The second calls
 * onClose(false), which just closes.
 */
package eu.drarilin.blockncode.mod.client.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.menus.MenuValueBooleanInput;
import eu.drarilin.blockncode.mod.common.network.ValueBooleanMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

public class ScreenValueBooleanInput extends AbstractContainerScreen<MenuValueBooleanInput> {

    /**
     * Assigned only in m_7856_, so it stays null until that has run, and both m_6574_ and onClose
     * read it.
     */
    private CycleButton<Boolean> button;
    private final BlockPos blockPos;

    public ScreenValueBooleanInput(MenuValueBooleanInput menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.blockPos = menu.getBlockPos();
    }

    @Override
    public void m_6574_(Minecraft pMinecraft, int pWidth, int pHeight) {
        // The choice is read before m_6575_ and written back after it, so the player's pick is
        // kept even if this.button then points at a fresh CycleButton seeded from the menu's base
        // value.
        Boolean value = this.button.m_168883_();
        this.m_6575_(pMinecraft, pWidth, pHeight);
        this.button.m_168892_(value);
    }

    @Override
    protected void m_7856_() {
        // Each widget is 150 wide at x = f_96543_/2 - 75. With f_96544_ = 240, this button sits at
        // y = 110, the CycleButton at 80 and the second button at 140.
        this.m_142416_(new Button(this.f_96543_/2 - 75, this.f_96544_/2 -10, 150, 20, CommonComponents.f_130655_, b -> this.onClose(true)));
        this.m_142416_(new Button(this.f_96543_/2 - 75, this.f_96544_*5/8 -10, 150, 20, CommonComponents.f_130656_, b -> this.onClose(false)));
        this.button = CycleButton.m_168916_(this.f_97732_.getBaseValue()).m_168929_()
                .m_168930_(this.f_96543_/2 - 75, this.f_96544_*3/8 -10, 150, 20, new TextComponent("Value"));
        this.m_142416_(this.button);
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        this.m_7333_(pPoseStack);
    }

    public void onClose(boolean save) {
        if (save) {
            boolean value = this.button.m_168883_();
            ModPacketHandler.INSTANCE.sendToServer(new ValueBooleanMessage(value, this.blockPos));
        }
        super.m_7379_();
    }
}
