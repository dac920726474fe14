/*
 * Declares the mod's entity types in a deferred register under the block_n_code namespace and
 * binds that register to an event bus, so the robot type is built only when registration fires.
 */
package eu.drarilin.blockncode.mod.common;

import eu.drarilin.blockncode.mod.common.entities.robot.RobotEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "block_n_code");

    /**
     * The supplier runs at registration time, not at class load, so robot.get() is only usable
     * after the bus has fired, which the attribute handler depends on.
     */
    public static final RegistryObject<EntityType<RobotEntity>> robot = ENTITIES.register("robot", () -> EntityType.Builder.m_20704_(RobotEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_(new ResourceLocation("block_n_code", "robot").toString()));

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
