/*
 * Menu for the number input block, reading the value of the BlockEntityValueNumberInput at the
 * given position.
 */
package eu.drarilin.blockncode.mod.common.menus;

import eu.drarilin.blockncode.mod.common.ModMenus;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueNumberInput;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuValueNumberInput extends MenuValueBase<BlockEntityValueNumberInput> {

    public MenuValueNumberInput(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // Reads the block position from the buffer, then delegates to the position constructor.
        this(pContainerId, inv, extraData.m_130135_());
    }

    public MenuValueNumberInput(int pContainerId, Inventory inv, BlockPos blockPos) {
        super(ModMenus.menuValueNumberInput.get(), pContainerId, inv, blockPos);
    }

    public double getBaseValue() {
        // Read from the block entity on each call, not copied when the menu opens.
        return blockEntity.getValue();
    }
}
