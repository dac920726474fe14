package eu.drarilin.blockncode.mod.datagen;

import eu.drarilin.blockncode.mod.common.ModBlocks;
import eu.drarilin.blockncode.mod.common.ModItems;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeDebug;
import eu.drarilin.blockncode.mod.common.blocks.sign.BlockStandingMetalSign;

import java.util.function.Consumer;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class Recipes extends RecipeProvider {
    public Recipes(DataGenerator generator) {
        super(generator);
    }

    protected void m_176531_(@NotNull Consumer<FinishedRecipe> consumer) {
        for (RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries()) {
            if (!(block.get() instanceof BlockCodeDebug) && !(block.get() instanceof BlockStandingMetalSign)) {
                m_176735_(consumer, (ItemLike) block.get(), (ItemLike) ModBlocks.codeBaseBlock.get());
            }
        }
        m_176546_(consumer, (ItemLike) ModItems.booleanVariable.get(), (ItemLike) ModItems.codeCore.get(), 4);
        m_176546_(consumer, (ItemLike) ModItems.numberVariable.get(), (ItemLike) ModItems.codeCore.get(), 4);
        m_176546_(consumer, (ItemLike) ModItems.stringVariable.get(), (ItemLike) ModItems.codeCore.get(), 4);
    }
}
