/*
 * Declares the mod's chest loot table locations as constants. Each one is built under
 * witcherworld:chests/ and recorded in a shared set while the class initializes. all() returns a
 * read-only view of that set. Registering the same location twice throws, so every constant is
 * unique.
 */
package pelvitix;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class WitcherLootTables {
    /**
     * Must stay declared above the constants: static fields initialize in source order, so
     * registerChest would hit a null set if this came later.
     */
    private static final Set<ResourceLocation> LOCATIONS = Sets.newHashSet();
    /**
     * Wraps LOCATIONS rather than copying it, so the view holds every constant registered after
     * this line.
     */
    private static final Set<ResourceLocation> IMMUTABLE_LOCATIONS = Collections.unmodifiableSet(LOCATIONS);

    /**
     * For example, "ingredients/random" becomes witcherworld:chests/ingredients/random.
     */
    public static final ResourceLocation INGREDIENT_RANDOM = registerChest("ingredients/random");
    public static final ResourceLocation INGREDIENT_BASIC = registerChest("ingredients/basic");
    public static final ResourceLocation INGREDIENT_ALCHEMICAL = registerChest("ingredients/alchemical");
    public static final ResourceLocation INGREDIENT_ALCOHOL = registerChest("ingredients/alcohol");
    public static final ResourceLocation INGREDIENT_METAL = registerChest("ingredients/metal");
    public static final ResourceLocation INGREDIENT_PLANT = registerChest("ingredients/plant");
    public static final ResourceLocation INGREDIENT_MONSTER = registerChest("ingredients/monster");
    public static final ResourceLocation ALCOHOL_DIAGRAMS = registerChest("ingredients/alcohol_diagrams");
    public static final ResourceLocation ARACHA_CAVE_SECRET = registerChest("aracha_cave/secret");
    public static final ResourceLocation LESSER_RUNES = registerChest("lesser_runes");
    public static final ResourceLocation NORMAL_RUNES = registerChest("normal_runes");
    public static final ResourceLocation GREATER_RUNES = registerChest("greater_runes");
    public static final ResourceLocation RANDOM_RUNE = registerChest("random_rune");
    public static final ResourceLocation RANDOM_WEAPON = registerChest("random_weapon");
    public static final ResourceLocation ABANDONED_VILLAGE_FOOD = registerChest("abandoned_village/food");
    /**
     * The location comes from the id string, not the constant name, so this one is
     * abandoned_village/only_random_sword.
     */
    public static final ResourceLocation ABANDONED_VILLAGE_WEAPON = registerChest("abandoned_village/only_random_sword");
    public static final ResourceLocation ABANDONED_VILLAGE_VALUABLES = registerChest("abandoned_village/valuables");
    public static final ResourceLocation BANDIT_CAMP_FOOD = registerChest("bandit_camp/food");
    public static final ResourceLocation BANDIT_CAMP_VALUABLES = registerChest("bandit_camp/valuables");
    public static final ResourceLocation VELEN_VILLAGE_FOOD = registerChest("velen_village/food");
    public static final ResourceLocation VELEN_VILLAGE_SMITH = registerChest("velen_village/smith");
    public static final ResourceLocation ELDER_RUINS_FOOD = registerChest("elder_ruins/food");
    public static final ResourceLocation ELDER_RUINS_LOOT = registerChest("elder_ruins/loot");
    public static final ResourceLocation ELDER_RUINS_MISC = registerChest("elder_ruins/misc");
    public static final ResourceLocation ELDER_RUINS_VALUABLES = registerChest("elder_ruins/valuables");
    public static final ResourceLocation ABANDONED_HOUSE = registerChest("abandoned_house");
    public static final ResourceLocation BATTLE_TOWER = registerChest("battle_tower");
    public static final ResourceLocation CARTS_FOOD = registerChest("carts_food");
    public static final ResourceLocation CARTS_VALUABLES = registerChest("carts_valuables");
    public static final ResourceLocation MONSTER_NEST = registerChest("monster_nest");
    public static final ResourceLocation VOLTURE_BONES = registerChest("volture_bones");




    /**
     * The INJECT_ locations are registered the same way under the same chests/ prefix, e.g.
     * witcherworld:chests/abandoned_mineshaft, and all() includes them too.
     */
    public static final ResourceLocation INJECT_ABANDONED_MINESHAFT = registerChest("abandoned_mineshaft");

    public static final ResourceLocation INJECT_BURIED_TREASURE = registerChest("buried_treasure");

    public static final ResourceLocation INJECT_DESERT_PYRAMID = registerChest("desert_pyramid");

    public static final ResourceLocation INJECT_PILLAGER_OUTPOST = registerChest("pillager_outpost");



    public static final ResourceLocation INJECT_SHIPWRECK_TREASURE = registerChest("shipwreck_treasure");


    public static final ResourceLocation INJECT_UNDERWATER_RUIN_BIG = registerChest("underwater_ruin_big");

    public static final ResourceLocation INJECT_UNDERWATER_RUIN_SMALL = registerChest("underwater_ruin_small");


    /**
     * Prefixes the id with chests/ in the witcherworld namespace before registering it.
     */
    private static ResourceLocation registerChest(String id) {
        return register(new ResourceLocation("witcherworld", "chests/" + id));
    }

    /**
     * Set.add returns false for a location already present, which triggers the throw.
     */
    private static ResourceLocation register(ResourceLocation location) {
        if (LOCATIONS.add(location)) {
            return location;
        } else {
            // Thrown during static initialization, so the first use of the class fails with an
            // ExceptionInInitializerError.
            throw new IllegalArgumentException(location + " is already a registered witcher loot table");
        }
    }

    /**
     * Callers cannot modify the returned set; any attempt to change it throws
     * UnsupportedOperationException.
     */
    public static Set<ResourceLocation> all() {
        return IMMUTABLE_LOCATIONS;
    }
}
