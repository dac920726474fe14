// Stand-in for Minecraft's TooltipFlag (stubs/, see README).
package net.minecraft.world.item;

public interface TooltipFlag {
}
