// Stand-in for Forge's SlotItemHandler (stubs/, see README): a menu slot over an item handler's stack.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        // Gives the base slot a null container, unlike Forge, which passes an empty one.
        super(null, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
    }

    @Override
    public ItemStack m_7993_() {
        return this.itemHandler.getStackInSlot(this.getSlotIndex());
    }

    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) this.itemHandler).setStackInSlot(this.getSlotIndex(), stack);
    }

    @Override
    public void m_6654_() {
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && this.itemHandler.isItemValid(this.getSlotIndex(), stack);
    }

    @Override
    public int m_5866_(ItemStack stack) {
        return Math.min(this.itemHandler.getSlotLimit(this.getSlotIndex()), stack.m_41741_());
    }
}
