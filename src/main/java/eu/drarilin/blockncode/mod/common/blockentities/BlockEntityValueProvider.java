/*
 * Abstract base for block entities that open a value menu. It only fixes the text m_5446_ returns,
 * "Value selection", and leaves building the menu to subclasses.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntityValueProvider extends BlockEntity implements MenuProvider {

    public BlockEntityValueProvider(BlockEntityType<?> blockEntityType, BlockPos pos, BlockState state) {
        super(blockEntityType, pos, state);
    }

    @Override
    public Component m_5446_() {
        return new TextComponent("Value selection");
    }
}
