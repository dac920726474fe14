/*
 * Compiles a block that reads a named boolean variable into a condition. The
 * BlockEntityBooleanVariableReader holds an item; when it is a BooleanVariableItem, the string
 * under "variable_name" in its tag is looked up in the CodeRuntime, and that variable's data is
 * taken into a new BooleanVariable behind a BooleanConditionReader. Whenever any step is missing
 * (wrong item, no tag, unknown name), the result is a condition fixed at false; a missing reader
 * block entity returns null instead.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.condition.BooleanConditionReader;
import eu.drarilin.blockncode.backend.condition.Condition;
import eu.drarilin.blockncode.backend.variable.bool.BooleanVariable;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityBooleanVariableReader;
import eu.drarilin.blockncode.mod.common.items.BooleanVariableItem;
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

public class BlockVariableReaderBoolean extends BlockValueBooleanInput {

    /**
     * Overrides the input block's block entity with the reader type, which m_6227_ and
     * compileCondition both require at the same position.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.variableBooleanReader.get().m_155264_(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if(!pLevel.m_5776_()){
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(!(entity instanceof BlockEntityBooleanVariableReader)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            NetworkHooks.openGui((ServerPlayer) pPlayer, (BlockEntityBooleanVariableReader)entity, pPos);
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public Condition compileCondition(Level worldIn, BlockPos currentBlockPos, CodeRuntime runtime) {
        BlockEntity blockEntity = worldIn.m_7702_(currentBlockPos);
        // A missing or wrong block entity is the only case that yields null; every other path
        // returns a reader.
        if (!(blockEntity instanceof BlockEntityBooleanVariableReader)) {
            return null;
        } else {
            ItemStack item = ((BlockEntityBooleanVariableReader) blockEntity).getItem();
            // Any item that is not a BooleanVariableItem gives a constant false, so an
            // unconfigured reader still compiles.
            if(!(item.m_41720_() instanceof BooleanVariableItem)){
                return new BooleanConditionReader(new BooleanVariable(UUID.randomUUID().toString(),false));
            }else{
                BooleanVariable booleanVariable = null;
                // An item with no tag skips the lookup, leaving booleanVariable null so it falls
                // to the false branch below.
                if(item.m_41783_() != null){
                    booleanVariable = runtime.getBooleanVariable(item.m_41783_().m_128461_("variable_name"));
                }
                if(booleanVariable != null){
                    // getData() is passed into the BooleanVariable(String, boolean) constructor,
                    // so the condition holds the value from compile time: a variable that is true
                    // now still reads true after it is later set to false.
                    return new BooleanConditionReader(new BooleanVariable(UUID.randomUUID().toString(),booleanVariable.getData()));
                }else{
                    return new BooleanConditionReader(new BooleanVariable(UUID.randomUUID().toString(),false));
                }
            }
        }
    }
}
