// Stand-in for Minecraft's Slot (stubs/, see README): one numbered place of a container in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    private final Container container;
    public int f_40219_;

    /**
     * The x and y arguments are dropped here, while Minecraft keeps them as screen coordinates.
     */
    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public int getSlotIndex() {
        return this.slot;
    }

    public ItemStack m_7993_() {
        return this.container.m_8020_(this.slot);
    }

    public boolean m_6657_() {
        return !this.m_7993_().m_41619_();
    }

    public void m_5852_(ItemStack stack) {
        this.container.m_6836_(this.slot, stack);
        this.m_6654_();
    }

    public void m_6654_() {
        this.container.m_6596_();
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public int m_5866_(ItemStack stack) {
        return stack.m_41741_();
    }

    public void m_142406_(Player player, ItemStack stack) {
        this.m_6654_();
    }
}
