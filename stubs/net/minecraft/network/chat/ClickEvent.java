// Stand-in for Minecraft's ClickEvent (stubs/, see README).
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action {
        RUN_COMMAND, COPY_TO_CLIPBOARD
    }
}
