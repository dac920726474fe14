// Stand-in for Minecraft's ClickType (stubs/, see README): how a slot is clicked.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    CLONE,
    THROW
}
