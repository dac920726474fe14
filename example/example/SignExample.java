package example;

import eu.drarilin.blockncode.mod.common.ModBlocks;

import gamehost.Game;
import gamehost.Screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;

/**
 * Prints its arguments on a metal sign through a small program: a code start, facing (north, as placed blocks do
 * by default) a sign printer, with a string value input above the printer and a metal sign at its side.
 */
public class SignExample {
    public static void main(String[] args) {
        Game game = Game.load();
        ServerLevel level = game.level;
        BlockPos start = new BlockPos(0, 64, 0);
        BlockPos printer = start.m_142127_();
        BlockPos input = printer.m_7494_();
        BlockPos sign = printer.m_142125_();
        level.m_46597_(start, ModBlocks.codeStartBlock.get().m_49966_());
        level.m_46597_(printer, ModBlocks.codeSignPrinterBlock.get().m_49966_());
        level.m_46597_(input, ModBlocks.valueStringInputBlock.get().m_49966_());
        level.m_46597_(sign, ModBlocks.wallIronSign.get().m_49966_());

        ServerPlayer player = game.addPlayer(printer.m_142126_(), Direction.WEST);
        game.useBlock(player, input, Direction.EAST);
        Screens.type(Screens.widget(EditBox.class, 0), String.join(" ", args));
        Screens.press(Screens.widget(Button.class, "gui.done"));

        level.m_46597_(start.m_142128_(), Blocks.f_50330_.m_49966_());
        game.tick(5);
        for (int line = 0; line < 4; line++) {
            System.out.println(((SignBlockEntity) level.m_7702_(sign)).m_155706_(line, false).getString());
        }
    }
}
