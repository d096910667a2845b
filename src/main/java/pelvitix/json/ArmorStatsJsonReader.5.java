package pelvitix.json;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import pelvitix.init.PlayerClassRegistry;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.MULTIPLY_TOTAL;

/**
 * Armor stat tables keyed by item name, filled in code by the add methods and looked up through
 * get.
 */
public class ArmorStatsJsonReader {
    public static class ArmorStats {

        //core stats
        public final int Armor;
        public final int ArmorToughness;
        public final int KnockbackResistance;
        public final int MaxUses;

        //req lvl to use for class armor
        public final int reqLvl;

        //amount of glyph ability slots it has
        public final int glyphCount;

        //armor weight class: "light", "medium" or "heavy"
        public String armorWeight;


        //all other attributes NOT held by the 3 vanilla ones
        public final List<AttributeStat> attributes;

        /**
         * Ids of the player classes allowed to use the armor. An empty list means no class
         * restriction, as in the constructor for unrestricted armor.
         */
        public final List<ResourceLocation> classes;

        /**
         * Full form. The lists are stored as given, not copied. The List.of values passed by the
         * add methods are immutable, so entries cannot be added to them afterwards. Durability is
         * stored as MaxUses.
         */
        public ArmorStats(
                int Armor,
                int ArmorToughness,
                int KnockbackResistance,
                int Durability,
                int reqLvl,
                int glyphCount,
                String armorWeight,
                List<AttributeStat> att,
                List<ResourceLocation> classes
        ) {
            this.Armor = Armor;
            this.ArmorToughness = ArmorToughness;
            this.KnockbackResistance = KnockbackResistance;
            // The constructor parameter is named Durability, but the value lands in MaxUses.
            this.MaxUses = Durability;
            this.reqLvl = reqLvl;
            this.glyphCount = glyphCount;
            // armorWeight is the only field left non-final, so it can be reassigned after
            // construction.
            this.armorWeight = armorWeight;

            this.attributes = att;
            this.classes = classes;

        }

        /** For armor without extra attributes or class restrictions **/
        public ArmorStats(
                int Armor,
                int ArmorToughness,
                int KnockbackResistance,
                int Durability,
                int reqLvl,
                int glyphCount,
                String armorWeight
        ) {
            this.Armor = Armor;
            this.ArmorToughness = ArmorToughness;
            this.KnockbackResistance = KnockbackResistance;
            this.MaxUses = Durability;
            this.reqLvl = reqLvl;
            this.armorWeight = armorWeight;

            this.glyphCount = glyphCount;
            // Empty lists instead of null, so code iterating attributes or classes needs no null
            // check for armor built this way.
            this.attributes = Collections.emptyList();
            this.classes = Collections.emptyList();
        }

        /**
         * Zeroes every numeric stat, MaxUses included, and keeps only the weight class.
         */
        public ArmorStats(String armorWeight) {
            this.Armor = 0;
            this.ArmorToughness = 0;
            this.KnockbackResistance = 0;
            this.MaxUses = 0;
            this.reqLvl = 0;
            this.glyphCount = 0;
            this.armorWeight = armorWeight;
            this.attributes = Collections.emptyList();
            this.classes = Collections.emptyList();
        }

    }

    /**
     * Pairs the registry id of the attribute to change with the modifier applied to it. The
     * one-string form "witcherworld:monster_resistance" splits at the colon into namespace and
     * path, the same result as the two-argument form. A ResourceLocation with invalid characters
     * throws when constructed.
     */
    public static class AttributeStat {
        public final ResourceLocation attributeId;
        public final AttributeMod attributeModifier;

        /**
         * Nothing in this body throws CommandSyntaxException, but the declaration forces every
         * caller to handle or declare it. That is why each add method declares it too.
         */
        public AttributeStat(
                ResourceLocation attributeId,
                AttributeMod attribute
        ) throws CommandSyntaxException {
            this.attributeId = attributeId;
            this.attributeModifier = attribute;
        }
    }

    public static class AttributeMod{
        String name;
        UUID id;
        double amount;
        AttributeModifier.Operation operation;
        /**
         * resourceLocation.toString() yields "namespace:path", e.g.
         * "witcherworld:helmet_monster_resistance", which becomes the modifier name.
         */
        public AttributeMod(ResourceLocation resourceLocation, double amount, AttributeModifier.Operation operation){
            // Builds a temporary AttributeModifier only to read its name, amount, operation and id
            // back into these fields. No UUID is passed in, so the id is whatever that constructor
            // assigns, and it is fixed once per AttributeMod.
            AttributeModifier attributeModifier = new AttributeModifier(resourceLocation.toString(), amount, operation);
            this.name = attributeModifier.m_22214_();
            this.amount = attributeModifier.m_22218_();
            this.operation = attributeModifier.m_22217_();
            this.id = attributeModifier.m_22209_();
        }

        /**
         * Each call returns a new AttributeModifier, but every one carries the same id, name,
         * amount and operation, so repeated calls on one AttributeMod give modifiers that share an
         * id.
         */
        public AttributeModifier getAsModifier(){
            return new AttributeModifier(this.id, this.name, this.amount, this.operation);
        }
    }

