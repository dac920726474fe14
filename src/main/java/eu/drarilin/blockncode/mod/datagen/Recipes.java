/*
 * Generates recipe data: each registered mod block except debug code blocks and standing metal
 * signs gets a recipe made with the code base block. The three variable items each get one made
 * with the code core and a count of 4.
 */
package eu.drarilin.blockncode.mod.datagen;

import eu.drarilin.blockncode.mod.common.ModBlocks;
import eu.drarilin.blockncode.mod.common.ModItems;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeDebug;
import eu.drarilin.blockncode.mod.common.blocks.sign.BlockStandingMetalSign;

import java.util.function.Consumer;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class Recipes extends RecipeProvider {
    public Recipes(DataGenerator generator) {
        super(generator);
    }

    protected void m_176531_(@NotNull Consumer<FinishedRecipe> consumer) {
        for (RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries()) {
            // Both exclusions use instanceof, so subclasses of either block class are skipped too.
            if (!(block.get() instanceof BlockCodeDebug) && !(block.get() instanceof BlockStandingMetalSign)) {
                m_176735_(consumer, block.get(), ModBlocks.codeBaseBlock.get());
            }
        }
        m_176546_(consumer, ModItems.booleanVariable.get(), ModItems.codeCore.get(), 4);
        m_176546_(consumer, ModItems.numberVariable.get(), ModItems.codeCore.get(), 4);
        m_176546_(consumer, ModItems.stringVariable.get(), ModItems.codeCore.get(), 4);
    }
}
