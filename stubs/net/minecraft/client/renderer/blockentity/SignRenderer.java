// Stand-in for Minecraft's SignRenderer (stubs/, see README): drawing is ignored.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.SignBlockEntity;

public class SignRenderer implements BlockEntityRenderer<SignBlockEntity> {
    public SignRenderer(BlockEntityRendererProvider.Context context) {
    }
}
