// Stand-in for Minecraft's BlockEntityRenderers (stubs/, see README): the game makes each renderer as it loads.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        provider.m_173570_(new BlockEntityRendererProvider.Context());
    }
}
