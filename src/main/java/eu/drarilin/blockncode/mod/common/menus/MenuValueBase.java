/*
 * Shared base for menus that edit a value kept in a block entity. The constructor resolves the
 * block position to that entity once, and subclasses read it through blockEntity.
 */
package eu.drarilin.blockncode.mod.common.menus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Base of the menus that edit the value held by the block entity at their position.
 */
public abstract class MenuValueBase<B extends BlockEntity> extends AbstractContainerMenu {
    protected final B blockEntity;
    private final BlockPos blockPos;

    @SuppressWarnings("unchecked")
    protected MenuValueBase(MenuType<?> menuType, int pContainerId, Inventory inv, BlockPos blockPos) {
        super(menuType, pContainerId);
        // The lookup runs only here, so the menu keeps this instance for its whole life. B is
        // erased, so this cast does not check the type.
        this.blockEntity = (B) inv.f_35978_.f_19853_.m_7702_(blockPos);
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }
}
