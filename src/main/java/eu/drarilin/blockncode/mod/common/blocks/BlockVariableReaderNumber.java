/*
 * Compiles a block that reads a named number variable into an expression. The
 * BlockEntityNumberVariableReader holds an item; for a NumberVariableItem, the string under
 * "variable_name" in its tag is looked up through runtime.getNumberVariable. The variable found is
 * wrapped in a new variable of matching kind, complex or plain, behind a MathExpressionReader. A
 * wrong item, a missing tag or an unknown name all give a constant 0.0, while a missing reader
 * block entity returns null.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.variable.number.ComplexVariable;
import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.MathExpressionReader;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityNumberVariableReader;
import eu.drarilin.blockncode.mod.common.items.NumberVariableItem;
import eu.drarilin.blockncode.runtime.CodeRuntime;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class BlockVariableReaderNumber extends BlockValueNumberInput {

    /**
     * Replaces the number input block's block entity with the reader type that m_6227_ and
     * compileExpression cast to.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.variableNumberReader.get().m_155264_(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if(!pLevel.m_5776_()){
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(!(entity instanceof BlockEntityNumberVariableReader)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            NetworkHooks.openGui((ServerPlayer) pPlayer, (BlockEntityNumberVariableReader)entity, pPos);
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public Expression compileExpression(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        BlockEntity blockEntity = worldIn.m_7702_(currentPos);
        // Only this case returns null; callers get an expression on every other path.
        if (!(blockEntity instanceof BlockEntityNumberVariableReader)) {
            return null;
        } else {
            ItemStack item = ((BlockEntityNumberVariableReader) blockEntity).getItem();
            // Any item that is not a NumberVariableItem compiles to the constant 0.0.
            if(!(item.m_41720_() instanceof NumberVariableItem)){
                return new MathExpressionReader(new NumberVariable(UUID.randomUUID().toString(),0.0));
            }else{
                NumberVariable numberVariable = null;
                // Without a tag there is no name to look up, so numberVariable stays null and the
                // 0.0 branch is taken.
                if(item.m_41783_() != null){
                    numberVariable = runtime.getNumberVariable(item.m_41783_().m_128461_("variable_name"));
                }
                if(numberVariable != null){
                    // A complex variable goes through the ComplexVariable constructor; any other
                    // number variable goes through the NumberVariable one. Each gets a new random
                    // UUID name.
                    if(numberVariable instanceof ComplexVariable){
                        return new MathExpressionReader(new ComplexVariable(UUID.randomUUID().toString(),numberVariable));
                    }else{
                        return new MathExpressionReader(new NumberVariable(UUID.randomUUID().toString(),numberVariable));
                    }
                }else{
                    // A name the runtime does not know gives 0.0, the same as a missing or wrong
                    // item.
                    return new MathExpressionReader(new NumberVariable(UUID.randomUUID().toString(),0.0));
                }
            }
        }
    }
}
