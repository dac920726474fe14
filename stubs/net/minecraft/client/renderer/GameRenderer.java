// Stand-in for Minecraft's GameRenderer (stubs/, see README): drawing is ignored, so there is no shader.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static ShaderInstance m_172817_() {
        // This is always null, while the game returns a loaded shader.
        return null;
    }
}
