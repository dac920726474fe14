/*
 * Turns a block into a single-operand math expression node. It wraps the number expression
 * compiled from the block it faces in a UnaryMathExpression with the selected OperationType.
 * compileExpression checks that the entity is a unaryMath selector, finds the neighbour with
 * getNext and compiles it through the runtime. m_6227_ opens the selector menu for the entity that
 * m_142194_ creates. Each missing link returns null.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.OperationType;
import eu.drarilin.blockncode.backend.variable.number.UnaryMathExpression;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorBase;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorType;
import eu.drarilin.blockncode.runtime.CodeRuntime;

import javax.annotation.Nullable;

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

public class BlockExpressionUnaryMath extends BlockValueNumberInput {

    /**
     * Runs the lookup and opens the menu only when m_5776_() is false, the one branch where the
     * player is cast to ServerPlayer. A missing or non-unaryMath entity throws
     * IllegalStateException.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if ((entity instanceof BlockEntitySelectorBase) &&
                    (((BlockEntitySelectorBase) entity).getSelectorType() == BlockEntitySelectorType.unaryMath)) {
                NetworkHooks.openGui((ServerPlayer) pPlayer, (BlockEntitySelectorBase) entity, pPos);
            } else {
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    /**
     * The four horizontal facings map to m_142126_ (EAST), m_142125_ (WEST), m_142127_ (NORTH) and
     * m_142128_ (SOUTH). Any other value returns null.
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
     * Null results come from a wrong entity, no faced neighbour, a neighbour that is not a
     * BlockValueNumberInput, or an operand that compiled to null.
     */
    @Override
    public Expression compileExpression(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        BlockEntity blockEntity = worldIn.m_7702_(currentPos);
        if ((blockEntity instanceof BlockEntitySelectorBase) &&
                (((BlockEntitySelectorBase) blockEntity).getSelectorType() == BlockEntitySelectorType.unaryMath)) {
            BlockEntitySelectorBase<?, ?> blockEntitySelectorBase = (BlockEntitySelectorBase<?, ?>) blockEntity;
            BlockPos nextPos = getNext(worldIn, currentPos);
            if (nextPos != null) {
                Block next = worldIn.m_8055_(nextPos).m_60734_();
                // BlockExpressionBinaryMath, BlockExpressionStringToNumber and this class all
                // extend BlockValueNumberInput, so any of them can be the operand, and expressions
                // nest block by block.
                if (next instanceof BlockValueNumberInput) {
                    BlockValueNumberInput nextMathInput = (BlockValueNumberInput) next;
                    // The operand is compiled by a supplier given to runtime.compileValue with
                    // nextPos as its key.
                    Expression expression = runtime.compileValue(nextPos, () -> nextMathInput.compileExpression(worldIn, nextPos, runtime));
                    // The selected enum value's name must match an OperationType constant exactly,
                    // otherwise valueOf throws IllegalArgumentException.
                    return expression == null ? null : new UnaryMathExpression(expression, OperationType.valueOf(blockEntitySelectorBase.getEnumValue().toString()));
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Creates the entity from the expressionMathUnary registry entry. m_6227_ and
     * compileExpression accept it only if it reports the unaryMath selector type.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.expressionMathUnary.get().m_155264_(pos, state);
    }
}
