/*
 * Holds bestiary entries in a static map keyed by a string, each entry describing one mob by id,
 * optional custom tag, NBT string, name, description, render scale and the ids of items it is
 * vulnerable to. Entries are built from a JSON object or from NBT, and serializeBestiarty and
 * deserializeBestiarty turn the whole map into a CompoundTag and back. The two formats differ:
 * JSON lists items as objects under "item", while the tag uses "vulnerableItems" with "itemId"
 * entries.
 */
package pelvitix.data.quests.contracts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class ModBestiary {

    /**
     * Shared by all callers; deserializeBestiarty empties and refills it, so entries added any
     * other way are gone after the next rebuild.
     */
    public static final Map<String, ModBestiary> registeredBestiary = new HashMap<>();

    private final String mobId;
    private final String customMobTag;
    private final String mobNbt;
    private final String entryName;
    private final String entryDescription;
    private final int mobRenderScale;
    private final List<String> vulnerableAgainst;

    public ModBestiary(String id, String customMobTag, String nbt, String name, String desc, int scale, List<String> itms) {
        this.mobId = id;
        this.customMobTag = customMobTag;
        this.mobNbt = nbt;
        this.entryName = name;
        this.entryDescription = desc;
        this.mobRenderScale = scale;
        // The list is kept as passed, not copied, so getVulnerableAgainst returns this same list
        // and changes to either side show through.
        this.vulnerableAgainst = itms;
    }

    public ModBestiary(JsonObject json) {
        if (json == null) {
            throw new NullPointerException("Provided JSON is null");
        }

        // Only customMobTag is optional here; if any other key is absent, Gson's get returns null
        // and the chained call throws.
        this.mobId = json.get("mobId").getAsString();
        this.customMobTag = json.has("customMobTag") ? json.get("customMobTag").getAsString() : "";
        this.mobNbt = json.get("mobNbt").getAsString();
        this.entryName = json.get("entryName").getAsString();
        this.entryDescription = json.get("entryDescription").getAsString();
        this.mobRenderScale = json.get("mobRenderScale").getAsInt();
        this.vulnerableAgainst = deserializeItemList(json.get("vulnerableAgainst").getAsJsonArray());

    }

    public int getMobRenderScale() {
        return mobRenderScale;
    }

    public String getCustomMobTag() {
        return customMobTag;
    }

    public List<String> getVulnerableAgainst() {
        return vulnerableAgainst;
    }

    public String getEntryDescription() {
        return entryDescription;
    }

    public String getEntryName() {
        return entryName;
    }

    public String getMobId() {
        return mobId;
    }

    public String getMobNbt() {
        return mobNbt;
    }

    public static ArrayList<String> deserializeItemList(JsonArray array) {
        ArrayList<String> itms = new ArrayList<>();

        // Each element must be an object holding a string "item"; e.g. [{"item":"a"},{"item":"b"}]
        // yields [a, b], and any other shape throws.
        for (JsonElement jsonElement : array) {
            itms.add(jsonElement.getAsJsonObject().get("item").getAsString());
        }

        return itms;
    }

    public static CompoundTag serializeBestiarty() {
        CompoundTag compound = new CompoundTag();
        try {
            ListTag list = new ListTag();

            for (Map.Entry<String, ModBestiary> types : registeredBestiary.entrySet()) {
                CompoundTag tag = new CompoundTag();
                // The map key is written with the fields so that deserializeBestiarty can put the
                // entry back under the same key.
                tag.m_128359_("key", types.getKey());
                tag.m_128359_("mobId", types.getValue().mobId);
                tag.m_128359_("customMobTag", types.getValue().customMobTag);
                tag.m_128359_("mobNbt", types.getValue().mobNbt);
                tag.m_128359_("entryName", types.getValue().entryName);
                tag.m_128359_("entryDescription", types.getValue().entryDescription);
                tag.m_128405_("mobRenderScale", types.getValue().mobRenderScale);
                ListTag dat = new ListTag();
                for (String itemId : types.getValue().vulnerableAgainst) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.m_128359_("itemId", itemId);
                    dat.add(itemTag);
                }

                tag.m_128365_("vulnerableItems", dat);
                list.add(tag);
            }

            compound.m_128365_("bestiary", list);

        } catch (Exception e) {

            WitcherWorld.LOGGER.error("Bestiary cannot write the data");
            e.printStackTrace();

            // On any failure the caller gets an empty tag rather than a partly filled one.
            return new CompoundTag();
        }

        return compound;
    }

    public static void deserializeBestiarty(CompoundTag compound) {

        try {

            // Clearing first makes the received list replace the old contents; if an entry fails
            // midway, only the entries read before it stay in the map.
            registeredBestiary.clear();
            // 10 = compound tag type
            ListTag mobtypes = compound.m_128437_("bestiary", 10);

            for (int i = 0; i < mobtypes.size(); i++) {
                CompoundTag data = mobtypes.m_128728_(i);
                ListTag itms = data.m_128437_("vulnerableItems", 10);
                List<String> syncItems = new ArrayList<>();
                for (int o = 0; o < itms.size(); ++o) {
                    CompoundTag itemTag = itms.m_128728_(o);
                    syncItems.add(itemTag.m_128461_("itemId"));
                }

                // customMobTag and mobNbt fall back to "" when their key is absent, as the JSON
                // constructor does for customMobTag; the other fields have no such check.
                registeredBestiary.put((data.m_128461_("key")), new ModBestiary(
                        data.m_128461_("mobId"),
                        (data.m_128441_("customMobTag") ? data.m_128461_("customMobTag") : ""),
                        (data.m_128441_("mobNbt") ? data.m_128461_("mobNbt") : ""),
                        data.m_128461_("entryName"),
                        data.m_128461_("entryDescription"),
                        data.m_128451_("mobRenderScale"),
                        syncItems
                ));

            }

        } catch (Exception e) {
            WitcherWorld.LOGGER.error("Received incomplete Mob Type Data list, cannot deserialize the data");
            e.printStackTrace();
        }
    }

}
