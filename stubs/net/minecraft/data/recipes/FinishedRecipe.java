// Stand-in for Minecraft's FinishedRecipe (stubs/, see README): a recipe ready to be written as JSON.
package net.minecraft.data.recipes;

import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    ResourceLocation m_6445_();

    String m_125966_();
}
