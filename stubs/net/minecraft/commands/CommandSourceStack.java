// Stand-in for Minecraft's CommandSourceStack (stubs/, see README): who runs a command (a player or the console), where, with which permission; keeps the replies.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class CommandSourceStack {
    private final ServerLevel level;
    private final int permissionLevel;
    public final List<Component> messages = new ArrayList<>();

    public CommandSourceStack(ServerLevel level, int permissionLevel) {
        this.level = level;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return this.permissionLevel >= level;
    }

    public ServerLevel m_81372_() {
        return this.level;
    }

    public void m_81354_(Component message, boolean allowLogging) {
        // Every message is kept here, while the game also broadcasts to operators when
        // allowLogging is set.
        this.messages.add(message);
    }

    public void m_81352_(Component message) {
        this.messages.add(message);
    }
}
