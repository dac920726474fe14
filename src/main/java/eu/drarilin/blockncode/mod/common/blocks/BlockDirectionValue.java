/*
 * Block whose value is a direction held by its selector block entity. getDirection reads the
 * entity at a position and turns its enum value into a Direction by upper-casing the value's name.
 * Interaction opens that entity's menu for the player, and the entity itself comes from
 * ModBlockEntities.directionValue.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorBase;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraftforge.network.NetworkHooks;

public class BlockDirectionValue extends Block implements EntityBlock {
    public BlockDirectionValue() {
        super(Properties.m_60939_(Material.f_76279_).m_60913_(3f, 3f));
    }

    public Direction getDirection(Level worldIn, BlockPos currentPos) {
        Direction direction;
        BlockEntity blockEntity = worldIn.m_7702_(currentPos);
        if ((blockEntity instanceof BlockEntitySelectorBase<?, ?> blockEntitySelectorBase) &&
                (blockEntitySelectorBase.getSelectorType() == BlockEntitySelectorType.direction)) {
            // The upper-cased name must match a Direction constant, so "north" gives NORTH; any
            // other name makes valueOf throw IllegalArgumentException.
            direction = Direction.valueOf(blockEntitySelectorBase.getEnumValue().toString().toUpperCase());
        } else {
            // Null covers both a missing entity and a selector of another type, so callers must
            // check for it.
            direction = null;
        }
        return direction;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.directionValue.get().m_155264_(pos, state);
    }


    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The menu is opened only when m_5776_ is false, and the ServerPlayer cast relies on that
        // branch.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof BlockEntitySelectorBase<?, ?> selectorBase &&
                    (selectorBase.getSelectorType() == BlockEntitySelectorType.direction)) {
                NetworkHooks.openGui((ServerPlayer) pPlayer, selectorBase, pPos);
            } else {
                // An entity that is missing or not a direction selector is an error here rather
                // than being ignored.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        // Both branches return a result derived from the same m_5776_ flag.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }
}
