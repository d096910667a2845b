/*
 * Describes a contract to kill a number of one mob. It adds to the base contract the mob id, mob
 * NBT, count, render scale, a random-villager flag and a bestiary entry. Both constructors fill
 * the base fields first and then these. serialize writes these keys before chaining to the base
 * class, so one tag carries both sets.
 */
package pelvitix.contracts;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.nbt.CompoundTag;

public class KillContract extends AbstractContract {
    private final String mob;
    private final String mobNbt;
    private final int mobCount;
    private final int mobRenderScale;
    private final boolean randomMcaVillager;
    private final String bestiaryEntry;

    // =================== Constructor =====================


    public KillContract(String mod, String type, String desc,
                        int difficulty, List<String> dims, boolean defaultContract,
                        String mob, String mobNBT, int mobCount, int scale, String rew, int maxr,
                        int minr, String deliTo, String deliToNbt, String deliToTxt, boolean randomMcaVillager, String bestiary)
    {
        // The base class takes the shared arguments in its own order, so they are reordered here
        // from this constructor's parameter list.
        super(mod, type, desc, difficulty, dims, rew, maxr, minr, deliTo, deliToNbt, deliToTxt, defaultContract);
        this.mob = mob;
        this.mobNbt = mobNBT;
        this.mobCount = mobCount;
        this.mobRenderScale = scale;
        this.randomMcaVillager = randomMcaVillager;
        this.bestiaryEntry = bestiary;
    }
    /**
     * All keys read here are required except randomMcaVillager, which defaults to false when
     * absent. A missing required key makes json.get return null, and the chained getAs call then
     * throws a NullPointerException.
     */
    public KillContract(JsonObject json) {
        super(json);
        this.mob = json.get("mob").getAsString();
        this.mobNbt = json.get("mobNbt").getAsString();
        this.mobCount = json.get("mobCount").getAsInt();
        this.mobRenderScale = json.get("mobRenderScale").getAsInt();
        this.randomMcaVillager = json.keySet().contains("randomMcaVillager") ? json.get("randomMcaVillager").getAsBoolean() :false;
        this.bestiaryEntry = json.get("bestiaryEntry").getAsString();
    }


    // =================== Public APIs ===================

    public String getMob() {
        return mob;
    }

    public int getMobCount() {
        return mobCount;
    }

    public int getMobRenderScale() {
        return mobRenderScale;
    }

    public String getBestiaryEntry() {
        return bestiaryEntry;
    }

    public String getMobNbt() {
        return mobNbt;
    }

    // =================== Public Methods ===================

    public CompoundTag serialize(CompoundTag tag) {
        // Writes the kill-specific keys into the caller's tag, including the boolean flag. It
        // returns what the base serialize returns, which is that same tag with the shared fields
        // added.
        tag.m_128359_("mob", this.mob);
        tag.m_128359_("mobNbt",this.mobNbt);
        tag.m_128405_("mobCount", this.mobCount);
        tag.m_128405_("mobRenderScale", this.mobRenderScale);
        tag.m_128379_("randomMcaVillager", this.randomMcaVillager);
        tag.m_128359_("bestiaryEntry", this.bestiaryEntry);

        return super.serialize(tag);
    }

    @Override
    public void deserialize(CompoundTag tag) {
        super.deserialize(tag);
    }
}
