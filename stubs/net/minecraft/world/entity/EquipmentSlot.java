// Stand-in for Minecraft's EquipmentSlot (stubs/, see README).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    /**
     * Only MAINHAND here; Minecraft also has the offhand and armor slots.
     */
    MAINHAND
}
