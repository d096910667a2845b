// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.common.loot;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;

// The global loot modifiers, from data/<ns>/loot_modifiers/: those that forge:global_loot_modifiers lists
// ({"replace": bool, "entries": [id, ...]}), in its order, each decoded by the codec registered under its "type".
// "replace" lets a pack drop the lists of the packs below it; here the data is one pack.
public class LootModifierManager extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final ResourceLocation GLOBAL = new ResourceLocation("forge", "global_loot_modifiers");
    private Map<ResourceLocation, IGlobalLootModifier> registeredLootModifiers = Map.of();

    public LootModifierManager() {
        super(new Gson(), "loot_modifiers");
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager, ProfilerFiller profiler) {
        Map<ResourceLocation, IGlobalLootModifier> modifiers = new LinkedHashMap<>();
        JsonElement global = jsons.get(GLOBAL);
        for (JsonElement entry : global == null ? new JsonArray() : global.getAsJsonObject().getAsJsonArray("entries")) {
            ResourceLocation location = new ResourceLocation(entry.getAsString());
            try {
                JsonObject json = jsons.get(location).getAsJsonObject();
                Codec<? extends IGlobalLootModifier> codec = BuiltInRegistries.getOrCreate(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)
                        .m_7745_(new ResourceLocation(json.get("type").getAsString()));
                if (codec == null) throw new IllegalStateException("Unknown loot modifier type " + json.get("type"));
                modifiers.put(location, codec.parse(JsonOps.INSTANCE, json).getOrThrow(false, LOGGER::warn));
            } catch (RuntimeException e) {
                LOGGER.error("Couldn't parse loot modifier {}", location, e);
            }
        }
        registeredLootModifiers = modifiers;
    }

    public Collection<IGlobalLootModifier> getAllLootMods() {
        return registeredLootModifiers.values();
    }
}
