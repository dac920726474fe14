// Stand-in for Minecraft's SoundEvent (stubs/, see README); sounds are not played.
package net.minecraft.sounds;

public class SoundEvent {
}
