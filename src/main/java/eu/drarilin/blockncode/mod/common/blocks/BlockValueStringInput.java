/*
 * Lets a string input block open its BlockEntityValueStringInput menu on use, and turn the text
 * stored there into a StringReader when code is compiled. Extending BlockValueProvider lets it
 * supply a value to other blocks. BlockVariableReaderString extends this class and overrides
 * m_6227_, m_142194_ and compileModification, so those three methods here serve only the plain
 * input block.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.variable.string.StringModification;
import eu.drarilin.blockncode.backend.variable.string.StringReader;
import eu.drarilin.blockncode.backend.variable.string.StringVariable;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityValueStringInput;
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

public class BlockValueStringInput extends BlockValueProvider {

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if(!pLevel.m_5776_()){
            BlockEntity entity = pLevel.m_7702_(pPos);
            // A wrong or missing block entity at pPos throws rather than being ignored, so a
            // mismatch between block and block entity shows up on the first use.
            if(!(entity instanceof BlockEntityValueStringInput)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // NetworkHooks.openGui sends pPos along with the open request, so the menu on the
            // player's side can find the same block entity.
            NetworkHooks.openGui((ServerPlayer) pPlayer, (BlockEntityValueStringInput)entity, pPos);
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.valueStringInput.get().m_155264_(pos, state);
    }

    /**
     * The value is read from the block entity once, when the code is compiled, and given a fresh
     * random UUID name; null means no BlockEntityValueStringInput stands at currentPos.
     */
    public StringModification compileModification(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        BlockEntity blockEntity = worldIn.m_7702_(currentPos);
        if(blockEntity instanceof BlockEntityValueStringInput){
            return new StringReader(new StringVariable(UUID.randomUUID().toString(),((BlockEntityValueStringInput)blockEntity).getValue()));
        }
        return null;
    }
}
