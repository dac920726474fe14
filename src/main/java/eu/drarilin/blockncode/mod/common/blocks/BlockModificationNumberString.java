/*
 * Compiles a block into a string modification that turns a numeric expression into text, and opens
 * its selector screen when used. Like the boolean variant it extends BlockModificationBinaryString
 * but replaces each of its public methods, so only one neighbour is read, picked from f_54117_.
 * compileModification requires a numberToString selector, compiles that neighbour as an Expression
 * through the runtime, and pairs it with the ModificationType named by the selector's enum value.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.string.ModificationType;
import eu.drarilin.blockncode.backend.variable.string.NumberParserModification;
import eu.drarilin.blockncode.backend.variable.string.StringModification;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorBase;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorType;
import eu.drarilin.blockncode.runtime.CodeRuntime;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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

public class BlockModificationNumberString extends BlockModificationBinaryString {
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.m_5776_()) {
            BlockEntity e = level.m_7702_(pos);
            // Accepts only a numberToString selector; the parent's binaryString type throws here.
            if (!(e instanceof BlockEntitySelectorBase) || ((BlockEntitySelectorBase<?, ?>)e).getSelectorType() != BlockEntitySelectorType.numberToString) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            NetworkHooks.openGui((ServerPlayer)player, (BlockEntitySelectorBase<?, ?>)e, pos);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    /**
     * A separate private method from the parent's getNext; it returns null when f_54117_ matches
     * none of the four cases.
     */
    private BlockPos getNext(Level worldIn, BlockPos currentPos) {
        BlockPos nextCodePos = null;
        // Each case breaks after setting the position, so later cases never overwrite it.
        switch (worldIn.m_8055_(currentPos).m_61143_(f_54117_)) {
            case EAST: {
                nextCodePos = new BlockPos(currentPos.m_142126_());
                break;
            }
            case WEST: {
                nextCodePos = new BlockPos(currentPos.m_142125_());
                break;
            }
            case NORTH: {
                nextCodePos = new BlockPos(currentPos.m_142127_());
                break;
            }
            case SOUTH: {
                nextCodePos = new BlockPos(currentPos.m_142128_());
                break;
            }
        }
        return nextCodePos;
    }

    @Override
    public StringModification compileModification(Level worldIn, BlockPos currentBlockPos, CodeRuntime runtime) {
        BlockEntity blockEntity = worldIn.m_7702_(currentBlockPos);
        // The numberToString check comes before the raw casts, so the enum value is read only from
        // a selector of this type.
        if (blockEntity instanceof BlockEntitySelectorBase && ((BlockEntitySelectorBase)blockEntity).getSelectorType() == BlockEntitySelectorType.numberToString) {
            BlockPos nextPos = this.getNext(worldIn, currentBlockPos);
            if (nextPos == null) {
                return null;
            }
            Block next = worldIn.m_8055_(nextPos).m_60734_();
            // Only a BlockValueNumberInput neighbour is accepted; any other block ends in null.
            if (next instanceof BlockValueNumberInput) {
                BlockValueNumberInput nextNumberInput = (BlockValueNumberInput)next;
                // compileExpression of the neighbour is wrapped in a supplier and passed to
                // runtime.compileValue with nextPos.
                Expression expression = runtime.compileValue(nextPos, () -> nextNumberInput.compileExpression(worldIn, nextPos, runtime));
                // A null expression gives null; otherwise valueOf throws IllegalArgumentException
                // unless the enum's toString names a ModificationType constant.
                return expression == null ? null : new NumberParserModification(expression, ModificationType.valueOf(((BlockEntitySelectorBase)blockEntity).getEnumValue().toString()));
            }
        }
        return null;
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Creates the modificationStringNumber entity, matching the numberToString type checked
        // above.
        return ModBlockEntities.modificationStringNumber.get().m_155264_(pos, state);
    }
}
