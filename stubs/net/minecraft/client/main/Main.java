// Stand-in for the game's launcher (Minecraft 1.20.1's client with Forge's mod loader and an integrated server);
// not the real program: it does the host's part for the mod in one process and draws nothing.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import com.pelvitix.bjornlib.registry.ParticleRegistry;
import com.pelvitix.bjornlib.registry.QuestRegistry;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;

// Usage (in the game directory, as the game is started): Main [--gameDir DIR]   start the game, log one player in,
//        read console lines as that player's commands until end of input
//        Main --data --output DIR   run the mods' data generators into DIR
public class Main {
    // The vanilla classes whose static fields are registry entries, initialised first as vanilla's Bootstrap does.
    private static final String[] VANILLA = {
            "net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.material.Fluids",
            "net.minecraft.world.effect.MobEffects", "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.entity.EntityType", "net.minecraft.world.item.Items",
            "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.entity.ai.attributes.Attributes",
            "net.minecraft.world.entity.ai.memory.MemoryModuleType", "net.minecraft.world.entity.npc.VillagerProfession",
            "net.minecraft.world.level.storage.loot.functions.LootItemFunctions"};
    // Data-pack registries read from data/<ns>/<folder>/*.json before the levels are made.
    private static final Object[][] DATAPACK_REGISTRIES = {
            {Registries.f_268580_, DamageType.CODEC}, {Registries.f_256787_, DimensionType.DIRECT_CODEC},
            {Registries.f_256952_, Biome.DIRECT_CODEC}};

    // The vanilla data-pack entries that mods add to: the village house pools (their vanilla pieces left out).
    private static final String[] VANILLA_VILLAGES = {"plains", "taiga", "snowy", "savanna", "desert"};

    public final List<ModContainer> mods = new ArrayList<>();
    public final List<Class<?>> modClasses = new ArrayList<>();
    public final RegistryAccess.Simple registryAccess = new RegistryAccess.Simple();
    public final ClasspathResourceManager serverResources = new ClasspathResourceManager(PackType.SERVER_DATA);
    public final Map<Class<?>, ?> tooltipFactories = new HashMap<>();
    public final Map<ResourceLocation, net.minecraftforge.client.gui.overlay.IGuiOverlay> overlays = new HashMap<>();
    public final List<ResourceLocation> overlayOrder = new ArrayList<>();
    public MinecraftServer server;
    public ServerPlayer player;
    private final ConcurrentLinkedQueue<Runnable> serverTasks = new ConcurrentLinkedQueue<>();

