/*
 * Generates quest JSON files as a data provider. Each run clears the map, lets the subclass fill
 * it through addQuest from registerWitcherQuests, then encodes each quest with Quest.CODEC and
 * writes one file per map entry. It returns a future that completes once every write has finished.
 * The map is instance state shared by these steps, so registration has to happen inside run, after
 * the clear.
 */
package pelvitix.datagen.custom;

import com.pelvitix.bjornlib.quest.types.Quest;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import pelvitix.WitcherWorld;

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

public abstract class WitcherQuestProvider implements DataProvider {

    private final PackOutput generator;
    private final String modId;
    private final ExistingFileHelper helper;
    /**
     * Keyed by the full witcherworld:path string in insertion order, so files are written in the
     * order the quests were first added.
     */
    protected final Map<String, Quest> builders = Maps.newLinkedHashMap();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final CompletableFuture<HolderLookup.Provider> registries;

    public WitcherQuestProvider(PackOutput gen, CompletableFuture<HolderLookup.Provider> registries, String modId, ExistingFileHelper helper) {
        this.generator = gen;
        this.modId = modId;
        this.helper = helper;
        this.registries = registries;
    }

    public abstract void registerWitcherQuests();

    @Override
    public @NotNull CompletableFuture<?> m_213708_(@NotNull CachedOutput cachedOutput) {
        // Waits for the registry lookup future to complete before registering or writing anything.
        return registries.thenCompose(lookupProvider -> run(cachedOutput, lookupProvider));
    }

    public CompletableFuture<?> run(CachedOutput cachedOutput, HolderLookup.Provider provider) {
        // Clearing first keeps a second run from writing quests left over from an earlier pass.
        builders.clear();
        registerWitcherQuests();
        // With no quests registered, allOf over an empty array gives an already completed future.
        return CompletableFuture.allOf(builders.entrySet().stream().map((entry) -> {

            String name = entry.getKey();
            Quest quest = entry.getValue();
            List<String> list = builders.keySet().stream().filter((s) -> !builders.containsKey(s)).filter(this::missing).collect(Collectors.toList());

            if (!list.isEmpty()) {
                throw new IllegalArgumentException(String.format("Duplicate Witcher Quest : %s", list.stream().map(Objects::toString).collect(Collectors.joining(", "))));
            } else {
                Path path = this.createPath(new ResourceLocation(name));
                return DataProvider.m_253162_(cachedOutput, serializeToJson(quest), path);
            }
        }).toArray(CompletableFuture[]::new));
    }
    /**
     * Copies the top-level members of the encoded quest into a fresh object. An encoding error is
     * logged and any partial result is still used. A total failure, or a result that is not a JSON
     * object, leaves the object empty.
     */
    private JsonObject serializeToJson(Quest quest) {
        JsonObject json = new JsonObject();
        Quest.CODEC.encodeStart(JsonOps.INSTANCE, quest).resultOrPartial(WitcherWorld.LOGGER::error).ifPresent((jsonElement) -> {
            if (jsonElement instanceof JsonObject sourceObject) {
                sourceObject.entrySet().forEach((entry) -> {
                    json.add((String)entry.getKey(), (JsonElement)entry.getValue());
                });
            }

        });
        return json;
    }

    private boolean missing(String name) {
        return helper == null || !helper.exists(new ResourceLocation(modId, name), new ExistingFileHelper.ResourceType(PackType.SERVER_DATA, ".json", "quests/"));
    }

    /**
     * The key string is parsed back into a ResourceLocation, and its m_135827_ and m_135815_
     * values fill data/X/bjornlib/quests/Y.json, resolved against the root from m_245114_.
     */
    private Path createPath(ResourceLocation name) {
        return this.generator.m_245114_().resolve("data/" + name.m_135827_() + "/bjornlib/quests/" + name.m_135815_() + ".json");
    }

    @Override
    public @NotNull String m_6055_() {
        return modId + " Witcher Quest";
    }

    /**
     * The namespace is always witcherworld, not modId. Putting a path that is already present
     * replaces its quest but keeps its original place in the write order.
     */
    public void addQuest(String path, Quest quest){
        this.builders.put(new ResourceLocation("witcherworld", path).toString(),quest);
    }
}
