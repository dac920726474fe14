// Stand-in for Forge's FMLJavaModLoadingContext (stubs/, see README): the mod being built gets its mod event bus from it.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext loading;
    private final IEventBus modEventBus;

    private FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    /** The game's side: the mod it builds next gets this bus. */
    public static void load(IEventBus modEventBus) {
        loading = new FMLJavaModLoadingContext(modEventBus);
    }

    public static FMLJavaModLoadingContext get() {
        return loading;
    }

    public IEventBus getModEventBus() {
        return this.modEventBus;
    }
}
