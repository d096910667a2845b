/*
 * Adds the mod's buildings to the house pools of the plains, taiga, snowy, savanna and desert
 * villages each time the server is about to start. The event handler fetches the template-pool and
 * processor-list registries from the server, then calls one register helper per village type. Each
 * helper only fixes the pool location and hands off to addBuildingToPool. That method builds one
 * rigid piece and writes it into both of the pool's lists. The graveyard pieces are added only
 * when the CommonConfig flag is true at event time.
 */
package pelvitix;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "witcherworld")
public class Villages {

    /**
     * Key for the processor list at minecraft:empty, looked up again on every addBuildingToPool
     * call and given to every piece this class creates.
     */
    private static final ResourceKey<StructureProcessorList> EMPTY_PROCESSOR_LIST_KEY = ResourceKey.m_135785_(Registries.f_257011_, new ResourceLocation("minecraft", "empty"));

    /**
     * Writes one piece into a pool's two lists: weight copies into f_210560_ and a single (piece,
     * weight) pair into f_210559_. For example, weight 2 adds the piece twice to the first list
     * and the pair (piece, 2) once to the second. With a weight of zero or less, the loop adds
     * nothing, but the pair is still appended with that weight.
     */
    private static void addBuildingToPool(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, ResourceLocation poolRL, String nbtPieceRL, int weight) {
        Holder<StructureProcessorList> emptyProcessorList = processorListRegistry.m_246971_(EMPTY_PROCESSOR_LIST_KEY);

        // Grab the pool we want to add to
        StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolRL);
        // A pool missing from the registry is skipped silently, so a wrong pool location gives no
        // error and no building.
        if(pool == null) return;

        // Grabs the nbt piece and creates a SinglePoolElement of it that we can add to a structure's pool.
        SinglePoolElement piece = SinglePoolElement.m_210512_(nbtPieceRL, emptyProcessorList).apply(StructureTemplatePool.Projection.RIGID);

        // Add the piece to the pool once per point of weight.
        for(int i = 0; i < weight; i++){
            // The same piece object is added on each pass rather than a new one per point of
            // weight.
            pool.f_210560_.add(piece);
        }

        // Immutable list doesn't allow us to modify it, so we create an ArrayList version which is mutable.
        List<Pair<StructurePoolElement, Integer>> listOfPieceEntries = new ArrayList<>(pool.f_210559_);
        // Add the piece entry and its weight.
        listOfPieceEntries.add(new Pair<>(piece, weight));
        // Assigning the copy back is required; otherwise the new pair would exist only in the
        // local list and the pool's entry list would stay unchanged.
        pool.f_210559_ = listOfPieceEntries;
    }

    /**
     * Runs on every ServerAboutToStartEvent and always works on the registries of that event's
     * server.
     */
    @SubscribeEvent
    public static void addNewVillageBuilding(final ServerAboutToStartEvent event) {

        // Grab the registry containing template pools so we can access vanilla and modded pools
        Registry<StructureTemplatePool> templatePoolRegistry = event.getServer().m_206579_().m_6632_(Registries.f_256948_).orElseThrow();
        // orElseThrow on either registry lookup throws before any pool is changed, so a missing
        // registry leaves every pool untouched.
        Registry<StructureProcessorList> processorListRegistry = event.getServer().m_206579_().m_6632_(Registries.f_257011_).orElseThrow();

        // Adds buildings to Plains village's houses to be spawned
        registerPlainsVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/plains_bounty_board", 2);
        registerPlainsVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/plains_armor_master", 2);
        registerPlainsVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/plains_weapon_master", 2);

        // Adds buildings to Taiga village's houses to be spawned
        registerTaigaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/taiga_bounty_board", 2);
        registerTaigaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/taiga_armor_master", 2);
        registerTaigaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/taiga_weapon_master", 2);

        // Adds buildings to Snowy village's houses to be spawned
        registerSnowyVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/snowy_bounty_board", 2);
        registerSnowyVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/snowy_armor_master", 2);
        registerSnowyVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/snowy_weapon_master", 2);

        // Adds buildings to Savana village's houses to be spawned
        registerSavannaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/savanna_bounty_board", 2);
        registerSavannaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/savanna_armor_master", 2);
        registerSavannaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/savanna_weapon_master", 2);

        // Adds buildings to Desert village's houses to be spawned
        registerDesertVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/desert_bounty_board", 2);
        registerDesertVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/desert_armor_master", 2);
        registerDesertVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/desert_weapon_master", 2);

        //Adds Generic Structures
        if (CommonConfig.LoadWitcherWorldStructures.get()) {
            registerPlainsVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/graveyard_quest", 2);

            registerTaigaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/graveyard_quest", 2);

            registerSnowyVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/graveyard_quest", 2);

            registerSavannaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/graveyard_quest", 2);

            // Desert gets its own graveyard piece, while the other four village types share the
            // same graveyard_quest piece.
            registerDesertVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/desert_graveyard_quest", 2);
        }

    }

    /**
     * The one-argument ResourceLocation has no namespace, so it resolves to
     * minecraft:village/plains/houses, the vanilla pool.
     */
    private static void registerPlainsVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight) {
        addBuildingToPool(templatePoolRegistry, processorListRegistry,
                new ResourceLocation("village/plains/houses"),
                pieceNBTLocation, weight);
    }

    /**
     * Targets minecraft:village/taiga/houses in the same way.
     */
    private static void registerTaigaVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight) {
        addBuildingToPool(templatePoolRegistry, processorListRegistry,
                new ResourceLocation("village/taiga/houses"),
                pieceNBTLocation, weight);
    }

    /**
     * Targets minecraft:village/snowy/houses in the same way.
     */
    private static void registerSnowyVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight) {
        addBuildingToPool(templatePoolRegistry, processorListRegistry,
                new ResourceLocation("village/snowy/houses"),
                pieceNBTLocation, weight);
    }

    /**
     * Targets minecraft:village/savanna/houses in the same way.
     */
    private static void registerSavannaVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight) {
        addBuildingToPool(templatePoolRegistry, processorListRegistry,
                new ResourceLocation("village/savanna/houses"),
                pieceNBTLocation, weight);
    }

    /**
     * Targets minecraft:village/desert/houses in the same way.
     */
    private static void registerDesertVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight) {
        addBuildingToPool(templatePoolRegistry, processorListRegistry,
                new ResourceLocation("village/desert/houses"),
                pieceNBTLocation, weight);
    }

}
