/*
 * Holds the shared, immutable data of a contract: owning mod, type, description, difficulty,
 * allowed dimensions, reward range and delivery target. Instances come from either the
 * all-argument constructor or a JSON object. In the JSON case a few keys fall back to defaults and
 * the rest are required. serialize puts the fields into a CompoundTag that subclasses fill first
 * and then pass up. deserializeDimensionList turns a JSON array of strings into the dimension
 * list.
 */
package pelvitix.contracts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.data.quests.contracts.ModContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.Level;

public class AbstractContract {
    private final String requieredMod;
    private final String contractType;
    private final String questDescription;
    private final int difficulty;
    /**
     * Dimension names as strings; when the JSON has no list, the constructor uses a one-element
     * list from Level.f_46428_, and Arrays.asList makes that list fixed-size.
     */
    private final List<String> availableDimensions;
    private final String reward;
    private final int maxReward;
    private final int minReward;
    private final String deliverTo;
    private final String deliverToNbt;
    private final String deliverToTxt;
    private final boolean defaultContract;


    // =================== Constructor =====================

    public AbstractContract(String mod, String type, String desc, int difficulty,
                            List<String> dims, String rew, int maxr,
                            int minr, String deliTo, String deliToNbt, String deliToTxt, boolean defaultContract)
    {
        this.requieredMod = mod;
        this.contractType = type;
        this.questDescription = desc;
        this.difficulty = difficulty;
        this.availableDimensions = dims;
        this.reward = rew;
        this.maxReward = maxr;
        this.minReward = minr;
        this.deliverTo = deliTo;
        this.deliverToNbt = deliToNbt;
        this.deliverToTxt = deliToTxt;
        this.defaultContract = defaultContract;
    }

    /**
     * Reads each field from the JSON object. requieredMod defaults to "minecraft", contractType to
     * the KILL id of ModContracts.ContractTypes, availableDimensions to a single entry and
     * defaultContract to false. Every other key is required: a missing one makes json.get return
     * null, so the chained getAs call throws a NullPointerException.
     */
    public AbstractContract(JsonObject json) {
        // Null input fails here with a clear message instead of at the first key lookup.
        if (json == null) {
            throw new NullPointerException("Provided JSON is null");
        }
        this.requieredMod = json.keySet().contains("requieredMod") ? json.get("requieredMod").getAsString() : "minecraft";
        this.contractType = json.keySet().contains("contractType") ? json.get("contractType").getAsString() : ModContracts.ContractTypes.KILL.getId();
        this.questDescription = json.get("questDescription").getAsString();
        this.difficulty = json.get("difficulty").getAsInt();
        // An explicit array replaces the default entirely, so an empty array gives a contract with
        // no dimensions.
        this.availableDimensions = json.keySet().contains("availableDimensions") ? deserializeDimensionList(json.getAsJsonArray("availableDimensions"))
                : Arrays.asList(Level.f_46428_.m_135782_().toString());
        this.reward = json.get("reward").getAsString();
        this.maxReward = json.get("maxReward").getAsInt();
        this.minReward = json.get("minReward").getAsInt();
        this.deliverTo = json.get("deliverTo").getAsString();
        this.deliverToNbt = json.get("deliverToNbt").getAsString();
        this.deliverToTxt = json.get("deliverToTxt").getAsString();
        this.defaultContract = json.keySet().contains("defaultContract") ? json.get("defaultContract").getAsBoolean() : false;
    }

    // =================== Public APIs ===================

    public int getDifficulty() {return difficulty;}

    public String getContractType() {
        return contractType;
    }

    public List<String> getAvailableDimensions() {
        return availableDimensions;
    }

    public String getQuestDescription() {
        return questDescription;
    }

    public String getRequieredMod() {
        return requieredMod;
    }
    public String getReward() {
        return reward;
    }
    public int getMaxReward() {
        return maxReward;
    }
    public int getMinReward() {
        return minReward;
    }
    public String getDeliverTo() {
        return deliverTo;
    }
    public String getDeliverToNbt() {
        return deliverToNbt;
    }

    public String getDeliverToTxt() {
        return deliverToTxt;
    }

    public boolean isDefaultContract() {
        return defaultContract;
    }

    // =================== Public Methods ===================

    public void deserialize(CompoundTag tag) {

    }

    /**
     * Adds the fields to the caller's tag under the same key names the JSON constructor reads and
     * returns that same tag. Subclasses can therefore write their own keys first and chain to this
     * method, ending with one tag for both.
     */
    public CompoundTag serialize(CompoundTag tag) {
        tag.m_128359_("requieredMod", this.requieredMod);
        tag.m_128359_("contractType", this.contractType);
        tag.m_128359_("questDescription", this.questDescription);
        tag.m_128405_("difficulty", this.difficulty);
        tag.m_128359_("reward", this.reward);
        tag.m_128405_("maxReward", this.maxReward);
        tag.m_128405_("minReward", this.minReward);
        tag.m_128359_("deliverTo", this.deliverTo);
        tag.m_128359_("deliverToNbt", this.deliverToNbt);
        tag.m_128359_("deliverToTxt", this.deliverToTxt);
        // Each dimension becomes its own compound with a single "dim" key, collected in a list
        // stored as availableDimensions; for two dimensions the list holds two compounds, in list
        // order.
        ListTag dims_list = new ListTag();

        for (String s : this.availableDimensions) {
            CompoundTag dimTag = new CompoundTag();
            dimTag.m_128359_("dim", s);

            dims_list.add(dimTag);
        }
        tag.m_128365_("availableDimensions", dims_list);
        return tag;
    }


    /**
     * Reads each element with getAsString into a new mutable list, keeping order and duplicates;
     * an empty array gives an empty list.
     */
    public static List<String> deserializeDimensionList(JsonArray arr) {
        List<String> dat = new ArrayList<>();
        arr.forEach(jsonElement -> dat.add(jsonElement.getAsString()));


        return dat;
    }
}
