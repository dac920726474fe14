// Stand-in for Minecraft's MutableComponent (stubs/, see README).
package net.minecraft.network.chat;

public interface MutableComponent extends Component {
    MutableComponent m_7220_(Component sibling);

    MutableComponent m_6270_(Style style);

    default MutableComponent m_130946_(String text) {
        return m_7220_(new TextComponent(text));
    }
}
