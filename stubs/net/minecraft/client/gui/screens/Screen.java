// Stand-in for Minecraft's Screen (stubs/, see README): widgets, focus, keys and closing; drawing is ignored.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    private final List<AbstractWidget> children = new ArrayList<>();
    @Nullable
    private AbstractWidget focused;
    @Nullable
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
    }

    public List<AbstractWidget> m_6702_() {
        return this.children;
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        this.children.add(widget);
        return widget;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.children.clear();
        this.focused = null;
        this.m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_6574_(Minecraft minecraft, int width, int height) {
        this.m_6575_(minecraft, width, height);
    }

    public void m_7379_() {
        this.f_96541_.m_91152_(null);
    }

    public boolean m_6913_() {
        return true;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && this.m_6913_()) {
            this.m_7379_();
            return true;
        }
        // Unlike the game, Tab does not move focus here.
        return this.focused != null && this.focused.m_7933_(keyCode, scanCode, modifiers);
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        return this.focused != null && this.focused.m_5534_(codePoint, modifiers);
    }

    @Nullable
    public AbstractWidget m_7222_() {
        return this.focused;
    }

    public boolean m_5755_(boolean forward) {
        if (this.children.isEmpty()) {
            return false;
        }
        // Unlike the game, the widget is not told that it gained or lost focus, so an EditBox
        // still needs m_94178_. Any child can take focus, and the end of the list is never
        // reported.
        this.focused = this.children.get(Math.floorMod(this.children.indexOf(this.focused) + (forward ? 1 : -1), this.children.size()));
        return true;
    }

    // No keyboard here: no modifier key is ever held.
    public static boolean m_96637_() {
        return false;
    }

    public static boolean m_96638_() {
        return false;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }

    public void m_7333_(PoseStack poseStack) {
    }
}
