/*
 * Holds one custom WoodType named metal, created when the class loads.
 */
package eu.drarilin.blockncode.mod.common;

import net.minecraft.world.level.block.state.properties.WoodType;

public class ModWoodTypes {
    public static WoodType metal = WoodType.create("metal");
}
