/*
 * Code block that calls a function by pointing at a BlockCodeFunctionStart elsewhere in the level.
 * The target position lives in the BlockEntityFunctionCall that this block creates. m_6227_ opens
 * that block entity's screen. getOptionalFork builds and compiles a CodeRuntimeExtends that starts
 * at the target, and execute reports an error when there is no valid target. Both of these rely on
 * getFunctionPos, so an unset target and a target whose block is no longer a
 * BlockCodeFunctionStart are handled alike.
 */
package eu.drarilin.blockncode.mod.common.blocks.code;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityFunctionCall;
import eu.drarilin.blockncode.runtime.CodeRuntime;
import eu.drarilin.blockncode.runtime.CodeRuntimeExtends;
import eu.drarilin.blockncode.runtime.ExecutionResult;
import eu.drarilin.blockncode.runtime.Result;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class BlockCodeFunctionCall extends BlockCodeBlank implements EntityBlock {

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The screen opens only when m_5776_() is false, and pPlayer is cast to ServerPlayer only
        // on that branch.
        if(!pLevel.m_5776_()){
            BlockEntity entity = pLevel.m_7702_(pPos);
            // A missing block entity, or one of the wrong type, fails with an exception instead of
            // quietly opening nothing.
            if(!(entity instanceof BlockEntityFunctionCall)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            NetworkHooks.openGui((ServerPlayer) pPlayer, (BlockEntityFunctionCall)entity, pPos);
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    private BlockPos getFunctionPos(Level world, BlockPos currentPos) {
        // The target counts only if it is set and the block there is still a
        // BlockCodeFunctionStart. Otherwise the result is null, for instance after that start
        // block has been replaced.
        if (world.m_7702_(currentPos) instanceof BlockEntityFunctionCall functionCall && functionCall.getTargetPos() != null
                && world.m_8055_(functionCall.getTargetPos()).m_60734_() instanceof BlockCodeFunctionStart)
            return functionCall.getTargetPos();
        return null;
    }

    @Override
    public CodeRuntime getOptionalFork(Level world, BlockPos currentPos, CodeRuntime runtime) {
        BlockPos functionPos = getFunctionPos(world, currentPos);
        if (functionPos == null)
            return null;
        // The fork is built from the function start position and the calling runtime, and it is
        // compiled before it is handed back. A null return above means no fork.
        CodeRuntimeExtends compiler = new CodeRuntimeExtends(world, functionPos, runtime);
        compiler.compile();
        return compiler;
    }

    @Override
    public ExecutionResult execute(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        // Execution does nothing beyond this check. The message names the call block's
        // coordinates, for example "... at 10,64,-3".
        if (getFunctionPos(worldIn, currentPos) == null)
            return new ExecutionResult(Result.error, "No function start found for the function call at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(), 0);
        return new ExecutionResult(Result.ok, null, 1);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.functionCall.get().m_155264_(pos, state);
    }
}
