// Stand-in for Minecraft's StandingSignBlock (stubs/, see README): a sign turned the placer's way.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

public class StandingSignBlock extends SignBlock {
    public static final IntegerProperty f_56987_ = BlockStateProperties.f_61390_;

    public StandingSignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties, type);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only rotation; Minecraft's also adds waterlogged, which placement sets from the fluid
        // there.
        builder.m_61104_(f_56987_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        float yRot = context.m_43723_() == null ? 0.0F : context.m_43723_().m_146908_();
        return m_49966_().m_61124_(f_56987_, (int) Math.floor((180.0F + yRot) * 16.0F / 360.0F + 0.5D) & 15);
    }
}
