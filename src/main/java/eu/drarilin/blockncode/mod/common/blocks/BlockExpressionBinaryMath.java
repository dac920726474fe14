/*
 * Turns a block into a two-operand math expression node. It reads one input from the block it
 * faces and the other from the block directly behind it. compileExpression checks that this
 * block's entity is a binaryMath selector and fetches both neighbours with getNext. It compiles
 * each neighbour through the runtime as an Expression and combines them in a BinaryMathExpression
 * using the selected OperationType. m_6227_ opens the selector menu for the entity that m_142194_
 * creates. A missing neighbour, a wrong neighbour type or a null operand makes compileExpression
 * return null.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.variable.number.BinaryMathExpression;
import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.OperationType;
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

public class BlockExpressionBinaryMath extends BlockValueNumberInput {

    /**
     * Only when m_5776_() is false is the block entity fetched and the menu opened for the
     * ServerPlayer. An entity that is missing or not a binaryMath selector throws
     * IllegalStateException.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if ((entity instanceof BlockEntitySelectorBase) &&
                    (((BlockEntitySelectorBase) entity).getSelectorType() == BlockEntitySelectorType.binaryMath)) {
                NetworkHooks.openGui((ServerPlayer) pPlayer, (BlockEntitySelectorBase) entity, pPos);
            } else {
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    // invert picks the neighbour on the opposite side of the facing direction
    private BlockPos getNext(Level worldIn, BlockPos currentPos, boolean invert){
        BlockPos nextCodePos = null;
        // The inverted branch swaps each direction's pair of calls, so the two results are always
        // the positions on either side of the block along its facing axis. Facing values other
        // than the four listed leave null in both branches.
        if(!invert) {
            switch (worldIn.m_8055_(currentPos).m_61143_(f_54117_)) {
                case EAST -> nextCodePos = new BlockPos(currentPos.m_142126_());
                case WEST -> nextCodePos = new BlockPos(currentPos.m_142125_());
                case NORTH -> nextCodePos = new BlockPos(currentPos.m_142127_());
                case SOUTH -> nextCodePos = new BlockPos(currentPos.m_142128_());
            }
        } else {
            switch (worldIn.m_8055_(currentPos).m_61143_(f_54117_)) {
                case EAST -> nextCodePos = new BlockPos(currentPos.m_142125_());
                case WEST -> nextCodePos = new BlockPos(currentPos.m_142126_());
                case NORTH -> nextCodePos = new BlockPos(currentPos.m_142128_());
                case SOUTH -> nextCodePos = new BlockPos(currentPos.m_142127_());
            }
        }
        return nextCodePos;
    }



    /**
     * Returns null when the entity is not a binaryMath selector, either neighbour position is
     * missing, either neighbour is not a BlockValueNumberInput, or either operand compiles to
     * null.
     */
    @Override
    public Expression compileExpression(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        BlockEntity blockEntity = worldIn.m_7702_(currentPos);
        if ((blockEntity instanceof BlockEntitySelectorBase) &&
                (((BlockEntitySelectorBase) blockEntity).getSelectorType() == BlockEntitySelectorType.binaryMath)) {
            BlockEntitySelectorBase<?, ?> blockEntitySelectorBase = (BlockEntitySelectorBase<?, ?>) blockEntity;
            // Operand A is on the faced side and B on the opposite side. For a block facing NORTH,
            // A is currentPos.m_142127_() and B is currentPos.m_142128_(), so turning the block
            // round swaps which input is A and which is B.
            BlockPos nextPosA = getNext(worldIn, currentPos, false);
            BlockPos nextPosB = getNext(worldIn, currentPos, true);
            if (nextPosA != null && nextPosB != null) {
                Block nextA = worldIn.m_8055_(nextPosA).m_60734_();
                Block nextB = worldIn.m_8055_(nextPosB).m_60734_();
                // Both neighbours must be number inputs. If only one is, nothing is compiled and
                // the result is null.
                if (nextA instanceof BlockValueNumberInput && nextB instanceof BlockValueNumberInput) {
                    BlockValueNumberInput nextMathInputA = (BlockValueNumberInput) nextA;
                    BlockValueNumberInput nextMathInputB = (BlockValueNumberInput) nextB;
                    // A is compiled before B, and B is compiled even if A came back null. Each is
                    // passed as a supplier to runtime.compileValue keyed by its own position.
                    Expression expressionA = runtime.compileValue(nextPosA, () -> nextMathInputA.compileExpression(worldIn, nextPosA, runtime));
                    Expression expressionB = runtime.compileValue(nextPosB, () -> nextMathInputB.compileExpression(worldIn, nextPosB, runtime));
                    // The selector's enum value must match an OperationType constant by name, or
                    // valueOf throws IllegalArgumentException.
                    return expressionA == null || expressionB == null ? null : new BinaryMathExpression(expressionA, expressionB, OperationType.valueOf(blockEntitySelectorBase.getEnumValue().toString()));
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Creates the entity from the expressionMathBinary registry entry. compileExpression and
     * m_6227_ require it to report the binaryMath selector type.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.expressionMathBinary.get().m_155264_(pos, state);
    }
}
