/*
 * Menu without slots that captures, when opened, the "variable_name" string from the item in the
 * player's main hand so it can be read through getStackName.
 */
package eu.drarilin.blockncode.mod.common.menus;

import eu.drarilin.blockncode.mod.common.ModMenus;
import eu.drarilin.blockncode.mod.common.items.VariableItemBase;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class MenuVariableRename extends AbstractContainerMenu {
    private final String baseItemName;

    public MenuVariableRename(int pContainerId, Inventory inv, FriendlyByteBuf ignoredExtraData) {
        // The provider is built from the main-hand item but not used by the other constructor; it
        // is null when that item is not a VariableItemBase.
        this(pContainerId, inv,createMenuProvider(inv));
    }

    public MenuVariableRename(int pContainerId, Inventory inv, MenuProviderVariableRename ignoredMenuProviderVariableRename) {
        super(ModMenus.menuVariableRename.get(), pContainerId);

        // A main-hand item without a tag gives an empty name, and the value is not updated
        // afterwards.
        CompoundTag itemTag = inv.f_35978_.m_6844_(EquipmentSlot.MAINHAND).m_41783_();
        if(itemTag != null) {
            baseItemName = itemTag.m_128461_("variable_name");
        }else {
            baseItemName = "";
        }
    }
    private static MenuProviderVariableRename createMenuProvider(Inventory inventory){
        ItemStack itemStack = inventory.f_35978_.m_6844_(EquipmentSlot.MAINHAND);
        if(itemStack.m_41720_() instanceof VariableItemBase){
            return new MenuProviderVariableRename(itemStack);
        }
        return null;
    }

    public String getStackName(){
        return this.baseItemName;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Never closes the menu on its own.
        return true;
    }
}
