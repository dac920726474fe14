package eu.drarilin.blockncode.runtime;

import eu.drarilin.blockncode.backend.variable.bool.BooleanVariable;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.backend.variable.string.StringVariable;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeBlank;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotEntity;
import eu.drarilin.blockncode.mod.common.entities.robot.RuntimeDataProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Runs one chain of code blocks from starterPos. compile() lists the blocks once, then tick() runs
 * them over several ticks, and a block may be followed by runs of its own fork runtime.
 */
public class CodeRuntime {
    private final Level world;
    private final BlockPos starterPos;
    protected final int maxCodeLength;
    protected final double bunch;
    private final Runnable onClose;
    protected RobotEntity robot;
    protected final List<BooleanVariable> booleanVariables = new ArrayList<>();
    protected final List<NumberVariable> numberVariables = new ArrayList<>();
    protected final List<StringVariable> stringVariables = new ArrayList<>();
    private final List<CompiledBlock> compiledBlocks = new ArrayList<>();
    private final Set<BlockPos> compilingValues = new HashSet<>();
    private Position position = new Position();
    private int forkRuns = 0;
    private double credit = 0;
    private int codeLength = 0;

    public CodeRuntime(Level world, BlockPos starterPos, int maxCodeLength, double bunch, Runnable onClose) {
        this.world = world;
        this.starterPos = starterPos;
        this.maxCodeLength = maxCodeLength;
        this.bunch = bunch;
        this.onClose = onClose;
    }

    public CodeRuntime(Level world, BlockPos starterPos, int maxCodeLength, double bunch, Runnable onClose, RuntimeDataProvider initData) {
        this(world, starterPos, maxCodeLength, bunch, onClose);
        if (initData != null) {
            this.robot = initData.getRobot();
            booleanVariables.addAll(List.of(initData.getBoolean()));
            numberVariables.addAll(List.of(initData.getNumber()));
            stringVariables.addAll(List.of(initData.getString()));
        }
    }

    public void compile() {
        // A start block that is not a code block gives an empty program, which tick() ends at once
        // with finished.
        CompiledBlock next = world.m_8055_(starterPos).m_60734_() instanceof BlockCodeBlank codeBlock ? new CompiledBlock(codeBlock, starterPos, null) : null;
        // consumeBlock counts every block. With max 3, the fourth call makes the count 4, returns
        // false and stops the loop.
        while (next != null && consumeBlock(next.pos())) {
            compiledBlocks.add(new CompiledBlock(next.codeBlock(), next.pos(), next.codeBlock().getOptionalFork(world, next.pos(), this)));
            next = next.codeBlock().getNext(world, next.pos());
        }
        // Any count over the max empties the whole program, so nothing runs rather than a cut-off
        // part.
        if (codeLength > getMaxCodeLength()) {
            compiledBlocks.clear();
            sendMessage(world, starterPos, "Code started at " + starterPos.m_123341_() + "," + starterPos.m_123342_() + "," + starterPos.m_123343_() + " is longer than the max code length " + getMaxCodeLength());
        }
    }

    /**
     * Runs the blocks of this tick (bunch a tick, a fraction adding up over ticks); returns true once the code has ended.
     */
    public boolean tick() {
        // credit carries the fraction between ticks. Bunch 0.5 runs one block every second tick,
        // and bunch 2.5 runs 2 blocks, then 3.
        for (credit += bunch; credit >= 1; credit--) {
            ExecutionResult result = step().executionResult();
            if (result.result() == Result.ok)
                continue;
            // Any result but ok ends this runtime. Error is shown to nearby players, robotAction
            // goes to the robot if there is one, and finished just stops.
            if (result.result() == Result.error)
                sendMessage(world, starterPos, result.error());
            if (result.result() == Result.robotAction && robot != null)
                robot.setActionData(result.robotControl());
            return true;
        }
        return false;
    }

