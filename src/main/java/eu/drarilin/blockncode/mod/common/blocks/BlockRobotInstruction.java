/*
 * Block whose BlockEntitySelectorBase of type robotInstruction holds a RobotAction; m_6227_ opens
 * that selector's screen to choose it, and getInstruction reads it back. Both depend on m_142194_
 * creating the robotInstruction entity, and each rejects a selector of any other type.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorBase;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorType;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotAction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class BlockRobotInstruction extends Block implements EntityBlock {

    public BlockRobotInstruction() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(3.0f, 3.0f));
    }

    /**
     * Returns the stored enum cast to RobotAction, or null when the entity is missing or is a
     * selector of another type; an enum value that is not a RobotAction throws ClassCastException.
     */
    public RobotAction getInstruction(Level worldIn, BlockPos currentPos) {
        BlockEntity blockEntity = worldIn.m_7702_(currentPos);
        if (blockEntity instanceof BlockEntitySelectorBase && ((BlockEntitySelectorBase<?, ?>) blockEntity).getSelectorType() == BlockEntitySelectorType.robotInstruction) {
            return ((RobotAction)((BlockEntitySelectorBase<?, ?>) blockEntity).getEnumValue());
        }
        return null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Creates the robotInstruction entity that getInstruction and m_6227_ expect.
        return ModBlockEntities.robotInstruction.get().m_155264_(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState p_60503_, Level level, BlockPos pos, Player player, InteractionHand p_60507_, BlockHitResult p_60508_) {
        if (!level.m_5776_()) {
            BlockEntity e = level.m_7702_(pos);
            // Because the method throws when the pattern fails, selectorBase stays in scope after
            // this if and holds the checked selector.
            if (!(e instanceof BlockEntitySelectorBase<?, ?> selectorBase && selectorBase.getSelectorType() == BlockEntitySelectorType.robotInstruction)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // The cast is unchecked; a Player that is not a ServerPlayer throws
            // ClassCastException.
            NetworkHooks.openGui((ServerPlayer)player, selectorBase, pos);
        }

        // The result is picked from the same m_5776_ flag as the branch above.
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
