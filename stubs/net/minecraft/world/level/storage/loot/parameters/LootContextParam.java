// Stand-in for Minecraft's LootContextParam (stubs/, see README).
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
