/*
 * Turns a block into a unary boolean condition node that wraps the condition produced by the block
 * it faces. compileCondition checks that this block's entity is a unaryBoolean selector and finds
 * the faced neighbour through getNext. It lets the runtime compile that neighbour as a Condition
 * and wraps it in a UnaryBooleanCondition using the selected ConditionBooleanType. m_6227_ opens
 * the menu for the same entity that m_142194_ creates. Any broken link yields null.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.condition.Condition;
import eu.drarilin.blockncode.backend.condition.ConditionBooleanType;
import eu.drarilin.blockncode.backend.condition.UnaryBooleanCondition;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorBase;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorType;
import eu.drarilin.blockncode.runtime.CodeRuntime;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class BlockConditionUnaryBoolean extends BlockValueBooleanInput {

    /**
     * The entity lookup and menu opening run only when m_5776_() is false, which is the only
     * branch that casts to ServerPlayer. A missing or mismatched entity (a selector type other
     * than unaryBoolean) throws IllegalStateException.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if ((entity instanceof BlockEntitySelectorBase) &&
                    (((BlockEntitySelectorBase) entity).getSelectorType() == BlockEntitySelectorType.unaryBoolean)) {
                NetworkHooks.openGui((ServerPlayer) pPlayer, (BlockEntitySelectorBase) entity, pPos);
            } else {
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    /**
     * EAST, WEST, NORTH and SOUTH map to m_142126_, m_142125_, m_142127_ and m_142128_ of
     * currentPos. Any other facing value returns null.
     */
    private BlockPos getNext(Level worldIn, BlockPos currentPos){
        BlockPos nextCodePos = null;
        switch (worldIn.m_8055_(currentPos).m_61143_(f_54117_)) {
            case EAST -> nextCodePos = new BlockPos(currentPos.m_142126_());
            case WEST -> nextCodePos = new BlockPos(currentPos.m_142125_());
            case NORTH -> nextCodePos = new BlockPos(currentPos.m_142127_());
            case SOUTH -> nextCodePos = new BlockPos(currentPos.m_142128_());
        }
        return nextCodePos;
    }

    /**
     * Yields null when the entity check fails, getNext finds no neighbour, the neighbour is not a
     * BlockValueBooleanInput, or the neighbour's own compile returns null.
     */
    @Override
    public Condition compileCondition(Level worldIn, BlockPos currentBlockPos, CodeRuntime runtime) {
        BlockEntity blockEntity = worldIn.m_7702_(currentBlockPos);
        if ((blockEntity instanceof BlockEntitySelectorBase) &&
                (((BlockEntitySelectorBase) blockEntity).getSelectorType() == BlockEntitySelectorType.unaryBoolean)) {
            BlockEntitySelectorBase<?, ?> blockEntitySelectorBase = (BlockEntitySelectorBase<?, ?>) blockEntity;
            BlockPos nextPos = getNext(worldIn, currentBlockPos);
            if (nextPos != null) {
                Block next = worldIn.m_8055_(nextPos).m_60734_();
                // This class and BlockConditionStringToBoolean both extend BlockValueBooleanInput,
                // so either can be the input here and unary conditions can be chained block after
                // block.
                if (next instanceof BlockValueBooleanInput) {
                    // The neighbour is compiled through a supplier handed to runtime.compileValue
                    // with nextPos as its key. The runtime controls when that call happens.
                    Condition condition = runtime.compileValue(nextPos, () -> ((BlockValueBooleanInput) next).compileCondition(worldIn,nextPos,runtime));
                    // The selector enum value's toString must name a ConditionBooleanType constant
                    // exactly, otherwise valueOf throws instead of returning null.
                    return condition == null ? null : new UnaryBooleanCondition(condition, ConditionBooleanType.valueOf(blockEntitySelectorBase.getEnumValue().toString()));
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Builds the entity from the conditionUnaryBoolean registry entry, which the other two methods
     * expect to be a unaryBoolean selector.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.conditionUnaryBoolean.get().m_155264_(pos, state);
    }
}
