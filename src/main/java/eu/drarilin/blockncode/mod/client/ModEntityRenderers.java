/*
 * Supplies RobotRenderer's constructor as the renderer factory for the robot entity type during
 * the client renderer-registration event.
 */
package eu.drarilin.blockncode.mod.client;

import eu.drarilin.blockncode.mod.client.entities.RobotRenderer;
import eu.drarilin.blockncode.mod.common.ModEntities;

import net.minecraftforge.client.event.EntityRenderersEvent;

public class ModEntityRenderers {
    public static void register(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.robot.get(), RobotRenderer::new);
    }
}
