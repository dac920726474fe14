// Stand-in for Minecraft's DamageSource (stubs/, see README).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19318_ = new DamageSource("generic", null);
    private final Entity entity;

    /**
     * msgId is ignored here; Minecraft keeps it as the message id.
     */
    public DamageSource(String msgId, Entity entity) {
        this.entity = entity;
    }

    public static DamageSource m_19344_(Player player) {
        return new DamageSource("player", player);
    }

    public Entity m_7639_() {
        return entity;
    }
}
