// Stand-in for Minecraft's Packet (stubs/, see README): a message to a side's packet listener.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
