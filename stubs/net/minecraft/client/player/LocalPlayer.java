// Stand-in for Minecraft's LocalPlayer (stubs/, see README): the client's player, acting through its server player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public void m_6915_() {
        if (this.serverPlayer.f_36096_ != null) {
            this.serverPlayer.f_36096_.m_6877_(this.serverPlayer);
            this.serverPlayer.f_36096_ = null;
        }
        Minecraft.m_91087_().m_91152_(null);
    }
}
