/*
 * Registers the behaviour of the variable writer block: on use it opens the menu of its
 * BlockEntityVariableWriter, and m_142194_ creates that block entity from
 * ModBlockEntities.variableWriter. Unlike the reader blocks, it extends BlockVariableContainer
 * directly and defines no compile method.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityVariableWriter;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class BlockVariableWriter extends BlockVariableContainer {

    /**
     * The block entity type made here must match the instanceof check in m_6227_, or every use
     * throws.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.variableWriter.get().m_155264_(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The ServerPlayer cast and NetworkHooks.openGui run only when pLevel.m_5776_() is false.
        if(!pLevel.m_5776_()){
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(!(entity instanceof BlockEntityVariableWriter)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            NetworkHooks.openGui((ServerPlayer) pPlayer, (BlockEntityVariableWriter)entity, pPos);
        }
        // The same m_5776_ value decides the returned InteractionResult, so both branches report
        // through one call.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }
}
