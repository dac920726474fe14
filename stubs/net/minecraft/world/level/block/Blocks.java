// Stand-in for Minecraft's Blocks (stubs/, see README): the vanilla blocks the mod touches, each with its block item.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    // AIR, STONE, REDSTONE_BLOCK (signal 15), CHEST
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_()));
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final Block f_50330_ = register("redstone_block", new PoweredBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(5.0F, 6.0F)));
    public static final Block f_50087_ = register("chest", new ChestBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(2.5F, 2.5F)));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        // Minecraft registers items apart, in Items, where air gets an AirItem rather than a
        // BlockItem.
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), new BlockItem(block, new Item.Properties()));
        return block;
    }
}
