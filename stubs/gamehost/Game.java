// Stand-in's own part (stubs/, see README): the game around the mod, as Forge and the server run it.
//   static Game load()                                  once per JVM: vanilla content, the @Mod class built with its mod
//                                                       event bus, @Mod.EventBusSubscriber classes, registries (blocks, items,
//                                                       block entities, menus, entities), setup events, commands; a first level
//   ServerLevel level                                   the level the server ticks
//   ServerLevel newLevel()                              a fresh empty level (AttachCapabilitiesEvent posted), now the game's level
//   ServerPlayer addPlayer(BlockPos pos, Direction facing)  a player standing at pos, looking toward facing
//   void tick(), tick(int n)                            server ticks: ServerTickEvent START, the level's tick, ServerTickEvent END
//   CompoundTag saveLevel()                             blocks, block entities, entities but players, attached capabilities
//   ServerLevel loadLevel(CompoundTag saved)            a fresh level holding what was saved, now the game's level
//   InteractionResult useBlock(ServerPlayer player, BlockPos pos, Direction face)  right-click on a block's face: the block's
//                                                       use, else the held item's useOn (placing a block item)
//   InteractionResult useItem(ServerPlayer player)      right-click in the air with the held item
//   void attack(ServerPlayer player, Entity target); InteractionResult interact(ServerPlayer player, Entity target)
//   void runData(Path output)                           data generation: GatherDataEvent, then the generator runs
//   main(String[] args)                                 runData into the folder args[0], as Forge's runData does
//   CommandDispatcher<CommandSourceStack> commands      the dispatcher RegisterCommandsEvent filled
package gamehost;

