// Stand-in for Minecraft's RecipeProvider (stubs/, see README): writes each recipe to data/<namespace>/recipes/<path>.json.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class RecipeProvider implements DataProvider {
    private final DataGenerator generator;

    public RecipeProvider(DataGenerator generator) {
        this.generator = generator;
    }

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        Map<ResourceLocation, FinishedRecipe> recipes = new LinkedHashMap<>();
        this.m_176531_(recipe -> {
            if (recipes.put(recipe.m_6445_(), recipe) != null) {
                throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            }
        });
        for (FinishedRecipe recipe : recipes.values()) {
            Path path = this.generator.m_123916_().resolve("data/" + recipe.m_6445_().m_135827_() + "/recipes/" + recipe.m_6445_().m_135815_() + ".json");
            Files.createDirectories(path.getParent());
            // No hash cache is used here, so every file is rewritten on each run, and unlike the
            // game no advancement file is made.
            Files.writeString(path, recipe.m_125966_());
        }
    }

    protected void m_176531_(Consumer<FinishedRecipe> consumer) {
    }

    protected static void m_176735_(Consumer<FinishedRecipe> consumer, ItemLike result, ItemLike material) {
        m_176546_(consumer, result, material, 1);
    }

    // As the game's builder does, the recipe is named "<result>_from_<material>_stonecutting" in the minecraft namespace.
    protected static void m_176546_(Consumer<FinishedRecipe> consumer, ItemLike result, ItemLike material, int count) {
        ResourceLocation resultId = result.m_5456_().getRegistryName();
        ResourceLocation materialId = material.m_5456_().getRegistryName();
        ResourceLocation id = new ResourceLocation("minecraft", resultId.m_135815_() + "_from_" + materialId.m_135815_() + "_stonecutting");
        consumer.accept(new FinishedRecipe() {
            @Override
            public ResourceLocation m_6445_() {
                return id;
            }

            @Override
            public String m_125966_() {
                return "{\"type\":\"minecraft:stonecutting\",\"ingredient\":{\"item\":\"" + materialId + "\"},\"result\":\"" + resultId + "\",\"count\":" + count + "}";
            }
        });
    }
}
