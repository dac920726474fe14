/*
 * Turns text found next to this block into a string input for compiled code. compileModification
 * checks two positions in turn and passes the first sign or monitor it finds to readSign or
 * readMonitor. Each of those wraps the text in a StringReader over a new StringVariable.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.variable.string.StringModification;
import eu.drarilin.blockncode.backend.variable.string.StringReader;
import eu.drarilin.blockncode.backend.variable.string.StringVariable;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityMonitor;
import eu.drarilin.blockncode.runtime.CodeRuntime;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockSignReader extends BlockValueStringInput {
    // Reads a sign or monitor one or two blocks below, otherwise an empty string
    @Override
    public StringModification compileModification(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        BlockPos signPos = currentPos.m_7495_();
        BlockEntity sign = worldIn.m_7702_(signPos);
        // A sign at the first position wins, and the monitor check there runs only when it is not
        // a sign.
        if (sign instanceof SignBlockEntity signBlock) {
            return this.readSign(signBlock);
        }
        if (sign instanceof BlockEntityMonitor monitor) {
            return this.readMonitor(monitor);
        }
        // Steps again from the first checked position, so the second check is two steps from this
        // block.
        signPos = signPos.m_7495_();
        sign = worldIn.m_7702_(signPos);
        if (sign instanceof SignBlockEntity signBlock) {
            return this.readSign(signBlock);
        }
        if (sign instanceof BlockEntityMonitor monitor) {
            return this.readMonitor(monitor);
        }
        // With neither found, the input is an empty string, not null.
        return new StringReader(new StringVariable(UUID.randomUUID().toString(), ""));
    }

    private StringReader readMonitor(BlockEntityMonitor monitor) {
        // The monitor output is read once, when the code is compiled.
        return new StringReader(new StringVariable(UUID.randomUUID().toString(), monitor.getOutput()));
    }

    private StringReader readSign(SignBlockEntity signBlock) {
        StringBuilder s = new StringBuilder();

        // Joins indices 0 to 3 with no separator, so lines "AB", "C", "", "" give "ABC".
        for (int i = 0 ; i < 4 ; i++) {
            s.append(signBlock.m_155706_(i, false).getString());
        }

        // Each variable is named with a fresh random UUID string.
        return new StringReader(new StringVariable(UUID.randomUUID().toString(), s.toString()));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // No block entity is created for this block.
        return null;
    }

    @Override
    public InteractionResult m_6227_(BlockState p_60503_, Level p_60504_, BlockPos p_60505_, Player p_60506_, InteractionHand p_60507_, BlockHitResult p_60508_) {
        // PASS lets the interaction go on to other handlers.
        return InteractionResult.PASS;
    }
}
