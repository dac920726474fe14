/*
 * Checks robots end to end through the test game host. A robot bottle links a code start and a
 * chest, then spawns a robot that keeps both positions. The robot runs that program at each idle
 * step, carrying out move, place, break, wait and disassemble instructions built from value blocks
 * above an instruction block. Every test runs with a quarter robot delay, so steps fall every 5
 * ticks and the tick counts below follow that rhythm. Helpers build the instruction and its
 * values, reach the chest's inventory, list entities, and read positions back from the robot's
 * saved tag or its bottle.
 */
package eu.drarilin.blockncode.mod.robot;

import eu.drarilin.blockncode.GameTest;
import eu.drarilin.blockncode.mod.client.screens.ScreenCodeRobot;
import eu.drarilin.blockncode.mod.client.screens.ScreenContainerRobot;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.DirectionType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.RobotActionType;
import eu.drarilin.blockncode.mod.common.ModBlocks;
import eu.drarilin.blockncode.mod.common.ModItems;
import eu.drarilin.blockncode.mod.common.blocks.BlockRobotInstruction;
import eu.drarilin.blockncode.mod.common.capabilities.WorldCodeCapabilityProvider;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotAction;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotEntity;

import gamehost.Screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class RobotTest extends GameTest {
    /**
     * The chest becomes the robot's container and the code start its program; the robot appears at
     * a spot derived from ROBOT.
     */
    private static final BlockPos CHEST = new BlockPos(0, 0, 3);
    private static final BlockPos START = new BlockPos(2, 0, 0);
    private static final BlockPos ROBOT = new BlockPos(4, 0, 4);

    @BeforeEach
    void fastRobots() {
        WorldCodeCapabilityProvider.setRobotDelayMultiplier(level, 0.25); // a robot step each 5 ticks
    }

    @Test
    void bottleKeepsTheChestAndTheCodeStartThenMakesTheRobotWithBoth() {
        place(CHEST, Blocks.f_50087_, Direction.NORTH);
        place(START, ModBlocks.codeStartBlock.get(), Direction.EAST);
        place(ROBOT, Blocks.f_50069_, Direction.NORTH);
        hold(new ItemStack(ModItems.robotBottle.get()));
        game.useBlock(player, START, Direction.UP);
        game.useBlock(player, CHEST, Direction.UP);
        // Linking the start and the chest spawns nothing; only the third use makes the robot.
        assertTrue(entities(RobotEntity.class).isEmpty());

        game.useBlock(player, ROBOT, Direction.UP);

        RobotEntity robot = entities(RobotEntity.class).get(0);
        assertEquals(ROBOT.m_7494_(), new BlockPos(robot.m_20182_()));
        // Here START was used before CHEST, while robot() uses them the other way round, yet both
        // store START as the program and CHEST as the container.
        assertPositions(robot.m_20240_(new CompoundTag()), START, CHEST);
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
    }

    @Test
    void usingTheRobotShowsItsProgramWithShiftElseItsContainerAndItsScreenSetsThem() {
        RobotEntity robot = robot();
        // With this flag set, the robot opens its program screen filled with START's 2,0,0; with
        // it cleared, it opens the container screen with CHEST's 0,0,3.
        player.m_20260_(true);
        game.interact(player, robot);
        assertInstanceOf(ScreenCodeRobot.class, Screens.current());
        assertEquals(List.of("2", "0", "0"), coordinates());
        setCoordinates("7", "1", "7");

        player.m_20260_(false);
        game.interact(player, robot);
        assertInstanceOf(ScreenContainerRobot.class, Screens.current());
        assertEquals(List.of("0", "0", "3"), coordinates());
        setCoordinates("8", "2", "8");

        // Each screen's Done stored only its own position: the program at 7,1,7 and the container
        // at 8,2,8.
        assertPositions(robot.m_20240_(new CompoundTag()), new BlockPos(7, 1, 7), new BlockPos(8, 2, 8));
    }

    @Test
    void idleRobotRunsItsProgramWithItsOwnVariables() {
        robot();
        place(ROBOT.m_7494_(), Blocks.f_50069_, Direction.NORTH);
        place(ROBOT.m_7495_(), Blocks.f_50087_, Direction.NORTH);
        place(START.m_142300_(Direction.EAST), ModBlocks.codeDebugBlock.get(), Direction.EAST);

        // The first run falls on the first step, at tick 5, so after 4 ticks the debug block has
        // said nothing.
        game.tick(4);
        assertTrue(player.receivedMessages.isEmpty());
        game.tick();

        // The debug output lists the robot's own variables: its position, its action flags, and
        // the blocks placed above and below it.
        String variables = messages().get(0);
        for (String variable : List.of("robot_x=4.0", "robot_y=0.0", "robot_z=4.0", "action_standby=true", "action_moving=false",
                "robot_block_above=\"block.minecraft.stone\"", "robot_block_below=\"block.minecraft.chest\"")) {
            assertTrue(variables.contains(variable), variables);
        }
    }

    @Test
    void moveInstructionMovesTheRobotAtTheRobotDelay() {
        RobotEntity robot = robot();
        program(RobotActionType.moving, DirectionType.east, "2");

        game.tick(9); // the program runs at tick 5, the robot acts at tick 10
        assertEquals(ROBOT, new BlockPos(robot.m_20182_()));
        game.tick();
        // The whole move of 2 blocks happens in the single step at tick 10.
        assertEquals(ROBOT.m_5484_(Direction.EAST, 2), new BlockPos(robot.m_20182_()));
        game.tick(15); // waits a step, runs its program again a step later, moves the next
        assertEquals(ROBOT.m_5484_(Direction.EAST, 4), new BlockPos(robot.m_20182_()));
    }

    @Test
    void nextRunSeesTheActionBeforeTheWait() {
        robot();
        place(START.m_142300_(Direction.EAST), ModBlocks.codeDebugBlock.get(), Direction.EAST);
        // The debug block sits between the start and the instruction, so each run prints before
        // the instruction acts; index 1 holds the second run's output.
        program(START.m_5484_(Direction.EAST, 2), RobotActionType.moving, DirectionType.east, "1");

        game.tick(20); // runs at tick 5, moves at 10, waits a step, runs again at 20
        // That second run still reports moving, the action from the first run.
        assertTrue(messages().get(1).contains("action_moving=true"), messages().get(1));
    }

    @Test
    void moveStaysWithinTheRobotRangeAndNeverIntoABlock() {
        // Asked to move 3 with a range of 1, the robot stops one block east, which is also short
        // of the block placed two east.
        WorldCodeCapabilityProvider.setRobotTeleportRange(level, 1);
        RobotEntity robot = robot();
        program(RobotActionType.moving, DirectionType.east, "3");
        place(ROBOT.m_5484_(Direction.EAST, 2), Blocks.f_50069_, Direction.NORTH);

        // 25 ticks leave time for several steps, so the position is checked after more than one
        // try.
        game.tick(25);
        assertEquals(ROBOT.m_142300_(Direction.EAST), new BlockPos(robot.m_20182_()));
    }

    @Test
    void placeInstructionPlacesTheBlockOfTheGivenSlot() {
        robot();
        container().insertItem(1, new ItemStack(Blocks.f_50069_), false);
        // Slot 1 holds one block and slot 2 holds two of another; placing from slot 2 must leave
        // one there and leave slot 1 untouched.
        container().insertItem(2, new ItemStack(Blocks.f_50330_, 2), false);
        program(RobotActionType.placing, DirectionType.north, "2");

        game.tick(9);
        // Until the step at tick 10, the target spot is still unchanged.
        assertTrue(level.m_8055_(ROBOT.m_142300_(Direction.NORTH)).m_60795_());
        game.tick();
        assertSame(Blocks.f_50330_, level.m_8055_(ROBOT.m_142300_(Direction.NORTH)).m_60734_());
        assertEquals(1, container().getStackInSlot(2).m_41613_());
        assertEquals(1, container().getStackInSlot(1).m_41613_());
    }

    @Test
    void placeWithoutSlotTakesTheFirstBlockFound() {
        robot();
        // Slot 0 holds the bottle, which is not a block, so the search passes it and takes slot 3,
        // leaving slot 0 as it was.
        container().insertItem(0, new ItemStack(ModItems.robotBottle.get()), false);
        container().insertItem(3, new ItemStack(Blocks.f_50330_), false);
        program(RobotActionType.placing, DirectionType.north, null);

        game.tick(10);
        assertSame(Blocks.f_50330_, level.m_8055_(ROBOT.m_142300_(Direction.NORTH)).m_60734_());
        assertTrue(container().getStackInSlot(3).m_41619_());
        assertFalse(container().getStackInSlot(0).m_41619_());
    }

    @Test
    void breakInstructionBreaksTheBlockIntoTheContainerWithTheToolInItsFirstSlot() {
        robot();
        ItemStack tool = new ItemStack(ModItems.robotBottle.get());
        // The tool goes in slot 0; the broken block's item must land in slot 1 while the tool
        // stays.
        container().insertItem(0, tool, false);
        place(ROBOT.m_142300_(Direction.EAST), Blocks.f_50069_, Direction.NORTH);
        program(RobotActionType.breaking, DirectionType.east, null);

        game.tick(9);
        assertFalse(level.m_8055_(ROBOT.m_142300_(Direction.EAST)).m_60795_());
        game.tick();
        assertTrue(level.m_8055_(ROBOT.m_142300_(Direction.EAST)).m_60795_());
        assertSame(ModItems.robotBottle.get(), container().getStackInSlot(0).m_41720_());
        assertSame(Blocks.f_50069_.m_5456_(), container().getStackInSlot(1).m_41720_());
    }

    @Test
    void waitInstructionKeepsTheRobotWaitingThatManyTicksThenRunsItsProgramAgain() {
        robot();
        programAfterDebug(RobotActionType.waiting, "30");

        game.tick(5); // runs at tick 5, waits until tick 35, runs again at the next step
        assertEquals(1, messages().size());
        // After 5 + 34 = 39 ticks the robot is still waiting, since the wait ends at 35 and the
        // next step is at tick 40.
        game.tick(34);
        assertEquals(1, messages().size());
        game.tick();
        assertEquals(2, messages().size());
    }

    @Test
    void waitShorterThanTheRobotDelayWaitsTheRobotDelay() {
        robot();
        // A wait of 1 is shorter than the 5-tick delay, so the robot waits a full step.
        programAfterDebug(RobotActionType.waiting, "1");

        game.tick(14); // runs at tick 5, waits until tick 10, runs again at tick 15
        assertEquals(1, messages().size());
        game.tick();
        assertEquals(2, messages().size());
    }

    @Test
    void disassembleTurnsTheRobotBackIntoABottleKeepingItsPositions() {
        robot();
        program(RobotActionType.disassemble, null, null);

        game.tick(10);
        assertBottleDroppedAndRobotGone();
    }

    @Test
    void playersHitTurnsTheRobotIntoABottleAndTheDeadRobotNeverActsAgain() {
        RobotEntity robot = robot();
        program(RobotActionType.moving, DirectionType.east, "2");

        // The hit comes before any tick, so the move east never happens and the robot stays at
        // ROBOT.
        game.attack(player, robot);
        assertBottleDroppedAndRobotGone();
        assertEquals(ROBOT, new BlockPos(robot.m_20182_()));
    }

    @Test
    void robotInstructionBlockKeepsItsActionOverSaveAndLoad() {
        BlockPos pos = new BlockPos(1, 0, 1);
        place(pos, ModBlocks.robotInstructionValueBlock.get(), Direction.NORTH);
        choose(pos, RobotActionType.breaking);

        // Loading replaces the level, so the action must come from saved block data.
        level = game.loadLevel(game.saveLevel());

        assertEquals(RobotAction.breaking, ((BlockRobotInstruction) ModBlocks.robotInstructionValueBlock.get()).getInstruction(level, pos));
    }

    @Test
    void robotScreenIsIgnoredFromAFarPlayer() {
        RobotEntity robot = robot();
        game.interact(player, robot);
        // The player moves 20 blocks away after the screen opened, so the server drops its Done
        // and the positions stay START and CHEST.
        player.m_6021_(20, 0, 20);
        setCoordinates("8", "2", "8");

        assertPositions(robot.m_20240_(new CompoundTag()), START, CHEST);
    }

    @Test
    void instructionWithoutItsValueBlocksStopsTheProgramWithAnError() {
        RobotEntity robot = robot();
        program(RobotActionType.moving, null, null);

        game.tick(10); // the idle robot tries again at each step
        // Only the action block stands above the instruction at 3,0,0, so each run fails; the runs
        // at ticks 5 and 10 give two identical errors.
        assertEquals(List.of("No valid value provider above 3,0,0", "No valid value provider above 3,0,0"), messages());
        assertEquals(ROBOT, new BlockPos(robot.m_20182_()));
    }

    /** A robot at ROBOT made with a bottle used on the chest, then on the code start, then in the air. */
    private RobotEntity robot() {
        place(CHEST, Blocks.f_50087_, Direction.NORTH);
        place(START, ModBlocks.codeStartBlock.get(), Direction.EAST);
        hold(new ItemStack(ModItems.robotBottle.get()));
        for (BlockPos pos : List.of(CHEST, START, ROBOT)) {
            game.useBlock(player, pos, Direction.UP);
        }
        // Clears the flag that hold set, so the next interact opens the container screen unless a
        // test sets the flag again.
        player.m_20260_(false);
        return entities(RobotEntity.class).get(0);
    }

    private void hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.m_20260_(true);
    }

    /** The robot instruction east of the code start, its action chosen in its screen, then its values above it. */
    private void program(RobotActionType action, DirectionType direction, String number) {
        program(START.m_142300_(Direction.EAST), action, direction, number);
    }

    private void programAfterDebug(RobotActionType action, String number) {
        place(START.m_142300_(Direction.EAST), ModBlocks.codeDebugBlock.get(), Direction.EAST);
        program(START.m_5484_(Direction.EAST, 2), action, null, number);
    }

    /**
     * Stacks the values upward from the instruction: the action, then the direction if given, then
     * the number. Each sits on the one before, so without a direction the number rests right on
     * the action block.
     */
    private void program(BlockPos at, RobotActionType action, DirectionType direction, String number) {
        place(at, ModBlocks.codeRobotInstructionBlock.get(), Direction.EAST);
        BlockPos value = at.m_7494_();
        valueBlock(value, ModBlocks.robotInstructionValueBlock.get());
        choose(value, action);
        if (direction != null) {
            value = valueBlock(value.m_7494_(), ModBlocks.directionValueBlock.get());
            choose(value, direction);
        }
        if (number != null) {
            value = valueBlock(value.m_7494_(), ModBlocks.valueNumberInputBlock.get());
            set(value, number);
        }
    }

    private BlockPos valueBlock(BlockPos pos, Block block) {
        place(pos, block, Direction.EAST);
        return pos;
    }

    private List<String> coordinates() {
        List<String> values = new ArrayList<>();
        // The robot screens have three edit boxes, read in order as the x, y and z of the position
        // shown.
        for (int i = 0; i < 3; i++) {
            values.add(Screens.widget(EditBox.class, i).m_94155_());
        }
        return values;
    }

    private void setCoordinates(String... values) {
        for (int i = 0; i < 3; i++) {
            // Types each value into the matching box, then presses the button found by its
            // translation key.
            Screens.type(Screens.widget(EditBox.class, i), values[i]);
        }
        Screens.press(Screens.widget(Button.class, "gui.done"));
    }

    private IItemHandler container() {
        BlockEntity chest = level.m_7702_(CHEST);
        // orElseThrow fails the test if the chest offers no item handler.
        return chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve().orElseThrow();
    }

    private <T> List<T> entities(Class<T> type) {
        List<T> found = new ArrayList<>();
        // Walks every entity from level.m_8583_() and keeps those of the requested type, cast to
        // it.
        level.m_8583_().forEach(entity -> {
            if (type.isInstance(entity)) {
                found.add(type.cast(entity));
            }
        });
        return found;
    }

    private void assertBottleDroppedAndRobotGone() {
        List<ItemEntity> drops = entities(ItemEntity.class);
        assertEquals(1, drops.size());
        ItemStack bottle = drops.get(0).m_32055_();
        assertSame(ModItems.robotBottle.get(), bottle.m_41720_());
        // The bottle carries the robot's program and container positions under EntityTag.
        assertPositions(bottle.m_41737_("EntityTag"), START, CHEST);
        // Twenty more ticks let the robot's removal take effect and give it steps in which it must
        // not act.
        game.tick(20);
        assertTrue(entities(RobotEntity.class).isEmpty());
    }

    private static void assertPositions(CompoundTag tag, BlockPos program, BlockPos container) {
        assertEquals(program, pos(tag.m_128469_("RobotCodeData")));
        assertEquals(container, pos(tag.m_128469_("RobotContainerData")));
    }

    private static BlockPos pos(CompoundTag tag) {
        // Each sub-tag stores its position as separate x, y and z ints.
        return new BlockPos(tag.m_128451_("x"), tag.m_128451_("y"), tag.m_128451_("z"));
    }
}
