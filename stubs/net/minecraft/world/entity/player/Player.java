// Stand-in for Minecraft's Player (stubs/, see README): inventory, hands, the open menu, attacking and interacting.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * These ignore slot and hand and use the selected stack, while Minecraft keeps armour and off
     * hand apart.
     */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return inventory.m_36056_();
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_36056_();
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(inventory.f_35977_, stack);
    }

    /**
     * Damage is a fixed 1, unlike Minecraft, which uses attributes.
     */
    public void m_5706_(Entity target) {
        if (target.m_6097_()) {
            target.m_6469_(DamageSource.m_19344_(this), 1.0F);
        }
    }

    public InteractionResult m_36157_(Entity target, InteractionHand hand) {
        return target.m_6096_(this, hand);
    }
}
