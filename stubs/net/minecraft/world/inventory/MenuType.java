// Stand-in for Minecraft's MenuType (stubs/, see README): makes a menu of its type from the extra data of NetworkHooks.openGui.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    @Override
    public T create(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        return this.factory.create(windowId, inventory, extraData);
    }
}
