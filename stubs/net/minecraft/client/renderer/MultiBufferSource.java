// Stand-in for Minecraft's MultiBufferSource (stubs/, see README): drawing is ignored.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
