/*
 * Builds small block programs in a test world, starts each with a redstone pulse on the code start
 * and ticks the server. It then checks what the program did: monitor output, sign lines, redstone
 * power, chat messages to the player, or the runtime map of TickRuntimeHandler. The helpers build
 * on each other: program lays out the start and the chain, value places a value block and sets its
 * text, and printer and writer build on value and place. Rules such as max code per tick and max
 * code length are set on the level through WorldCodeCapabilityProvider before a program runs, and
 * how many ticks a test waits depends on them.
 */
package eu.drarilin.blockncode.runtime;

import eu.drarilin.blockncode.GameTest;
import eu.drarilin.blockncode.mod.common.ModBlocks;
import eu.drarilin.blockncode.mod.common.ModItems;
import eu.drarilin.blockncode.mod.common.TickRuntimeHandler;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityMonitor;
import eu.drarilin.blockncode.mod.common.capabilities.WorldCodeCapabilityProvider;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraftforge.items.CapabilityItemHandler;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Programs built in a row: a code start at START facing east, then the given code blocks east of it; a block's
 * values sit above it, the side branch of an if or loop (and a printer's sign or monitor) north of it.
 */
class CodeRuntimeTest extends GameTest {
    /**
     * Messages name positions as x,y,z, so START appears as 1,0,2 and at(1) as 2,0,2.
     */
    private static final BlockPos START = new BlockPos(1, 0, 2);

    /**
     * at(0) is the start itself, and at(6) is the block reported as 7,0,2 in the variable test.
     */
    private static BlockPos at(int index) {
        return START.m_5484_(Direction.EAST, index);
    }

    /**
     * With no blocks only the start is placed, so the printer tests can put their own sign printer
     * at at(1).
     */
    private void program(Block... blocks) {
        place(START, ModBlocks.codeStartBlock.get(), Direction.EAST);
        for (int i = 0; i < blocks.length; i++) {
            // Slot 0 of the row belongs to the start, hence i + 1.
            place(at(i + 1), blocks[i], Direction.EAST);
        }
    }

    /** A redstone pulse on the code start, then the server ticks. */
    private void run(int ticks) {
        // Both block changes happen before any tick, so run(0) gives a pulse without advancing the
        // game.
        level.m_46597_(START.m_142125_(), Blocks.f_50330_.m_49966_());
        level.m_46597_(START.m_142125_(), Blocks.f_50016_.m_49966_());
        game.tick(ticks);
    }

    /**
     * value always calls set, even with no texts, and for a boolean input that changes what it
     * reads (see the if test).
     */
    private void value(BlockPos pos, Block block, String... texts) {
        place(pos, block, Direction.NORTH);
        set(pos, texts);
    }

    /** A sign printer at pos with its text above it and a monitor at its side. */
    private BlockEntityMonitor printer(BlockPos pos, String text) {
        place(pos, ModBlocks.codeSignPrinterBlock.get(), Direction.EAST);
        value(pos.m_7494_(), ModBlocks.valueStringInputBlock.get(), text);
        place(pos.m_142127_(), ModBlocks.monitorBlock.get(), Direction.NORTH);
        // The monitor is returned so tests can read getOutput, which stays "" until the printer
        // has run.
        return (BlockEntityMonitor) level.m_7702_(pos.m_142127_());
    }

    /** A variable writer above the code block at pos, holding a variable item of that name. */
    private void writer(BlockPos pos, Item item, String name) {
        place(pos.m_7494_(), ModBlocks.variableWriterBlock.get(), Direction.NORTH);
        ItemStack stack = new ItemStack(item);
        // The name is stored under the variable_name key of the item's tag and shows up in
        // messages, as b does in the refused-type error.
        stack.m_41784_().m_128359_("variable_name", name);
        // With simulate false, insertItem really puts the stack into slot 0; orElseThrow fails the
        // test if the writer has no item handler.
        level.m_7702_(pos.m_7494_()).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve().orElseThrow().insertItem(0, stack, false);
    }

    @Test
    void redstoneOnTheCodeStartRunsItsChainOneRunAtATime() {
        WorldCodeCapabilityProvider.setMaxCodePerTick(level, 1);
        program();
        BlockEntityMonitor monitor = printer(at(1), "hello");
        // After one tick at one block a tick, only the start has run, so a runtime exists and the
        // monitor is still empty.
        run(1);
        // Keeps the only runtime's UUID to check that the next pulse does not add another.
        UUID running = List.copyOf(TickRuntimeHandler.instance.getRuntimes().keySet()).get(0);
        // A pulse while the program is still running leaves the runtime map unchanged, as the next
        // assertion checks.
        run(0);
        assertEquals(List.of(running), List.copyOf(TickRuntimeHandler.instance.getRuntimes().keySet()));
        assertEquals("", monitor.getOutput());

        // By the third tick in all, the printer has written and the runtime has left the map.
        game.tick(2);
        assertEquals("hello", monitor.getOutput());
        assertTrue(TickRuntimeHandler.instance.getRuntimes().isEmpty());
        set(at(1).m_7494_(), "again");
        // Once the first run is over, a new pulse runs the chain again, and the printer reads the
        // changed text.
        run(3);
        assertEquals("again", monitor.getOutput());
    }

    @Test
    void aFractionOfABlockATickAddsUpOverTicks() {
        // Three ticks at half a block give 1.5 blocks: enough for the start but not for the
        // printer, which needs the fourth tick to bring the total to 2.
        WorldCodeCapabilityProvider.setMaxCodePerTick(level, 0.5);
        program();
        BlockEntityMonitor monitor = printer(at(1), "slow");
        run(3);
        assertEquals("", monitor.getOutput());
        game.tick();
        assertEquals("slow", monitor.getOutput());
    }

    @Test
    void variableBlockSetsEachTypeFromTheValueAboveItsWriterAndRefusesAnotherTypesName() {
        program(ModBlocks.codeVariableBlock.get(), ModBlocks.codeVariableBlock.get(), ModBlocks.codeVariableBlock.get(),
                ModBlocks.codeVariableBlock.get(), ModBlocks.codeDebugBlock.get(), ModBlocks.codeVariableBlock.get());
        // A boolean input placed without set reads true, as b=true in the expected message shows.
        writer(at(1), ModItems.booleanVariable.get(), "b");
        place(at(1).m_7494_().m_7494_(), ModBlocks.valueBooleanInputBlock.get(), Direction.NORTH);
        writer(at(2), ModItems.numberVariable.get(), "n");
        value(at(2).m_7494_().m_7494_(), ModBlocks.valueNumberInputBlock.get(), "2.5");
        writer(at(3), ModItems.numberVariable.get(), "c");
        // The texts 1 and 2 come out as 1.0+i2.0 in the number map, so a number variable also
        // holds complex values.
        value(at(3).m_7494_().m_7494_(), ModBlocks.valueComplexInputBlock.get(), "1", "2");
        writer(at(4), ModItems.stringVariable.get(), "s");
        value(at(4).m_7494_().m_7494_(), ModBlocks.valueStringInputBlock.get(), "text");
        // Reuses the name b, now for a number; b is already a boolean, so the runtime refuses it.
        writer(at(6), ModItems.numberVariable.get(), "b");
        value(at(6).m_7494_().m_7494_(), ModBlocks.valueNumberInputBlock.get(), "1");
        run(1);

        // The debug at at(5) prints the three maps, and the error for at(6) ends with its
        // position, 7,0,2.
        assertEquals("numberVariable = [n=2.5, c=1.0+i2.0] ; booleanVariable = [b=true] ; stringVariables = [s=\"text\"]\n"
                + "Variable b is already defined as a boolean variable -> 7,0,2", String.join("\n", messages()));
    }

    @Test
    void ifRunsItsBranchOnlyWhenTheConditionAboveItHolds() {
        program(ModBlocks.codeIfBlock.get());
        // After this one set with no texts the input reads false, and after the second set below
        // it reads true again.
        value(at(1).m_7494_(), ModBlocks.valueBooleanInputBlock.get());
        BlockEntityMonitor monitor = printer(at(1).m_142127_(), "branch");
        run(1);
        assertEquals("", monitor.getOutput());

        set(at(1).m_7494_());
        run(1);
        assertEquals("branch", monitor.getOutput());
    }

    @Test
    void loopRunsItsBranchAsManyTimesAsTheNumberAboveItAFewBlocksEachTick() {
        WorldCodeCapabilityProvider.setMaxCodePerTick(level, 2);
        program(ModBlocks.codeLoopBlock.get(), ModBlocks.codeDebugBlock.get());
        value(at(1).m_7494_(), ModBlocks.valueNumberInputBlock.get(), "3");
        place(at(1).m_142127_(), ModBlocks.codeDebugBlock.get(), Direction.EAST);
        int[] messagesAfterEachTick = new int[4];
        // run(0) pulses without a tick, so the first of the four ticks runs the start and the
        // loop.
        run(0);
        for (int tick = 0; tick < 4; tick++) {
            game.tick();
            messagesAfterEachTick[tick] = player.receivedMessages.size();
        }
        // start and loop, then two blocks a tick: three runs of the branch, then the debug after the loop
        assertArrayEquals(new int[] {0, 2, 4, 4}, messagesAfterEachTick);
        // Only debug output from inside a branch carries the fork -> prefix: three prefixes split
        // the text into four pieces, and minus one gives 3. The fourth message comes from the
        // debug after the loop and has no prefix.
        assertEquals(3, String.join("\n", messages()).split("fork ->").length - 1);
        assertTrue(TickRuntimeHandler.instance.getRuntimes().isEmpty());
    }

    @Test
    void functionCallRunsTheFunctionAtItsTargetThenGoesOn() {
        // The three texts set on the call below, 1, 0 and 5, are the x, y and z of this function
        // start.
        BlockPos function = new BlockPos(1, 0, 5);
        place(function, ModBlocks.codeFunctionStartBlock.get(), Direction.EAST);
        BlockEntityMonitor inFunction = printer(function.m_142126_(), "in function");
        program(ModBlocks.functionCall.get());
        BlockEntityMonitor after = printer(at(2), "after");
        set(at(1), "1", "0", "5");
        run(1);
        assertEquals("in function", inFunction.getOutput());
        // Both monitors are written within one tick: the function ran, then control came back to
        // the block after the call.
        assertEquals("after", after.getOutput());
    }

    @Test
    void exitInABranchStopsTheWholeProgram() {
        program(ModBlocks.codeIfBlock.get(), ModBlocks.codeDebugBlock.get());
        place(at(1).m_7494_(), ModBlocks.valueBooleanInputBlock.get(), Direction.NORTH);
        // The boolean input above reads true, so the branch holding the exit runs.
        place(at(1).m_142127_(), ModBlocks.codeExitBlock.get(), Direction.EAST);
        run(2);
        // No message at all: the exit in the branch also ended the main chain before its debug at
        // at(2).
        assertEquals("", String.join("\n", messages()));
        assertTrue(TickRuntimeHandler.instance.getRuntimes().isEmpty());
    }

    @Test
    void signPrinterWritesOverTheLinesOfAMetalSignOrIntoAMonitorThatAPlayerReads() {
        program(ModBlocks.codeSignPrinterBlock.get());
        value(at(1).m_7494_(), ModBlocks.valueStringInputBlock.get(), "abcdefghijklmnopqrstuvwxyz0123456789");
        place(at(1).m_142127_(), ModBlocks.wallIronSign.get(), Direction.NORTH);
        BlockEntityMonitor monitor = printer(at(2), "short");
        run(1);
        SignBlockEntity sign = (SignBlockEntity) level.m_7702_(at(1).m_142127_());
        Supplier<List<String>> lines = () -> List.of(0, 1, 2, 3).stream().map(line -> sign.m_155706_(line, false).getString()).toList();
        // 36 characters split as 15 + 15 + 6, so the third line holds 456789 and the fourth stays
        // empty.
        assertEquals(List.of("abcdefghijklmno", "pqrstuvwxyz0123", "456789", ""), lines.get());
        set(at(1).m_7494_(), "ABCDEFGHIJKLMNOPQRST" + "x".repeat(60));
        run(1);
        // 80 characters exceed the 60 that four lines of 15 hold, so only the first 60 appear: 15,
        // 5 + 10, 15 and 15.
        assertEquals(List.of("ABCDEFGHIJKLMNO", "PQRST" + "x".repeat(10), "x".repeat(15), "x".repeat(15)), lines.get());
        set(at(1).m_7494_(), "ABCDEFGHIJKLMNOPQRST");
        run(1);
        // 20 characters fill two lines, and the last two lines, full before, are cleared rather
        // than kept.
        assertEquals(List.of("ABCDEFGHIJKLMNO", "PQRST", "", ""), lines.get());

        // Using the monitor sends its output to the player as a message; the sign printing sent
        // none, so this is the only one.
        game.useBlock(player, monitor.m_58899_(), Direction.UP);
        assertEquals("short", String.join("\n", messages()));
    }

    @Test
    void redstoneOutputPowersItsNeighboursWithTheNumberAboveItForAMoment() {
        program(ModBlocks.codeRedstoneOutputBlock.get());
        value(at(1).m_7494_(), ModBlocks.valueNumberInputBlock.get(), "7");
        run(1);
        assertEquals(7, level.m_46755_(at(2)));
        game.tick(4);
        // Four ticks later the power is back to 0.
        assertEquals(0, level.m_46755_(at(2)));

        set(at(1).m_7494_(), "40");
        run(1);
        // 40 is held to 15, the highest redstone power.
        assertEquals(15, level.m_46755_(at(2)));
    }

    @Test
    void debugBlockInABranchShowsTheProgramsVariablesAndTheBranches() {
        program(ModBlocks.codeVariableBlock.get(), ModBlocks.codeIfBlock.get());
        writer(at(1), ModItems.stringVariable.get(), "main");
        value(at(1).m_7494_().m_7494_(), ModBlocks.valueStringInputBlock.get(), "x");
        place(at(2).m_7494_(), ModBlocks.valueBooleanInputBlock.get(), Direction.NORTH);
        // Facing west, this variable block passes the branch on to the debug placed beside at(1)
        // below.
        place(at(2).m_142127_(), ModBlocks.codeVariableBlock.get(), Direction.WEST);
        writer(at(2).m_142127_(), ModItems.booleanVariable.get(), "branch");
        place(at(2).m_142127_().m_7494_().m_7494_(), ModBlocks.valueBooleanInputBlock.get(), Direction.NORTH);
        place(at(1).m_142127_(), ModBlocks.codeDebugBlock.get(), Direction.WEST);
        run(1);
        // The branch's debug prints the main program's variables first, then the branch's own
        // after fork ->; branch appears only in the second line.
        assertEquals("numberVariable = [] ; booleanVariable = [] ; stringVariables = [main=\"x\"]\n"
                + "fork -> numberVariable = [] ; booleanVariable = [branch=true] ; stringVariables = []", String.join("\n", messages()));
    }

    @Test
    void valueBlocksThatReadEachOtherStopTheProgramWithAnError() {
        BlockPos value = at(1).m_7494_();
        program(ModBlocks.codeIfBlock.get());
        // Two unary condition blocks face each other, so each takes the other as its operand.
        place(value, ModBlocks.conditionUnaryBoolean.get(), Direction.EAST);
        place(value.m_142126_(), ModBlocks.conditionUnaryBoolean.get(), Direction.WEST);
        run(1);
        // two binary blocks in a row between two inputs: each takes the other as an operand
        for (List<Block> blocks : List.of(List.of(ModBlocks.codeLoopBlock.get(), ModBlocks.valueNumberInputBlock.get(), ModBlocks.expressionBinaryMath.get()),
                List.of(ModBlocks.codeSignPrinterBlock.get(), ModBlocks.valueStringInputBlock.get(), ModBlocks.modificationBinaryString.get()))) {
            // Re-placing the start and the block at at(1) swaps the if for the loop, then the loop
            // for the sign printer.
            program(blocks.get(0));
            place(value.m_142125_(), blocks.get(1), Direction.NORTH);
            place(value, blocks.get(2), Direction.EAST);
            place(value.m_142126_(), blocks.get(2), Direction.EAST);
            place(value.m_142126_().m_142126_(), blocks.get(1), Direction.NORTH);
            run(1);
        }
        // Each error names 2,0,2, the code block that asked for the value, not the value blocks,
        // and opens with the kind of value it wanted.
        assertEquals(List.of("Condition generated at 2,0,2 is null", "Expression generated at 2,0,2 is null",
                "Modification generated at 2,0,2 is null"), messages());
    }

    @Test
    void programLongerThanTheMaxCodeLengthDoesNotRunAndSaysWhy() {
        // start, if, its branch and the debug after it make four blocks
        WorldCodeCapabilityProvider.setMaxCodeLength(level, 3);
        program(ModBlocks.codeIfBlock.get(), ModBlocks.codeDebugBlock.get());
        place(at(1).m_7494_(), ModBlocks.valueBooleanInputBlock.get(), Direction.NORTH);
        place(at(1).m_142127_(), ModBlocks.codeDebugBlock.get(), Direction.EAST);
        run(2);
        // Only the message appears and no debug ran, so the length is checked before the program
        // starts.
        assertEquals("Code started at 1,0,2 is longer than the max code length 3", String.join("\n", messages()));

        // a chain that comes back to its start never ends
        WorldCodeCapabilityProvider.setMaxCodeLength(level, 100);
        // Turning at(1) north, with the two debugs beside at(1) and START, leads the chain back to
        // the start.
        place(at(1), ModBlocks.codeDebugBlock.get(), Direction.NORTH);
        place(at(1).m_142127_(), ModBlocks.codeDebugBlock.get(), Direction.WEST);
        place(START.m_142127_(), ModBlocks.codeDebugBlock.get(), Direction.SOUTH);
        // Clears the first message so the check below sees only the second run's.
        player.receivedMessages.clear();
        run(2);
        assertEquals("Code started at 1,0,2 is longer than the max code length 100", String.join("\n", messages()));
        assertTrue(TickRuntimeHandler.instance.getRuntimes().isEmpty());
    }

    @Test
    void errorStopsTheProgramAndTellsThePlayerWhere() {
        program(ModBlocks.codeSignPrinterBlock.get(), ModBlocks.codeDebugBlock.get());
        run(1);
        place(at(1), ModBlocks.functionCall.get(), Direction.EAST);
        run(1);
        // One message per run, both naming 2,0,2; the debug after it never printed.
        assertEquals("No valid value provider above 2,0,2\nNo function start found for the function call at 2,0,2", String.join("\n", messages()));
    }

    @Test
    void codeAndValueBlocksFaceTheWayThePlayerLooksAndTheRulesAreSavedWithTheLevel() {
        place(START, Blocks.f_50069_, Direction.NORTH);
        // Turns the player to face east so that blocks placed from the hand should take that
        // facing.
        player.m_146922_(Direction.EAST.m_122435_());
        for (Block block : List.of(ModBlocks.codeIfBlock.get(), ModBlocks.valueNumberInputBlock.get())) {
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(block));
            game.useBlock(player, START, Direction.UP);
            assertEquals(Direction.EAST, level.m_8055_(START.m_7494_()).m_61143_(HorizontalDirectionalBlock.f_54117_));
            // Clears the placed block so the next one goes in the same spot.
            level.m_46597_(START.m_7494_(), Blocks.f_50016_.m_49966_());
        }

        WorldCodeCapabilityProvider.setMaxCodeLength(level, 5);
        WorldCodeCapabilityProvider.setMaxCodePerTick(level, 2.5);
        WorldCodeCapabilityProvider.setRobotTeleportRange(level, 3);
        WorldCodeCapabilityProvider.setRobotDelayMultiplier(level, 0.5);
        // Saves the level and loads it back; the rules read below come from the loaded level,
        // which replaces level.
        level = game.loadLevel(game.saveLevel());
        assertEquals(5, WorldCodeCapabilityProvider.getMaxCodeLength(level));
        assertEquals(2.5, WorldCodeCapabilityProvider.getMaxCodePerTick(level));
        assertEquals(3, WorldCodeCapabilityProvider.getRobotTeleportRange(level));
        assertEquals(0.5, WorldCodeCapabilityProvider.getRobotDelayMultiplier(level));
    }
}
