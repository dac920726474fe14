/*
 * Listens on the game event bus and gives each level a WorldCodeCapabilityProvider under the
 * block_n_code:properties id when capabilities are attached.
 */
package eu.drarilin.blockncode.mod.common;

import eu.drarilin.blockncode.mod.common.capabilities.WorldCodeCapabilityProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "block_n_code")
public class ModEvents {
    @SubscribeEvent
    public static void onAttachCapabilitiesLevel(AttachCapabilitiesEvent<Level> event) {
        // Skips levels that already expose the code capability, so a second provider is not
        // attached alongside the first.
        if (!event.getObject().getCapability(WorldCodeCapabilityProvider.codeCapability).isPresent()) {
            event.addCapability(new ResourceLocation("block_n_code", "properties"), new WorldCodeCapabilityProvider());
        }
    }
}
