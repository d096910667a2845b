/*
 * Describes one crafting or trade tab and keeps the live list of all tabs in AllCategories.
 * Categories come either from a data-pack JSON object, with defaults for optional keys, or from
 * the positional constructor used when a client reads the sync tag. serializeCategory and
 * deserializeCategory convert the whole list to and from one compound under "categories", and
 * getById searches it.
 */
package pelvitix.data.crafting.categories;

import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.data.crafting.ModRecipes;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

/**
 * One tab of the crafting book or of a villager's trade screen. Recipes name it by categoryId;
 * index is its row among the tabs of its kind.
 */
public class ModCategories {
    /**
     * Cleared and refilled by CategoriesReloadListener on the server and by deserializeCategory
     * on clients.
     */
    public static final List<ModCategories> AllCategories = new ArrayList<>();

    /**
     * Matched exactly by getById with equals.
     */
    private final String categoryId;
    /**
     * The JSON constructor defaults this to "crafting"; any other string is stored as given.
     */
    private final String craftingOrTrade;
    /**
     * Read as an int from JSON and from the sync tag; nothing here checks it for range or
     * duplicates.
     */
    private final int index;
    private final String itemId;
    private final String hoverTxt;
    /**
     * The per-class allow list; the JSON constructor gives a new empty list when "classes" is
     * absent.
     */
    private final List<String> class_can_use;
    private final String linkedProfession;

    /**
     * Stores every argument as given; the list is kept by reference, not copied.
     */
    public ModCategories(String categoryId, String craftingOrTrade, int index, String itemId, String hoverTxt,
                         List<String> class_can_use, String linkedProfession) {
        this.categoryId = categoryId;
        this.craftingOrTrade = craftingOrTrade;
        this.index = index;
        this.itemId = itemId;
        this.hoverTxt = hoverTxt;
        this.class_can_use = class_can_use;
        this.linkedProfession = linkedProfession;
    }

    /**
     * categoryId, index, itemId and hoverTxt are required. craftingOrTrade defaults to
     * "crafting", classes to none (every class) and linkedProfession to "" (trade tabs name the
     * villager profession, e.g. "armor_master").
     */
    public ModCategories(JsonObject json) {
        // Thrown before any key is read, so the reload listener's RuntimeException catch logs and
        // skips the file.
        if (json == null) {
            throw new NullPointerException("Provided JSON is null");
        }
        // A missing key makes get return null and the call throw, so categoryId, index, itemId and
        // hoverTxt are required.
        this.categoryId = json.get("categoryId").getAsString();
        this.craftingOrTrade = json.has("craftingOrTrade") ? json.get("craftingOrTrade").getAsString() : "crafting";
        this.index = json.get("index").getAsInt();
        this.itemId = json.get("itemId").getAsString();
        this.hoverTxt = json.get("hoverTxt").getAsString();
        // Only read when the key is present; the conversion is left to
        // ModRecipes.deserializeStringList.
        this.class_can_use = json.has("classes") ? ModRecipes.deserializeStringList(json.getAsJsonArray("classes")) : new ArrayList<>();
        // An empty string, not null, so serializeCategory can always write it.
        this.linkedProfession = json.has("linkedProfession") ? json.get("linkedProfession").getAsString() : "";
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCraftingOrTrade() {
        return craftingOrTrade;
    }

    public int getIndex() {
        return index;
    }

    public String getItemId() {
        return itemId;
    }

    public String getHoverTxt() {
        return hoverTxt;
    }

    public List<String> getClass_can_use() {
        return class_can_use;
    }

    public String getLinkedProfession() {
        return linkedProfession;
    }

    /**
     * Linear search over AllCategories that returns the first match; with duplicate ids the
     * earlier entry wins, and an empty list gives Optional.empty().
     */
    public static Optional<ModCategories> getById(String id) {
        return AllCategories.stream().filter(category -> category.categoryId.equals(id)).findFirst();
    }

    /**
     * All categories under "categories", for the client sync packet. Any exception gives an empty
     * compound.
     */
    public static CompoundTag serializeCategory() {
        // Writes all seven fields, defaults included, so a client gets complete entries without
        // repeating the JSON defaults.
        CompoundTag compound = new CompoundTag();
        try {
            ListTag list = new ListTag();
            // Entries are written in list order, so the client rebuilds AllCategories in the same
            // order.
            for (ModCategories category : AllCategories) {
                CompoundTag tag = new CompoundTag();
                tag.m_128359_("categoryId", category.categoryId);
                tag.m_128359_("craftingOrTrade", category.craftingOrTrade);
                tag.m_128405_("index", category.index);
                tag.m_128359_("itemId", category.itemId);
                tag.m_128359_("hoverTxt", category.hoverTxt);
                tag.m_128359_("linkedProfession", category.linkedProfession);
                ListTag classes = new ListTag();
                // Each class name becomes one string tag; a category with two classes gets a
                // two-entry "classes" list, and an empty list means no restriction.
                for (String className : category.class_can_use) {
                    classes.add(StringTag.m_129297_(className));
                }
                tag.m_128365_("classes", classes);
                list.add(tag);
            }
            compound.m_128365_("categories", list);
            return compound;
        } catch (Exception e) {
            WitcherWorld.LOGGER.error("Categories cannot write the data");
            e.printStackTrace();
            // A fresh empty compound replaces the partly built one, so the client receives no
            // categories rather than a partial list.
            return new CompoundTag();
        }
    }

    /**
     * Inverse of serializeCategory; replaces AllCategories.
     */
    public static void deserializeCategory(CompoundTag compound) {
        try {
            // Cleared inside the try, so if a later entry throws, the categories read before it
            // stay in AllCategories.
            AllCategories.clear();
            ListTag list = compound.m_128437_("categories", 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag tag = list.m_128728_(i);
                ListTag classTags = tag.m_128437_("classes", 8);
                List<String> classes = new ArrayList<>();
                for (int c = 0; c < classTags.size(); c++) {
                    classes.add(classTags.m_128778_(c));
                }
                // Goes through the positional constructor, so no JSON defaults are applied; the
                // values are exactly those the server wrote.
                AllCategories.add(new ModCategories(tag.m_128461_("categoryId"), tag.m_128461_("craftingOrTrade"),
                        tag.m_128451_("index"), tag.m_128461_("itemId"), tag.m_128461_("hoverTxt"), classes,
                        tag.m_128461_("linkedProfession")));
            }
        } catch (Exception e) {
            WitcherWorld.LOGGER.error("Received incomplete Categories list, cannot deserialize the data");
            e.printStackTrace();
        }
    }
}
