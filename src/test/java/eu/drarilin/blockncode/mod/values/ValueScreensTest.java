/*
 * Sets value blocks through their screens, as a player would, and checks what programs built from
 * them print. Most tests place blocks at VALUE and SUB. run() then adds a start, the code blocks,
 * a sign printer and a monitor, triggers the start and reads the monitor after ten ticks.
 * compute() builds one condition, expression or modification from registry names for the
 * parameterized cases. Other tests cover save and load, number box filtering, variable items in
 * writers and readers, and the server refusing messages from a far player or for the wrong block.
 */
package eu.drarilin.blockncode.mod.values;

import eu.drarilin.blockncode.GameTest;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionMathBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionUnaryMathType;
import eu.drarilin.blockncode.mod.common.ModBlocks;
import eu.drarilin.blockncode.mod.common.ModItems;
import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityFunctionCall;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityMonitor;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorBase;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityStringVariableReader;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueBooleanInput;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueComplexInput;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueNumberInput;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueStringInput;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityVariableWriter;
import eu.drarilin.blockncode.mod.common.blocks.BlockDirectionValue;
import eu.drarilin.blockncode.mod.common.blocks.BlockRobotInstruction;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotAction;
import eu.drarilin.blockncode.mod.common.network.ConditionMathMessage;
import eu.drarilin.blockncode.mod.common.network.ExpressionMessage;
import eu.drarilin.blockncode.mod.common.network.ItemRenameMessage;
import eu.drarilin.blockncode.mod.common.network.SelectorMessageBase;
import eu.drarilin.blockncode.mod.common.network.ValueStringMessage;

import gamehost.Screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Value blocks set in their screens, and programs that print what they give: a code start at START facing north,
 * the given code blocks north of it, then a sign printer that prints the text of the block above it (VALUE when
 * it comes first) on a monitor west of it.
 */
class ValueScreensTest extends GameTest {
    private static final BlockPos START = new BlockPos(0, 0, -2);
    /**
     * SUB, derived from VALUE, holds the operation that the to-text block at VALUE turns into
     * text, as compute places them.
     */
    private static final BlockPos VALUE = START.m_142127_().m_7494_();
    private static final BlockPos SUB = VALUE.m_142127_();

    @Test
    void valueInputsKeepWhatTheirScreenSetsAlsoAfterSaveAndLoad() {
        // The four inputs sit in a row, each next to the one before.
        BlockPos bool = new BlockPos(1, 0, -1), number = bool.m_142126_(), complex = number.m_142126_(), string = complex.m_142126_();
        value(bool, ModBlocks.valueBooleanInputBlock.get(), "false");
        value(number, ModBlocks.valueNumberInputBlock.get(), "-12.5");
        // value splits the text on spaces, so "3 -4.25" fills the complex screen's two boxes with
        // a real part of 3 and an imaginary part of -4.25.
        value(complex, ModBlocks.valueComplexInputBlock.get(), "3 -4.25");
        value(string, ModBlocks.valueStringInputBlock.get(), "Hello");

        // Loading replaces the level, so each value below is read back from saved data.
        level = game.loadLevel(game.saveLevel());
        assertFalse(((BlockEntityValueBooleanInput) level.m_7702_(bool)).getValue());
        assertEquals(-12.5, ((BlockEntityValueNumberInput) level.m_7702_(number)).getValue());
        assertEquals(3, ((BlockEntityValueComplexInput) level.m_7702_(complex)).getRealValue());
        assertEquals(-4.25, ((BlockEntityValueComplexInput) level.m_7702_(complex)).getImaginaryValue());
        assertEquals("Hello", ((BlockEntityValueStringInput) level.m_7702_(string)).getValue());
    }

