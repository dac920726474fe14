// Stand-in for Forge's IItemHandlerModifiable (stubs/, see README): an item handler whose stacks can be set.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
