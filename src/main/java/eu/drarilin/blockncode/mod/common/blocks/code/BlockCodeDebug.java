/*
 * Debug code block: when run, it sends the runtime's toString text as a message at its position.
 * It then returns the blank block's result, so execution carries on to the next block unchanged.
 */
package eu.drarilin.blockncode.mod.common.blocks.code;

import eu.drarilin.blockncode.runtime.CodeRuntime;
import eu.drarilin.blockncode.runtime.ExecutionResult;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockCodeDebug extends BlockCodeBlank {

    @Override
    public ExecutionResult execute(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        CodeRuntime.sendMessage(worldIn, currentPos, runtime.toString());
        return super.execute(worldIn, currentPos, runtime);
    }
}
