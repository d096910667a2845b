package pelvitix.data.mobTypes;

import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.data.crafting.ModRecipes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

/**
 * The kinds a mob belongs to ("monster", "human", "creature", "elementa", "insectoid", "smart",
 * "quen", ...), keyed by the mob's registry id, e.g. "witcherworld:drowner".
 */
public class ModMobTypes {
    /**
     * Cleared and refilled by MobTypesReloadListener on the server and by deserializeMobTypes on
     * clients.
     */
    public static final Map<String, ModMobTypes> AllTypes = new HashMap<>();

    private final String mobId;
    private final List<String> data;

    public ModMobTypes(String mobId, List<String> data) {
        this.mobId = mobId;
        this.data = data;
    }

    /**
     * Both "mobId" and the "data" array of kinds are required.
     */
    public ModMobTypes(JsonObject json) {
        if (json == null) {
            throw new NullPointerException("Provided JSON is null");
        }
        this.mobId = json.get("mobId").getAsString();
        this.data = ModRecipes.deserializeStringList(json.getAsJsonArray("data"));
    }

    public String getMobId() {
        return mobId;
    }

    public List<String> getData() {
        return data;
    }

    /**
     * All entries under "mobTypes", for the client sync packet. Any exception gives an empty
     * compound.
     */
    public static CompoundTag serializeMobTypes() {
        return serialize(AllTypes);
    }

    public static void deserializeMobTypes(CompoundTag compound) {
        deserialize(compound, AllTypes);
    }

    /**
     * Shared with CustomModMobTypes, whose entries have the same shape.
     */
    public static CompoundTag serialize(Map<String, ModMobTypes> types) {
        CompoundTag compound = new CompoundTag();
        try {
            ListTag list = new ListTag();
            for (Map.Entry<String, ModMobTypes> entry : types.entrySet()) {
                CompoundTag tag = new CompoundTag();
                tag.m_128359_("key", entry.getKey());
                ListTag data = new ListTag();
                for (String kind : entry.getValue().data) {
                    data.add(StringTag.m_129297_(kind));
                }
                tag.m_128365_("data", data);
                list.add(tag);
            }
            compound.m_128365_("mobTypes", list);
            return compound;
        } catch (Exception e) {
            WitcherWorld.LOGGER.error("Mob Type Data cannot write the data");
            e.printStackTrace();
            return new CompoundTag();
        }
    }

    /**
     * Replaces the map's contents with the entries in the tag.
     */
    public static void deserialize(CompoundTag compound, Map<String, ModMobTypes> types) {
        try {
            types.clear();
            ListTag list = compound.m_128437_("mobTypes", 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag tag = list.m_128728_(i);
                ListTag dataTags = tag.m_128437_("data", 8);
                List<String> data = new ArrayList<>();
                for (int d = 0; d < dataTags.size(); d++) {
                    data.add(dataTags.m_128778_(d));
                }
                types.put(tag.m_128461_("key"), new ModMobTypes(tag.m_128461_("key"), data));
            }
        } catch (Exception e) {
            WitcherWorld.LOGGER.error("Received incomplete Mob Type Data list, cannot deserialize the data");
            e.printStackTrace();
        }
    }
}