    public static void main(String[] args) throws Exception {
        Path gameDir = Paths.get(".");
        Path output = Paths.get("generated");
        boolean data = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--data" -> data = true;
                case "--gameDir" -> gameDir = Paths.get(args[++i]);
                case "--output" -> output = Paths.get(args[++i]);
                default -> throw new IllegalArgumentException("Unknown argument " + args[i]);
            }
        }
        FMLPaths.setGameDir(gameDir);
        Main game = new Main();
        if (data) {
            game.loadMods();
            game.gatherData(output);
            return;
        }
        game.start();
        game.console(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    // The whole start: mods loaded, client set up, server started, the player logged in.
    public void start() {
        loadMods();
        setUpClient();
        startServer();
        logIn("Player");
    }

    // Forge's loading: the mods constructed, their subscribers registered, then the mod-bus events in order.
    public void loadMods() {
        FMLEnvironment.dist = Dist.CLIENT;
        for (String name : VANILLA) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        ModContainer bjornlib = ModList.get().addMod("bjornlib", "1.0");
        ParticleRegistry.PARTICLES.register(bjornlib.getEventBus());
        mods.add(bjornlib);
        for (Class<?> c : scanModClasses()) {
            modClasses.add(c);
            if (c.isAnnotationPresent(Mod.class)) mods.add(ModLoader.constructMod(c));
        }
        for (ModContainer mod : mods) ModLoader.registerSubscribers(mod, modClasses);
        for (ModContainer mod : mods) ModLoader.fireRegisterEvents(mod);
        // The mods' configs bound to their files, as Forge's config tracker does before common setup.
        for (ModContainer mod : mods) mod.getConfigs().forEach(config -> config.load(FMLPaths.CONFIGDIR.get()));
        postModEvent(new RegisterCapabilitiesEvent());
        postModEvent(new EntityAttributeCreationEvent());
        postModEvent(new EntityAttributeModificationEvent());
        postModEvent(new SpawnPlacementRegisterEvent());
        MixinHost.check();
    }

    private void postModEvent(net.minecraftforge.eventbus.api.Event event) {
        for (ModContainer mod : mods) ModLoader.postModEvent(mod, event);
    }

    // The classes of the mods: every class beside a META-INF/mods.toml on the classpath, but the mixins (Mixin reads those).
    private static List<Class<?>> scanModClasses() {
        List<Class<?>> classes = new ArrayList<>();
        try {
            for (URL toml : java.util.Collections.list(Main.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Path root = Paths.get(toml.toURI()).getParent().getParent();
                try (var files = java.nio.file.Files.walk(root)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(f).toString().replace(java.io.File.separatorChar, '.');
                        if (MixinHost.isMixin(name)) continue;
                        try {
                            classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
                        } catch (LinkageError e) {
                            // not loadable here: skipped, as FML skips what it cannot read
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }

    // The client's part of loading: common setup, then the client registration events and client setup.
    private void setUpClient() {
        Minecraft mc = Minecraft.m_91087_();
        postModEvent(new FMLCommonSetupEvent());
        postModEvent(new RegisterKeyMappingsEvent(mc.f_91066_));
        postModEvent(new EntityRenderersEvent.RegisterLayerDefinitions());
        postModEvent(new EntityRenderersEvent.RegisterRenderers());
        postModEvent(new RegisterParticleProvidersEvent(mc.f_91061_));
        postModEvent(new RegisterClientTooltipComponentFactoriesEvent(cast(tooltipFactories)));
        postModEvent(new RegisterGuiOverlaysEvent(overlays, overlayOrder));
        postModEvent(new RegisterShadersEvent(mc.m_91098_(), new ArrayList<com.mojang.datafixers.util.Pair<ShaderInstance, Consumer<ShaderInstance>>>()));
        postModEvent(new FMLClientSetupEvent());
        // The first resource load, once the mods are loaded, builds the entity renderers; Forge then hands the
        // player skins' renderers to the mods to add their layers.
        mc.m_91290_().onResourceManagerReload(mc.m_91098_());
        postModEvent(new EntityRenderersEvent.AddLayers(mc.m_91290_().getSkinMap(), mc.m_91290_().getContext()));
        for (CreativeModeTab tab : BuiltInRegistries.f_279662_) {
            postModEvent(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.m_135785_(Registries.f_279569_, BuiltInRegistries.f_279662_.m_7981_(tab))));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    // The integrated server: data-pack registries, reload listeners, commands, the levels, the start events.
    public void startServer() {
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, registryAccess);
        for (Object[] entry : DATAPACK_REGISTRIES) {
            loadRegistry(cast(entry[0]), cast(entry[1]), ops);
        }
        MappedRegistry<StructureProcessorList> processors = (MappedRegistry<StructureProcessorList>) registryAccess.getOrCreate(Registries.f_257011_);
        processors.register(ResourceKey.m_135785_(Registries.f_257011_, new ResourceLocation("empty")), new StructureProcessorList());
        // The structures: the mods' data declares none, vanilla's are not modelled.
        registryAccess.getOrCreate(Registries.f_256944_);
        MappedRegistry<StructureTemplatePool> pools = (MappedRegistry<StructureTemplatePool>) registryAccess.getOrCreate(Registries.f_256948_);
        for (String village : VANILLA_VILLAGES) {
            pools.register(ResourceKey.m_135785_(Registries.f_256948_, new ResourceLocation("village/" + village + "/houses")), new StructureTemplatePool(new ArrayList<>()));
        }
        server = new MinecraftServer(registryAccess, serverResources);
        ServerLifecycleHooks.setCurrentServer(server);
        server.m_278653_().apply(readJsonFolder("loot_tables"));
        server.reloadResources();
        QuestRegistry.loadQuests(serverResources, registryAccess);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        postVillagerTrades();
        server.addLevel(new ServerLevel(server, Level.f_46428_, new DimensionType(-64, 384), 0L, null));
        Registry<DimensionType> types = registryAccess.getOrCreate(Registries.f_256787_);
        for (Map.Entry<ResourceLocation, JsonElement> file : readJsonFolder("dimension").entrySet()) {
            JsonElement json = file.getValue();
            ResourceLocation id = file.getKey();
            DimensionType type = types.m_7745_(new ResourceLocation(json.getAsJsonObject().get("type").getAsString()));
            ChunkGenerator generator = ChunkGenerator.CODEC.parse(ops, json.getAsJsonObject().get("generator")).getOrThrow(false, e -> { });
            server.addLevel(new ServerLevel(server, ResourceKey.m_135785_(Registries.f_256858_, id), type, 0L, generator));
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    // Forge's trade setup at server start: each profession's trades by level (1-5) go through VillagerTradesEvent
    // into the lists villagers take their offers from (vanilla's own listings are not modelled).
    private static void postVillagerTrades() {
        for (VillagerProfession profession : BuiltInRegistries.f_256735_) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectMap<VillagerTrades.ItemListing[]> byLevel = new Int2ObjectOpenHashMap<>();
            for (Int2ObjectMap.Entry<List<VillagerTrades.ItemListing>> e : trades.int2ObjectEntrySet()) {
                byLevel.put(e.getIntKey(), e.getValue().toArray(new VillagerTrades.ItemListing[0]));
            }
            VillagerTrades.f_35627_.put(profession, byLevel);
        }
    }

    private <T> void loadRegistry(ResourceKey<? extends Registry<T>> key, Codec<T> codec, RegistryOps<JsonElement> ops) {
        MappedRegistry<T> registry = (MappedRegistry<T>) registryAccess.getOrCreate(key);
        for (Map.Entry<ResourceLocation, JsonElement> file : readJsonFolder(key.m_135782_().m_135815_()).entrySet()) {
            T value = codec.parse(ops, file.getValue()).getOrThrow(false, e -> { });
            registry.register(ResourceKey.m_135785_(key, file.getKey()), value);
        }
    }

    // The JSON files of data/<ns>/<folder>/, by id <ns>:<path without folder and extension>.
    private Map<ResourceLocation, JsonElement> readJsonFolder(String folder) {
        Map<ResourceLocation, JsonElement> jsons = new HashMap<>();
        for (Map.Entry<ResourceLocation, Resource> file : serverResources.m_214159_(folder, p -> p.m_135815_().endsWith(".json")).entrySet()) {
            String path = file.getKey().m_135815_();
            ResourceLocation id = new ResourceLocation(file.getKey().m_135827_(), path.substring(folder.length() + 1, path.length() - ".json".length()));
            try (InputStream in = file.getValue().m_215507_(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                jsons.put(id, JsonParser.parseReader(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return jsons;
    }

    // One player joins the overworld: the server's player, the client's copy of it and its level.
    public ServerPlayer logIn(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        ServerLevel overworld = server.m_129783_();
        player = new ServerPlayer(server, overworld, profile);
        server.getPlayerList().placeNewPlayer(player, overworld);
        ServerPlayer joined = player;
        NetworkRegistry.localPlayer = () -> joined;
        ClientLevel clientLevel = new ClientLevel(Level.f_46428_, registryAccess);
        LocalPlayer local = new LocalPlayer(clientLevel, profile);
        local.m_20234_(player.m_19879_()); // the login packet gives the client's player the id of its server copy
        Minecraft.m_91087_().setClientWorld(clientLevel, local);
        // Without physics nothing lands the player: it joins standing on the ground, on both sides.
        player.m_6853_(true);
        Minecraft.m_91087_().f_91074_.m_6853_(true);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    // One game tick: the work queued for the server thread, the server's own tick, then the client's tick.
    public void tick() {
        for (Runnable task; (task = serverTasks.poll()) != null; ) task.run();
        server.tick();
        Minecraft.m_91087_().m_18699_();
        Minecraft.m_91087_().m_91398_();
    }

    // Runs one command line as the logged-in player (an operator, as in a single-player game with cheats) and
    // returns what came back: the command's own output, then the messages the player was sent meanwhile.
    public List<Component> runCommand(String line) {
        List<Component> out = new ArrayList<>();
        int earlier = player.getMessages().size();
        server.m_129892_().m_230957_(CommandSourceStack.forPlayer(player, 4, out::add), line);
        List<Component> meanwhile = player.getMessages().subList(earlier, player.getMessages().size());
        out.addAll(meanwhile);
        meanwhile.clear();
        return out;
    }

    // The console: ticks run at 20 per second on the server thread; each line read runs there as a command.
    public void console(BufferedReader in) throws IOException, InterruptedException {
        Thread serverThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                long start = System.nanoTime();
                tick();
                long sleep = 50 - (System.nanoTime() - start) / 1_000_000;
                if (sleep > 0) {
                    try {
                        Thread.sleep(sleep);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "Server thread");
        serverThread.start();
        System.out.println("Logged in as " + player.m_7755_().getString() + ". Type commands (e.g. /WitcherWorld ...); end of input stops the game.");
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            String command = line;
            CompletableFuture<List<Component>> result = new CompletableFuture<>();
            serverTasks.add(() -> {
                // what the player was sent since the last line first, then the command's answer
                List<Component> out = new ArrayList<>(player.getMessages());
                player.getMessages().clear();
                out.addAll(runCommand(command));
                result.complete(out);
            });
            try {
                for (Component c : result.get()) System.out.println(c.getString());
            } catch (java.util.concurrent.ExecutionException e) {
                e.getCause().printStackTrace();
            }
        }
        serverThread.interrupt();
        serverThread.join();
        System.out.println("Stopping server");
    }

    // Data mode: the mods' GatherDataEvent handlers add their providers, which then write into the output folder.
    public void gatherData(Path output) {
        DataGenerator generator = new DataGenerator(output);
        postModEvent(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(registryAccess), true, true));
        generator.run();
    }
}
