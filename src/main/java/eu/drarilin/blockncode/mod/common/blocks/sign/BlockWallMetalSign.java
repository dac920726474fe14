/*
 * Wall-mounted counterpart of the standing metal sign, built on WallSignBlock with the same
 * ModWoodTypes.metal type and the same block entity class.
 */
package eu.drarilin.blockncode.mod.common.blocks.sign;

import eu.drarilin.blockncode.mod.common.ModWoodTypes;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityMetalSign;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class BlockWallMetalSign extends WallSignBlock {
    public BlockWallMetalSign() {
        // Uses the same property calls as the standing sign's constructor, chained in a different
        // order.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60910_().m_60913_(3.0f, 3.0f), ModWoodTypes.metal);
    }

    /**
     * Creates a new BlockEntityMetalSign on each call, so both sign blocks produce the same entity
     * type.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BlockEntityMetalSign(pos, state);
    }
}
