// Stand-in for Minecraft's Entity (stubs/, see README).
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A few behaviours here are simpler than Minecraft's Entity, noted on the methods below.
 */
public abstract class Entity {
    private final EntityType<?> type;
    public Level f_19853_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public int f_19797_;
    protected final Random f_19796_ = new Random();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private Vec3 position = new Vec3(0.0D, 0.0D, 0.0D);
    private float yRot;
    private UUID uuid = UUID.randomUUID();
    private boolean removed;
    private boolean shiftKeyDown;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
    }

    protected void m_8097_() {
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public Direction m_6350_() {
        return Direction.m_122364_(yRot);
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * The only work here is copying the position into the previous-position fields; Minecraft's
     * tick also runs the base tick for fire, fluids and portals.
     */
    public void m_8119_() {
        f_19854_ = position.f_82479_;
        f_19855_ = position.f_82480_;
        f_19856_ = position.f_82481_;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_146910_() {
        return removed;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6097_() {
        return true;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    protected AABB m_142242_() {
        double half = type.width / 2.0D;
        return new AABB(position.f_82479_ - half, position.f_82480_, position.f_82481_ - half,
                position.f_82479_ + half, position.f_82480_ + type.height, position.f_82481_ + half);
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    /**
     * Unlike Minecraft, there is no client-side check and no pickup delay on the dropped item.
     */
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(f_19853_, position.f_82479_, position.f_82480_, position.f_82481_, stack);
        f_19853_.m_7967_(item);
        return item;
    }

    public void m_6352_(Component message, UUID sender) {
    }

    /**
     * Position and UUID use their own keys and a string UUID here, unlike Minecraft's "Pos" list
     * and int-array UUID.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("PosX", position.f_82479_);
        tag.m_128347_("PosY", position.f_82480_);
        tag.m_128347_("PosZ", position.f_82481_);
        tag.m_128359_("UUID", uuid.toString());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6021_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        uuid = UUID.fromString(tag.m_128461_("UUID"));
        m_7378_(tag);
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }
}
