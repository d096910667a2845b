/*
 * Represents a crafting or trade recipe: a result stack, a category id, ingredient stacks, allowed
 * class names and three flags. Every loaded recipe is kept in the static AllRecipes list. Recipes
 * come from JSON data files, from the Builder or from the constructors. serializeRecipe turns the
 * whole list into one CompoundTag and deserializeRecipe rebuilds the list from it, so both must
 * agree on key names. ITEM_STACK_CODEC is the shared stack format for JSON and NBT, and the getBy
 * lookups search AllRecipes in list order.
 */
package pelvitix.data.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.WitcherWorld;
import pelvitix.data.crafting.categories.ModCategories;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ModRecipes {
    /**
     * Shared mutable list that the reload listener and deserializeRecipe clear and refill. The
     * lookups and serializeRecipe read it, so its contents are whatever the latest load or sync
     * produced.
     */
    public static final List<ModRecipes> AllRecipes = new ArrayList<>();

    private final ItemStack item;
    private final String category;
    private final List<ItemStack> ingredients;

    /**
     * Class names allowed to use the recipe; empty when the JSON has no "classes" key.
     */
    private final List<String> class_can_use;
    private final boolean requires_diagram;
    private final boolean obtainable;

    private final boolean mutableRecipe;


    /**
     * Reads a recipe from JSON. The result is either looked up by "itemId" as a stack of one, or
     * decoded from an "item" object through ITEM_STACK_CODEC, which logs and throws on bad data.
     * category and ingredients are required; classes defaults to empty and the three flags default
     * to false.
     */
    public ModRecipes(JsonObject json) {
        if(json==null) {
            throw new NullPointerException("Provided JSON is null");
        }

        // When both keys are present, itemId wins.
        if(json.has("itemId")) {
            this.item = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(json.get("itemId").getAsString())));

        } else {
            this.item = ITEM_STACK_CODEC.parse(JsonOps.INSTANCE,json.get("item"))
                    .getOrThrow(false, WitcherWorld.LOGGER::error);
        }

        this.category = json.get("category").getAsString();
        // Ingredients for which deserializeItemStack returns null are dropped, so the list can be
        // shorter than the JSON array.
        this.ingredients = deserializeItemStackList(json.get("ingredients").getAsJsonArray());
        this.class_can_use = json.has("classes") ? deserializeStringList(json.getAsJsonArray("classes")) : new ArrayList<>();
        this.requires_diagram = json.has("requiresDiagram") && json.get("requiresDiagram").getAsBoolean();
        this.obtainable = json.has("obtainable") && json.get("obtainable").getAsBoolean();
        this.mutableRecipe = json.has("mutableRecipe") && json.get("mutableRecipe").getAsBoolean();
    }

    /**
     * Resolves the result from a registry id in BuiltInRegistries.f_257033_ as a stack of one; the
     * lists are stored as passed.
     */
    public ModRecipes(String id, String cat, List<ItemStack> ing, List<String> clas, boolean requires_diagram, boolean obtainable, boolean mutableRecipe) {
        this.item = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id)));
        this.category = cat;
        this.ingredients = ing;
        this.class_can_use = clas;
        this.requires_diagram = requires_diagram;
        this.obtainable = obtainable;
        this.mutableRecipe = mutableRecipe;
    }


    public ModRecipes(ItemStack item, String cat, List<ItemStack> ing, List<String> clas, boolean requires_diagram, boolean obtainable, boolean mutableRecipe) {
        this.item = item;
        this.category = cat;
        this.ingredients = ing;
        this.class_can_use = clas;
        this.requires_diagram = requires_diagram;
        this.obtainable = obtainable;
        this.mutableRecipe = mutableRecipe;
    }

    public ItemStack getItem() {
        return item;
    }

    public String getCategory() {
        return category;
    }

    public List<ItemStack> getIngredients() {
        return this.ingredients;
    }

    public List<String> getClass_can_use() {
        return class_can_use;
    }

    public boolean requiresDiagram() {
        return requires_diagram;
    }

    public boolean isObtainable() {
        return obtainable;
    }

    public boolean isMutableRecipe() {
        return mutableRecipe;
    }

    // =================== Public Methods ===================


    public static ArrayList<ItemStack> deserializeItemStackList(JsonArray arr) {
        ArrayList<ItemStack> itms = new ArrayList<>();

        arr.forEach(jsonElement -> {
            ItemStack ins = deserializeItemStack(jsonElement.getAsJsonObject());
            if (ins != null) {
                itms.add(ins);
            }
        });
        return itms;

    }

    /**
     * Returns null only when decoding throws a NullPointerException, after logging the JSON. A
     * codec failure is logged by getOrThrow and then thrown out of this method.
     */
    @Nullable
    public static ItemStack deserializeItemStack(JsonObject json) {
        try {
            var itm = ITEM_STACK_CODEC.parse(JsonOps.INSTANCE,json)
                    .getOrThrow(false, WitcherWorld.LOGGER::error);
            return itm;

        } catch (NullPointerException ex) {
            WitcherWorld.LOGGER.error("Received invalid itemstack: {}", json);
            return null;
        }
    }

    /**
     * Encodes every recipe in AllRecipes into a "recipes" list. Each entry holds the codec-encoded
     * item, the category, the three flags, an "ingredients" list of encoded stacks and a "classes"
     * list of compounds keyed "class". Stacks that fail to encode are logged and left out. Any
     * exception discards the partial work and returns an empty tag.
     */
    public static CompoundTag serializeRecipe() {
        CompoundTag compound = new CompoundTag();

        try {
            ListTag list = new ListTag();

            for(ModRecipes rec : AllRecipes) {
                CompoundTag tag = new CompoundTag();

                ITEM_STACK_CODEC.encodeStart(NbtOps.f_128958_, rec.item).resultOrPartial(WitcherWorld.LOGGER::error)
                        .ifPresent(itemTag -> tag.m_128365_("item", itemTag));

                tag.m_128359_("category", rec.category);
                tag.m_128379_("requiresDiagram", rec.requires_diagram);
                tag.m_128379_("obtainable", rec.obtainable);
                tag.m_128379_("mutableRecipe", rec.mutableRecipe);

                ListTag ings = new ListTag();

                for(ItemStack ingredient : rec.ingredients) {
                    ITEM_STACK_CODEC.encodeStart(NbtOps.f_128958_, ingredient).resultOrPartial(WitcherWorld.LOGGER::error)
                            .ifPresent(ings::add);

                }

                tag.m_128365_("ingredients", (Tag)ings);

                ListTag classes = new ListTag();

                for(String className : rec.class_can_use) {
                    CompoundTag classTag = new CompoundTag();

                    classTag.m_128359_("class", className);
                    classes.add(classTag);
                }

                tag.m_128365_("classes", (Tag)classes);
                list.add(tag);
            }

            compound.m_128365_("recipes", (Tag)list);
            return compound;

        } catch (Exception e) {
            WitcherWorld.LOGGER.error("Recipe/Trade cannot write the data");
            e.printStackTrace();
            return new CompoundTag();
        }

    }

    /**
     * Replaces AllRecipes with the recipes in a tag written by serializeRecipe. The list is
     * cleared first, so if an exception stops the loop, the error is logged and the list keeps
     * only the recipes read before the failure.
     */
    public static void deserializeRecipe(CompoundTag compound) {
        try {
            AllRecipes.clear();
            ListTag recipes = compound.m_128437_("recipes", 10);

            // Entries are read in index order, so AllRecipes keeps the order in which the tag was
            // written.
            for(int recipeIndex = 0; recipeIndex < recipes.size(); recipeIndex++) {
                CompoundTag data = recipes.m_128728_(recipeIndex);
                ListTag ins = data.m_128437_("ingredients", 10);
                List<ItemStack> syncIngs = new ArrayList<>();

                for(int ingIndex = 0; ingIndex < ins.size(); ingIndex++) {
                    CompoundTag ingTag = ins.m_128728_(ingIndex);
                    // Ingredients are rebuilt from the "item" id, "count" and optional "tag" that
                    // ITEM_STACK_CODEC wrote.
                    ItemStack stack = new ItemStack((ItemLike) ForgeRegistries.ITEMS.getValue(new ResourceLocation(ingTag.m_128461_("item"))));
                    stack.m_41764_(ingTag.m_128451_("count"));
                    if (ingTag.m_128425_("tag", 10)) {
                        stack.m_41751_(ingTag.m_128469_("tag"));
                    }
                    syncIngs.add(stack);
                }

                // Class names come back from the single-key compounds that serializeRecipe wrote.
                ListTag types = data.m_128437_("classes", 10);
                List<String> syncClasses = new ArrayList<>();

                for(int classIndex = 0; classIndex < types.size(); classIndex++) {
                    CompoundTag classTag = types.m_128728_(classIndex);
                    syncClasses.add(classTag.m_128461_("class"));
                }

                // The result stack is decoded with the codec, which logs and throws when "item" is
                // missing or malformed; the catch below handles that throw.
                AllRecipes.add(
                        new ModRecipes(ITEM_STACK_CODEC.parse(NbtOps.f_128958_, data.m_128469_("item")).getOrThrow(false, WitcherWorld.LOGGER::error),
                                data.m_128461_("category"), syncIngs, syncClasses, data.m_128471_("requiresDiagram"),
                                data.m_128471_("obtainable"), data.m_128471_("mutableRecipe")));
            }
        } catch (Exception e) {
            WitcherWorld.LOGGER.error("Received incomplete Recipe/Trade list, cannot deserialize the data");
            e.printStackTrace();
        }
    }


    /**
     * Collects each element's string value in order; used for the optional "classes" array.
     */
    public static List<String> deserializeStringList(JsonArray arr)  {
        List<String> dat = new ArrayList<>();
        for(JsonElement jsonElement : arr) {
            dat.add(jsonElement.getAsString());
        }
        return dat;
    }

    /**
     * Returns the first recipe whose result item's registry id string equals id, such as
     * "minecraft:stick"; the stack's count and tag play no part.
     */
    public static Optional<ModRecipes> getById(String id) {
        return AllRecipes.stream().filter(recipe -> BuiltInRegistries.f_257033_.m_7981_(recipe.getItem().m_41720_()).toString().equals(id)).findFirst();
    }

    /**
     * Same match as getById(String), but only among recipes whose category ModCategories knows and
     * whose getCraftingOrTrade value equals craftingOrTrade. A recipe with an unknown category id
     * never matches.
     */
    public static Optional<ModRecipes> getById(String id, String craftingOrTrade) {
        return AllRecipes.stream()
                .filter(recipe ->
                                {
                                    var category=ModCategories.getById(recipe.category);
                                    return category.map(modCategories -> modCategories.getCraftingOrTrade().equals(craftingOrTrade))
                                            .orElse(false);
                                })
                .filter(recipe -> BuiltInRegistries.f_257033_.m_7981_(recipe.getItem().m_41720_()).toString().equals(id))
                .findFirst();
    }

    /**
     * Applies the same category filter as getById(String, String), then compares each stored
     * result with item through ItemStack.m_150942_ and returns the first match.
     */
    public static Optional<ModRecipes> getByItem(ItemStack item, String craftingOrTrade) {
        return AllRecipes.stream()
                .filter(recipe ->
                        {
                            var category=ModCategories.getById(recipe.category);
                            return category.map(modCategories -> modCategories.getCraftingOrTrade().equals(craftingOrTrade))
                                    .orElse(false);
                        })
                .filter(recipe -> {
                    return ItemStack.m_150942_(recipe.getItem(),item);
                })
                .findFirst();

    }





    // =================== Builder =====================


    public static class Builder {
        /**
         * Values collected for toRecipe. Any left unset stay null or false, except class_can_use,
         * which starts as an empty immutable list.
         */
        private ItemStack item;
        private String category;
        private List<ItemStack> ingredients;
        private List<String> class_can_use = List.of();

        private boolean requires_diagram;

        private boolean obtainable;

        private boolean mutableRecipe;


        public ModRecipes.Builder setItem(ItemStack item) {
            this.item = item;
            return this;
        }



        public ModRecipes.Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        /**
         * Copies the given list, so later changes by the caller don't reach the recipe.
         */
        public ModRecipes.Builder setIngredients(List<ItemStack> ingredients) {
            this.ingredients = new ArrayList(ingredients);
            return this;
        }

        /**
         * Unlike setIngredients, this keeps the caller's list itself.
         */
        public ModRecipes.Builder setClassCanUse(List<String> class_can_use) {
            this.class_can_use = class_can_use;
            return this;
        }


        /**
         * Sets both flags in one call, so a caller setting requires_diagram must also give
         * obtainable.
         */
        public ModRecipes.Builder setRequiresDiagram(boolean requires_diagram, boolean obtainable) {
            this.requires_diagram = requires_diagram;
            this.obtainable = obtainable;
            return this;
        }

        public ModRecipes.Builder setMutableRecipe(boolean mutableRecipe) {
            this.mutableRecipe = mutableRecipe;
            return this;
        }

        /**
         * Passes the current values to the constructor. Recipes built before the next setter call
         * share the same ingredient and class lists.
         */
        public ModRecipes toRecipe() {
            return new ModRecipes(this.item, this.category, this.ingredients, this.class_can_use, this.requires_diagram, this.obtainable, this.mutableRecipe);
        };
    }

    /**
     * Single-method interface that maps one stack to another.
     */
    public interface replaceItem {
        ItemStack replace(ItemStack originalStack);
    }


    /**
     * Stack format for both JSON and NBT: an "item" id, an integer "count" and an optional "tag"
     * compound, written only when the stack's tag getter is non-null. Decoding makes a stack of
     * that item and count and then applies the tag; {"item":"minecraft:apple","count":3} gives
     * three apples with no tag.
     */
    public static final Codec<ItemStack> ITEM_STACK_CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    BuiltInRegistries.f_257033_.m_194605_().fieldOf("item").forGetter(ItemStack::m_41720_),
                    Codec.INT.fieldOf("count").forGetter(ItemStack::m_41613_),
                    CompoundTag.f_128325_.optionalFieldOf("tag").forGetter(stack -> Optional.ofNullable(stack.m_41783_()))
            ).apply(instance, (item, count, tag) -> {
                ItemStack itemStack = new ItemStack((ItemLike)item, (int)count);
                tag.ifPresent(itemStack::m_41751_);
                return itemStack;
            }));
}
