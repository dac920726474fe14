/*
 * Code block that does nothing when run and links to the next code block. getNext uses the block's
 * f_54117_ value to pick the neighbour. execute reports ok with null and 0, and getOptionalFork
 * starts no fork; subclasses override these.
 */
package eu.drarilin.blockncode.mod.common.blocks.code;

import eu.drarilin.blockncode.mod.common.blocks.BlockFacing;
import eu.drarilin.blockncode.runtime.CodeRuntime;
import eu.drarilin.blockncode.runtime.CompiledBlock;
import eu.drarilin.blockncode.runtime.ExecutionResult;
import eu.drarilin.blockncode.runtime.Result;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockCodeBlank extends BlockFacing {

    public CompiledBlock getNext(Level worldIn, BlockPos currentPos) {
        BlockPos nextPos = currentPos.m_142300_(worldIn.m_8055_(currentPos).m_61143_(f_54117_));
        // Subclasses such as BlockCodeDebug also pass this instanceof test, so any mix of code
        // blocks forms one chain. Returning null ends the chain.
        if (worldIn.m_8055_(nextPos).m_60734_() instanceof BlockCodeBlank next)
            return new CompiledBlock(next, nextPos, null);
        return null;
    }

    public ExecutionResult execute(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        return new ExecutionResult(Result.ok, null, 0);
    }

    public CodeRuntime getOptionalFork(Level world, BlockPos currentPos, CodeRuntime runtime) {
        return null;
    }
}
