/*
 * Block entity of the variable writer, with the same one-item storage as
 * BlockEntityVariableContainer. m_7208_ builds a MenuVariableWriter over this block entity for the
 * given container id and player inventory. Unlike the readers, it passes no menu entry or block,
 * matching the plain constructor reference ModMenus registers for it.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.menus.MenuVariableWriter;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockEntityVariableWriter extends BlockEntityVariableContainer {

    public BlockEntityVariableWriter(BlockPos pos, BlockState state) {
        super(ModBlockEntities.variableWriter.get(), pos, state);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        return new MenuVariableWriter(id, playerInventory, this);
    }
}
