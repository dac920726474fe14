/*
 * Compiles a block into a BinaryBooleanCondition that joins two boolean operands. The operands are
 * the blocks on the two opposite sides of its facing. compileCondition finds those two positions
 * with getNext. It needs both blocks to be BlockValueBooleanInput, and it compiles each one
 * through runtime.compileValue. It takes the operator from the selector block entity's enum value.
 * m_6227_ opens that selector's menu, and m_142194_ creates the entity from
 * ModBlockEntities.conditionBinaryBoolean.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.condition.BinaryBooleanCondition;
import eu.drarilin.blockncode.backend.condition.Condition;
import eu.drarilin.blockncode.backend.condition.ConditionBooleanType;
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

public class BlockConditionBinaryBoolean extends BlockConditionUnaryBoolean {

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu is opened only when level.m_5776_() is false. The player is cast to
        // ServerPlayer there, so a player of any other type would throw.
        if (!level.m_5776_()) {
            BlockEntity entity = level.m_7702_(pos);
            // A missing entity, a wrong entity class, or a selector type other than binaryBoolean
            // fails hard here. compileCondition returns null for the same case instead.
            if (!(entity instanceof BlockEntitySelectorBase) || ((BlockEntitySelectorBase) entity).getSelectorType() != BlockEntitySelectorType.binaryBoolean) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            NetworkHooks.openGui((ServerPlayer) player, (BlockEntitySelectorBase) entity, pos);
        }

        return InteractionResult.m_19078_(level.m_5776_());
    }

    /**
     * Reads the facing property f_54117_ at currentPos. With invert false it takes the neighbour
     * that matches the facing. With invert true it takes the neighbour on the other side. For
     * example, facing EAST gives m_142126_ for A and m_142125_ for B, and facing WEST swaps them.
     * Any facing other than these four leaves the result null.
     */
    private BlockPos getNext(Level worldIn, BlockPos currentPos, boolean invert) {
        BlockPos nextCodePos = null;
        if (!invert) {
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

    @Override
    public Condition compileCondition(Level worldIn, BlockPos currentBlockPos, CodeRuntime runtime) {
        BlockEntity blockEntity = worldIn.m_7702_(currentBlockPos);

        // A block here without the matching selector entity compiles to null rather than throwing.
        if (!(blockEntity instanceof BlockEntitySelectorBase<?,?>) || ((BlockEntitySelectorBase<?,?>) blockEntity).getSelectorType() != BlockEntitySelectorType.binaryBoolean) {
            return null;
        }

        BlockPos nextPosA = getNext(worldIn, currentBlockPos, false);
        BlockPos nextPosB = getNext(worldIn, currentBlockPos, true);

        // Null when the facing was none of the four horizontal cases.
        if (nextPosA == null || nextPosB == null) {
            return null;
        }

        Block nextA = worldIn.m_8055_(nextPosA).m_60734_();
        Block nextB = worldIn.m_8055_(nextPosB).m_60734_();


        // Both operands must be boolean inputs. If either is some other block, the whole condition
        // is null.
        if (nextA instanceof BlockValueBooleanInput nextBooleanInputA && nextB instanceof BlockValueBooleanInput nextBooleanInputB) {
            // Each operand goes to runtime.compileValue with its position and a supplier. The
            // operand's own compileCondition runs only when compileValue calls that supplier.
            Condition conditionA = runtime.compileValue(nextPosA, () -> nextBooleanInputA.compileCondition(worldIn, nextPosA, runtime));
            Condition conditionB = runtime.compileValue(nextPosB, () -> nextBooleanInputB.compileCondition(worldIn, nextPosB, runtime));
            // The operator is looked up by the name from the selector's getEnumValue().toString().
            // That name must be a constant of ConditionBooleanType. If either operand compiled to
            // null, the result is null.
            return conditionA == null || conditionB == null ? null : new BinaryBooleanCondition(conditionA, conditionB, ConditionBooleanType.valueOf(((BlockEntitySelectorBase<?,?>) blockEntity).getEnumValue().toString()));
        }

        //No else needed (the [return null] already exist
        return null;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.conditionBinaryBoolean.get().m_155264_(pos, state);
    }
}
