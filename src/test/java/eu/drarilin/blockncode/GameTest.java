package eu.drarilin.blockncode;

import eu.drarilin.blockncode.mod.common.TickRuntimeHandler;

import gamehost.Game;
import gamehost.Screens;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The mod loaded once through the game; each test gets a fresh level, no running program, and a player at the
 * origin looking north.
 */
public abstract class GameTest {
    /**
     * Loaded once for all tests. Only the level and the player are new for each test.
     */
    protected static final Game game = Game.load();
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeEach
    void freshLevel() {
        // Runtimes live in a shared handler, so without this a program from an earlier test would
        // keep ticking.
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
        // Flag 3 both updates neighbours and sends the change to clients.
        level.m_7731_(pos, state, 3);
    }

    /** Sets a block in its screen as a player does: types the texts into its boxes (none: switches it), Done. */
    protected void set(BlockPos pos, String... texts) {
        // Text i goes into edit box i, in order.
        game.useBlock(player, pos, Direction.UP);
        for (int i = 0; i < texts.length; i++) {
            Screens.type(Screens.widget(EditBox.class, i), texts[i]);
        }
        if (texts.length == 0) {
            // With no texts, the first cycle button is pressed once, switching its value.
            Screens.press(Screens.widget(CycleButton.class, 0));
        }
        Screens.press(Screens.widget(Button.class, "gui.done"));
    }

    /** Picks the named type in a selector block's screen, then Done. */
    protected void choose(BlockPos pos, Object name) {
        game.useBlock(player, pos, Direction.UP);
        CycleButton<?> type = Screens.widget(CycleButton.class, 0);
        for (int i = 0; !type.m_168883_().toString().equals(name.toString()); i++) {
            // More than 12 presses fails the test, so a name that is not an option cannot loop
            // forever.
            assertTrue(i < 12, name.toString());
            Screens.press(type);
        }
        Screens.press(Screens.widget(Button.class, "gui.done"));
    }

    protected List<String> messages() {
        // Every message the player has received since being added, as plain text.
        return player.receivedMessages.stream().map(Component::getString).toList();
    }
}
