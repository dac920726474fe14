// Stand-in for Minecraft's TranslatableComponent (stubs/, see README): no language files, the key is the text.
package net.minecraft.network.chat;

public class TranslatableComponent extends BaseComponent {
    private final String key;

    public TranslatableComponent(String key) {
        this.key = key;
    }

    @Override
    protected String getContents() {
        return key;
    }
}
