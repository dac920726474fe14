/*
 * Ends a code path: getNext offers no following block, and execute reports Result.terminated with
 * no message and a zero integer, without reading the world or the runtime.
 */
package eu.drarilin.blockncode.mod.common.blocks.code;

import eu.drarilin.blockncode.runtime.CodeRuntime;
import eu.drarilin.blockncode.runtime.CompiledBlock;
import eu.drarilin.blockncode.runtime.ExecutionResult;
import eu.drarilin.blockncode.runtime.Result;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockCodeExit extends BlockCodeBlank
{
	@Override
	public CompiledBlock getNext(Level worldIn, BlockPos currentPos)
	{
		return null;
	}
	
	@Override
	public ExecutionResult execute(Level worldIn, BlockPos currentPos, CodeRuntime runtime)
	{
		return new ExecutionResult(Result.terminated, null,0);

	}
}
