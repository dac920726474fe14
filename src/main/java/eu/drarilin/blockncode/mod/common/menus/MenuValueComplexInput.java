/*
 * Menu for the complex-number input block, reading the real and imaginary parts of the
 * BlockEntityValueComplexInput at the given position.
 */
package eu.drarilin.blockncode.mod.common.menus;

import eu.drarilin.blockncode.mod.common.ModMenus;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueComplexInput;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuValueComplexInput extends MenuValueBase<BlockEntityValueComplexInput> {

    public MenuValueComplexInput(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // Reads the block position from the buffer, then delegates to the position constructor.
        this(pContainerId, inv, extraData.m_130135_());
    }

    public MenuValueComplexInput(int pContainerId, Inventory inv, BlockPos blockPos) {
        super(ModMenus.menuValueComplexInput.get(), pContainerId, inv, blockPos);
    }

    public double getBaseRealValue() {
        // Each part is read from the block entity on each call, separately from the other.
        return blockEntity.getRealValue();
    }

    public double getBaseImaginaryValue() {
        return blockEntity.getImaginaryValue();
    }
}
