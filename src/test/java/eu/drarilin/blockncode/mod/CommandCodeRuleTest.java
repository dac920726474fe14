/*
 * Drives the backend command through the test game host and checks both what it replies and what
 * it changes. Rules set by command are read back after a save and load, and a small codeLength
 * refuses a program. The runtime listing and clearing commands are checked against programs
 * started by placing blocks. Each command runs with a chosen permission level, and level 1 must be
 * refused.
 */
package eu.drarilin.blockncode.mod;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import eu.drarilin.blockncode.GameTest;
import eu.drarilin.blockncode.mod.common.ModBlocks;
import eu.drarilin.blockncode.mod.common.TickRuntimeHandler;
import eu.drarilin.blockncode.mod.common.capabilities.WorldCodeCapabilityProvider;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CommandCodeRuleTest extends GameTest {
    /**
     * The second start is four blocks further along x, so two programs can be built side by side.
     */
    private static final BlockPos START = new BlockPos(0, 0, -2);
    private static final BlockPos OTHER_START = new BlockPos(4, 0, -2);

    @Test
    void setRuleSaysSoAndGetRuleListsTheFourRulesKeptWhenTheLevelIsSavedAndLoaded() throws CommandSyntaxException {
        assertEquals("Max backend length for DIM minecraft:overworld set to 7", run("backend set-rule codeLength 7", 2));
        run("backend set-rule codePerTick 2.5", 2);
        run("backend set-rule robotRange 4", 2);
        run("backend set-rule robotDelay 0.5", 2);
        level = game.loadLevel(game.saveLevel());
        // Each get-rule line ends in " : " and the value; keeping what follows the last separator
        // leaves just 7, 2.5, 4 and 0.5, in the order they were set.
        assertEquals(List.of("7", "2.5", "4", "0.5"),
                run("backend get-rule", 2).lines().map(line -> line.substring(line.lastIndexOf(" : ") + 3)).toList());
    }

    @Test
    void aShorterCodeLengthRefusesALongerProgram() throws CommandSyntaxException {
        run("backend set-rule codeLength 1", 2);
        startProgram(START);
        // The start and its debug block make two blocks, more than the limit of 1, so the run
        // stops with the length message instead of a debug one.
        game.tick(2);
        assertEquals(List.of("Code started at 0,0,-2 is longer than the max code length 1"), messages());
    }

    @Test
    void getSourcesListsEachRunningProgramsStartAndUuid() throws CommandSyntaxException {
        startProgram(START);
        // With one program started there is one runtime key, so the first key is its UUID.
        UUID uuid = TickRuntimeHandler.instance.getRuntimes().keySet().iterator().next();
        assertEquals("[0 ,0 ,-2] -> [" + uuid + "]\n", run("backend get-sources", 2));
    }

    @Test
    void clearAllStopsEveryProgramAndSaysHowMany() throws CommandSyntaxException {
        startProgram(START);
        startProgram(OTHER_START);
        assertEquals("2 runtime(s) were cleared", run("backend clear-all", 2));
        game.tick(2);
        assertEquals(List.of(), messages());
    }

    @Test
    void clearWithUuidStopsThatProgramOnly() throws CommandSyntaxException {
        startProgram(START);
        UUID uuid = TickRuntimeHandler.instance.getRuntimes().keySet().iterator().next();
        startProgram(OTHER_START);
        assertEquals("runtime with UUID " + uuid + " was cleared", run("backend clear-with-uuid " + uuid, 2));
        game.tick(2);
        // Only the program at OTHER_START keeps running, so exactly one debug message arrives.
        assertEquals(1, messages().size());
    }

    @Test
    void aSourceWithoutPermissionLevelTwoIsRefused() {
        assertThrows(CommandSyntaxException.class, () -> run("backend set-rule codeLength 1", 1));
        assertThrows(CommandSyntaxException.class, () -> run("backend clear-all", 1));
        // The refused set-rule must not have changed codeLength.
        assertNotEquals(1, WorldCodeCapabilityProvider.getMaxCodeLength(level));
    }

    private String run(String command, int permissionLevel) throws CommandSyntaxException {
        CommandSourceStack source = new CommandSourceStack(level, permissionLevel);
        game.commands.execute(command, source);
        // The source collects what the command sends; joining with newlines turns one-line replies
        // into plain strings for comparison.
        return source.messages.stream().map(Component::getString).collect(Collectors.joining("\n"));
    }

    /** A code start facing a debug block (which tells the player the program ran), powered by a redstone block. */
    private void startProgram(BlockPos start) {
        place(start, ModBlocks.codeStartBlock.get(), Direction.NORTH);
        place(start.m_142127_(), ModBlocks.codeDebugBlock.get(), Direction.NORTH);
        place(start.m_142126_(), Blocks.f_50330_, Direction.NORTH);
    }
}
