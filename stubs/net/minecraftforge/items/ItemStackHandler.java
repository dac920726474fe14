// Stand-in for Forge's ItemStackHandler (stubs/, see README): an item handler holding its stacks, saved to NBT.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundTag> {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this.stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    @Override
    public int getSlots() {
        return this.stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return this.stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        // Forge checks the slot index first and throws its own exception for a bad slot; here a
        // bad index fails inside the list.
        this.stacks.set(slot, stack);
        this.onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !this.isItemValid(slot, stack)) {
            return stack;
        }
        ItemStack existing = this.stacks.get(slot);
        if (!existing.m_41619_() && !ItemStack.m_150942_(stack, existing)) {
            return stack;
        }
        int count = Math.min(stack.m_41613_(), Math.min(this.getSlotLimit(slot), stack.m_41741_()) - existing.m_41613_());
        if (count <= 0) {
            return stack;
        }
        if (!simulate) {
            ItemStack inserted = stack.m_41777_();
            inserted.m_41764_(existing.m_41613_() + count);
            this.setStackInSlot(slot, inserted);
        }
        ItemStack remainder = stack.m_41777_();
        remainder.m_41774_(count);
        return remainder.m_41619_() ? ItemStack.f_41583_ : remainder;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = this.stacks.get(slot);
        // Forge also caps the amount at the stack's maximum stack size; this stub caps it only at
        // the count in the slot.
        int count = Math.min(amount, existing.m_41613_());
        if (count <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack extracted = existing.m_41777_();
        extracted.m_41764_(count);
        if (!simulate) {
            ItemStack left = existing.m_41777_();
            left.m_41774_(count);
            this.setStackInSlot(slot, left.m_41619_() ? ItemStack.f_41583_ : left);
        }
        return extracted;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < this.stacks.size(); i++) {
            if (!this.stacks.get(i).m_41619_()) {
                CompoundTag item = new CompoundTag();
                item.m_128405_("Slot", i);
                items.add(this.stacks.get(i).m_41739_(item));
            }
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", items);
        tag.m_128405_("Size", this.stacks.size());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        this.stacks = NonNullList.m_122780_(tag.m_128441_("Size") ? tag.m_128451_("Size") : this.stacks.size(), ItemStack.f_41583_);
        ListTag items = tag.m_128437_("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag item = items.m_128728_(i);
            // Forge skips entries whose slot lies outside the list and calls onLoad afterwards;
            // this stub sets each entry directly, so an out-of-range slot throws.
            this.stacks.set(item.m_128451_("Slot"), ItemStack.m_41712_(item));
        }
    }

    protected void onContentsChanged(int slot) {
    }
}
