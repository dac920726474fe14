// Stand-in for Minecraft's WallSignBlock (stubs/, see README): a sign on the side of the clicked block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

public class WallSignBlock extends SignBlock {
    public static final DirectionProperty f_58064_ = BlockStateProperties.f_61374_;

    public WallSignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties, type);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_58064_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Only the clicked face is tried, with no support check, unlike Minecraft.
        return f_58064_.m_6908_().contains(context.m_43719_()) ? m_49966_().m_61124_(f_58064_, context.m_43719_()) : null;
    }
}
