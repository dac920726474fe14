// Stand-in for Minecraft's SoundEvents (stubs/, see README); sounds are not played.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11852_ = new SoundEvent();
    public static final SoundEvent f_12009_ = new SoundEvent();
}
