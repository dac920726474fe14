/*
 * Gives the complex-number input block its behaviour: using it opens the menu of its
 * BlockEntityValueComplexInput, and compiling turns the real and imaginary values stored there
 * into a constant expression. Because it extends BlockValueNumberInput, it can stand wherever a
 * numeric expression is compiled. compileExpression relies on the block entity made by m_142194_
 * sitting at the same position, and returns null when it does not.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.variable.number.ComplexVariable;
import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.MathExpressionReader;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueComplexInput;
import eu.drarilin.blockncode.runtime.CodeRuntime;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class BlockValueComplexInput extends BlockValueNumberInput {

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The menu is opened only when pLevel.m_5776_() is false; the cast to ServerPlayer and the
        // NetworkHooks.openGui call depend on being in that branch.
        if(!pLevel.m_5776_()){
            BlockEntity entity = pLevel.m_7702_(pPos);
            // Any other block entity, or none, at pPos throws at once instead of silently opening
            // nothing.
            if(!(entity instanceof BlockEntityValueComplexInput)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            NetworkHooks.openGui((ServerPlayer) pPlayer, (BlockEntityValueComplexInput)entity, pPos);
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.valueComplexInput.get().m_155264_(pos, state);
    }

    @Override
    public Expression compileExpression(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        BlockEntity blockEntity = worldIn.m_7702_(currentPos);
        // Each compile reads both values once and wraps them in a new ComplexVariable named by a
        // random UUID, so no two compiles share a variable name.
        if(blockEntity instanceof BlockEntityValueComplexInput complexInput){
            return new MathExpressionReader(new ComplexVariable(UUID.randomUUID().toString(),complexInput.getRealValue(),complexInput.getImaginaryValue()));
        }
        return null;
    }
}
