// Stand-in for Minecraft's GuiComponent (stubs/, see README): drawing is ignored.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
    }
}
