// Stand-in for Minecraft's ParticleTypes (stubs/, see README); particles are not drawn.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123792_ = new ParticleOptions() {};
    public static final ParticleOptions f_123777_ = new ParticleOptions() {};
    public static final ParticleOptions f_123813_ = new ParticleOptions() {};
}
