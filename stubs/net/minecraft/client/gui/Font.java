// Stand-in for Minecraft's Font (stubs/, see README): text drawing is ignored.
package net.minecraft.client.gui;

public class Font {
}
