/*
 * Declares the mod's common settings through Forge's ForgeConfigSpec and turns its string-list
 * settings into typed values. The static block at the end builds the spec by running the
 * constructor on a fresh builder. The constructor groups settings into named sections with push
 * and pop, fills the default lists, and stores a handle for each setting in a static field. Game
 * code reads scalar settings from the public handles with get(), while list settings are split and
 * parsed by the read methods and mobHasCustomBossBar. The four validator predicates check each
 * list entry's delimited numeric fields, and the read methods rely on that shape when they parse.
 */
package pelvitix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;

/**
 * The constructor assigns only static fields, so every handle is reached through the class itself
 * rather than through INSTANCE.
 */
public class CommonConfig {
    /**
     * Starts empty; the constructor adds the boss-bar mob ids just before passing this list as the
     * default for customBossBarMobs.
     */
    private static final ArrayList<String> DEFAULT_BOSS_BAR_MOBS = new ArrayList<>();
    private static final ArrayList<String> DEFAULT_DIM_VALUES = new ArrayList<>();
    /**
     * Accepts only an ArrayList in which every entry has an integer after the first '='; the text
     * before it is not checked. For example "minecraft:the_end=50" splits into two parts and 50
     * parses, but "minecraft:the_end" has no index 1, and the caught
     * ArrayIndexOutOfBoundsException fails the whole list. An empty list passes.
     */
    private static final Predicate<Object> DIM_VALUES_VALIDATOR = array -> {
        if (array instanceof ArrayList) {
            ArrayList<String> strings = (ArrayList<String>) array;

            for (String s : strings) {
                try {
                    Integer.parseInt(s.split("=")[1]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    return false;
                }
            }

            return true;
        }

        // Any value that is not an ArrayList is rejected outright.
        return false;
    };
    /**
     * Requires fields 1 to 3, after splitting on ';', to parse as doubles; field 0, the mob id, is
     * not checked and extra fields are ignored. "minecraft:iron_golem;0.15;0.15;1.01" passes,
     * while dropping the last number leaves no index 3 and rejects the list.
     */
    private static final Predicate<Object> CUSTOM_MOB_SCALE_VALUES_VALIDATOR = array -> {
        if (array instanceof ArrayList) {
            ArrayList<String> strings = (ArrayList<String>) array;

            for (String s : strings) {
                try {
                    Double.parseDouble(s.split(";")[1]);
                    Double.parseDouble(s.split(";")[2]);
                    Double.parseDouble(s.split(";")[3]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    return false;
                }
            }

            return true;
        }

        return false;
    };
    /**
     * These default lists also start empty and are filled in the constructor right before the
     * matching define call, so each default already holds its entries when it is handed to the
     * builder.
     */
    private static final ArrayList<String> DEFAULT_CUSTOM_MOB_SCALE_VALUES = new ArrayList<>();
    private static final ArrayList<String> DEFAULT_ARMOR_UPGRADES_ENHANCED_VALUES = new ArrayList<>();
    private static final ArrayList<String> DEFAULT_ARMOR_UPGRADES_SUPERIOR_VALUES = new ArrayList<>();
    private static final ArrayList<String> DEFAULT_ARMOR_UPGRADES_MASTERCRAFTED_VALUES = new ArrayList<>();
    private static final ArrayList<String> DEFAULT_ARMOR_UPGRADES_GRANDMASTER_VALUES = new ArrayList<>();
    private static final ArrayList<String> DEFAULT_WEAPON_UPGRADES_VALUES = new ArrayList<>();
    /**
     * Requires fields 0 to 3 to parse as ints, matching the
     * price;armor;monster_resistance;elemental_resistance shape of the armor tiers. "50;40;1;5"
     * passes and "50;40;1" fails on index 3; a fifth field is not checked, and one bad entry
     * rejects the whole list.
     */
    private static final Predicate<Object> UPGRADES_VALIDATOR = array -> {
        if (array instanceof ArrayList) {
            ArrayList<String> strings = (ArrayList<String>) array;

            for (String s : strings) {
                try {
                    Integer.parseInt(s.split(";")[0]);
                    Integer.parseInt(s.split(";")[1]);
                    Integer.parseInt(s.split(";")[2]);
                    Integer.parseInt(s.split(";")[3]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    return false;
                }
            }

            return true;
        }

        return false;
    };
    /**
     * Same check for the two-field price;damage weapon entries: "85;20" passes, "85" alone fails
     * on index 1, and "85;20;9" passes because only indices 0 and 1 are parsed.
     */
    private static final Predicate<Object> UPGRADE_WEAPON_VALIDATOR = array -> {
        if (array instanceof ArrayList) {
            ArrayList<String> strings = (ArrayList<String>) array;

            for (String s : strings) {
                try {
                    Integer.parseInt(s.split(";")[0]);
                    Integer.parseInt(s.split(";")[1]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    return false;
                }
            }

            return true;
        }

        return false;
    };



    /**
     * Each handle is assigned once in the constructor and returns the configured value through
     * get().
     */
    public static ForgeConfigSpec.BooleanValue witcherBlockedAtStart;
    public static ForgeConfigSpec.BooleanValue sorcererBlockedAtStart;
    public static ForgeConfigSpec.BooleanValue oldBloodBlockedAtStart;
    public static ForgeConfigSpec.BooleanValue disableWitcherClassFromMenu;
    public static ForgeConfigSpec.BooleanValue disableSorcererClassFromMenu;
    public static ForgeConfigSpec.BooleanValue disableOldBloodClassFromMenu;
    public static ForgeConfigSpec.BooleanValue disableDwarfClassFromMenu;


    public static ForgeConfigSpec.BooleanValue LoadWitcherWorldQuests;
    public static ForgeConfigSpec.BooleanValue LoadWitcherWorldStructures;
    /**
     * Percent chances for medium and hard contracts, limited to 1..100 by defineInRange, with
     * defaults 9 and 6.
     */
    public static ForgeConfigSpec.IntValue QuestType2;
    public static ForgeConfigSpec.IntValue QuestType3;
    public static ForgeConfigSpec.BooleanValue EnableLevelSystem;
    public static ForgeConfigSpec.BooleanValue EnableVanillaFriendlyLevelSystem;
    /**
     * Shared level cap for players and mobs, range 1..1000, default 100.
     */
    public static ForgeConfigSpec.IntValue MaxLevel;
    public static ForgeConfigSpec.DoubleValue PlayerDamageMultiplier;
    public static ForgeConfigSpec.DoubleValue PlayerHealthMultiplier;
    public static ForgeConfigSpec.DoubleValue EntityHealthFactor;
    public static ForgeConfigSpec.DoubleValue EntityDamageFactor;
    public static ForgeConfigSpec.DoubleValue EntityDamageMultiplier;
    public static ForgeConfigSpec.DoubleValue MonsterXpDroppedFactor;
    public static ForgeConfigSpec.DoubleValue PassiveXpDroppedFactor;
    public static ForgeConfigSpec.DoubleValue SpawnerEntityXpDroppedFactor;
    public static ForgeConfigSpec.DoubleValue PlayerXpToLvlUp;
    /**
     * Level after which the xp needed per level no longer grows; PlayerXpToLvlUp below is the
     * per-level growth rate it stops.
     */
    public static ForgeConfigSpec.IntValue PlayerLvlStopIncreaseXp;
    public static ForgeConfigSpec.IntValue BasicOilPercentDmg;
    public static ForgeConfigSpec.IntValue EnhancedOilPercentDmg;
    public static ForgeConfigSpec.IntValue SuperiorOilPercentDmg;
    public static ForgeConfigSpec.BooleanValue GiveWitcherKitOnFirstJoin;
    public static ForgeConfigSpec.BooleanValue MobsBurnDuringDay;

    public static ForgeConfigSpec.BooleanValue unbreakableWeapons;
    public static ForgeConfigSpec.BooleanValue unbreakableArmors;
    public static ForgeConfigSpec.BooleanValue witcherUnbreakableWeapons;
    public static ForgeConfigSpec.BooleanValue witcherUnbreakableArmors;


    /**
     * List settings hold raw delimited strings; outside code gets typed values from the read
     * methods below rather than from these handles, apart from the public
     * armorEnhancedUpgradeValues.
     */
    private static ForgeConfigSpec.ConfigValue<ArrayList<String>> CustomBossBarMobs;
    private static ForgeConfigSpec.ConfigValue<ArrayList<String>> DimensionsStartLevel;
    private static ForgeConfigSpec.ConfigValue<ArrayList<String>> CustomMobScale;
    public static ForgeConfigSpec.ConfigValue<ArrayList<String>> armorEnhancedUpgradeValues;
    private static ForgeConfigSpec.ConfigValue<ArrayList<String>> armorSuperiorUpgradeValues;
    private static ForgeConfigSpec.ConfigValue<ArrayList<String>> armorMastercraftedUpgradeValues;
    private static ForgeConfigSpec.ConfigValue<ArrayList<String>> armorGrandmasterUpgradeValues;
    private static ForgeConfigSpec.ConfigValue<ArrayList<String>> weaponsUpgradeValues;

    /**
     * Single fallback level, default 35 within 1..1000, kept apart from the per-dimension list
     * DimensionsStartLevel.
     */
    public static ForgeConfigSpec.IntValue DeafaultDimensionStartLvl;


    /**
     * Final handles set once by the static block from the Pair that configure returns.
     */
    public static final CommonConfig INSTANCE;


    public static final ForgeConfigSpec SPEC;

    /**
     * Each push opens a named section and the matching pop closes it, so mobsBurnDuringDay sits
     * under Mobs; leaving out a pop would nest every later setting inside that section's path.
     */
    public CommonConfig(ForgeConfigSpec.Builder builder) {
        builder.push("Mobs");
        this.MobsBurnDuringDay = builder
                .comment("Hostile mobs burn during the day.")
                .define("mobsBurnDuringDay", false);
        // The static default list is appended to here, so each run of the constructor adds these
        // two ids again.
        this.DEFAULT_BOSS_BAR_MOBS.add("witcherworld:aracha");
        this.DEFAULT_BOSS_BAR_MOBS.add("witcherworld:leshen");
        this.CustomBossBarMobs = builder
                .comment("Mobs with custom BossBar")
                .define("customBossBarMobs", this.DEFAULT_BOSS_BAR_MOBS);
        builder.pop();


        builder.push("Player");
        this.GiveWitcherKitOnFirstJoin = builder
                .comment("Give the basic witcher equipment when the player enters the world for the first time.")
                .define("giveWitcherKitOnFirstJoin", true);

        this.unbreakableWeapons = builder
                .comment("Weapons will be unbreakable.")
                .define("unbreakableWeapons", true);

        this.unbreakableArmors = builder
                .comment("Armors will be unbreakable.")
                .define("unbreakableArmors", true);

        this.witcherUnbreakableWeapons = builder
                .comment("Witcher Weapons will be unbreakable.")
                .define("witcherUnbreakableWeapons", true);

        this.witcherUnbreakableArmors = builder
                .comment("Witcher Armors will be unbreakable.")
                .define("witcherUnbreakableArmors", true);

        builder.pop();



        builder.push("Quests");
        this.LoadWitcherWorldQuests = builder
                .comment("Add the predefined quests to the quest pool.")
                .define("loadWitcherWorldQuests", true);
        // The two defineInRange bounds keep both chances within 1..100, so a stored 0 or 150 falls
        // outside the allowed range.
        this.QuestType2 = builder
                .comment("Probability that a medium-difficulty contract will appear, default 9%.")
                .defineInRange("mediumQuestDifficulty", 9, 1, 100);
        this.QuestType3 = builder
                .comment("Probability that a hard-difficulty contract will appear, default 6%.")
                .defineInRange("hardQuestDifficulty", 6, 1, 100);

        builder.pop();



        builder.push("Classes");
        this.witcherBlockedAtStart = builder
                .comment("Set to true if you want this class to start locked until activated by quests or events, useful if you want a player to become a witcher after completing quests in a modpack.")
                .define("witcherBlockedAtStart", false);

        this.sorcererBlockedAtStart = builder
                .comment("Set to true if you want this class to start locked until activated by quests or events, useful if you want a player to become a sorcerer after completing quests in a modpack.")
                .define("sorcererBlockedAtStart", false);

        this.oldBloodBlockedAtStart = builder
                .comment("Set to true if you want this class to start locked until activated by quests or events, useful if you want a player to become a oldBlood after completing quests in a modpack.")
                .define("oldBloodBlockedAtStart", false);

        this.disableWitcherClassFromMenu = builder
                .comment("Set it to true if you don't want it to appear as an option when joining a world for the first time.")
                .define("disableWitcherClassFromMenu", false);

        this.disableOldBloodClassFromMenu = builder
                .comment("Set it to true if you don't want it to appear as an option when joining a world for the first time.")
                .define("disableOldBloodClassFromMenu", false);

        this.disableSorcererClassFromMenu = builder
                .comment("Set it to true if you don't want it to appear as an option when joining a world for the first time.")
                .define("disableSorcererClassFromMenu", false);


        this.disableDwarfClassFromMenu = builder
                .comment("Set it to true if you don't want it to appear as an option when joining a world for the first time.")
                .define("disableDwarfClassFromMenu", false);
        builder.pop();


        builder.push("Structures");
        this.LoadWitcherWorldStructures = builder
                .comment("Spawn the structures for predefined quests.")
                .define("loadWitcherWorldStructures", true);

        builder.pop();


        builder.push("Level System");
        this.EnableLevelSystem = builder
                .comment("Enable the level System.")
                .define("levelSystemEnabled", true);
        this.EnableVanillaFriendlyLevelSystem = builder
                .comment("Enable the vanilla friendly level System; This will disable all enemy and player scaling,"
                        + " allowing the player to level up and earn skill points")
                .define("vanillaFriendlyLevelSystemEnabled", false);
        // Assigned without this like the others, since all of these are static fields.
        DeafaultDimensionStartLvl = builder
                .comment("Minimum mobs level in a dimension.")
                .defineInRange("deafaultDimensionStartLvl", 35, 1, 1000);
        // Every scaling factor in this section shares the range 0.01..1000, so none of them can be
        // set to zero or a negative value.
        this.PlayerHealthMultiplier = builder
                .comment("how much the life of the player multiplies per level.")
                .defineInRange("playerHealthMultiplier", 0.75, 0.01, 1000);
        this.PlayerDamageMultiplier = builder
                .comment("how much the damage of the player multiplies per level.")
                .defineInRange("playerDamageMultiplier", 0.88, 0.01, 1000);
        this.EntityHealthFactor = builder
                .comment("how much the life of the entities increases per level.")
                .defineInRange("entityHealthFactor", 0.15, 0.01, 1000);
        this.EntityDamageFactor = builder
                .comment("how much the damage of the entities increases per level.")
                .defineInRange("entityDamageFactor", 0.3, 0.01, 1000);
        this.EntityDamageMultiplier = builder
                .comment("how much the damage of the entities multiplies per level.")
                .defineInRange("entityDamageMultiplier", 1.01, 0.01, 1000);

        // Each entry is dimensionId=level, the form DIM_VALUES_VALIDATOR checks and
        // readDimensionLevelArray splits on '='.
        this.DEFAULT_DIM_VALUES.add("minecraft:overworld=1");
        this.DEFAULT_DIM_VALUES.add("minecraft:the_nether=15");
        this.DEFAULT_DIM_VALUES.add("minecraft:the_end=50");
        this.DEFAULT_DIM_VALUES.add("witcherworld:velen=10");
        this.DEFAULT_DIM_VALUES.add("witcherworld:witcher_dimension=10");
        this.DimensionsStartLevel = builder
                .comment("Minimum mobs level in a dimension")
                .define("dimensionStartLevel", this.DEFAULT_DIM_VALUES, DIM_VALUES_VALIDATOR);

        // One entry per mob: here the iron golem keeps the default health factor 0.15 and damage
        // multiplier 1.01 but uses a damage factor of 0.15 instead of the general 0.3.
        this.DEFAULT_CUSTOM_MOB_SCALE_VALUES.add("minecraft:iron_golem;0.15;0.15;1.01");
        this.CustomMobScale = builder
                .comment("Custom Mob Stats Scale, mobId;heathFactor;damageFactor;damageMultiplier")
                .define("customMobScale", this.DEFAULT_CUSTOM_MOB_SCALE_VALUES, this.CUSTOM_MOB_SCALE_VALUES_VALIDATOR);

        this.MonsterXpDroppedFactor = builder
                .comment("how much the dropped xp of the monsters increases per level.")
                .defineInRange("monsterXpDroppedFactor", 0.6, 0.01, 1000);
        this.PassiveXpDroppedFactor = builder
                .comment("how much the dropped xp of the passive entities increases per level.")
                .defineInRange("passiveXpDroppedFactor", 0.3, 0.01, 1000);
        // Unlike the other xp factors, this one allows 0.0 as its minimum and uses it as the
        // default.
        this.SpawnerEntityXpDroppedFactor = builder
                .comment("how much the dropped xp of the entities spawned by a spawner increases per level.")
                .defineInRange("spawnerEntityXpDroppedFactor", 0.0, 0.0, 1000);
        this.MaxLevel = builder
                .comment("Max level player and mobs can reach.")
                .defineInRange("maxLevel", 100, 1, 1000);
        this.PlayerLvlStopIncreaseXp = builder
                .comment("At what level does the xp required to level up stop increasing.")
                .defineInRange("playerLvlToStopIncreaseXp", 70, 1, 1000);
        this.PlayerXpToLvlUp = builder
                .comment("how much the xp needed to lvl up increases per level.")
                .defineInRange("playerNextXpNeededToLvlUp", 1.3, 0.01, 1000);


        // Four price;damage entries in tier order enhanced, superior, mastercrafted, grandmaster;
        // readWeaponStats keeps that order, so index 0 of its list is the enhanced tier, {85, 20}.
        this.DEFAULT_WEAPON_UPGRADES_VALUES.add("85;20");
        this.DEFAULT_WEAPON_UPGRADES_VALUES.add("128;40");
        this.DEFAULT_WEAPON_UPGRADES_VALUES.add("180;50");
        this.DEFAULT_WEAPON_UPGRADES_VALUES.add("200;60");
        this.weaponsUpgradeValues = builder  
                .comment("Price and stats when upgrading vanilla or modded Weapons. price;damage - order(enhanced, superior, mastercrafted, grandmaster)")
                .define("weaponsUpgradeValues", this.DEFAULT_WEAPON_UPGRADES_VALUES, this.UPGRADE_WEAPON_VALIDATOR);

        // Four entries per armor tier in the order helmet, chestplate, leggings, boots, so index
        // 1, "32;110;9;10", is the chestplate at price 32 with armor 110.
        this.DEFAULT_ARMOR_UPGRADES_ENHANCED_VALUES.add("50;40;1;5");
        this.DEFAULT_ARMOR_UPGRADES_ENHANCED_VALUES.add("32;110;9;10");
        this.DEFAULT_ARMOR_UPGRADES_ENHANCED_VALUES.add("37;42;3;10");
        this.DEFAULT_ARMOR_UPGRADES_ENHANCED_VALUES.add("37;42;2;5");
        this.armorEnhancedUpgradeValues = builder  
                .comment("Price and stats when upgrading vanilla or modded Armor - Enhanced. price;armor;monster_resistance;elementa_resistance - order(helmet, chestplate, leggings, boots)")
                .define("armorEnhancedUpgradeValues", this.DEFAULT_ARMOR_UPGRADES_ENHANCED_VALUES, this.UPGRADES_VALIDATOR);

        this.DEFAULT_ARMOR_UPGRADES_SUPERIOR_VALUES.add("95;52;3;5");
        this.DEFAULT_ARMOR_UPGRADES_SUPERIOR_VALUES.add("98;150;21;25");
        this.DEFAULT_ARMOR_UPGRADES_SUPERIOR_VALUES.add("60;52;5;15");
        this.DEFAULT_ARMOR_UPGRADES_SUPERIOR_VALUES.add("60;52;4;5");
        this.armorSuperiorUpgradeValues = builder  
                .comment("Price and stats when upgrading vanilla or modded Armor - Superior. price;armor;monster_resistance;elementa_resistance - order(helmet, chestplate, leggings, boots)")
                .define("armorSuperiorUpgradeValues", this.DEFAULT_ARMOR_UPGRADES_SUPERIOR_VALUES, this.UPGRADES_VALIDATOR);

        this.DEFAULT_ARMOR_UPGRADES_MASTERCRAFTED_VALUES.add("110;60;4;5");
        this.DEFAULT_ARMOR_UPGRADES_MASTERCRAFTED_VALUES.add("110;175;25;35");
        this.DEFAULT_ARMOR_UPGRADES_MASTERCRAFTED_VALUES.add("85;65;6;15");
        this.DEFAULT_ARMOR_UPGRADES_MASTERCRAFTED_VALUES.add("85;65;5;5");
        this.armorMastercraftedUpgradeValues = builder  
                .comment("Price and stats when upgrading vanilla or modded Armor - MasterCrafted. price;armor;monster_resistance;elementa_resistance - order(helmet, chestplate, leggings, boots)")
                .define("armorMastercraftedUpgradeValues", this.DEFAULT_ARMOR_UPGRADES_MASTERCRAFTED_VALUES, this.UPGRADES_VALIDATOR);

        this.DEFAULT_ARMOR_UPGRADES_GRANDMASTER_VALUES.add("136;74;5;6");
        this.DEFAULT_ARMOR_UPGRADES_GRANDMASTER_VALUES.add("145;200;27;36");
        this.DEFAULT_ARMOR_UPGRADES_GRANDMASTER_VALUES.add("105;77;7;16");
        this.DEFAULT_ARMOR_UPGRADES_GRANDMASTER_VALUES.add("105;77;6;6");
        this.armorGrandmasterUpgradeValues = builder  
                .comment("Price and stats when upgrading vanilla or modded Armor - GrandMaster. price;armor;monster_resistance;elementa_resistance - order(helmet, chestplate, leggings, boots)")
                .define("armorGrandmasterUpgradeValues", this.DEFAULT_ARMOR_UPGRADES_GRANDMASTER_VALUES, this.UPGRADES_VALIDATOR);

        builder.pop();


        // Damage bonuses in percent, 20, 45 and 70 by default, each allowed from 1 to 1000.
        builder.push("Oils");
        this.BasicOilPercentDmg = builder
                .comment("how much percentage of damage the basic oil increases.")
                .defineInRange("basicOilPercentDmg", 20, 1, 1000);
        this.EnhancedOilPercentDmg = builder
                .comment("how much percentage of damage the enhanced oil increases.")
                .defineInRange("enhancedOilPercentDmg", 45, 1, 1000);
        this.SuperiorOilPercentDmg = builder
                .comment("how much percentage of damage the superior oil increases.")
                .defineInRange("superiorOilPercentDmg", 70, 1, 1000);
        builder.pop();
    }

    /**
     * Builds a fresh map on each call from the current list, keyed by the id before '=' with the
     * integer after it; "minecraft:the_nether=15" gives the_nether mapped to 15. A repeated id
     * keeps the value of its later entry, and an empty list gives an empty map.
     */
    public static HashMap<ResourceLocation, Integer> readDimensionLevelArray() {
        HashMap<ResourceLocation, Integer> map = new HashMap<>();

        for (String s : DimensionsStartLevel.get()) {
            String[] sArray = s.split("=");
            // Only index 1 was checked by the validator, so the id text is first examined when the
            // ResourceLocation is built here.
            ResourceLocation res = new ResourceLocation(sArray[0]);

            try {
                map.put(res, Integer.parseInt(sArray[1]));
            } catch (NullPointerException e) {
                WitcherWorld.LOGGER.warn(sArray[0] + " not recognized");
            }
        }

        return map;
    }
    /**
     * Turns each price;damage entry into an Integer array in list order, e.g. "128;40" becomes
     * {128, 40}; an empty list gives an empty result.
     */
    public static List<Integer[]> readWeaponStats() {
        List<Integer[]> temp = new ArrayList<>();
        for (String s : weaponsUpgradeValues.get()) {
            String[] sArray = s.split(";");
            // Every field is parsed, not just the two the validator checked, so an extra
            // non-integer field throws NumberFormatException here.
            Integer[] iArray = Arrays.stream(sArray).map(Integer::parseInt).toArray(Integer[]::new);
            temp.add(iArray);
        }
        return temp;
    }

    /**
     * Same parsing as readWeaponStats for the enhanced armor tier: "50;40;1;5" becomes {50, 40, 1,
     * 5}, one array per armor piece in helmet-to-boots order.
     */
    public static List<Integer[]> readEnhancedArmorStats() {
        List<Integer[]> temp = new ArrayList<>();
        for (String s : armorEnhancedUpgradeValues.get()) {
            String[] sArray = s.split(";");
            Integer[] iArray = Arrays.stream(sArray).map(Integer::parseInt).toArray(Integer[]::new);
            temp.add(iArray);
        }
        return temp;
    }
    /**
     * Superior tier counterpart of readEnhancedArmorStats, reading armorSuperiorUpgradeValues the
     * same way.
     */
    public static List<Integer[]> readSuperiorArmorStats() {
        List<Integer[]> temp = new ArrayList<>();
        for (String s : armorSuperiorUpgradeValues.get()) {
            String[] sArray = s.split(";");
            Integer[] iArray = Arrays.stream(sArray).map(Integer::parseInt).toArray(Integer[]::new);
            temp.add(iArray);
        }
        return temp;
    }

    /**
     * Maps each mob id to its health factor, damage factor and damage multiplier;
     * "minecraft:iron_golem;0.15;0.15;1.01" gives iron_golem mapped to (0.15, 0.15, 1.01). A
     * repeated id keeps its later entry's values.
     */
    public static HashMap<ResourceLocation, Triple<Double, Double, Double>> readCustomMobScaleArray() {
        HashMap<ResourceLocation, Triple<Double, Double, Double>> map = new HashMap<>();

        for (String s : CustomMobScale.get()) {
            String[] sArray = s.split(";");
            ResourceLocation res = new ResourceLocation(sArray[0]);

            // Parsing happens outside the try, so a bad number throws here instead of being logged
            // and skipped.
            double healthFactor = Double.parseDouble(sArray[1]);
            double damageFactor = Double.parseDouble(sArray[2]);
            double damageMultiplier = Double.parseDouble(sArray[3]);

            // Triple.of keeps the three values in the same health, damage, multiplier order as the
            // config string.
            try {
                map.put(res, Triple.of(healthFactor, damageFactor, damageMultiplier));
            } catch (NullPointerException e) {
                WitcherWorld.LOGGER.warn(sArray[0] + " not recognized");
            }
        }

        return map;
    }

    /**
     * Mastercrafted tier counterpart of readEnhancedArmorStats, reading
     * armorMastercraftedUpgradeValues.
     */
    public static List<Integer[]> readMasterArmorStats() {
        List<Integer[]> temp = new ArrayList<>();
        for (String s : armorMastercraftedUpgradeValues.get()) {
            String[] sArray = s.split(";");
            Integer[] iArray = Arrays.stream(sArray).map(Integer::parseInt).toArray(Integer[]::new);
            temp.add(iArray);
        }
        return temp;
    }
    /**
     * Grandmaster tier counterpart, reading armorGrandmasterUpgradeValues with the same per-piece
     * order.
     */
    public static List<Integer[]> readGrandmasterArmorStats() {
        List<Integer[]> temp = new ArrayList<>();
        for (String s : armorGrandmasterUpgradeValues.get()) {
            String[] sArray = s.split(";");
            Integer[] iArray = Arrays.stream(sArray).map(Integer::parseInt).toArray(Integer[]::new);
            temp.add(iArray);
        }
        return temp;
    }

    /**
     * Linear scan over the configured ids, matching the whole string exactly, so
     * "witcherworld:leshen" matches but "leshen" does not; a null or unknown mob returns false.
     */
    public static Boolean mobHasCustomBossBar(String mob){
        for (String s : CustomBossBarMobs.get()) {
            if(s.equals(mob))return true;
        }
        return false;
    }

    static {
        // configure runs the constructor on a new builder and then builds the spec from everything
        // it defined, so every handle is set before SPEC exists. This block sits after the static
        // field initializers, which run in textual order, so the validators and default lists are
        // already created when the constructor uses them.
        Pair<CommonConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);


        // Right holds the built spec and left the constructed instance.
        SPEC = specPair.getRight();
        INSTANCE = specPair.getLeft();
    }
}
