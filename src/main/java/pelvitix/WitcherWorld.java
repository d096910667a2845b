/*
 * Bootstraps the witcherworld Forge mod: the constructor attaches the mod's deferred registers,
 * config specs, JSON stat readers and game-bus listeners to the mod and Forge event buses, then
 * unpacks the world map that the mountain and road geometry read. Later lifecycle events run
 * through the handlers below: common setup starts compat modules, networking and a placeholder
 * quest, while game events add villager trades, data reload listeners, commands and the bandit
 * patrol tick. The nested static subscriber registers capabilities, entity attributes, particle
 * providers, tooltips and client setup on the mod bus. The static instance, proxy and compatLoader
 * are the state these paths share.
 */
package pelvitix;

import com.pelvitix.bjornlib.quest.QuestBuilder;
import com.pelvitix.bjornlib.quest.categories.QuestCategory;
import com.pelvitix.bjornlib.quest.rewards.ItemReward;
import com.pelvitix.bjornlib.quest.steps.KillMobQuestStep;
import com.pelvitix.bjornlib.quest.types.OrderedQuest;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mojang.logging.LogUtils;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.diagrams.KnownDiagramsCapability;
import pelvitix.capability.horses.horsestorage.HorseDataCapability;
import pelvitix.capability.horses.player.HorseOwnerCapability;
import pelvitix.capability.items.PlayerInvetoryCapability;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.client.RecipeTooltip;
import pelvitix.data.crafting.RecipesReloadListener;
import pelvitix.data.crafting.categories.CategoriesReloadListener;
import pelvitix.data.mobTypes.MobTypesReloadListener;
import pelvitix.data.mobTypes.customTypes.CustomMobTypesReloadListener;
import pelvitix.data.quests.contracts.BestiaryReloadListener;
import pelvitix.data.quests.contracts.ContractsReloadListener;
import pelvitix.entities.mobs.BansheeEntity;
import pelvitix.entities.mobs.aracha.ArachaEntity;
import pelvitix.entities.mobs.bandits.BanditEntity;
import pelvitix.entities.mobs.drowned.DrownedEntity;
import pelvitix.entities.mobs.harpy.HarpyEntity;
import pelvitix.entities.mobs.kikimore.warrior.KikimoreWarrior;
import pelvitix.entities.mobs.kikimore.worker.KikimoreWorker;
import pelvitix.entities.mobs.leshen.LeshenEntity;
import pelvitix.entities.mobs.noonwraith.NoonWraithEntity;
import pelvitix.entities.mobs.witcherwolf.WitcherWolf;
import pelvitix.entities.mobs.wolf.WolfEntity;
import pelvitix.entities.mobs.wraith.WraithEntity;
import pelvitix.events.ClientEvents;
import pelvitix.events.EntityHandler;
import pelvitix.events.ItemEvents;
import pelvitix.events.PlayerEvents;
import pelvitix.events.PotionEvents;
import pelvitix.gui.BossBarRender;
import pelvitix.gui.WitcherMapScreen;
import pelvitix.init.ArgumentTypeRegistry;
import pelvitix.init.ChunkGenRegistry;
import pelvitix.init.GlobalLootModifierInit;
import pelvitix.init.LootFunctionTypeRegistry;
import pelvitix.init.MemoryTypesRegistry;
import pelvitix.init.ModAbilities;
import pelvitix.init.ModArmor;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModBiomeSerializer;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModContainer;
import pelvitix.init.ModDataSerializers;
import pelvitix.init.ModEntities;
import pelvitix.init.ModFeatures;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModPOI;
import pelvitix.init.ModParticles;
import pelvitix.init.ModSensors;
import pelvitix.init.ModSounds;
import pelvitix.init.ModStructurePlacementType;
import pelvitix.init.ModStructures;
import pelvitix.init.ModSwords;
import pelvitix.init.ModTileEntity;
import pelvitix.init.ModVillagerProfession;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.init.PlayerRaceRegistry;
import pelvitix.init.QuestRegistry;
import pelvitix.init.WitcherWorldTabs;
import pelvitix.integrations.ICompatInit;
import pelvitix.integrations.ModCompatLoader;
import pelvitix.items.runestones.GlyphsTooltip;
import pelvitix.items.runestones.RunestonesTooltip;
import pelvitix.json.ArmorStatsJsonReader;
import pelvitix.json.WeaponNamesJsonReader;
import pelvitix.json.WeaponsStatsJsonReader;
import pelvitix.network.Networking;
import pelvitix.particles.AardParticle;
import pelvitix.particles.DimensionalBombParticle;
import pelvitix.particles.FireExplosion;
import pelvitix.particles.IgniParticle;
import pelvitix.particles.LineWispParticleType;
import pelvitix.particles.PenitenceParticle;
import pelvitix.particles.PoisonParticle;
import pelvitix.particles.RainParticleType;
import pelvitix.particles.RedSculkChargeParticleType;
import pelvitix.particles.SensesParticleType;
import pelvitix.particles.SignParticle;
import pelvitix.test.map.MapBiomeRegistryPool;
import pelvitix.test.map.MapLoader;
import pelvitix.test.map.SectorCacheManager;
import pelvitix.test.map.WitcherDimensionStructureTracker;
import pelvitix.test.montains.MountainShapeManager;
import pelvitix.test.roads.RoadGeometry;
import pelvitix.world.patrols.BanditPatrol;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import net.minecraft.client.particle.SculkChargePopParticle;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * The annotation's id must equal MODID, because the nested subscriber, the resource locations and
 * the config folder all use that constant.
 */
