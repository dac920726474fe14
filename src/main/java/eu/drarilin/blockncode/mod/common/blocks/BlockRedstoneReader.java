/*
 * Number input block whose value is a level stored in its own POWER state property, so it needs no
 * block entity and has no screen. m_6861_ refreshes POWER from the level when f_46443_ is false,
 * and compileExpression turns the stored POWER into a numeric expression.
 */
package eu.drarilin.blockncode.mod.common.blocks;

import eu.drarilin.blockncode.backend.variable.number.Expression;
import eu.drarilin.blockncode.backend.variable.number.MathExpressionReader;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.runtime.CodeRuntime;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class BlockRedstoneReader extends BlockValueNumberInput {
    /**
     * Integer state property holding the last level written by m_6861_; it starts at 0.
     */
    public static final IntegerProperty POWER = BlockStateProperties.f_61426_;

    public BlockRedstoneReader() {
        // The default state faces NORTH with POWER at 0 until m_6861_ writes a level.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(POWER, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both f_54117_ and POWER go on the builder because the constructor and m_6861_ set them
        // with m_61124_.
        builder.m_61104_(f_54117_, POWER);
    }

    @Override
    public Expression compileExpression(Level worldIn, BlockPos currentPos, CodeRuntime runtime) {
        // POWER is read from the block state once, at compile time; a fresh random UUID string
        // names the NumberVariable, so each compile gets a different name.
        return new MathExpressionReader(new NumberVariable(UUID.randomUUID().toString(), worldIn.m_8055_(currentPos).m_61143_(POWER)));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Returning null means no block entity is created for this block.
        return null;
    }


    @Override
    public InteractionResult m_6227_(BlockState p_60503_, Level p_60504_, BlockPos p_60505_, Player p_60506_, InteractionHand p_60507_, BlockHitResult p_60508_) {
        // Returns PASS, since this block has no screen to open.
        return InteractionResult.PASS;
    }

    @Override
    public void m_6861_(BlockState state, Level worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // When f_46443_ is true the update is ignored and POWER keeps its old value.
        if (worldIn.f_46443_) {
            return;
        }
        // Mirror the received redstone signal strength in the POWER state
        if (worldIn.m_46753_(pos)) {
            worldIn.m_46597_(pos, state.m_61124_(POWER, worldIn.m_46755_(pos)));
        } else {
            // Any update that m_46753_ rejects writes 0, so an earlier level does not stay behind.
            worldIn.m_46597_(pos, state.m_61124_(POWER, 0));
        }
    }
}
