// Stand-in for Minecraft's ParticleOptions (stubs/, see README); particles are not drawn.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