    /**
     * Runs the next block, the pending runs of the last block's fork first.
     */
    private RuntimeResult step() {
        // position already moved past the block that set forkRuns, so that block is at position -
        // 1. Each pending run plays the whole fork, which is then rewound for the next run.
        while (forkRuns > 0) {
            CodeRuntime fork = compiledBlocks.get(position.getPosition() - 1).optionalFork();
            RuntimeResult forkResult = fork.step();
            // An unfinished fork step uses up this step, so fork blocks count against bunch like
            // main ones.
            if (forkResult.executionResult().result() != Result.finished)
                return forkResult;
            fork.position = new Position();
            forkRuns--;
        }
        if (position.getPosition() >= compiledBlocks.size())
            return new RuntimeResult(new ExecutionResult(Result.finished, null, 0));
        CompiledBlock block = compiledBlocks.get(position.getPosition());
        position.incrementPosition();
        ExecutionResult result = block.codeBlock().execute(world, block.pos(), this);
        // An empty fork is skipped, leaving forkRuns at 0.
        if (block.optionalFork() != null && !block.optionalFork().compiledBlocks.isEmpty())
            forkRuns = result.forkRuns();
        return new RuntimeResult(result);
    }

    public void close() {
        onClose.run();
    }

    public static void sendMessage(Level world, BlockPos pos, String message) {
        for (Player player : world.m_6907_()) {
            // Only players of this level within the 16 limit from pos get the message.
            if (player.m_20182_().m_82554_(Vec3.m_82512_(pos)) <= 16)
                player.m_6352_(new TextComponent(message), Util.f_137441_);
        }
    }

    public boolean consumeBlock(BlockPos pos) {
        codeLength++;
        return codeLength <= maxCodeLength;
    }

    /**
     * Compiles the value block at pos, or gives null while pos is already being compiled: value blocks that read each other.
     */
    public <T> T compileValue(BlockPos pos, Supplier<T> compiler) {
        // A value block reached again while it is still compiling, such as A reading B reading A,
        // gets null instead of recursing forever.
        if (!compilingValues.add(pos))
            return null;
        T value = compiler.get();
        compilingValues.remove(pos);
        return value;
    }

    public int getMaxCodeLength() {
        return maxCodeLength;
    }

    public BlockPos getStarterPos() {
        return starterPos;
    }

    /**
     * First match wins. Registering a name twice keeps both entries, and lookups return the
     * earlier one.
     */
    private static <T> T find(List<T> variables, Function<T, String> getName, String name) {
        for (T variable : variables) {
            if (getName.apply(variable).equals(name))
                return variable;
        }
        return null;
    }

    public void registerBooleanVariable(BooleanVariable variable) {
        booleanVariables.add(variable);
    }

    public BooleanVariable getBooleanVariable(String name) {
        return find(booleanVariables, BooleanVariable::getName, name);
    }

    public boolean booleanVariableExists(String name) {
        return getBooleanVariable(name) != null;
    }

    public void registerNumberVariable(NumberVariable variable) {
        numberVariables.add(variable);
    }

    public NumberVariable getNumberVariable(String name) {
        return find(numberVariables, NumberVariable::getName, name);
    }

    public void modifyNumberVariable(NumberVariable newVariable, String name) {
        // Replaces every entry with that name. If there is none, the list is unchanged and nothing
        // is added.
        numberVariables.replaceAll(variable -> variable.getName().equals(name) ? newVariable : variable);
    }

    public boolean numberVariableExists(String name) {
        return getNumberVariable(name) != null;
    }

    public void registerStringVariable(StringVariable variable) {
        stringVariables.add(variable);
    }

    public StringVariable getStringVariable(String name) {
        return find(stringVariables, StringVariable::getName, name);
    }

    public boolean stringVariableExists(String name) {
        return getStringVariable(name) != null;
    }

    @Override
    public String toString() {
        return "numberVariable = " + numberVariables + " ; booleanVariable = " + booleanVariables + " ; stringVariables = " + stringVariables;
    }
}
