// Stand-in for Minecraft's BlockPos (stubs/, see README).
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(BlockPos pos) {
        this(pos.x, pos.y, pos.z);
    }

    public BlockPos(Vec3 vec) {
        this((int) Math.floor(vec.f_82479_), (int) Math.floor(vec.f_82480_), (int) Math.floor(vec.f_82481_));
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    public BlockPos m_5484_(Direction direction, int distance) {
        return new BlockPos(x + direction.stepX * distance, y + direction.stepY * distance, z + direction.stepZ * distance);
    }

    public BlockPos m_142300_(Direction direction) {
        return m_5484_(direction, 1);
    }

    public BlockPos m_7494_() {
        return m_142300_(Direction.UP);
    }

    public BlockPos m_7495_() {
        return m_142300_(Direction.DOWN);
    }

    public BlockPos m_142127_() {
        return m_142300_(Direction.NORTH);
    }

    public BlockPos m_142128_() {
        return m_142300_(Direction.SOUTH);
    }

    public BlockPos m_142125_() {
        return m_142300_(Direction.WEST);
    }

    public BlockPos m_142126_() {
        return m_142300_(Direction.EAST);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
