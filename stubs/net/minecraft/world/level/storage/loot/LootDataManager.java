// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

// The server's loot tables by id, read from data/<namespace>/loot_tables/<path>.json.
public class LootDataManager {
    private static final Gson GSON = Deserializers.createLootTableSerializer().create();
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    // Replaces all tables with the given JSON ones.
    public synchronized void apply(Map<ResourceLocation, JsonElement> jsons) {
        tables.clear();
        jsons.forEach((id, json) -> {
            LootTable table = GSON.fromJson(json, LootTable.class);
            table.setLootTableId(id);
            tables.put(id, table);
        });
    }

    // getLootTable: the empty table for an unknown id.
    public synchronized LootTable m_278676_(ResourceLocation id) {
        return tables.getOrDefault(id, LootTable.f_79105_);
    }
}
