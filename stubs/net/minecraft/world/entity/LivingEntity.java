// Stand-in for Minecraft's LivingEntity (stubs/, see README): health, dying, then gone after 20 ticks.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public abstract class LivingEntity extends Entity {
    private float health;
    private int deathTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    public float m_21233_() {
        AttributeSupplier attributes = ForgeHooks.getAttributesView().get(m_6095_());
        return attributes == null ? 20.0F : (float) attributes.m_22245_(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !m_21224_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Every hit takes the full amount, with no armour or invulnerability ticks as in
        // Minecraft.
        if (m_21224_()) {
            return false;
        }
        m_21153_(health - amount);
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    public void m_6667_(DamageSource source) {
        // Minecraft also drops loot here; this stub only sends the event.
        f_19853_.m_7605_(this, (byte) 3);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_21224_() && ++deathTime >= 20) {
            m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128347_("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            m_21153_((float) tag.m_128459_("Health"));
        }
    }
}
