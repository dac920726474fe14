// Stand-in for Minecraft's chat Style (stubs/, see README).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, Boolean bold, ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style f_131099_ = new Style(null, null, null, null);

    public Style m_131140_(ChatFormatting color) {
        return new Style(color, bold, clickEvent, hoverEvent);
    }

    public Style m_131136_(Boolean bold) {
        return new Style(color, bold, clickEvent, hoverEvent);
    }

    public Style m_131142_(ClickEvent clickEvent) {
        return new Style(color, bold, clickEvent, hoverEvent);
    }

    public Style m_131144_(HoverEvent hoverEvent) {
        return new Style(color, bold, clickEvent, hoverEvent);
    }
}
