/*
 * Compiles a block that reads a named string variable into a StringReader. The
 * BlockEntityStringVariableReader holds an item; for a StringVariableItem, the string under
 * "variable_name" in its tag is passed to runtime.getStringVariable. A variable found there is
 * wrapped in a new StringVariable with a random UUID name. A wrong item, no tag or an unknown name
 * give the empty string; a missing reader block entity gives null.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.variable.string.StringModification;
import eu.drarilin.blockncode.backend.variable.string.StringReader;
import eu.drarilin.blockncode.backend.variable.string.StringVariable;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityStringVariableReader;
import eu.drarilin.blockncode.mod.common.items.StringVariableItem;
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

public class BlockVariableReaderString extends BlockValueStringInput {

    /**
     * Swaps the string input's block entity for the reader type, so the menu and the compile step
     * below find the item slot they expect.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.variableStringReader.get().m_155264_(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if(!pLevel.m_5776_()){
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(!(entity instanceof BlockEntityStringVariableReader)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            NetworkHooks.openGui((ServerPlayer) pPlayer, (BlockEntityStringVariableReader)entity, pPos);
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public StringModification compileModification(Level worldIn, BlockPos currentBlockPos, CodeRuntime runtime) {
        BlockEntity blockEntity = worldIn.m_7702_(currentBlockPos);
        // Returns null only when no reader block entity is at currentBlockPos.
        if (!(blockEntity instanceof BlockEntityStringVariableReader)) {
            return null;
        } else {
            ItemStack item = ((BlockEntityStringVariableReader) blockEntity).getItem();
            // Any item that is not a StringVariableItem compiles to a reader of "".
            if(!(item.m_41720_() instanceof StringVariableItem)){
                return new StringReader(new StringVariable(UUID.randomUUID().toString(),""));
            }else{
                StringVariable stringVariable = null;
                // With no tag, stringVariable stays null and the "" branch below is used.
                if(item.m_41783_() != null){
                    stringVariable = runtime.getStringVariable(item.m_41783_().m_128461_("variable_name"));
                }
                if(stringVariable != null){
                    // The new StringVariable is built from the runtime variable itself, not from
                    // its text, and gets a fresh random UUID name.
                    return new StringReader(new StringVariable(UUID.randomUUID().toString(),stringVariable));
                }else{
                    return new StringReader(new StringVariable(UUID.randomUUID().toString(),""));
                }
            }
        }
    }
}
