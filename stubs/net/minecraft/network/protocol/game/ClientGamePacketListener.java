// Stand-in for Minecraft's ClientGamePacketListener (stubs/, see README): the client side of the game's packets.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
