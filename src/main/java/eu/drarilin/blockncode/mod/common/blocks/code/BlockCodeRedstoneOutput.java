/*
 * Turns a computed number into a signal strength stored in the block's state. execute evaluates
 * the BlockValueNumberInput at the m_7494_ position, clamps the result to 0..15 and writes it into
 * signalPower. It then calls m_186460_ with this block and 4, and notifies neighbours. m_7458_
 * writes signalPower back to 0. m_6376_ and m_6378_ report the stored power for any side, and
 * m_7899_ returns true for every state.
 */
package eu.drarilin.blockncode.mod.common.blocks.code;

import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.ExpressionResult;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueNumberInput;
import eu.drarilin.blockncode.runtime.CodeRuntime;
import eu.drarilin.blockncode.runtime.ExecutionResult;
import eu.drarilin.blockncode.runtime.Result;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockCodeRedstoneOutput extends BlockCodeBlank {
	/**
	 * Holds the current output strength; the constructor defaults it to 0, and execute keeps it
	 * within 0..15.
	 */
	public static final IntegerProperty signalPower = BlockStateProperties.f_61426_;

	public BlockCodeRedstoneOutput()
	{
		super();
		this.m_49959_(this.m_49965_().m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(signalPower,0));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// Both properties must be declared here, because the constructor's default state and
		// execute set values for them.
		builder.m_61104_(f_54117_,signalPower);
	}

	@Override
	public ExecutionResult execute(Level worldIn, BlockPos currentPos, CodeRuntime runtime)
	{
		BlockPos valueProviderPos = currentPos.m_7494_();
		Block valueInput = worldIn.m_8055_(valueProviderPos).m_60734_();
		if(valueInput instanceof BlockValueNumberInput valueNumberInput)
		{
			Expression expression =  valueNumberInput.compileExpression(worldIn,valueProviderPos, runtime);
			if (expression == null)
				return new ExecutionResult(Result.error, "Expression generated at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_() + " is null",0);
			ExpressionResult expressionResult = expression.execute();
			if(expressionResult.error()==null)
			{
				NumberVariable result = expressionResult.variable();
				int power = (int) result.getRealValue();
				// Clamps out-of-range results, so 20 becomes 15 and -3 becomes 0; the cast before
				// it has already dropped any fraction.
				if(power > 15) { power = 15; } else if (power < 0) { power = 0; }
				// The state is re-read from the world, so the f_54117_ value is kept and only
				// signalPower changes.
				BlockState blockState = worldIn.m_8055_(currentPos);
				worldIn.m_46597_(currentPos,blockState.m_61124_(signalPower,power));
				worldIn.m_186460_(currentPos,this,4);
				// Neighbours are notified after the new state is set, so they read the updated
				// power.
				updateNeighbours(worldIn,currentPos);
				return new ExecutionResult(Result.ok, null,0);
			}else{
				return new ExecutionResult(Result.error, expressionResult.error()+" at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(),0);
			}
		}
		else
		{
			return new ExecutionResult(Result.error, "No valid value provider above " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(),0);
		}
	}

	@Override
	public void m_7458_(BlockState blockState, ServerLevel world, BlockPos blockPos, Random random)
	{
		// Writes power 0 whatever the current value is, then notifies neighbours so they see the
		// drop.
		world.m_46597_(blockPos, blockState.m_61124_(signalPower, 0));
		updateNeighbours(world, blockPos);
	}

	@Override
	public boolean m_7899_(BlockState state)
	{
		return true;
	}

	@Override
	public int m_6376_(BlockState blockState, BlockGetter blockAccess, BlockPos pos, Direction side)
	{
		// Delegates to m_6378_, so both methods return the same stored power on every side.
		return this.m_6378_(blockState, blockAccess, pos, side);
	}

	@Override
	public int m_6378_(BlockState blockState, BlockGetter blockAccess, BlockPos pos, Direction side)
	{
		return blockState.m_61143_(signalPower);
	}

	private void updateNeighbours(Level world, BlockPos blockPos)
	{
		world.m_46672_(blockPos,this);
	}
}
