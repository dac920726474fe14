// Stand-in for Minecraft's ServerPlayer (stubs/, see README); the chat messages it is sent are kept to be read.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> receivedMessages = new ArrayList<>();
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_183503_() {
        return (ServerLevel) f_19853_;
    }

    public int m_9217_() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    @Override
    public void m_6352_(Component message, UUID sender) {
        receivedMessages.add(message);
    }
}
