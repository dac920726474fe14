/*
 * A block backed by a BlockEntityMonitor, which it creates through m_142194_; when used, it sends
 * the monitor's getOutput() text to the acting player as a TextComponent.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityMonitor;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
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

public class BlockMonitor extends Block implements EntityBlock {

    public BlockMonitor() {
        // Same properties as BlockRobotInstruction: Material.f_76279_ with 3.0f passed twice to
        // m_60913_.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(3.0f, 3.0f));
    }


    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.m_5776_()) {
            BlockEntity e = level.m_7702_(pos);
            // The pattern binds monitor only for a BlockEntityMonitor; otherwise the throw ends
            // the method, so monitor is set on every path that reaches the next line.
            if (!(e instanceof BlockEntityMonitor monitor)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // getOutput() is read at this moment, so the player gets the monitor's text as it
            // stands now, wrapped in a new TextComponent with Util.f_137441_ as the second
            // argument.
            player.m_6352_(new TextComponent(monitor.getOutput()), Util.f_137441_);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Supplies the monitor entity from ModBlockEntities that the check above requires.
        return ModBlockEntities.monitor.get().m_155264_(pos, state);
    }
}
