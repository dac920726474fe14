// Stand-in for Minecraft's HoverEvent (stubs/, see README).
package net.minecraft.network.chat;

public class HoverEvent {
    /**
     * Action and value are ignored here; Minecraft keeps both.
     */
    public <T> HoverEvent(Action<T> action, T value) {
    }

    public static class Action<T> {
        public static final Action<Component> f_130831_ = new Action<>();
    }
}