    // BEAR ARMOR
    private static void addBearBasicArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException{
        //BASIC BEAR ARMOR
        ret.put("bear_helmet", new ArmorStats(13,0, 0, 900, 15, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"), 2, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 2, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

        // put overwrites on a repeated key, so each piece name has to be unique across all tiers
        // and schools or an earlier entry is lost.
        ret.put("bear_chestplate", new ArmorStats(18,0, 0, 900, 15, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","chestplate_monster_resistance"), 10, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("bear_leggings", new ArmorStats(16,0, 0, 900, 15, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"), 8, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 2, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("bear_boots", new ArmorStats(11,0, 0, 900, 15, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 2, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

    }

    /**
     * Modifier names such as "helmet_monster_resistance" repeat in every tier and school, so the
     * name alone does not tell which piece a modifier came from. Only the id of each AttributeMod
     * differs.
     */
    private static void addBearEnhancedArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException{
        //ENHANCED BEAR ARMOR
        ret.put("enhanced_bear_helmet", new ArmorStats(18,0, 0, 1000, 26, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"), 3, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 3, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("enhanced_bear_chestplate", new ArmorStats(23,0, 0, 1000, 26, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","chestplate_monster_resistance"), 20, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("enhanced_bear_leggings", new ArmorStats(21,0, 0, 1000, 26, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"), 10, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 10, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("enhanced_bear_boots", new ArmorStats(16,0, 0, 1000, 26, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 3, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
    }
    /**
     * Bear tiers rise in required level 15, 26, 34, 41, 58 and in durability 900, 1000, 1100,
     * 2000, 3000. Glyph slots grow unevenly per piece, with the chestplate always holding the
     * most.
     */
    private static void addBearSuperiorArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException{
        //SUPERIOR BEAR ARMOR
        ret.put("superior_bear_helmet", new ArmorStats(19,0, 0, 1100, 34, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"), 4, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 4, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("superior_bear_chestplate", new ArmorStats(25,0, 0, 1100, 34, 3, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","chestplate_monster_resistance"), 30, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

        ret.put("superior_bear_leggings", new ArmorStats(23,0, 0, 1100, 34, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"), 15, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 15, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

        ret.put("superior_bear_boots", new ArmorStats(17,0, 0, 1100, 34, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 4, ADDITION)
                        )

                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
    }
    private static void addBearMasterCraftedArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException{
        //MASTER CRAFTED BEAR ARMOR
        ret.put("mastercrafted_bear_helmet", new ArmorStats(30,0, 0, 2000, 41, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"), 5, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 5, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("mastercrafted_bear_chestplate", new ArmorStats(35,0, 0, 2000, 41, 3, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 40, ADDITION)
                        )

                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("mastercrafted_bear_leggings", new ArmorStats(33,0, 0, 2000, 41, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"), 15, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 20, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("mastercrafted_bear_boots", new ArmorStats(28,0, 0, 2000, 41, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 5, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));


    }
    /**
     * The chestplate carries only monster_resistance. Elemental resistance sits on the helmet and
     * leggings, as in every bear tier.
     */
    private static void addBearGrandMasterArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException{
        //GRANDMASTER BEAR ARMOR
        ret.put("grandmaster_bear_helmet", new ArmorStats(37,0, 0, 3000, 58, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"),  6, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 6, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("grandmaster_bear_chestplate", new ArmorStats(42,0, 0, 3000, 58, 3, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 46, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

        ret.put("grandmaster_bear_leggings", new ArmorStats(40,0, 0, 3000, 58, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"),  new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"),17, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"),  new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 25, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("grandmaster_bear_boots", new ArmorStats(35,0, 0, 3000, 58, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"),  new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 6, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

    }

    /**
     * Public and mutable. The add methods only write into the map they are handed, so stats reach
     * get only once they are put here. Keys are bare item names such as "bear_helmet", without a
     * namespace.
     */
    public static Map<String, ArmorStats>registeredArmorStats = new HashMap<>();
    /**
     * Fallback that get returns for any id not in the map: 1 armor, 1000 durability, level 0, no
     * glyph slots, "light", no extra attributes and no class restriction. It is one shared
     * instance and armorWeight is not final, so assigning it changes the result for every unknown
     * id.
     */
    private static ArmorStats EMPTY = new ArmorStats(1, 0, 0, 1000,0, 0,"light");
    /**
     * Never returns null. An unknown id, or a null id when no null key was put, gets EMPTY.
     */
    public static ArmorStats get(String id){
        return registeredArmorStats.getOrDefault(id, EMPTY);
    }

    /**
     * Wolf grandmaster matches bear grandmaster in level 58 and durability 3000 but is "medium".
     * Besides resistances it adds sign_intensity and a multiplicative attack bonus on leggings and
     * boots.
     */
    private static void addWolfGrandMasterArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException {
        //GRANDMASTER WOLF ARMOR
        ret.put("grandmaster_wolf_helmet",  new ArmorStats(35,0, 0, 3000, 58, 2, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_sign_intensity"), 11, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"),  new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"), 10, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 12, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("grandmaster_wolf_chestplate",  new ArmorStats(36,0, 0, 3000, 58, 3, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","chestplate_monster_resistance"),32, ADDITION)
                        )

                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // 0.11f is a float literal widened to double, so the stored amount is about
        // 0.10999999940395355 rather than exactly 0.11. MULTIPLY_TOTAL multiplies the attribute by
        // (1 + amount) for each modifier, so wearing these leggings and the boots turns a base
        // damage of 10 into about 10 × 1.11 × 1.11 ≈ 12.32.
        ret.put("grandmaster_wolf_leggings",  new ArmorStats(36,0, 0, 3000, 58, 2, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(
                                new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.11f, MULTIPLY_TOTAL)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_sign_intensity"), 11, ADDITION)
                        ),
                        new AttributeStat( new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"), 11, ADDITION)
                        ),
                        new AttributeStat( new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 33, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        ret.put("grandmaster_wolf_boots",  new ArmorStats(33,0, 0, 3000, 58, 2, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(
                                new ResourceLocation("witcherworld", "boots_attack_boost"), 0.11f, MULTIPLY_TOTAL)
                        ),
                        new AttributeStat( new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 6, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
    }


}
