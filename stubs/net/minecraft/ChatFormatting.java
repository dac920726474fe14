// Stand-in for Minecraft's ChatFormatting (stubs/, see README).
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two of the game's formatting codes exist here.
     */
    GREEN, AQUA
}
