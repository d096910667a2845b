package pelvitix.data.mobTypes.customTypes;

import pelvitix.data.mobTypes.ModMobTypes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

/**
 * Mob kinds for mobs carrying an entity tag (as given by /tag), keyed by that tag. A tagged mob is
 * judged by these kinds instead of its registry id's.
 */
public class CustomModMobTypes {
    /**
     * Cleared and refilled by CustomMobTypesReloadListener on the server and by
     * deserializeMobTypes on clients. The entries are read from "customTag" and "data".
     */
    public static final Map<String, ModMobTypes> AllCustomTypes = new HashMap<>();

    public static CompoundTag serializeMobTypes() {
        return ModMobTypes.serialize(AllCustomTypes);
    }

    public static void deserializeMobTypes(CompoundTag compound) {
        ModMobTypes.deserialize(compound, AllCustomTypes);
    }
}
