/*
 * Runs data generation into a temporary folder and checks the stonecutting recipe files it writes.
 * It checks how many there are, the exact JSON of the code start and variable recipes, and which
 * recipes exist.
 */
package eu.drarilin.blockncode.mod;

import eu.drarilin.blockncode.GameTest;
import eu.drarilin.blockncode.mod.common.ModBlocks;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class RecipesTest extends GameTest {
    @Test
    void dataGenerationWritesAStonecuttingRecipePerBlockButTheDebugBlockAndStandingSignAndFourOfEachVariable(@TempDir Path output) throws IOException {
        game.runData(output);
        Path recipes = output.resolve("data/minecraft/recipes");
        try (Stream<Path> files = Files.list(recipes)) {
            // There is one file per block, less the debug block and the standing sign, plus one
            // per variable item: with 20 blocks that is 20 - 2 + 3 = 21 files.
            assertEquals(ModBlocks.BLOCKS.getEntries().size() - 2 + 3, files.count());
        }
        assertEquals("{\"type\":\"minecraft:stonecutting\",\"ingredient\":{\"item\":\"block_n_code:code_base\"},\"result\":\"block_n_code:code_start\",\"count\":1}",
                Files.readString(recipes.resolve("code_start_from_code_base_stonecutting.json")));
        assertTrue(Files.exists(recipes.resolve("metal_sign_from_code_base_stonecutting.json")));
        assertFalse(Files.exists(recipes.resolve("code_debug_from_code_base_stonecutting.json")));
        for (String variable : new String[]{"boolean", "number", "string"}) {
            // Variables are cut from code_core rather than code_base and come four at a time.
            assertEquals("{\"type\":\"minecraft:stonecutting\",\"ingredient\":{\"item\":\"block_n_code:code_core\"},\"result\":\"block_n_code:variable_" + variable + "\",\"count\":4}",
                    Files.readString(recipes.resolve("variable_" + variable + "_from_code_core_stonecutting.json")));
        }
    }
}
