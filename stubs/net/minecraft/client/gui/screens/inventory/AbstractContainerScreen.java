// Stand-in for Minecraft's AbstractContainerScreen (stubs/, see README): a screen over a menu; closing closes the menu.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    // No mouse here: no slot is ever hovered.
    @Nullable
    protected Slot f_97734_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);

    protected void m_181908_() {
    }

    protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {
    }

    protected boolean m_97805_(int keyCode, int scanCode) {
        return false;
    }

    protected void m_6597_(Slot slot, int slotId, int button, ClickType clickType) {
        ServerPlayer player = this.f_96541_.f_91074_.serverPlayer;
        // The click goes straight to the server player's open menu, where the game sends it
        // through its game mode.
        player.f_36096_.m_150399_(slot != null ? slot.f_40219_ : slotId, button, clickType, player);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }
}
