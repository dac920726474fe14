/*
 * Common base for the variable blocks: it fixes the block properties, built from Material.f_76279_
 * with the two values 3f, and leaves use handling and block entity creation to each subclass.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

/**
 * As an EntityBlock, the block gets its block entity from m_142194_; keeping that method abstract
 * makes every concrete block name its own block entity type.
 */
public abstract class BlockVariableContainer extends Block implements EntityBlock {

    /**
     * Every subclass shares these properties, because this no-argument constructor is the only one
     * shown.
     */
    public BlockVariableContainer() {
        super(Properties.m_60939_(Material.f_76279_).m_60913_(3f, 3f));
    }

    @Override
    public abstract InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit);

    @Nullable
    @Override
    public abstract BlockEntity m_142194_(BlockPos pos, BlockState state);
}
