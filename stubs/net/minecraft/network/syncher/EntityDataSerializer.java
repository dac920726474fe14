// Stand-in for Minecraft's EntityDataSerializer (stubs/, see README); nothing is sent to clients here.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
