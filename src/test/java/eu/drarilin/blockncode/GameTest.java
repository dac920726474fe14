package eu.drarilin.blockncode;

import eu.drarilin.blockncode.mod.common.TickRuntimeHandler;

import gamehost.Game;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;

/**
 * The mod loaded once through the game; each test gets a fresh level, no running program, and a player at the
 * origin looking north.
 */
public abstract class GameTest {
    protected static final Game game = Game.load();
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeEach
    void freshLevel() {
        TickRuntimeHandler.instance.clearRuntimes();
        level = game.newLevel();
        player = game.addPlayer(BlockPos.f_121853_, Direction.NORTH);
    }

    /** Sets the block at pos, facing the given way when it has a facing (code and value blocks). */
    protected void place(BlockPos pos, Block block, Direction facing) {
        BlockState state = block.m_49966_();
        if (block instanceof HorizontalDirectionalBlock) {
            state = state.m_61124_(HorizontalDirectionalBlock.f_54117_, facing);
        }
        level.m_7731_(pos, state, 3);
    }
}
