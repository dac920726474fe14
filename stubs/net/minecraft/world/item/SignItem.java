// Stand-in for Minecraft's SignItem (stubs/, see README): a wall sign on a side, else a standing sign.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class SignItem extends BlockItem {
    private final Block wallBlock;

    public SignItem(Item.Properties properties, Block standingBlock, Block wallBlock) {
        super(standingBlock, properties);
        this.wallBlock = wallBlock;
        BY_BLOCK.put(wallBlock, this);
    }

    @Override
    protected BlockState m_5965_(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        // The clicked face decides here; Minecraft tries looking directions and checks survival.
        return face == Direction.UP || face == Direction.DOWN ? super.m_5965_(context) : wallBlock.m_5573_(context);
    }
}
