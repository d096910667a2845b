// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraftforge.common.loot.LootTableIdCondition;

// One loot roll in progress: its parameters, its random, the tables references resolve against, and the table queried.
public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    private final LootDataManager resolver;
    private ResourceLocation queriedLootTableId;

    public LootContext(LootParams params, RandomSource random, LootDataManager resolver) {
        this.params = params;
        this.random = random;
        this.resolver = resolver;
    }

    public RandomSource m_230907_() {
        return random;
    }

    @Nullable
    public <T> T m_78953_(LootContextParam<T> param) {
        return params.getParamOrNull(param);
    }

    public LootDataManager getResolver() {
        return resolver;
    }

    // Forge's: a roll of a table that was not loaded (the empty one) queries the unknown table.
    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId == null ? LootTableIdCondition.UNKNOWN_LOOT_TABLE : queriedLootTableId;
    }

    // The first id set stays.
    public void setQueriedLootTableId(@Nullable ResourceLocation id) {
        if (queriedLootTableId == null) queriedLootTableId = id;
    }
}
