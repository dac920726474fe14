// Stand-in for Minecraft's BlockState (stubs/, see README): a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() {
        return block;
    }

    public Map<Property<?>, Comparable<?>> m_61148_() {
        return values;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) values.get(property);
    }

    /**
     * Minecraft rejects a value the property does not allow and returns a shared, precomputed
     * state; this stub accepts any value and builds a new state on each call, so states compare by
     * equals.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    public float m_60800_(BlockGetter level, BlockPos pos) {
        return block.properties.destroyTime;
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return new VoxelShape(!block.properties.hasCollision);
    }

    /**
     * Minecraft rolls the block's loot table from the builder; this stub ignores the builder and
     * drops one item of the block unless the state is air or that item is empty.
     */
    public List<ItemStack> m_60724_(LootContext.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        if (!m_60795_() && !new ItemStack(block).m_41619_()) {
            drops.add(new ItemStack(block));
        }
        return drops;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState state && state.block == block && state.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return block + "" + values;
    }
}
