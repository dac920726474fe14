package eu.drarilin.blockncode.mod;

import eu.drarilin.blockncode.mod.client.ModEntityRenderers;
import eu.drarilin.blockncode.mod.client.ModScreens;
import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.ModBlocks;
import eu.drarilin.blockncode.mod.common.ModCapabilities;
import eu.drarilin.blockncode.mod.common.ModEntities;
import eu.drarilin.blockncode.mod.common.ModEntityAttributes;
import eu.drarilin.blockncode.mod.common.ModItems;
import eu.drarilin.blockncode.mod.common.ModMenus;
import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.TickRuntimeHandler;
import eu.drarilin.blockncode.mod.common.commands.CommandCodeRule;
import eu.drarilin.blockncode.mod.datagen.Recipes;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

@Mod("block_n_code")
public class BlockNCode {
    public BlockNCode() {
        // Registries and lifecycle listeners go on the mod's own bus. Commands and ticks come from
        // the game-wide bus below.
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(eventBus);
        ModItems.register(eventBus);
        ModBlockEntities.register(eventBus);
        ModMenus.register(eventBus);
        ModEntities.register(eventBus);

        eventBus.addListener(ModCapabilities::register);
        eventBus.addListener(ModEntityAttributes::register);
        eventBus.addListener(this::commonSetup);
        eventBus.addListener(this::clientSetup);
        eventBus.addListener(ModEntityRenderers::register);
        eventBus.addListener(this::gatherData);

        MinecraftForge.EVENT_BUS.addListener(this::registerCommands);
        // TickRuntimeHandler.instance is one shared object for the whole game, which is why
        // GameTest clears its runtimes before each test.
        MinecraftForge.EVENT_BUS.register(TickRuntimeHandler.instance);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Common setup runs on both client and server, so both sides get the packet channel.
        ModPacketHandler.register();
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // Screens exist only on the client, so they are registered only in client setup.
        ModScreens.register();
    }

    private void gatherData(GatherDataEvent event) {
        // Recipes are written only when data generation runs, not in normal play.
        event.getGenerator().addProvider(new Recipes(event.getGenerator()));
    }

    private void registerCommands(RegisterCommandsEvent event) {
        // The command is built only for its effect on the dispatcher. The object itself is not
        // kept.
        new CommandCodeRule(event.getDispatcher());
    }
}
