// Stand-in for Forge's IContainerFactory (stubs/, see README): makes a client menu from the extra data.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface IContainerFactory<T extends AbstractContainerMenu> {
    /**
     * Forge also gives a two-argument create that passes null data.
     */
    T create(int windowId, Inventory inventory, FriendlyByteBuf data);
}
