/*
 * Opens the variable-rename screen. openGUI gives NetworkHooks.openGui a new provider, and that
 * provider supplies a fixed title and a MenuVariableRename built with the provider itself.
 */
package eu.drarilin.blockncode.mod.common.menus;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class MenuProviderVariableRename implements MenuProvider {

    public MenuProviderVariableRename(ItemStack ignoredItemStack) {
    }

    public static void openGUI(ServerPlayer player, ItemStack itemStack) {
        NetworkHooks.openGui(player, new MenuProviderVariableRename(itemStack));
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        // The menu receives the container id and player inventory from the caller, plus this
        // provider.
        return new MenuVariableRename(id, playerInventory, this);
    }

    @Override
    public Component m_5446_() {
        // Plain literal text, not a translation key, so it shows the same in every language.
        return new TextComponent("Variable rename");
    }
}
