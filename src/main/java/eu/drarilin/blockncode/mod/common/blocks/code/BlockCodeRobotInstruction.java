/*
 * Reads a column of blocks reached by repeated m_7494_ steps and turns it into a RobotControl
 * inside a robotAction ExecutionResult. The first position must hold a BlockRobotInstruction,
 * which names the RobotAction. What the next two positions must hold depends on that action, and
 * numeric operands are compiled and run through getNumericalValue. Any missing or wrong provider
 * yields an error result that names this block's coordinates. getOptionalFork works as in the loop
 * block: it builds and compiles a CodeRuntimeExtends one step along the f_54117_ direction.
 */
package eu.drarilin.blockncode.mod.common.blocks.code;

import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.ExpressionResult;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.mod.common.blocks.BlockDirectionValue;
import eu.drarilin.blockncode.mod.common.blocks.BlockRobotInstruction;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueNumberInput;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotAction;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotControl;
import eu.drarilin.blockncode.runtime.CodeRuntime;
import eu.drarilin.blockncode.runtime.CodeRuntimeExtends;
import eu.drarilin.blockncode.runtime.ExecutionResult;
import eu.drarilin.blockncode.runtime.Result;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockCodeRobotInstruction extends BlockCodeBlank {

    @Override
    public ExecutionResult execute(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        BlockPos valueProviderPos = currentPos.m_7494_();
        Block robotInstructionValue = worldIn.m_8055_(valueProviderPos).m_60734_();
        if (robotInstructionValue instanceof BlockRobotInstruction robotInstruction) {
            RobotAction instruction = robotInstruction.getInstruction(worldIn, valueProviderPos);
            // nextValue is the second position of the column; the type it must have depends on the
            // action.
            Block nextValue = worldIn.m_8055_(valueProviderPos.m_7494_()).m_60734_();
            // disassemble needs no operands, so it returns a null direction and 0 whatever
            // occupies the other positions.
            if(instruction == RobotAction.disassemble){
                return new ExecutionResult(Result.robotAction, null, 0, new RobotControl(instruction, null, 0));
            }else if(instruction == RobotAction.waiting){
                if(nextValue instanceof BlockValueNumberInput numberInput){
                   return getNumericalValue(numberInput, worldIn, valueProviderPos.m_7494_(), runtime, currentPos, instruction, null);
                }else{
                    return new ExecutionResult(Result.error, "No valid value provider above " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                }
            }else if (nextValue instanceof BlockDirectionValue robotDirection) {
                Direction direction = robotDirection.getDirection(worldIn, valueProviderPos.m_7494_());
                Block dataValue = worldIn.m_8055_(valueProviderPos.m_7494_().m_7494_()).m_60734_();
                switch (instruction) {
                    // moving requires a number at the third position and fails without one.
                    case moving -> {
                        if (dataValue instanceof BlockValueNumberInput numberInput) {
                            return getNumericalValue(numberInput, worldIn, valueProviderPos.m_7494_().m_7494_(), runtime, currentPos, instruction, direction);

                        } else {
                            return new ExecutionResult(Result.error, "No valid value provider above " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
                        }
                    }
                    // placing treats the number as optional: without a BlockValueNumberInput at
                    // the third position, it sends -1 as the value.
                    case placing -> {
                        if(dataValue instanceof BlockValueNumberInput numberInput){
                            return getNumericalValue(numberInput, worldIn, valueProviderPos.m_7494_().m_7494_(), runtime, currentPos, instruction, direction);
                        }else{
                            return new ExecutionResult(Result.robotAction, null, 0, new RobotControl(instruction, direction, -1));
                        }
                    }
                    // Any remaining action ignores the third position and sends the direction with
                    // a value of 0.
                    default -> {
                        return new ExecutionResult(Result.robotAction, null, 0, new RobotControl(instruction, direction, 0));
                    }
                }
            } else {
                return new ExecutionResult(Result.error, "No valid value provider above " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
            }
        }else{
            return new ExecutionResult(Result.error, "No valid value provider above " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(),0);
        }
    }

    @Override
    public CodeRuntime getOptionalFork(Level world, BlockPos currentPos, CodeRuntime runtime) {
        BlockPos altCodePos = null;
        Direction facing = world.m_8055_(currentPos).m_61143_(f_54117_);
        // Only the four horizontal directions yield a fork; any other facing returns null.
        switch (facing) {
            case EAST -> altCodePos = new BlockPos(currentPos.m_142127_());
            case WEST -> altCodePos = new BlockPos(currentPos.m_142128_());
            case NORTH -> altCodePos = new BlockPos(currentPos.m_142125_());
            case SOUTH -> altCodePos = new BlockPos(currentPos.m_142126_());
        }
        if (altCodePos == null)
            return null;
        CodeRuntimeExtends compiler = new CodeRuntimeExtends(world, altCodePos, runtime);
        compiler.compile();
        return compiler;
    }

    /**
     * Serves all the numeric branches. It compiles the expression at the given provider position,
     * runs it, and wraps the truncated value together with the action and the direction, which is
     * null for waiting. Errors report currentPos rather than the provider position, so the message
     * points at this instruction block.
     */
    private ExecutionResult getNumericalValue(BlockValueNumberInput numberInput, Level worldIn, BlockPos valueProviderPos, CodeRuntime runtime, BlockPos currentPos, RobotAction instruction, Direction direction){
        Expression expression =  numberInput.compileExpression(worldIn,valueProviderPos, runtime);
        // Unlike the other code blocks, this one reports a null expression with the words "is not
        // valid".
        if(expression == null)
            return new ExecutionResult(Result.error, "Expression generated at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_() + " is not valid",0);
        ExpressionResult result = expression.execute();
        if(result.error() == null){
            NumberVariable variable = result.variable();
            // A fractional value is truncated toward zero, so 2.9 becomes 2.
            return new ExecutionResult(Result.robotAction, null, 0, new RobotControl(instruction, direction, (int) (variable.getRealValue())));
        }else{
            return new ExecutionResult(Result.error, result.error()+ " at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(),0);
        }
    }
}
