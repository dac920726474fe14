/*
 * Pairs the registered robot entity type with RobotEntity's living attribute set when the
 * attribute creation event fires.
 */
package eu.drarilin.blockncode.mod.common;

import eu.drarilin.blockncode.mod.common.entities.robot.RobotEntity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public class ModEntityAttributes {
    public static void register(EntityAttributeCreationEvent attributeCreationEvent) {
        attributeCreationEvent.put(ModEntities.robot.get(), RobotEntity.createLivingAttributes().m_22265_());
    }
}
