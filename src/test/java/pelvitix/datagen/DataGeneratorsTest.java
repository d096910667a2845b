/*
 * Runs the data generation into a temporary directory and checks that the mod's loaders read the
 * same content back from those files alone. Expected values come from the generator and the mod's
 * quest maps, and the loaded values from the recipes listener and the quest registry. Both are
 * compared through JSON forms: describe for recipes and Quest.CODEC for quests. The global
 * ModRecipes.AllRecipes list is saved before the reload and restored afterwards, because the
 * reload replaces its contents.
 */
package pelvitix.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.pelvitix.bjornlib.quest.types.Quest;
import com.pelvitix.bjornlib.registry.QuestRegistry;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.main.Main;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import pelvitix.TestGame;
import pelvitix.WitcherLootTables;
import pelvitix.WitcherWorld;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.data.crafting.RecipesReloadListener;
import pelvitix.datagen.custom.WitcherRecipeGenerator;
import pelvitix.init.quests.WitcherPath;

class DataGeneratorsTest {

    @Test
    void theDataRunWritesWhatTheRecipesListenerAndTheQuestRegistryReadBack(@TempDir Path out) throws Exception {
        Main game = TestGame.get();
        // Everything is written under the JUnit temporary directory, so each run starts from an
        // empty output and leaves nothing in the source tree.
        game.gatherData(out);
        // The class loader's parent is null, so resource lookups see only the generated directory
        // and not the mod's own resources on the test classpath; a file the run failed to write
        // cannot be found elsewhere.
        ClasspathResourceManager generated = new ClasspathResourceManager(PackType.SERVER_DATA, new URLClassLoader(new URL[]{out.toUri().toURL()}, null));

        assertTrue(Files.isRegularFile(out.resolve("assets/witcherworld/models/item/beast_oil.json")));
        for (ResourceLocation table : WitcherLootTables.all()) {
            // One JSON file is expected per loot table id, under its path; the id is the assertion
            // message, so a failure names the missing table.
            assertTrue(Files.isRegularFile(out.resolve("data/witcherworld/loot_tables/" + table.m_135815_() + ".json")), table.toString());
        }

        // Every recipe the generator builds (three of them twice, written to the same file) comes back, the same,
        // from the files through the recipes listener and its sync to the client side, which keeps the ingredients'
        // items and counts (compared as JSON: numbers in the result's tag come back as numbers of another NBT type).
        List<JsonObject> built = new WitcherRecipeGenerator(null, null, WitcherWorld.MODID, null) {
            List<JsonObject> all() {
                registerWitcherRecipes();
                // distinct() folds the duplicate builds into one entry each, so built.size()
                // counts distinct recipes and can be compared with what the listener loaded.
                return builders.values().stream().map(DataGeneratorsTest::describe).distinct().toList();
            }
        }.all();
        // A copy of the live list is taken before reloadNow swaps in the generated recipes; the
        // finally block puts it back so later tests see the normal recipes.
        List<ModRecipes> loaded = new ArrayList<>(ModRecipes.AllRecipes);
        try {
            new RecipesReloadListener().reloadNow(generated);
            List<JsonObject> read = ModRecipes.AllRecipes.stream().map(DataGeneratorsTest::describe).toList();
            assertEquals(built.size(), read.size());
            for (JsonObject recipe : built) assertTrue(read.contains(recipe), recipe.toString());
        } finally {
            ModRecipes.AllRecipes.clear();
            ModRecipes.AllRecipes.addAll(loaded);
        }

        // Every quest the mod builds is found, the same, in the quest registry read from the files.
        Registry<Quest> quests = QuestRegistry.loadQuests(generated, new RegistryAccess.Simple());
        for (Map<ResourceLocation, Supplier<Quest>> map : List.of(pelvitix.init.QuestRegistry.baseQuests, WitcherPath.witcherQuests)) {
            map.forEach((id, quest) -> {
                assertNotNull(quests.m_7745_(id), id.toString());
                // Both sides are encoded with the same codec and compared as Optional JSON, so any
                // field the codec writes must match, not just the id.
                assertEquals(Quest.CODEC.encodeStart(JsonOps.INSTANCE, quest.get()).result(),
                        Quest.CODEC.encodeStart(JsonOps.INSTANCE, quests.m_7745_(id)).result(), id.toString());
            });
        }
    }

    /**
     * Flattens a recipe into comparable JSON: ingredients become a list string of count plus
     * registry id, and the four flags are joined into one string, so two recipes are equal exactly
     * when all these parts match.
     */
    private static JsonObject describe(ModRecipes recipe) {
        JsonObject json = new JsonObject();
        json.addProperty("category", recipe.getCategory());
        json.add("item", describe(recipe.getItem()));
        json.addProperty("ingredients", recipe.getIngredients().stream().map(stack -> stack.m_41613_() + " " + BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_())).toList().toString());
        json.addProperty("rest", recipe.getClass_can_use() + " " + recipe.requiresDiagram() + " " + recipe.isObtainable() + " " + recipe.isMutableRecipe());
        return json;
    }

    private static JsonElement describe(ItemStack stack) {
        // orElseThrow makes a stack that the codec cannot encode fail the test instead of
        // comparing as empty.
        return ModRecipes.ITEM_STACK_CODEC.encodeStart(JsonOps.INSTANCE, stack).result().orElseThrow();
    }
}
