/*
 * Evaluates a numeric expression and also offers a side branch as a forked runtime. execute finds
 * a BlockValueNumberInput at the m_7494_ position, compiles and runs its expression, and returns
 * the value as the integer of an ok ExecutionResult. Each failure becomes an error result that
 * names this block's coordinates. getOptionalFork builds and compiles a CodeRuntimeExtends that
 * starts one step along the block's f_54117_ direction.
 */
package eu.drarilin.blockncode.mod.common.blocks.code;

import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.ExpressionResult;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueNumberInput;
import eu.drarilin.blockncode.runtime.CodeRuntime;
import eu.drarilin.blockncode.runtime.CodeRuntimeExtends;
import eu.drarilin.blockncode.runtime.ExecutionResult;
import eu.drarilin.blockncode.runtime.Result;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockCodeLoop extends BlockCodeBlank {


    @Override
    public ExecutionResult execute(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        BlockPos valueProviderPos = currentPos.m_7494_();
        Block valueInput = worldIn.m_8055_(valueProviderPos).m_60734_();
        // Any other block at that position, including air, gives the "No valid value provider"
        // error rather than a default value.
        if (valueInput instanceof BlockValueNumberInput valueNumberInput) {
            Expression expression = valueNumberInput.compileExpression(worldIn, valueProviderPos, runtime);
            if (expression == null)
                return new ExecutionResult(Result.error, "Expression generated at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_() + " is null",0);
            ExpressionResult expressionResult = expression.execute();
            if (expressionResult.error() == null) {
                NumberVariable result = expressionResult.variable();
                // For a fractional value the (int) cast truncates toward zero, so 4.8 gives 4 and
                // -1.5 gives -1.
                return new ExecutionResult(Result.ok, null,(int) result.getRealValue());
            }else{
                return new ExecutionResult(Result.error, expressionResult.error()+" at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(),0);
            }
        } else {
            return new ExecutionResult(Result.error, "No valid value provider above " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(),0);
        }
    }

    @Override
    public CodeRuntime getOptionalFork(Level world, BlockPos currentPos, CodeRuntime runtime) {
        BlockPos altCodePos = null;
        Direction facing = world.m_8055_(currentPos).m_61143_(f_54117_);
        // Only the four horizontal directions pick a position; any other facing leaves altCodePos
        // null, and no fork is made.
        switch (facing) {
            case EAST -> altCodePos = new BlockPos(currentPos.m_142127_());
            case WEST -> altCodePos = new BlockPos(currentPos.m_142128_());
            case NORTH -> altCodePos = new BlockPos(currentPos.m_142125_());
            case SOUTH -> altCodePos = new BlockPos(currentPos.m_142126_());
        }
        if (altCodePos == null)
            return null;
        // The fork is built with the current runtime passed in, and it is compiled before it is
        // returned, so the caller receives it already compiled.
        CodeRuntimeExtends compiler = new CodeRuntimeExtends(world, altCodePos, runtime);
        compiler.compile();
        return compiler;
    }

}
