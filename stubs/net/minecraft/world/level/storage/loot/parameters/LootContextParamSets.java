// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.parameters;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

// The kinds of loot roll, by the id a loot table's "type" names.
public class LootContextParamSets {
    private static final BiMap<ResourceLocation, LootContextParamSet> REGISTRY = HashBiMap.create();
    public static final LootContextParamSet f_81411_ = register("chest", Set.of(LootContextParams.f_81460_), Set.of(LootContextParams.f_81455_)); // CHEST
    /**
     * The game also allows the direct killer and last damaging player here; this rejects them.
     */
    public static final LootContextParamSet f_81415_ = register("entity", Set.of(LootContextParams.f_81455_, LootContextParams.f_81460_, LootContextParams.f_81457_),
            Set.of(LootContextParams.f_81458_)); // ENTITY
    /**
     * Likewise the block entity and explosion radius.
     */
    public static final LootContextParamSet f_81421_ = register("block", Set.of(LootContextParams.f_81461_, LootContextParams.f_81460_, LootContextParams.f_81463_),
            Set.of(LootContextParams.f_81455_)); // BLOCK

    private static LootContextParamSet register(String id, Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
        LootContextParamSet set = new LootContextParamSet(required, optional);
        REGISTRY.put(new ResourceLocation(id), set);
        return set;
    }

    public static ResourceLocation m_81426_(LootContextParamSet set) {
        return REGISTRY.inverse().get(set);
    }

    public static LootContextParamSet m_81429_(ResourceLocation id) {
        return REGISTRY.get(id);
    }
}
