/*
 * Defines a number-input block whose block entity stores an item that names a complex variable.
 * Using the block opens that block entity's menu for the player through Forge's NetworkHooks,
 * where the item is placed. At compile time, compileExpression reads the stored item and looks up
 * the named variable in the CodeRuntime. It wraps a copy of the variable's real and imaginary
 * parts in a MathExpressionReader, and every other outcome yields null.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.variable.number.ComplexVariable;
import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.MathExpressionReader;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityComplexVariableReader;
import eu.drarilin.blockncode.mod.common.items.ComplexVariableItem;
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
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class BlockVariableReaderComplex extends BlockValueNumberInput {

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos p_153215_, BlockState p_153216_) {
        // The entity is created from the registered variableComplexReader type, which is the type
        // the interaction and compile code below check for at this position.
        return ((BlockEntityType) ModBlockEntities.variableComplexReader.get()).m_155264_(p_153215_, p_153216_);
    }


    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity container = pLevel.m_7702_(pPos);
            // The menu needs this block entity as its provider, so a missing or different entity
            // throws instead of silently opening nothing.
            if(!(container instanceof BlockEntityComplexVariableReader)) throw new IllegalStateException("Our Container provider is missing!");

            NetworkHooks.openGui(((ServerPlayer)pPlayer), (BlockEntityComplexVariableReader)container, pPos);
        }

        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public Expression compileExpression(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {

        BlockEntity blockEntity = worldIn.m_7702_(currentPos);

        if(blockEntity instanceof BlockEntityComplexVariableReader) {

            ItemStack item = (((BlockEntityComplexVariableReader) blockEntity).getItem());

            // An empty slot or any other item ends compilation with null.
            if(!(item.m_41720_() instanceof ComplexVariableItem)) return  null;

            // The name is read from the item's tag under variable_name; a stack without a tag
            // yields a null variable, which reaches the null return below.
            NumberVariable variable = item.m_41783_() == null ? null : runtime.getNumberVariable(item.m_41783_().m_128461_("variable_name"));

            // Read a snapshot copy of the variable's current value
            if (variable instanceof ComplexVariable){
                // The copy gets a fresh random UUID string as its name rather than reusing the
                // original's.
                return new MathExpressionReader(new ComplexVariable(UUID.randomUUID().toString(),((ComplexVariable) variable).getRealValue(),((ComplexVariable) variable).getImaginaryValue()));
            }else return null;


        }else return null;
    }
}
