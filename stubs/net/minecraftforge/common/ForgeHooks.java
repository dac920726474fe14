// Stand-in for Forge's ForgeHooks (stubs/, see README): the entity attributes mods register.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class ForgeHooks {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();

    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
        return FORGE_ATTRIBUTES;
    }

    // onLivingDeath: true when the death is cancelled; no mod here cancels it
    public static boolean onLivingDeath(LivingEntity entity, DamageSource source) {
        return false;
    }
}
