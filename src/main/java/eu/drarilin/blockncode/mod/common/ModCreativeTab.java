/*
 * Creates the mod's single creative tab, keyed "block_n_code_tab", whose icon is built from the
 * code start block.
 */
package eu.drarilin.blockncode.mod.common;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * The type Mod creative tab.
 */
public class ModCreativeTab {
    /**
     * The constant BlockNCodeTab.
     */
    public static final CreativeModeTab BlockNCodeTab = new CreativeModeTab("block_n_code_tab") {
        // Builds the icon from ModBlocks at call time rather than at class load, so the block only
        // has to be registered by the time the tab is drawn.
        @Override
        @NotNull
        public ItemStack m_6976_() {
            // Each call makes a new ItemStack of the code start block's item obtained through
            // m_5456_.
            return new ItemStack(ModBlocks.codeStartBlock.get().m_5456_());
        }
    };
}
