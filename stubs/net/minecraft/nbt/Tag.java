// Stand-in for Minecraft's NBT Tag (stubs/, see README).
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
