/*
 * Menu for editing the target position of a BlockEntityFunctionCall, which is found from the block
 * position passed in.
 */
package eu.drarilin.blockncode.mod.common.menus;

import eu.drarilin.blockncode.mod.common.ModMenus;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityFunctionCall;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuFunctionCoordinates extends MenuValueBase<BlockEntityFunctionCall> {

    public MenuFunctionCoordinates(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // The block position is read from the buffer and resolved to the block entity in
        // MenuValueBase.
        this(pContainerId, inv, extraData.m_130135_());
    }

    public MenuFunctionCoordinates(int pContainerId, Inventory inv, BlockPos blockPos) {
        super(ModMenus.menuFunctionCoordinates.get(), pContainerId, inv, blockPos);
    }

    public BlockPos getBaseValue() {
        // May be null when no target has been set, as BlockCodeFunctionCall's null check allows.
        return blockEntity.getTargetPos();
    }
}