import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.data.DataGenerator;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class Game {
    private static Game loaded;
    private final IEventBus modBus = new EventBus();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public ServerLevel level;

    private Game() {
    }

    public static synchronized Game load() {
        if (loaded == null) {
            loaded = new Game();
            loaded.start();
        }
        return loaded;
    }

    private void start() {
        List.of(Blocks.class, BlockEntityType.class, EntityType.class).forEach(Game::initialise);
        for (Class<?> modClass : annotated(Mod.class)) {
            construct(modClass);
        }
        for (Class<?> subscriber : annotated(Mod.EventBusSubscriber.class)) {
            boolean modBusSubscriber = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITIES, ForgeRegistries.CONTAINERS,
                ForgeRegistries.ENTITIES).forEach(registry -> modBus.post(new RegistryEvent.Register<>(registry)));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new EntityAttributeCreationEvent(ForgeHooks.getAttributesView()));
        modBus.post(new FMLCommonSetupEvent());
        // A dedicated server never posts the client setup or renderer events; this host posts them
        // on the same bus in every run.
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        newLevel();
    }

    public ServerLevel newLevel() {
        level = new ServerLevel(Level.f_46428_);
        return level;
    }

    public ServerPlayer addPlayer(BlockPos pos, Direction facing) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6021_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        player.m_146922_(facing.m_122435_());
        level.m_7967_(player);
        return player;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        // MinecraftServer ticks every dimension with a supplier that reports whether time is left
        // in the tick; here only one level is ticked and the supplier is always true.
        level.m_8793_(() -> true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    public InteractionResult useBlock(ServerPlayer player, BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        // The server tests both hands when the player sneaks; this checks only the main hand,
        // posts no Forge PlayerInteractEvent and skips the spectator and cooldown cases.
        if (!player.m_6144_() || held.m_41619_()) {
            BlockState state = player.f_19853_.m_8055_(pos);
            InteractionResult result = state.m_60734_().m_6227_(state, player.f_19853_, pos, player, InteractionHand.MAIN_HAND, hit);
            if (result.m_19077_()) {
                return result;
            }
        }
        return held.m_41619_() ? InteractionResult.PASS : held.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    public InteractionResult useItem(ServerPlayer player) {
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        // Unlike the server's useItem, there is no cooldown check and no Forge RightClickItem
        // event before the item runs.
        InteractionResultHolder<ItemStack> result = held.m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
        player.m_21008_(InteractionHand.MAIN_HAND, result.m_19095_());
        return result.m_19089_();
    }

    /**
     * Calls the player's attack directly, without the reach and validity checks the server makes
     * on the interact packet.
     */
    public void attack(ServerPlayer player, Entity target) {
        player.m_5706_(target);
    }

    public InteractionResult interact(ServerPlayer player, Entity target) {
        return player.m_36157_(target, InteractionHand.MAIN_HAND);
    }

    public void runData(Path output) throws IOException {
        DataGenerator generator = new DataGenerator(output);
        modBus.post(new GatherDataEvent(generator));
        generator.m_123917_();
    }

    public static void main(String[] args) throws IOException {
        load().runData(Path.of(args[0]));
    }

    /**
     * Writes a flat format of its own, not Minecraft's chunk and region format.
     */
    public CompoundTag saveLevel() {
        ListTag blocks = new ListTag();
        level.getBlockStates().forEach((pos, state) -> {
            CompoundTag block = new CompoundTag();
            block.m_128405_("x", pos.m_123341_());
            block.m_128405_("y", pos.m_123342_());
            block.m_128405_("z", pos.m_123343_());
            block.m_128359_("Name", ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString());
            CompoundTag properties = new CompoundTag();
            state.m_61148_().forEach((property, value) -> properties.m_128359_(property.m_61708_(), value.toString()));
            block.m_128365_("Properties", properties);
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity != null) {
                block.m_128365_("BlockEntity", blockEntity.m_187482_());
            }
            blocks.add(block);
        });
        ListTag entities = new ListTag();
        for (Entity entity : level.m_8583_()) {
            if (!(entity instanceof Player)) {
                CompoundTag saved = entity.m_20240_(new CompoundTag());
                saved.m_128359_("id", ForgeRegistries.ENTITIES.getKey(entity.m_6095_()).toString());
                entities.add(saved);
            }
        }
        CompoundTag saved = new CompoundTag();
        saved.m_128365_("Blocks", blocks);
        saved.m_128365_("Entities", entities);
        saved.m_128365_("ForgeCaps", level.serializeCaps());
        return saved;
    }

    public ServerLevel loadLevel(CompoundTag saved) {
        ServerLevel fresh = newLevel();
        ListTag blocks = saved.m_128437_("Blocks", 10);
        for (int i = 0; i < blocks.size(); i++) {
            CompoundTag block = blocks.m_128728_(i);
            BlockPos pos = new BlockPos(block.m_128451_("x"), block.m_128451_("y"), block.m_128451_("z"));
            BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(block.m_128461_("Name"))).m_49966_();
            for (Property<?> property : state.m_60734_().m_49965_().m_61092_()) {
                state = withValue(state, property, block.m_128469_("Properties").m_128461_(property.m_61708_()));
            }
            fresh.m_7731_(pos, state, 2);
            if (block.m_128441_("BlockEntity")) {
                fresh.m_7702_(pos).m_142466_(block.m_128469_("BlockEntity"));
            }
        }
        ListTag entities = saved.m_128437_("Entities", 10);
        for (int i = 0; i < entities.size(); i++) {
            CompoundTag tag = entities.m_128728_(i);
            Entity entity = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(tag.m_128461_("id"))).m_20615_(fresh);
            entity.m_20258_(tag);
            fresh.m_7967_(entity);
        }
        fresh.deserializeCaps(saved.m_128469_("ForgeCaps"));
        return fresh;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
        return state.m_61124_(property, property.m_6215_(value).orElseThrow());
    }

    private void construct(Class<?> modClass) {
        try {
            // Every @Mod class shares this one mod bus, and mod-bus subscribers are registered on
            // it too; Forge gives each mod its own bus.
            FMLJavaModLoadingContext.load(modBus);
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build the mod " + modClass, e);
        }
    }

    private static void initialise(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // as Forge does: classes of the class directories whose bytes name the annotation, loaded without initialising
    private static List<Class<?>> annotated(Class<? extends Annotation> annotation) {
        byte[] descriptor = ("L" + annotation.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> found = new ArrayList<>();
        try {
            for (URL root : Collections.list(loader.getResources(""))) {
                // Jars are skipped, unlike Forge's scan of mod files; only class folders on the
                // context loader are searched.
                if (!root.getProtocol().equals("file")) {
                    continue;
                }
                Path dir = Path.of(root.toURI());
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        if (contains(Files.readAllBytes(file), descriptor)) {
                            String name = dir.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                            Class<?> type = Class.forName(name, false, loader);
                            if (type.isAnnotationPresent(annotation)) {
                                found.add(type);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
