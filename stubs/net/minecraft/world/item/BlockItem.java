// Stand-in for Minecraft's BlockItem (stubs/, see README): places its block where the player clicks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block m_40614_() {
        return block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        BlockState state = m_5965_(placeContext);
        // Only air counts as free here; the game also replaces replaceable blocks and checks
        // entity collision.
        if (state == null || !context.m_43725_().m_8055_(placeContext.m_8083_()).m_60795_()
                || !context.m_43725_().m_7731_(placeContext.m_8083_(), state, 11)) {
            return InteractionResult.FAIL;
        }
        // Shrinks in creative too; the game spares creative players.
        context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(context.m_43725_().m_5776_());
    }

    protected BlockState m_5965_(BlockPlaceContext context) {
        return block.m_5573_(context);
    }
}
