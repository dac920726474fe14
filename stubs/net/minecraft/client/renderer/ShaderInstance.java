// Stand-in for Minecraft's ShaderInstance (stubs/, see README): drawing is ignored.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
