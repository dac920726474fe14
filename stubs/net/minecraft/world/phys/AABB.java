// Stand-in for Minecraft's AABB (stubs/, see README).
package net.minecraft.world.phys;

public class AABB {
    /**
     * Coordinates are dropped; Minecraft's AABB stores them as corners.
     */
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
    }
}
