/*
 * Menu for the boolean input block, reading the value of the BlockEntityValueBooleanInput at the
 * given position.
 */
package eu.drarilin.blockncode.mod.common.menus;

import eu.drarilin.blockncode.mod.common.ModMenus;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueBooleanInput;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuValueBooleanInput extends MenuValueBase<BlockEntityValueBooleanInput> {

    public MenuValueBooleanInput(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // Reads the block position from the buffer, then delegates to the position constructor.
        this(pContainerId, inv, extraData.m_130135_());
    }

    public MenuValueBooleanInput(int pContainerId, Inventory inv, BlockPos blockPos) {
        super(ModMenus.menuValueBooleanInput.get(), pContainerId, inv, blockPos);
    }

    public boolean getBaseValue() {
        // Read from the block entity on each call, not copied when the menu opens.
        return blockEntity.getValue();
    }
}
