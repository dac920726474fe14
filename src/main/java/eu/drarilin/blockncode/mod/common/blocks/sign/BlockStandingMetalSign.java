/*
 * Standing sign block that keeps StandingSignBlock's behaviour but fixes its properties and
 * ModWoodTypes.metal sign type, and returns its own block entity.
 */
package eu.drarilin.blockncode.mod.common.blocks.sign;

import eu.drarilin.blockncode.mod.common.ModWoodTypes;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityMetalSign;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class BlockStandingMetalSign extends StandingSignBlock {
    public BlockStandingMetalSign() {
        // Takes no arguments, so every instance shares these settings.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(3.0f,3.0f).m_60910_(), ModWoodTypes.metal);
    }

    /**
     * Returns a fresh BlockEntityMetalSign for each position and state, in place of the parent's
     * sign entity.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BlockEntityMetalSign(pos, state);
    }
}
