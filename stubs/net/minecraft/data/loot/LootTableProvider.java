// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.data.loot;

import com.google.common.collect.Sets;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.Deserializers;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

// Writes the sub-providers' tables to data/<namespace>/loot_tables/<path>.json.
public class LootTableProvider implements DataProvider {
    private static final Gson GSON = Deserializers.createLootTableSerializer().create();
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_tables");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    public CompletableFuture<?> m_213708_(CachedOutput output) {
        Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().m_245126_((id, builder) -> {
                if (tables.put(id, builder.m_287223_(id).m_79165_(entry.paramSet()).m_79167_()) != null) {
                    throw new IllegalStateException("Duplicate loot table " + id);
                }
            });
        }
        // The real provider also validates every table against its parameter set and gathers all
        // problems before throwing; this stub checks only for missing required tables and never
        // validates table contents.
        Set<ResourceLocation> missing = Sets.difference(requiredTables, tables.keySet());
        if (!missing.isEmpty()) throw new IllegalStateException("Missing built-in tables: " + missing);
        return CompletableFuture.allOf(tables.entrySet().stream()
                .map(e -> DataProvider.m_253162_(output, GSON.toJsonTree(e.getValue()), pathProvider.json(e.getKey())))
                .toArray(CompletableFuture[]::new));
    }

    public String m_6055_() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
