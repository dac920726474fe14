/*
 * Client screen for a MenuVariableReader that draws one block_n_code texture as a fixed 184 by 184
 * backdrop. The background method binds the texture and blits it offset so the leftover space is
 * split evenly. The per-frame method calls m_7333_ first, then the parent pass, then the tooltip
 * draw.
 */
package eu.drarilin.blockncode.mod.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import eu.drarilin.blockncode.mod.common.menus.MenuVariableReader;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ScreenVariableReader extends AbstractContainerScreen<MenuVariableReader> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("block_n_code", "textures/gui/variable_container.png");

    public ScreenVariableReader(MenuVariableReader pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // Both dimensions are 184, and the background method uses them for the offsets and the
        // blit size.
        this.f_97726_ = 184;
        this.f_97727_ = 184;
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        // Shader, colour and texture unit 0 are set before the blit, and the 1.0 multipliers leave
        // the texture's colours unchanged.
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);
        // With f_96543_ at 400, the offset is (400 - 184) / 2 = 108, and integer division drops an
        // odd remainder.
        int i = (this.f_96543_ - this.f_97726_) / 2;
        int j = (this.f_96544_ - this.f_97727_) / 2;
        this.m_93228_(pPoseStack, i, j, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        // m_7333_ runs before super, so whatever it draws lies beneath the parent's rendering.
        this.m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        // Draw the tooltip of the hovered slot
        this.m_7025_(pPoseStack, mouseX, mouseY);
    }

}
