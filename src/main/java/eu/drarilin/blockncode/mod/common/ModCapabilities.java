package eu.drarilin.blockncode.mod.common;

import eu.drarilin.blockncode.mod.common.capabilities.WorldCodeCapability;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;

/**
 * The type Mod capabilities.
 */
public class ModCapabilities {

    /**
     * Register.
     *
     * @param event the event
     */
    public static void register(RegisterCapabilitiesEvent event) {
        event.register(WorldCodeCapability.class);
    }
}
