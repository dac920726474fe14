/*
 * Compiles a block into a string modification that joins two string inputs, one on each side of
 * it, and opens the block's selector screen when used. compileModification checks that the block
 * entity is a BlockEntitySelectorBase of type binaryString, finds one neighbour on each side
 * through getNext, and compiles each one through the runtime. The selector's enum value picks the
 * ModificationType by name. A missing or unsuitable piece ends in null rather than a partial
 * result.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.variable.string.BinaryStringModification;
import eu.drarilin.blockncode.backend.variable.string.ModificationType;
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

public class BlockModificationBinaryString extends BlockValueStringInput {
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.m_5776_()) {
            BlockEntity e = level.m_7702_(pos);
            // Only a BlockEntitySelectorBase of type binaryString may act as the screen provider;
            // any other entity, or none at all, throws instead of opening a screen.
            if (!(e instanceof BlockEntitySelectorBase) || ((BlockEntitySelectorBase<?, ?>)e).getSelectorType() != BlockEntitySelectorType.binaryString) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // The cast to ServerPlayer is unchecked, so a Player of any other type throws
            // ClassCastException here.
            NetworkHooks.openGui((ServerPlayer)player, (BlockEntitySelectorBase<?, ?>)e, pos);
        }
        // The result is chosen from the same m_5776_ flag that decided whether the screen was
        // opened.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    // Neighbour in the facing direction, or the opposite one when inverted
    private BlockPos getNext(Level worldIn, BlockPos currentPos, boolean invert) {
        // Stays null unless f_54117_ holds one of the four listed values.
        BlockPos nextCodePos = null;
        if (!invert) {
            switch (worldIn.m_8055_(currentPos).m_61143_(f_54117_)) {
                case EAST -> {
                    nextCodePos = new BlockPos(currentPos.m_142126_());
                }
                case WEST -> {
                    nextCodePos = new BlockPos(currentPos.m_142125_());
                }
                case NORTH -> {
                    nextCodePos = new BlockPos(currentPos.m_142127_());
                }
                case SOUTH -> {
                    nextCodePos = new BlockPos(currentPos.m_142128_());
                }
            }
        }else {
            // Each case uses the call that its opposite case uses in the plain branch, so EAST
            // here matches WEST above; calls with invert false and true get results from swapped
            // calls.
            switch (worldIn.m_8055_(currentPos).m_61143_(f_54117_)) {
                case EAST -> {
                    nextCodePos = new BlockPos(currentPos.m_142125_());
                }
                case WEST -> {
                    nextCodePos = new BlockPos(currentPos.m_142126_());
                }
                case NORTH -> {
                    nextCodePos = new BlockPos(currentPos.m_142128_());
                }
                case SOUTH -> {
                    nextCodePos = new BlockPos(currentPos.m_142127_());
                }
            }
        }
        return nextCodePos;
    }

    @Override
    public StringModification compileModification(Level worldIn, BlockPos currentBlockPos, CodeRuntime runtime) {
        BlockEntity blockEntity = worldIn.m_7702_(currentBlockPos);
        // The pattern binds the entity as a raw BlockEntitySelectorBase; a selector of any type
        // other than binaryString skips to the final null.
        if (blockEntity instanceof BlockEntitySelectorBase blockEntitySelectorBase && blockEntitySelectorBase.getSelectorType() == BlockEntitySelectorType.binaryString) {
            BlockPos nextPosA = this.getNext(worldIn, currentBlockPos, false);
            BlockPos nextPosB = this.getNext(worldIn, currentBlockPos, true);
            // Both lookups read the same f_54117_ value, so either both are null or neither is;
            // the check stops the state reads below from getting a null position.
            if (nextPosA == null || nextPosB == null) {
                return null;
            }
            Block nextA = worldIn.m_8055_(nextPosA).m_60734_();
            Block nextB = worldIn.m_8055_(nextPosB).m_60734_();
            // Both neighbours must be BlockValueStringInput blocks; if either is some other block,
            // the method returns null.
            if (nextA instanceof BlockValueStringInput nextStringInputA && nextB instanceof BlockValueStringInput nextStringInputB) {
                // Each neighbour's own compileModification goes to runtime.compileValue as a
                // supplier together with its position, so chained string inputs compile
                // recursively through the runtime.
                StringModification modificationA = runtime.compileValue(nextPosA, () -> nextStringInputA.compileModification(worldIn, nextPosA, runtime));
                StringModification modificationB = runtime.compileValue(nextPosB, () -> nextStringInputB.compileModification(worldIn, nextPosB, runtime));
                // If either side compiled to null the whole result is null; otherwise the selector
                // enum's toString must exactly name a ModificationType constant, or valueOf throws
                // IllegalArgumentException.
                return modificationA == null || modificationB == null ? null : new BinaryStringModification(modificationA, modificationB, ModificationType.valueOf(blockEntitySelectorBase.getEnumValue().toString()));
            }
        }
        return null;
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Creates this block's entity from the modificationStringBinary type in ModBlockEntities,
        // which the selector checks above expect.
        return ModBlockEntities.modificationStringBinary.get().m_155264_(pos, state);
    }
}
