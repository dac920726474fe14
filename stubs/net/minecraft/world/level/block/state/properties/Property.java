// Stand-in for Minecraft's block state Property (stubs/, see README).
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String m_61708_() {
        return name;
    }

    public List<T> m_6908_() {
        return values;
    }

    // getValue: the value a saved string names
    public Optional<T> m_6215_(String value) {
        return values.stream().filter(v -> v.toString().equals(value)).findFirst();
    }

    @Override
    public String toString() {
        return name;
    }
}
