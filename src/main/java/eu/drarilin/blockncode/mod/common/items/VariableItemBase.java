/*
 * Shared base for the variable items. Using one opens a menu for the held stack, and its tooltip
 * shows the name stored on that stack. Control runs from m_7203_ through openMenu to
 * MenuProviderVariableRename.openGUI. The tooltip reads the name back from the stack's tag under
 * "variable_name".
 */
package eu.drarilin.blockncode.mod.common.items;

import eu.drarilin.blockncode.mod.common.menus.MenuProviderVariableRename;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class VariableItemBase extends Item {
    public VariableItemBase(Item.Properties pProperties) {
        super(pProperties);
    }


    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        // The menu opens only when m_5776_() is false and the main hand was used, so an off-hand
        // use only gets the superclass behaviour, whose result is returned in every case.
        if (!pLevel.m_5776_()) {
            if (pUsedHand == InteractionHand.MAIN_HAND){
                 openMenu(pPlayer, pPlayer.m_6844_(EquipmentSlot.MAINHAND));
            }
        }

        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }

    /**
     * Callers must pass a player that really is a ServerPlayer, because any other player makes
     * this cast throw a ClassCastException.
     */
    protected void openMenu(Player player, ItemStack itemStack){
        MenuProviderVariableRename.openGUI((ServerPlayer) player,itemStack);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        CompoundTag tag = pStack.m_41783_();
        // A stack with no tag gets no extra line; otherwise the stored name is shown with an arrow
        // prefix, so a name "x" gives "---> x".
        if (tag != null){
            String variableName = tag.m_128461_("variable_name");
            pTooltipComponents.add(new TextComponent("---> " + variableName)); //TODO i18n, traductions
        }
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
