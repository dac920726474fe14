// Stand-in for Minecraft's KeyboardHandler (stubs/, see README): key repeat is ignored.
package net.minecraft.client;

public class KeyboardHandler {
    public void m_90926_(boolean sendRepeatsToGui) {
    }
}
