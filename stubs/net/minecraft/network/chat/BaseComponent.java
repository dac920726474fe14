// Stand-in for Minecraft's BaseComponent (stubs/, see README): contents and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent {
    private final List<Component> siblings = new ArrayList<>();

    protected abstract String getContents();

    @Override
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public MutableComponent m_6270_(Style style) {
        // The style is dropped here, where the game stores it on the component.
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(getContents());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
