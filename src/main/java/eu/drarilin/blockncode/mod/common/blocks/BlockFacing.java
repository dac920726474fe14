/*
 * Block with one direction property, f_54117_, which the constructor's default state sets to NORTH
 * and which is set again from the placement context when the block is placed. m_7926_ adds that
 * property to the state definition; both states rely on it being there.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Material;

/**
 * Base of the code and value blocks: faces the way the player looks when placing it.
 */
public class BlockFacing extends HorizontalDirectionalBlock {

    public BlockFacing() {
        super(Properties.m_60939_(Material.f_76279_).m_60913_(3f, 3f));
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_());
    }
}
