// Stand-in for Minecraft's AbstractContainerMenu (stubs/, see README): slots, clicks, shift-clicks and the carried stack.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    /**
     * The container id is dropped here, while Minecraft keeps it.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> m_6772_() {
        return this.menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = this.f_38839_.size();
        this.f_38839_.add(slot);
        return slot;
    }

    protected static void m_38869_(Container container, int size) {
        if (container.m_6643_() < size) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
        }
    }

    public abstract boolean m_6875_(Player player);

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60734_() == block && player.m_20182_().m_82554_(Vec3.m_82512_(pos)) <= 8.0D, true);
    }

    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    /**
     * Only PICKUP and QUICK_MOVE do anything, and the button is ignored. Minecraft splits the
     * stack on a right click and handles the other click types. An id outside the list throws
     * here, while Minecraft treats -999 as a click outside the window.
     */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_MOVE) {
            this.m_7648_(player, slotId);
        } else if (clickType == ClickType.PICKUP) {
            Slot slot = this.f_38839_.get(slotId);
            ItemStack inSlot = slot.m_7993_();
            if (this.carried.m_41619_()) {
                if (!inSlot.m_41619_()) {
                    slot.m_5852_(ItemStack.f_41583_);
                    this.carried = inSlot;
                    slot.m_142406_(player, inSlot);
                }
            } else if (slot.m_5857_(this.carried)) {
                if (inSlot.m_41619_() || ItemStack.m_150942_(inSlot, this.carried)) {
                    this.moveTo(slot, this.carried);
                } else if (this.carried.m_41613_() <= slot.m_5866_(this.carried)) {
                    slot.m_5852_(this.carried);
                    this.carried = inSlot;
                }
            }
        }
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = this.f_38839_.get(reverse ? end - 1 - i : start + i);
                ItemStack inSlot = slot.m_7993_();
                if (pass == 0 ? !inSlot.m_41619_() && ItemStack.m_150942_(inSlot, stack) : inSlot.m_41619_() && slot.m_5857_(stack)) {
                    moved |= this.moveTo(slot, stack);
                }
            }
        }
        return moved;
    }

    private boolean moveTo(Slot slot, ItemStack stack) {
        ItemStack inSlot = slot.m_7993_();
        int count = Math.min(stack.m_41613_(), slot.m_5866_(stack) - inSlot.m_41613_());
        if (count <= 0) {
            return false;
        }
        ItemStack moved = stack.m_41620_(count);
        moved.m_41769_(inSlot.m_41613_());
        slot.m_5852_(moved);
        return true;
    }

    /**
     * The carried stack always goes to the inventory here, while Minecraft drops it for a dead or
     * disconnected player.
     */
    public void m_6877_(Player player) {
        if (!this.carried.m_41619_()) {
            player.m_150109_().m_36054_(this.carried);
            this.carried = ItemStack.f_41583_;
        }
    }
}
