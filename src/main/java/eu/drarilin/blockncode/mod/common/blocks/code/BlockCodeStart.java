/*
 * Starts a code runtime through the block's BlockEntityCodeStart. m_6861_ does nothing when
 * f_46443_ is true. Otherwise, if m_46753_ holds for the position it calls activate with no init
 * data, and if not it sets powered to false. activate is public, so other callers can pass a
 * RuntimeDataProvider, and m_142194_ creates the block entity that activate relies on.
 */
package eu.drarilin.blockncode.mod.common.blocks.code;

import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityCodeStart;
import eu.drarilin.blockncode.mod.common.entities.robot.RuntimeDataProvider;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BlockCodeStart extends BlockCodeBlank implements EntityBlock {
    public static final BooleanProperty powered = BlockStateProperties.f_61448_;

    public BlockCodeStart() {
        super();
        // The default state faces NORTH and is unpowered; m_7926_ declares both properties so that
        // they can be set here.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(powered, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, powered);
    }

    public void m_6861_(BlockState state, Level worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        if (worldIn.f_46443_)
            return;
        if (worldIn.m_46753_(pos)) {
            // This branch does not set powered to true; it only starts the runtime.
            activate(pos, worldIn, null);
        } else {
            worldIn.m_46597_(pos, state.m_61124_(powered, false));
        }
    }

    public void activate(BlockPos pos, Level worldIn, RuntimeDataProvider initData) {
        BlockEntity blockEntity = worldIn.m_7702_(pos);
        // If the block entity is missing or of another type, activation silently does nothing.
        if (blockEntity instanceof BlockEntityCodeStart codeStart)
            codeStart.startRuntime(worldIn, pos, initData);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BlockEntityCodeStart(pos, state);
    }
}