    @Test
    void cancelChangesNothingAndNumberBoxesTakeOnlyNumbers() {
        BlockPos number = new BlockPos(1, 0, -1), call = number.m_142126_(), complex = call.m_142126_();
        place(number, ModBlocks.valueNumberInputBlock.get(), Direction.NORTH);
        game.useBlock(player, number, Direction.UP);
        // The number box opens showing the stored 0.0.
        EditBox box = Screens.widget(EditBox.class, 0);
        assertEquals("0.0", box.m_94155_());
        // Characters that can't be part of a number are dropped as they are typed: "-1x.5e" keeps
        // "-1.5".
        Screens.type(box, "-1x.5e");
        assertEquals("-1.5", box.m_94155_());
        // Done on a text that is no number yet keeps the screen open
        Screens.type(box, "-");
        Screens.press(Screens.widget(Button.class, "gui.done"));
        // The same box is still there, so the screen stayed open.
        assertSame(box, Screens.widget(EditBox.class, 0));
        Screens.press(Screens.widget(Button.class, "gui.cancel"));
        // Cancel left the stored value at its starting 0.
        assertEquals(0, ((BlockEntityValueNumberInput) level.m_7702_(number)).getValue());

        // the function call's coordinates take whole numbers only
        place(call, ModBlocks.functionCall.get(), Direction.NORTH);
        set(call, "-7", "1.5", "2");
        // The box took the digits of 1.5 without the dot, so y became 15.
        assertEquals(new BlockPos(-7, 15, 2), ((BlockEntityFunctionCall) level.m_7702_(call)).getTargetPos());

        // a value whose text runs over ten characters opens whole in its screen, so Done keeps it
        value(number, ModBlocks.valueNumberInputBlock.get(), "1234567890");
        value(complex, ModBlocks.valueComplexInputBlock.get(), "-123456789 12345678.5");
        for (BlockPos pos : List.of(number, complex)) {
            game.useBlock(player, pos, Direction.UP);
            Screens.press(Screens.widget(Button.class, "gui.done"));
        }
        // Both values survived a reopen and Done unchanged.
        assertEquals(1234567890, ((BlockEntityValueNumberInput) level.m_7702_(number)).getValue());
        assertEquals(-123456789, ((BlockEntityValueComplexInput) level.m_7702_(complex)).getRealValue());
        assertEquals(12345678.5, ((BlockEntityValueComplexInput) level.m_7702_(complex)).getImaginaryValue());
    }

    @Test
    void selectorScreensChooseWhatTheNextRunUses() {
        // The binary modification reads its two operands from the string inputs on either side of
        // it.
        place(VALUE, ModBlocks.modificationBinaryString.get(), Direction.EAST);
        value(VALUE.m_142126_(), ModBlocks.valueStringInputBlock.get(), "banana");
        value(VALUE.m_142125_(), ModBlocks.valueStringInputBlock.get(), "an");
        // The binary modification starts as append, so banana and an give bananaan; after choosing
        // remove, they give ba.
        assertEquals("bananaan", run());
        choose(VALUE, "remove");
        assertEquals("ba", run());

        // a unary expression's imaginary part: chosen, run, and its screen opens again on it
        assertEquals("-4.0", compute("modification_number_string", "expression_unary_math", "getImaginary", "value_complex_input", "3 -4", null));
        game.useBlock(player, SUB, Direction.UP);
        // The reopened screen shows getImaginary as its current choice.
        assertEquals(ExpressionUnaryMathType.getImaginary, Screens.widget(CycleButton.class, 0).m_168883_());

        BlockPos action = new BlockPos(2, 0, 0), direction = action.m_7494_();
        place(action, ModBlocks.robotInstructionValueBlock.get(), Direction.NORTH);
        place(direction, ModBlocks.directionValueBlock.get(), Direction.NORTH);
        choose(action, "breaking");
        choose(direction, "up");
        // Choices made in the screens are read back through the blocks' own getters.
        assertEquals(RobotAction.breaking, ((BlockRobotInstruction) ModBlocks.robotInstructionValueBlock.get()).getInstruction(level, action));
        assertEquals(Direction.UP, ((BlockDirectionValue) ModBlocks.directionValueBlock.get()).getDirection(level, direction));
    }

    /**
     * Empty CSV cells become null, so the unary rows place only one input. Examples: sqrt of -4
     * prints 0.0+i2.0, pow of 2 and 10 prints 1024.0, 2 strictInferior 3 is true, and abc matches
     * a.c.
     */
    @ParameterizedTest
    @CsvSource({
            "modification_boolean_string, condition_unary_boolean, no, value_boolean_input, true, , false",
            "modification_boolean_string, condition_binary_boolean, xor, value_boolean_input, true, false, true",
            "modification_boolean_string, condition_math_boolean, strictInferior, value_number_input, 2, 3, true",
            "modification_boolean_string, condition_string_boolean, regex, value_string_input, abc, a.c, true",
            "modification_boolean_string, condition_string_to_boolean, parseString, value_string_input, false, , false",
            "modification_number_string, expression_unary_math, sqrt, value_number_input, -4, , 0.0+i2.0",
            "modification_number_string, expression_binary_math, pow, value_number_input, 2, 10, 1024.0",
            "modification_number_string, operation_string_to_number, parseString, value_string_input, 42, , 42.0"
    })
    void conditionsExpressionsAndModificationsComputeFromTheBlocksAtTheirSides(String toText, String block, String choice, String input, String a, String b, String printed) {
        assertEquals(printed, compute(toText, block, choice, input, a, b));
    }

