/*
 * Checks the mod's registration. Every deferred-register entry must resolve to the same object in
 * the matching Forge registry, and each block's item must lead back to that block. Every item must
 * sit in the mod's tab. Placing each block must give either no block entity or one of a registered
 * type.
 */
package eu.drarilin.blockncode.mod;

import eu.drarilin.blockncode.GameTest;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.ModBlocks;
import eu.drarilin.blockncode.mod.common.ModCreativeTab;
import eu.drarilin.blockncode.mod.common.ModEntities;
import eu.drarilin.blockncode.mod.common.ModItems;
import eu.drarilin.blockncode.mod.common.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ModLoadingTest extends GameTest {
    @Test
    void everyEntryIsRegisteredAndEveryBlockButTheMetalSignsHasItsItemInTheCreativeTab() {
        assertRegistered(ModBlocks.BLOCKS, ForgeRegistries.BLOCKS);
        assertRegistered(ModItems.ITEMS, ForgeRegistries.ITEMS);
        assertRegistered(ModBlockEntities.TILE_ENTITIES, ForgeRegistries.BLOCK_ENTITIES);
        assertRegistered(ModMenus.MENUS, ForgeRegistries.CONTAINERS);
        assertRegistered(ModEntities.ENTITIES, ForgeRegistries.ENTITIES);
        for (RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries()) {
            Item item = block.get().m_5456_();
            // The two sign blocks share the metal sign item; every other block's item must be a
            // BlockItem pointing back at that same block.
            boolean sign = block == ModBlocks.standingIronSign || block == ModBlocks.wallIronSign;
            assertSame(sign ? ModItems.metalSign.get() : block.get(), sign ? item : ((BlockItem) item).m_40614_(), block.getId().toString());
        }
        for (RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
            assertSame(ModCreativeTab.BlockNCodeTab, item.get().m_41471_(), item.getId().toString());
        }
        // The tab's m_6976_ stack must hold the code start block's item.
        assertSame(ModBlocks.codeStartBlock.get().m_5456_(), ModCreativeTab.BlockNCodeTab.m_6976_().m_41720_());
    }

    @Test
    void everyBlockIsPlacedWithItsBlockEntityOfARegisteredType() {
        int x = 0;
        for (RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries()) {
            // x grows by two per block, starting at 2, so the placed blocks stand apart.
            BlockPos pos = new BlockPos(x += 2, 0, 5);
            level.m_46597_(pos, block.get().m_49966_());
            BlockEntity blockEntity = level.m_7702_(pos);
            // A block without a block entity passes; a block with one passes only if its type has
            // a registry key.
            assertTrue(blockEntity == null || ForgeRegistries.BLOCK_ENTITIES.getKey(blockEntity.m_58903_()) != null, block.getId().toString());
        }
    }

    private static <T> void assertRegistered(DeferredRegister<T> register, IForgeRegistry<T> registry) {
        for (RegistryObject<T> entry : register.getEntries()) {
            // assertSame needs the very object the register created, not an equal one.
            assertSame(entry.get(), registry.getValue(entry.getId()), entry.getId().toString());
        }
    }
}
