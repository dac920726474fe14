/*
 * Block entity of the number variable reader. It keeps the one-item storage of
 * BlockEntityVariableContainer, and from m_7208_ it builds a MenuVariableReader with the number
 * reader's menu entry and block. This is the same pair that the client factory in ModMenus passes.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.ModBlocks;
import eu.drarilin.blockncode.mod.common.ModMenus;
import eu.drarilin.blockncode.mod.common.menus.MenuVariableReader;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockEntityNumberVariableReader extends BlockEntityVariableContainer {

    public BlockEntityNumberVariableReader(BlockPos pos, BlockState state) {
        // The type is read from its registry entry, so this constructor works only after block
        // entity types are registered.
        super(ModBlockEntities.variableNumberReader.get(), pos, state);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        return new MenuVariableReader(id, playerInventory, this, ModMenus.menuVariableNumberReader, ModBlocks.variableNumberReaderBlock);
    }
}
