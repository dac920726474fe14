// Stand-in for Minecraft's BlockPlaceContext (stubs/, see README): the clicked block if it is air, else the one beside it.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos placePos;

    public BlockPlaceContext(UseOnContext context) {
        super(context);
        BlockPos clicked = context.m_8083_();
        this.placePos = context.m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_142300_(context.m_43719_());
    }

    @Override
    public BlockPos m_8083_() {
        return placePos;
    }
}
