/*
 * Registers the mod's data providers when a data run gathers data. The item model provider runs
 * only when client data is requested. The chest loot tables, the recipe generator and the quest
 * generator run only for server data. All of them write to the generator's single pack output.
 */
package pelvitix.datagen;

import pelvitix.WitcherLootTables;
import pelvitix.WitcherWorld;
import pelvitix.datagen.custom.WitcherQuestGenerator;
import pelvitix.datagen.custom.WitcherRecipeGenerator;
import pelvitix.datagen.loot.ModChestLootTables;

import java.util.List;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds the mod's data providers to a data run: item models (client), chest loot tables, the
 * witcher recipes and the quests (server).
 */
@Mod.EventBusSubscriber(modid = WitcherWorld.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();

        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, event.getExistingFileHelper()));
        // WitcherLootTables.all() names the tables the provider expects. The single sub-provider,
        // ModChestLootTables, supplies them under the given context parameter set.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, WitcherLootTables.all(),
                List.of(new LootTableProvider.SubProviderEntry(ModChestLootTables::new, LootContextParamSets.f_81411_))));
        generator.addProvider(event.includeServer(), new WitcherRecipeGenerator(output, event.getLookupProvider(), WitcherWorld.MODID, event.getExistingFileHelper()));
        // The recipe and quest generators get the same lookup provider, mod id and existing-file
        // helper.
        generator.addProvider(event.includeServer(), new WitcherQuestGenerator(output, event.getLookupProvider(), WitcherWorld.MODID, event.getExistingFileHelper()));
    }
}