    @Test
    void readersGiveTheRedstonePowerTheyReceiveAndTheTextOfASignOrMonitorBelow() {
        place(VALUE, ModBlocks.modificationNumberParser.get(), Direction.NORTH);
        place(SUB, ModBlocks.redstoneReaderBlock.get(), Direction.NORTH);
        // With nothing powering it, the reader gives 0.0; setting a block beside SUB raises it to
        // 15.0.
        assertEquals("0.0", run());
        level.m_46597_(SUB.m_142127_(), Blocks.f_50330_.m_49966_());
        assertEquals("15.0", run());

        BlockPos below = VALUE.m_7495_().m_7495_();
        place(VALUE, ModBlocks.signReaderBlock.get(), Direction.NORTH);
        place(below, ModBlocks.wallIronSign.get(), Direction.NORTH);
        ((SignBlockEntity) level.m_7702_(below)).m_59732_(0, Component.m_130674_("Hello "));
        ((SignBlockEntity) level.m_7702_(below)).m_59732_(1, Component.m_130674_("sign"));
        // The sign's lines are joined as they stand: "Hello " and "sign" give "Hello sign".
        assertEquals("Hello sign", run());
        place(below, ModBlocks.monitorBlock.get(), Direction.NORTH);
        ((BlockEntityMonitor) level.m_7702_(below)).setValue("monitor");
        // A monitor in the sign's place gives its value the same way.
        assertEquals("monitor", run());
    }

    @Test
    void aVariableItemTakesTheNameTypedInItsScreen() {
        ItemStack item = hold(variable(ModItems.numberVariable.get(), null));
        game.useItem(player);
        Screens.type(Screens.widget(EditBox.class, 0), "score");
        Screens.press(Screens.widget(Button.class, "gui.done"));
        List<Component> tooltip = new ArrayList<>();
        item.m_41720_().m_7373_(item, level, tooltip, null);
        // The tooltip's first line shows the typed name after an arrow.
        assertEquals("---> score", tooltip.get(0).getString());
    }

    @Test
    void namedVariableItemsGoIntoWritersAndReadersOfTheirTypeAndAProgramReadsThem() {
        BlockPos variable = START.m_142127_(), writer = variable.m_7494_(), reader = writer.m_142127_();
        place(writer, ModBlocks.variableWriterBlock.get(), Direction.NORTH);
        // The writer's string input above it supplies hello.
        value(writer.m_7494_(), ModBlocks.valueStringInputBlock.get(), "hello");
        hold(variable(ModItems.stringVariable.get(), "text"));
        game.useBlock(player, writer, Direction.UP);
        // After the shift-click at slot 27, the writer must hold the item named text.
        Screens.shiftClick(27);
        assertEquals("text", ((BlockEntityVariableWriter) level.m_7702_(writer)).getItem().m_41783_().m_128461_("variable_name"));

        place(reader, ModBlocks.variableStringReaderBlock.get(), Direction.NORTH);
        BlockEntityStringVariableReader readerEntity = (BlockEntityStringVariableReader) level.m_7702_(reader);
        // A number variable and an unnamed string variable are both refused, whether shift-clicked
        // or picked up at 27 and dropped at 36.
        for (ItemStack refused : List.of(variable(ModItems.numberVariable.get(), "text"), variable(ModItems.stringVariable.get(), null))) {
            hold(refused);
            game.useBlock(player, reader, Direction.UP);
            Screens.shiftClick(27);
            assertTrue(readerEntity.getItem().m_41619_());
            Screens.click(27);
            Screens.click(36);
            assertTrue(readerEntity.getItem().m_41619_());
        }
        hold(variable(ModItems.stringVariable.get(), "text"));
        game.useBlock(player, reader, Direction.UP);
        Screens.click(27);
        Screens.click(36);
        assertEquals("text", readerEntity.getItem().m_41783_().m_128461_("variable_name"));

        level = game.loadLevel(game.saveLevel());
        // run places the variable block at the first code position, right under the writer, so
        // after the reload the program reads hello.
        assertEquals("hello", run(ModBlocks.codeVariableBlock.get()));
    }