@Mod(WitcherWorld.MODID)
public class WitcherWorld {
    public static final String MODID = "witcherworld";

    /**
     * Set once in the constructor; static accessors read it, so it is null until Forge has
     * constructed the mod.
     */
    private static WitcherWorld instance;

    /**
     * DistExecutor builds a ClientProxy on the physical client and a ServerProxy on a dedicated
     * server; the field type is ServerProxy, so ClientProxy must be assignable to it for this to
     * compile.
     */
    public ServerProxy proxy = DistExecutor.safeRunForDist(() -> ClientProxy::new, () -> ServerProxy::new);

    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * These three files live in a witcherworld subfolder of the Forge config directory and are
     * resolved when the class loads, before the constructor hands them to the JSON readers.
     */
    static File WeaponStats = new File(FMLPaths.CONFIGDIR.get().resolve(MODID).toFile(), "WeaponStats.json");
    static File WeaponNames = new File(FMLPaths.CONFIGDIR.get().resolve(MODID).toFile(), "WeaponNames.json");
    static File ArmorStats = new File(FMLPaths.CONFIGDIR.get().resolve(MODID).toFile(), "ArmorStats.json");
    
    /**
     * Key for the mod's dimension, identified as witcherworld:witcher_dimension; other code
     * compares levels against this shared static key.
     */
    public static ResourceKey<Level> witcherDimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(MODID, "witcher_dimension"));
    /**
     * Static so that both commonSetup and the static nested ClientModEvents class can reach it; it
     * is driven once with the COMMON phase and once with the CLIENT phase.
     */
    @Nonnull
    public static final ModCompatLoader compatLoader = new ModCompatLoader();

    /**
     * Runs once while Forge constructs mods, which is the only point where deferred registers and
     * mod-bus listeners can still be attached before registry events fire.
     */
    public WitcherWorld() {
        // Assigned first, so any code reached later in this constructor that calls getInstance or
        // getProxy finds the object.
        instance = this;
        
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);
        
        // The stat and name files are handed to their readers here, during construction, ahead of
        // the config specs and before any registry entry is created.
        ArmorStatsJsonReader.init(ArmorStats);
        WeaponsStatsJsonReader.init(WeaponStats);
        WeaponNamesJsonReader.init(WeaponNames);
        
        // Two separate specs: COMMON is loaded on both sides, CLIENT only on the physical client.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        
        // These three game-bus handlers are added by method reference rather than annotation, so
        // the register(this) call at the end does not subscribe them a second time.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, this::onRegisterCommands);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, this::onLevelTick);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, this::onSlashReload);
        // Spawn placements and creative tab contents are mod-bus events, so they go on modEventBus
        // and not on the Forge bus.
        modEventBus.addListener(this::registerSpawnPlacements);
        modEventBus.addListener(this::addCreative);
        
        // Attaching each DeferredRegister to the mod bus lets its entries be created when Forge
        // fires that registry's event; a register not attached here would never have its entries
        // created.
        ModItems.ITEMS.register(modEventBus);
        ModArmor.ITEMS.register(modEventBus);
        ModSwords.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);
        ModFeatures.PLACED_FEATURES.register(modEventBus);
        ModContainer.CONTAINERS.register(modEventBus);
        ModTileEntity.TILE.register(modEventBus);
        ModPOI.POI.register(modEventBus);
        ModVillagerProfession.PROFESSIONS.register(modEventBus);

        ModSounds.SOUNDS.register(modEventBus);
        ModStructures.STRUCTURES.register(modEventBus);
        ModAttributes.ATTRIBUTES.register(modEventBus);
        ModMobEffect.EFFECTS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        LootFunctionTypeRegistry.LOOT_FUNCTION_TYPE.register(modEventBus);
        ModParticles.PARTICLES.register(modEventBus);
        ModAbilities.ABILITY_TYPES.register(modEventBus);
        WitcherWorldTabs.TABS.register(modEventBus);
        ModSensors.SENSORS.register(modEventBus);
        // QuestRegistry, PlayerClassRegistry and PlayerRaceRegistry are started through static
        // bootstrap calls instead of a bus attachment.
        QuestRegistry.bootstrap();
        
        ModStructurePlacementType.STRUCTURE_PLACEMENT_TYPE.register(modEventBus);
        
        MemoryTypesRegistry.MEMORY.register(modEventBus);
        
        PlayerClassRegistry.bootstrap();
        PlayerRaceRegistry.bootstrap();
        
        ModDataSerializers.SERIALIZERS.register(modEventBus);
        
        ArgumentTypeRegistry.ARGUMENT_TYPE.register(modEventBus);
        
        ChunkGenRegistry.CHUNK_GEN.register(modEventBus);
        
        MapBiomeRegistryPool.initialize();

        // unzip map if exists.
        try {
            // The image copy runs only when findAndUnzip reports true; when it returns false,
            // construction goes on without copying.
            if (MapLoader.findAndUnzip()) {
                MapLoader.copyImageToDataFolder();
            }
        } catch (Exception e) {
            // Any failure while unpacking or copying is rethrown unchecked, which aborts mod
            // construction instead of starting with a half-extracted map.
            throw new RuntimeException(e);
        }
        // register tick event handler
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, SectorCacheManager::onServerTick);
        // These three calls come after the unzip block, so the mountain shapes, the structure
        // tracker and the road geometry start from whatever MapLoader provides once extraction has
        // been attempted.
        MountainShapeManager.initialize(MapLoader.getImage());
        WitcherDimensionStructureTracker.init();
        RoadGeometry.initialize(MapLoader.getPathsImage());
        
        GlobalLootModifierInit.GLOBAL_LOOT_MODIFIERS.register(modEventBus);
        // Fetches the same mod event bus again through FMLJavaModLoadingContext instead of reusing
        // modEventBus.
        ModBiomeSerializer.BIOME_MODIFIER_SERIALIZERS.register(FMLJavaModLoadingContext.get().getModEventBus());
        
        // Class registrations subscribe only the static @SubscribeEvent methods of those classes,
        // while register(this) and the EntityHandler instance subscribe annotated instance
        // methods.
        MinecraftForge.EVENT_BUS.register(PlayerEvents.class);
        MinecraftForge.EVENT_BUS.register(ItemEvents.class);
        MinecraftForge.EVENT_BUS.register(PotionEvents.class);  
        // Through this call only onVillagerTradeSetup and onServerStarting are subscribed, since
        // they are the instance methods carrying @SubscribeEvent.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new EntityHandler());
    }
    
    /**
     * Returns the object stored by the constructor; null before Forge has built the mod.
     */
    public static WitcherWorld getInstance() {
        return instance;
    }
    
    /**
     * Throws a NullPointerException if called before construction, because getInstance then
     * returns null.
     */
    public static ServerProxy getProxy() {
        return getInstance().proxy;
    }
    /**
     * Structure tag witcherworld:elder_ruins, which the treasure map trade below uses to choose
     * its target.
     */
    final TagKey<Structure> ELDER_RUINS = TagKey.m_203882_(Registries.f_256944_, new ResourceLocation(MODID, "elder_ruins"));
   
    /**
     * Fires once per profession while villager trades are built; two professions each gain one
     * listing, and all others pass through untouched.
     */
    @SubscribeEvent
    public void onVillagerTradeSetup(VillagerTradesEvent event) {
        if (event.getType() == VillagerProfession.f_35588_) {
            int level = 2;
            // The list for trade level 2 is fetched, extended in place and put back under the same
            // key.
            List<VillagerTrades.ItemListing> list = event.getTrades().get(level);
            // The listing targets the ELDER_RUINS structure tag, names the map with the
            // translation key filled_map.elder_ruins and marks the target with a TARGET_X
            // decoration; the numeric arguments pass straight into the ModVillagerTrades
            // constructor.
            list.add(new ModVillagerTrades.TreasureMapForCoins(30, ELDER_RUINS, "filled_map.elder_ruins", MapDecoration.Type.TARGET_X, 3, 5));

           event.getTrades().put(level, list);
        }

        if (event.getType() == VillagerProfession.f_35590_) {
        	int level = 1;
            List<VillagerTrades.ItemListing> list = event.getTrades().get(level);
        	// Sells one TRAIL_RATIONS stack at trade level 1; the second cost slot is
        	// ItemStack.f_41583_ with a count of 0, and the remaining numbers pass straight into
        	// ItemsForCoins.
        	list.add(new ModVillagerTrades.ItemsForCoins(new ItemStack(ModItems.TRAIL_RATIONS.get()), 10, ItemStack.f_41583_, 0, 8, 5, 15, 0.2f));

           event.getTrades().put(level, list);
        }
    }   

    /**
     * Runs on the mod bus after registries are filled; compat modules and networking are set up
     * directly, while the quest assignment is deferred.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
    	compatLoader.onInit(ICompatInit.Phase.COMMON, event);
    	Networking.init();
    		// enqueueWork defers the lambda so it runs on the main thread after the parallel setup
    		// stage, not on the loader thread that called commonSetup.
    		event.enqueueWork(() -> {
    			// Only a supplier is stored here, so nothing is built at assignment time; each
    			// call of EMPTY_QUEST builds an ordered quest with a single step (kill one
    			// witcherworld:drowner), a single reward of one item stack and the MAIN_QUEST
    			// category, then registers it with an empty callback.
    			QuestRegistry.EMPTY_QUEST = () -> new QuestBuilder(new ResourceLocation(MODID, "empty"), OrderedQuest::new)
                                .setDescription(QuestRegistry.buildDescription("empty"))
                                .addStep(() -> new KillMobQuestStep(QuestRegistry.buildStep("empty.empty"), new ResourceLocation(MODID, "drowner"), 1))
                                .addReward(() -> new ItemReward(new ItemStack(Items.f_42616_, 1)))
                                .setQuestCategory(QuestCategory.MAIN_QUEST)
                                .buildAndRegister((relct, reln) -> {
                                });
    	});
    }  
    
    /**
     * Creative tab contents are filled in by WitcherWorldTabs; this handler only passes the event
     * on.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        WitcherWorldTabs.addItems(event);
   }
    
    /**
     * Each rule uses ON_GROUND and MOTION_BLOCKING_NO_LEAVES, and Operation.OR merges it with any
     * predicate already registered for that type, so a spawn passes when either check passes.
     */
    public void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // Drowned and bandits use their own spawn checks, both wolf types use the Animal
        // predicate, and the kikimores, banshee, wraith and noonwraith use the Monster predicate.
        event.register(ModEntities.DROWNED.get(), SpawnPlacements.Type.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        DrownedEntity::checkDrownerSpawnRules,
                        SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.WOLF.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Animal::m_218104_,
                SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.WITCHER_WOLF.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Animal::m_218104_,
                SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.KIKIMORE_WARRIOR.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_,
                SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.KIKIMORE_WORKER.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_,
                SpawnPlacementRegisterEvent.Operation.OR);
        
        event.register(ModEntities.BANDIT.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                BanditEntity::checkBanditSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.BANSHEE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_,
                SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.WRAITH.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_,
                SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.NOONWRAITH.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_,
                SpawnPlacementRegisterEvent.Operation.OR);
    }
    /**
     * AddReloadListenerEvent fires whenever the server loads its data packs, including on /reload,
     * so these six listeners reread their data each time instead of only at startup.
     */
    public void onSlashReload(final AddReloadListenerEvent evt)
    {
    	evt.addListener(new RecipesReloadListener());
        evt.addListener(new MobTypesReloadListener());
        evt.addListener(new CustomMobTypesReloadListener());
        evt.addListener(new CategoriesReloadListener());
        evt.addListener(new ContractsReloadListener());
        evt.addListener(new BestiaryReloadListener());
    }
   
    /**
     * Command registration is delegated to WitcherWorldCommand with the dispatcher taken from the
     * event.
     */
    private void onRegisterCommands(final RegisterCommandsEvent event) {
        WitcherWorldCommand.register(event.getDispatcher());
    }

    /**
     * LevelTickEvent fires for both logical sides and both phases of every level.
     */
    public void onLevelTick(final TickEvent.LevelTickEvent event) {
        // Passes only on the server side, in the START phase, and when the value from m_46467_ is
        // divisible by 4; for values 0 to 7 the patrol ticks at 0 and 4.
        if (event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.START && event.level.m_46467_() % 4 == 0) {
            // The cast to ServerLevel is valid because the check above has already limited this to
            // the server side.
            BanditPatrol.tick((ServerLevel) event.level, true);
        }
    }
    
	/**
	 * Copies the Guava map into a fastutil Int2ObjectOpenHashMap so the trade arrays can be looked
	 * up by primitive int level.
	 */
	private static Int2ObjectMap<VillagerTrades.ItemListing[]> toIntMap(ImmutableMap<Integer, VillagerTrades.ItemListing[]> trades) {
		return new Int2ObjectOpenHashMap<>(trades);
	}
	
    
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }
    
    /**
     * Forge subscribes the static annotated methods automatically on the mod bus; no dist is
     * given, so the class is subscribed on both sides, and only the methods marked OnlyIn(CLIENT)
     * are stripped on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents {
        
        /**
         * Runs only on the physical client after registries are filled.
         */
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
        	compatLoader.onInit(ICompatInit.Phase.CLIENT, event);
        	// Render registration runs right away on the loader thread, while the item renderer,
        	// item properties and map work below go into the queued main-thread block.
        	ClientEvents.registerRender();
        	event.enqueueWork(() -> {
        		InputEvents.init();
        		ClientEvents.registerItemRenderer();
        		ClientEvents.registerItemProperties();
                // The explicit event class argument picks the addListener overload that takes the
                // event type, and the false flag means cancelled boss bar events never reach
                // onBossRender.
                MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, CustomizeGuiOverlayEvent.BossEventProgress.class, BossBarRender::onBossRender);
                // The generated image is written into MapLoader's data folder as
                // map_with_icons.png, the folder that the constructor's image copy fills.
                Path outputPath = Paths.get(MapLoader.DATA_FOLDER, "map_with_icons.png");
                WitcherMapScreen.generateMapWithIcons(outputPath);
        	});
        }
        
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onRegisterTooltipEvent(RegisterClientTooltipComponentFactoriesEvent event) {
            event.register(RunestonesTooltip.class, x -> x);
            event.register(GlyphsTooltip.class, x -> x);
            event.register(RecipeTooltip.class, x -> x);
        }

        

        /**
         * LOWEST priority makes these providers register after the other listeners of this event
         * on the mod bus.
         */
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void registerPaticles(RegisterParticleProvidersEvent event) {
            event.registerSpriteSet(ModParticles.IGNI_PARTICLE.get(), IgniParticle.IgniProvider::new);
            event.registerSpriteSet(ModParticles.AARD_PARTICLE.get(), AardParticle.AardProvider::new);
            event.registerSpriteSet(ModParticles.FIRE_EXPLOOSION_PARTICLE.get(), FireExplosion.Provider::new);
            event.registerSpriteSet(ModParticles.POISON.get(), PoisonParticle.PoisonProvider::new);
            event.registerSpriteSet(ModParticles.SIGN.get(), SignParticle.SignProvider::new);
            event.registerSpriteSet(ModParticles.DIMENSIONAL_BOMB_PARTICLE.get(), DimensionalBombParticle.Provider::new);
            event.registerSpriteSet(ModParticles.PENITENCE_PARTICLE.get(), PenitenceParticle.Provider::new);
            event.registerSpriteSet(ModParticles.RAIN_PARTICLE.get(), RainParticleType.Provider::new);
            event.registerSpriteSet(ModParticles.RED_SCULK_CHARGE.get(), RedSculkChargeParticleType.Provider::new);
            // RED_SCULK_CHARGE_POP reuses the vanilla SculkChargePopParticle provider, so only its
            // particle type belongs to the mod.
            event.registerSpriteSet(ModParticles.RED_SCULK_CHARGE_POP.get(), SculkChargePopParticle.Provider::new);
            event.registerSpriteSet(ModParticles.SENSES_PARTICLE.get(), SensesParticleType.Provider::new);
            event.registerSpriteSet(ModParticles.LINE_WISP_PARTICLE.get(), LineWispParticleType.Provider::new);
        }
          
        @SubscribeEvent
        public static void registerCapabilities(RegisterCapabilitiesEvent event) {
            EntityLevelCapability.register(event);
            PlayerInvetoryCapability.register(event);
            HorseOwnerCapability.register(event);
            HorseDataCapability.register(event);
            PlayerClassCapability.register(event);
            KnownDiagramsCapability.register(event);
            PlayerQuestsCapability.register(event);
        }
        
        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            event.put(ModEntities.BANSHEE.get(), BansheeEntity.registerAttributes().m_22265_());
            event.put(ModEntities.NOONWRAITH.get(), NoonWraithEntity.registerAttributes().m_22265_());
            event.put(ModEntities.WRAITH.get(), WraithEntity.registerAttributes().m_22265_());
            event.put(ModEntities.BANDIT.get(), BanditEntity.registerAttributes().m_22265_());
        	event.put(ModEntities.DROWNED.get(), DrownedEntity.registerAttributes().m_22265_());
        	event.put(ModEntities.ARACHA.get(), ArachaEntity.registerAttributes().m_22265_());
        	event.put(ModEntities.LESHEN.get(), LeshenEntity.registerAttributes().m_22265_());
        	event.put(ModEntities.WOLF.get(), WolfEntity.registerAttributes().m_22265_());
        	event.put(ModEntities.WITCHER_WOLF.get(), WitcherWolf.registerAttributes().m_22265_());
        	event.put(ModEntities.KIKIMORE_WARRIOR.get(), KikimoreWarrior.registerAttributes().m_22265_());
        	event.put(ModEntities.KIKIMORE_WORKER.get(), KikimoreWorker.registerAttributes().m_22265_());
        	event.put(ModEntities.HARPY.get(), HarpyEntity.registerAttributes().m_22265_());
        }             
        
        @SubscribeEvent
        public static void AddCustomAttribute(EntityAttributeModificationEvent event) {
            // every entity type that has default attributes is treated as a living entity type
            List<EntityType<? extends LivingEntity>> entityTypes = ImmutableList.copyOf(
            		    ForgeRegistries.ENTITY_TYPES.getValues().stream()
                        .filter(DefaultAttributes::m_22301_)
                        .map(entityType -> (EntityType<? extends LivingEntity>) entityType)
                        .collect(Collectors.toList()));

        	// Every listed type gets the six chance and resistance attributes at the bottom of the
        	// loop, and only the type equal to EntityType.f_20532_ gets eleven more first, so that
        	// one type gains 17 attributes and any other gains 6.
        	for(int i = 0; i < entityTypes.size(); i++) {
        		// Reference comparison is enough here, since entity types are registered
        		// singletons.
        		if (entityTypes.get(i) == EntityType.f_20532_) {
            		event.add(entityTypes.get(i), ModAttributes.SIGN_INTENSITY.get());    
            		event.add(entityTypes.get(i), ModAttributes.IGNI_SIGN_INTENSITY.get());
            		event.add(entityTypes.get(i), ModAttributes.AARD_SIGN_INTENSITY.get());
            		event.add(entityTypes.get(i), ModAttributes.QUEN_SIGN_INTENSITY.get());
            		event.add(entityTypes.get(i), ModAttributes.YRDEN_SIGN_INTENSITY.get());
            		event.add(entityTypes.get(i), ModAttributes.AXII_SIGN_INTENSITY.get());
            		event.add(entityTypes.get(i), ModAttributes.MONSTER_EXPERIENCE.get());
            		event.add(entityTypes.get(i), ModAttributes.HUMAN_EXPERIENCE.get());
            		
            		event.add(entityTypes.get(i), ModAttributes.CHAOS_REGEN.get());
            		event.add(entityTypes.get(i), ModAttributes.MAX_CHAOS.get());
            		event.add(entityTypes.get(i), ModAttributes.STAMINA_REGEN.get());
            	}
        		event.add(entityTypes.get(i), ModAttributes.BLEED_CHANCE.get());
        		event.add(entityTypes.get(i), ModAttributes.POISON_CHANCE.get());
        		event.add(entityTypes.get(i), ModAttributes.CRITICAL_CHANCE.get());
        		event.add(entityTypes.get(i), ModAttributes.DODGE_CHANCE.get());
        		event.add(entityTypes.get(i), ModAttributes.MONSTER_RESISTANCE.get());
        		event.add(entityTypes.get(i), ModAttributes.ELEMENTA_RESISTANCE.get());
        	}
        }
    }   
}
