// Stand-in for Minecraft's HashCache (stubs/, see README): the game keeps the hashes of written files to skip unchanged ones; here every run writes them all.
package net.minecraft.data;

public class HashCache {
}
