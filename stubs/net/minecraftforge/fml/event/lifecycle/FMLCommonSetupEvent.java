// Stand-in for Forge's FMLCommonSetupEvent (stubs/, see README).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