    @Test
    void theServerTakesAValueOnlyFromAPlayerNearTheRightBlockWithAKnownName() {
        BlockPos string = new BlockPos(1, 0, -1), expression = string.m_142126_();
        value(string, ModBlocks.valueStringInputBlock.get(), "kept");
        place(expression, ModBlocks.expressionBinaryMath.get(), Direction.NORTH);
        // Each message below must change nothing. They are a string value for the expression
        // block, a condition message for it, an expression message carrying a
        // ConditionMathBooleanType, a rename of a held item that is not a variable, and a string
        // value sent after the player moves 20 blocks away.
        send(new ValueStringMessage("changed", expression));
        send(selector(new ConditionMathMessage(), expression, ConditionMathBooleanType.equal));
        send(selector(new ExpressionMessage(), expression, ConditionMathBooleanType.equal));
        hold(new ItemStack(Blocks.f_50069_.m_5456_()));
        send(new ItemRenameMessage("stone"));
        player.m_6021_(20, 0, 20);
        send(new ValueStringMessage("changed", string));

        assertEquals("kept", ((BlockEntityValueStringInput) level.m_7702_(string)).getValue());
        // add is the expression block's starting choice, still in place.
        assertEquals("add", ((BlockEntitySelectorBase<?, ?>) level.m_7702_(expression)).getEnumValue().toString());
        // The rename left no tag on the held item.
        assertNull(player.m_21120_(InteractionHand.MAIN_HAND).m_41783_());
    }

    /**
     * Places the to-text block at VALUE and the operation at SUB facing east, with the first input
     * on one side and the optional second on the other, then runs the chain. A null b, from an
     * empty CSV cell, means a unary block with one input.
     */
    private String compute(String toText, String block, String choice, String input, String a, String b) {
        place(VALUE, block(toText), Direction.NORTH);
        place(SUB, block(block), Direction.EAST);
        choose(SUB, choice);
        value(SUB.m_142126_(), block(input), a);
        if (b != null) {
            value(SUB.m_142125_(), block(input), b);
        }
        return run();
    }

    private static Block block(String name) {
        // Looks blocks up by their path under block_n_code, so rows can name them as plain
        // strings.
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("block_n_code", name));
    }

    /** Runs the code start, the given code blocks north of it and a sign printer; returns what it printed. */
    private String run(Block... code) {
        place(START, ModBlocks.codeStartBlock.get(), Direction.NORTH);
        // Code block i sits i + 1 steps from START and the printer one step past the last block,
        // with the monitor beside it.
        for (int i = 0; i < code.length; i++) {
            place(START.m_5484_(Direction.NORTH, i + 1), code[i], Direction.NORTH);
        }
        BlockPos printer = START.m_5484_(Direction.NORTH, code.length + 1);
        place(printer, ModBlocks.codeSignPrinterBlock.get(), Direction.NORTH);
        place(printer.m_142125_(), ModBlocks.monitorBlock.get(), Direction.NORTH);
        // Setting and then clearing a block beside START is what starts the program here; ten
        // ticks let it reach the printer.
        level.m_46597_(START.m_142128_(), Blocks.f_50330_.m_49966_());
        level.m_46597_(START.m_142128_(), Blocks.f_50016_.m_49966_());
        game.tick(10);
        return ((BlockEntityMonitor) level.m_7702_(printer.m_142125_())).getOutput();
    }

    /** Places a value input set in its screen: a boolean one to the text, the others with the texts typed. */
    private void value(BlockPos pos, Block block, String text) {
        place(pos, block, Direction.NORTH);
        // Boolean inputs are left alone for true, and for false one press cycles the button before
        // Done. Other inputs take text.split(" "), so one string can carry the several boxes of
        // complex and coordinate screens.
        if (block != ModBlocks.valueBooleanInputBlock.get()) {
            set(pos, text.split(" "));
        } else if (text.equals("false")) {
            game.useBlock(player, pos, Direction.UP);
            Screens.press(Screens.widget(CycleButton.class, 0));
            Screens.press(Screens.widget(Button.class, "gui.done"));
        }
    }

    private ItemStack hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    private static ItemStack variable(Item item, String name) {
        ItemStack stack = new ItemStack(item);
        if (name != null) {
            // An unnamed variable gets no name tag, and the reader refuses it.
            stack.m_41784_().m_128359_("variable_name", name);
        }
        return stack;
    }

    private static SelectorMessageBase selector(SelectorMessageBase message, BlockPos pos, ConditionMathBooleanType value) {
        // Fills the message in place and returns it, so one helper serves both selector message
        // types.
        message.setBlockPos(pos);
        message.setValue(value);
        message.setReady();
        return message;
    }

    private static void send(Object message) {
        // Goes through the mod's packet channel as the client would, so the server side's own
        // checks decide the outcome.
        ModPacketHandler.INSTANCE.sendToServer(message);
    }
}
