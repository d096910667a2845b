/*
 * Generates recipe and trade JSON files as a data provider. Each run clears the map, lets the
 * subclass fill it through addRecipe from registerWitcherRecipes, then builds JSON for every entry
 * by hand. It returns one future that joins all the writes. Each key is a pair whose first part
 * names a subfolder and whose second part names the file.
 */
package pelvitix.datagen.custom;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import pelvitix.WitcherWorld;
import pelvitix.data.crafting.ModRecipes;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;

import oshi.util.tuples.Pair;

public abstract class WitcherRecipeProvider implements DataProvider {

    private final PackOutput generator;
    private final String modId;
    private final ExistingFileHelper helper;
    /**
     * Insertion order sets the write order.
     */
    protected final Map<Pair<String,String>, ModRecipes> builders = Maps.newLinkedHashMap();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final CompletableFuture<HolderLookup.Provider> registries;

    public WitcherRecipeProvider(PackOutput gen, CompletableFuture<HolderLookup.Provider> registries, String modId, ExistingFileHelper helper) {
        this.generator = gen;
        this.modId = modId;
        this.helper = helper;
        this.registries = registries;
    }

    public abstract void registerWitcherRecipes();

    @Override
    public @NotNull CompletableFuture<?> m_213708_(@NotNull CachedOutput cachedOutput) {
        // Starts only once the registry lookup future has completed.
        return registries.thenCompose(lookupProvider -> run(cachedOutput, lookupProvider));
    }

    public CompletableFuture<?> run(CachedOutput cachedOutput, HolderLookup.Provider provider) {
        // Clearing before registration keeps entries from a previous run out of this one.
        builders.clear();
        registerWitcherRecipes();
        return CompletableFuture.allOf(builders.entrySet().stream().map((entry) -> {

            String name = entry.getKey().getA();
            String folder = entry.getKey().getB();
            ModRecipes recipe = entry.getValue();
            List<Pair<String,String>> list = builders.keySet().stream().filter((s) -> !builders.containsKey(s)).filter(this::missing).collect(Collectors.toList());

            if (!list.isEmpty()) {
                throw new IllegalArgumentException(String.format("Duplicate Witcher Recipe : %s", list.stream().map(Objects::toString).collect(Collectors.joining(", "))));
            } else {
                Path path = this.createPath(entry.getKey());
                return DataProvider.m_253162_(cachedOutput, serializeToJson(recipe), path);
            }
        }).toArray(CompletableFuture[]::new));
    }

    private boolean missing(Pair<String,String> name) {
        // Looks the file up as modId:A/B with .json under witcher_recipes_and_trades/ in server
        // data, and counts it as missing when no helper was given.
        return helper == null || !helper.exists(new ResourceLocation(modId, name.getA() + "/" + name.getB()), new ExistingFileHelper.ResourceType(PackType.SERVER_DATA, ".json", "witcher_recipes_and_trades/"));
    }

    private Path createPath(Pair<String,String> name) {
        // For example, the pair (smith, steel_sword) writes
        // data/witcherworld/witcher_recipes_and_trades/smith/steel_sword.json; the namespace is
        // fixed at witcherworld.
        return this.generator.m_245114_().resolve("data/witcherworld/witcher_recipes_and_trades/" + name.getA() + "/" + name.getB() + ".json");
    }

    @Override
    public @NotNull String m_6055_() {
        return modId + " Witcher Recipes";
    }

    /**
     * The JSON layout is defined here field by field: an item, four scalar properties, an
     * ingredients array and a classes array.
     */
    private JsonObject serializeToJson(ModRecipes recipe) {
        JsonObject json = new JsonObject();

        // An item that fails to encode is logged and the item key is left out, though a partial
        // result is still added.
        ModRecipes.ITEM_STACK_CODEC.encodeStart(JsonOps.INSTANCE, recipe.getItem()).resultOrPartial(WitcherWorld.LOGGER::error)
                .ifPresent(jsonElement -> json.add("item", jsonElement));
        json.addProperty("category", recipe.getCategory());
        json.addProperty("requiresDiagram", recipe.requiresDiagram());
        json.addProperty("obtainable", recipe.isObtainable());
        json.addProperty("mutableRecipe", recipe.isMutableRecipe());
        JsonArray jsonArray = new JsonArray();
        // Ingredients keep list order. Any that fail to encode are logged and skipped, so the
        // array can be shorter than the list, and an empty list still gives an empty array.
        for (int i = 0; i < recipe.getIngredients().size(); i++) {
            ModRecipes.ITEM_STACK_CODEC.encodeStart(JsonOps.INSTANCE, recipe.getIngredients().get(i))
                    .resultOrPartial(WitcherWorld.LOGGER::error).ifPresent(jsonArray::add);
        }
        json.add("ingredients", jsonArray);
        JsonArray classes = new JsonArray();
        // Entries from getClass_can_use are added unchanged, in list order.
        for (int i = 0; i < recipe.getClass_can_use().size(); i++) {
            classes.add(recipe.getClass_can_use().get(i));
        }
        json.add("classes", classes);

        return json;
    }

    /**
     * The pair supplies both the directory and the file name that createPath uses.
     */
    public void addRecipe(Pair<String,String> path, ModRecipes recipe){
        this.builders.put(path,recipe);
    }
}
