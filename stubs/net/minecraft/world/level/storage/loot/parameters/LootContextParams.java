// Stand-in for Minecraft's LootContextParams (stubs/, see README).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
    public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>();
    public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>();
    public static final LootContextParam<ItemStack> f_81463_ = new LootContextParam<>();
}
