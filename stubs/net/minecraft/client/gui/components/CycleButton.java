// Stand-in for Minecraft's CycleButton (stubs/, see README): cycles through its values when pressed.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class CycleButton<T> extends AbstractButton {
    private final Component name;
    private final List<T> values;
    private final Function<T, Component> valueStringifier;
    private final boolean displayOnlyValue;
    private int index;
    private T value;

    private CycleButton(int x, int y, int width, int height, Component name, List<T> values, T value, Function<T, Component> valueStringifier, boolean displayOnlyValue) {
        super(x, y, width, height, name);
        this.name = name;
        this.values = values;
        this.valueStringifier = valueStringifier;
        this.displayOnlyValue = displayOnlyValue;
        this.m_168892_(value);
    }

    public static <T> Builder<T> m_168894_(Function<T, Component> valueStringifier) {
        return new Builder<>(valueStringifier);
    }

    public static Builder<Boolean> m_168916_(boolean initialValue) {
        // The labels are literal ON and OFF here, where the game uses translatable text.
        return CycleButton.<Boolean>m_168894_(value -> new TextComponent(value ? "ON" : "OFF")).m_168950_(List.of(true, false)).m_168948_(initialValue);
    }

    @Override
    public void m_5691_() {
        // This always steps forward and calls no change listener, where the game steps back while
        // shift is held and notifies its listener.
        this.m_168892_(this.values.get((this.index + 1) % this.values.size()));
    }

    public T m_168883_() {
        return this.value;
    }

    public void m_168892_(T value) {
        int i = this.values.indexOf(value);
        if (i != -1) {
            this.index = i;
        }
        this.value = value;
        Component text = this.valueStringifier.apply(value);
        // The name and the value are joined with a literal colon here, where the game builds the
        // label from translatable text.
        this.m_93666_(this.displayOnlyValue ? text : new TextComponent("").m_7220_(this.name).m_130946_(": ").m_7220_(text));
    }

    public static class Builder<T> {
        private final Function<T, Component> valueStringifier;
        private List<T> values = List.of();
        private T initialValue;
        private boolean displayOnlyValue;

        public Builder(Function<T, Component> valueStringifier) {
            this.valueStringifier = valueStringifier;
        }

        public Builder<T> m_168950_(List<T> values) {
            this.values = values;
            return this;
        }

        public Builder<T> m_168948_(T initialValue) {
            this.initialValue = initialValue;
            return this;
        }

        public Builder<T> m_168929_() {
            this.displayOnlyValue = true;
            return this;
        }

        public CycleButton<T> m_168930_(int x, int y, int width, int height, Component name) {
            if (this.values.isEmpty()) {
                throw new IllegalStateException("No values for cycle button");
            }
            T value = this.initialValue != null ? this.initialValue : this.values.get(0);
            return new CycleButton<>(x, y, width, height, name, this.values, value, this.valueStringifier, this.displayOnlyValue);
        }
    }
}
