// Stand-in for Forge's NetworkHooks (stubs/, see README): opens a menu on the server and its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openGui(ServerPlayer player, MenuProvider containerSupplier) {
        openGui(player, containerSupplier, buf -> {
        });
    }

    public static void openGui(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openGui(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    public static void openGui(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91074_.serverPlayer != player) {
            minecraft.f_91074_ = new LocalPlayer(player);
        }
        minecraft.f_91074_.m_6915_();
        int containerId = player.m_9217_();
        AbstractContainerMenu menu = containerSupplier.m_7208_(containerId, player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        // Forge sends this data to the client in a packet and rejects it above a size limit; here
        // it goes straight to the client menu, unchecked.
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        // Forge also sets up the menu and posts a container-open event; this stub only assigns it.
        player.f_36096_ = menu;
        // the client: its own menu from the extra data, then the screen registered for the menu type
        AbstractContainerMenu clientMenu = menu.m_6772_().create(containerId, player.m_150109_(), extraData);
        minecraft.m_91152_(MenuScreens.create(clientMenu, player.m_150109_(), containerSupplier.m_5446_()));
    }
}
