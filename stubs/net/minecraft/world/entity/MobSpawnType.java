// Stand-in for Minecraft's MobSpawnType (stubs/, see README).
package net.minecraft.world.entity;

public enum MobSpawnType {
    SPAWN_EGG
}
