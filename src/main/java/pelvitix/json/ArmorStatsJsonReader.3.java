package pelvitix.json;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import pelvitix.init.PlayerClassRegistry;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Builds the per-item stat entries. Each add method fills a map keyed by item name, and a repeated
 * key in Map.put replaces the earlier entry without warning.
 */
public class ArmorStatsJsonReader {

    /**
     * Pairs an attribute id with the modifier data to apply to it. Both fields are final, so an
     * instance never changes after construction.
     */
    public static class AttributeStat {
        public final ResourceLocation attributeId;
        public final AttributeMod attributeModifier;

        /**
         * The checked CommandSyntaxException declared here is why every add method below must
         * declare it too. The body itself only assigns the two fields.
         */
        public AttributeStat(ResourceLocation attributeId, AttributeMod attribute) throws CommandSyntaxException {
            this.attributeId = attributeId;
            attributeModifier = attribute;
        }
    }

    /**
     * Holds a modifier's values in plain fields so that an equal AttributeModifier can be rebuilt
     * on demand.
     */
    public static class AttributeMod {
        String name;
        UUID id;
        double amount;
        AttributeModifier.Operation operation;
        public AttributeMod(ResourceLocation resourceLocation, double amount , AttributeModifier.Operation operation){
            // The modifier name is the full location string, for example
            // "witcherworld:helmet_attack_boost". Several sets reuse the same location for the
            // same slot, such as "helmet_sign_intensity" in all four griffin tiers, so the name
            // alone does not tell tiers apart.
            AttributeModifier attributeModifier = new AttributeModifier(resourceLocation.toString(),amount,operation);
            // Fields are copied back from the built modifier rather than from the arguments, so
            // the id chosen by the AttributeModifier constructor is captured here and kept for
            // this instance's whole lifetime.
            this.name = attributeModifier.m_22214_();
            this.amount = attributeModifier.m_22218_();
            this.operation = attributeModifier.m_22217_();
            this.id = attributeModifier.m_22209_();
        }

        /**
         * Each call returns a new object, but every one carries the same stored id, name, amount
         * and operation.
         */
        public AttributeModifier getAsModifier(){
            return new AttributeModifier(id, name,amount,operation);
        }
    }




    /**
     * MULTIPLY_TOTAL scales the attribute's final value by 1 + amount, so each 0.09 entry gives
     * ×1.09, and two such modifiers compound to about ×1.188. ADDITION entries add their amount
     * before any multiplication. Summed over the four pieces, this set gives 22 monster_resistance
     * and 61 elementa_resistance.
     */
    private static void addCatGrandMasterArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // The float literal 0.09f widens to the double 0.09000000357627869, not exactly 0.09.
        // List.of builds an unmodifiable list and throws NullPointerException if any element is
        // null, including the class id returned by getId().
        ret.put("grandmaster_feline_helmet", new ArmorStats(34, 0,0, 3000,58,  2, "light", List.of(
                new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"),
                        new AttributeMod(new ResourceLocation("witcherworld","helmet_attack_boost"),0.09f,AttributeModifier.Operation.MULTIPLY_TOTAL)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_monster_resistance"),6.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"),new AttributeMod(new ResourceLocation("witcherworld","helmet_elementa_resistance"),7.0,AttributeModifier.Operation.ADDITION))), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("grandmaster_feline_chestplate", new ArmorStats(36, 0,0, 3000, 58,  3, "light",  List.of(
                new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"),
                        new AttributeMod(new ResourceLocation("witcherworld","chestplate_attack_boost"),0.09f,AttributeModifier.Operation.MULTIPLY_TOTAL)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_monster_resistance"),6.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"),new AttributeMod(new ResourceLocation("witcherworld","chestplate_elementa_resistance"),40.0,AttributeModifier.Operation.ADDITION))), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("grandmaster_feline_leggings", new ArmorStats(35, 0,0, 3000, 58,  2, "light",  List.of(
                new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"),
                        new AttributeMod(new ResourceLocation("witcherworld","boots_attack_boost"),0.09f,AttributeModifier.Operation.MULTIPLY_TOTAL)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","boots_monster_resistance"),5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"),new AttributeMod(new ResourceLocation("witcherworld","boots_elementa_resistance"),7.0,AttributeModifier.Operation.ADDITION))), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("grandmaster_feline_boots", new ArmorStats(32, 0,0, 3000,58,  2, "light", List.of(
                new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"),
                        new AttributeMod(new ResourceLocation("witcherworld","boots_attack_boost"),0.09f,AttributeModifier.Operation.MULTIPLY_TOTAL)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","boots_monster_resistance"),5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"),new AttributeMod(new ResourceLocation("witcherworld","boots_elementa_resistance"),7.0,AttributeModifier.Operation.ADDITION))), List.of(PlayerClassRegistry.WITCHER.getId())));

    }
    /**
     * Every piece in a set shares the same fourth and fifth ArmorStats arguments, here 900 and 11.
     * The other griffin tiers follow the same rule with 1000/18, 1100/26 and 2000/35, and the
     * feline set uses 3000/58. Summed over the four pieces, this set gives 20 sign_intensity, 8
     * monster_resistance and 25 elementa_resistance.
     */
    private static void addGriffinBasicArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // The single-string ResourceLocation splits at the colon into namespace and path, while
        // the two-argument form takes them separately. ResourceLocation throws on characters
        // outside its allowed set, such as upper-case letters, so one bad literal makes the whole
        // method fail before anything further is added.
        ret.put("griffin_helmet", new ArmorStats(11, 0,0, 900, 11, 0, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","helmet_sign_intensity"), 5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_monster_resistance"), 1.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_elementa_resistance"), 3.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // In every griffin tier the chestplate carries the largest elementa_resistance of the set,
        // for example 15 here against 3 or 4 on the other pieces.
        ret.put("griffin_chestplate", new ArmorStats(12, 0, 0,900,  11, 1,"medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_sign_intensity"), 5.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 2.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 15.0, AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("griffin_leggings", new ArmorStats(12, 0, 0,900, 11, 0,"medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","leggings_sign_intensity"), 5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 4.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_elementa_resistance"), 4.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("griffin_boots", new ArmorStats(9, 0, 0,900, 11, 0,"medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld", "boots_sign_intensity"), 5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 1.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","boots_elementa_resistance"), 3.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }

    /**
     * Summed over the four pieces, this set gives 28 sign_intensity, 10 monster_resistance and 34
     * elementa_resistance.
     */
    private static void addGriffinEnhancedArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        ret.put("enhanced_griffin_helmet", new ArmorStats(15,0, 0, 1000,18, 0, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_sign_intensity"), 6.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 2.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_elementa_resistance"), 5.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("enhanced_griffin_chestplate", new ArmorStats(17,0, 0, 1000,18, 2, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_sign_intensity"), 10.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 3.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_elementa_resistance"), 17.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("enhanced_griffin_leggings", new ArmorStats(17,0, 0, 1000,18, 1, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","leggings_sign_intensity"), 6.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_monster_resistance"), 3.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_elementa_resistance"), 7.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("enhanced_griffin_boots", new ArmorStats(14,0, 0, 1000,18, 0, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","boots_sign_intensity"), 6.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 2.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","boots_elementa_resistance"), 5.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }

    /**
     * Summed over the four pieces, this set gives 34 sign_intensity, 15 monster_resistance and 46
     * elementa_resistance.
     */
    private static void addGriffinSuperiorArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        ret.put("superior_griffin_helmet", new ArmorStats(17,0, 0, 1100,26, 1, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","helmet_sign_intensity"), 8.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 4.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_elementa_resistance"), 6.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("superior_griffin_chestplate", new ArmorStats(19,0, 0, 1100,26, 3, "medium",  List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_sign_intensity"), 10.0,AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 4.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_elementa_resistance"), 22.0,AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("superior_griffin_leggings", new ArmorStats(19,0, 0, 1100,26, 2, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","leggings_sign_intensity"), 8.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_monster_resistance"), 4.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_elementa_resistance"), 12.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("superior_griffin_boots", new ArmorStats(15,0, 0, 1100,26, 1, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","boots_sign_intensity"), 8.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 3.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","boots_elementa_resistance"), 6.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }

    /**
     * Summed over the four pieces, this set gives 50 sign_intensity, 19 monster_resistance and 68
     * elementa_resistance.
     */
    private static void addGriffinMasterCraftedArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        ret.put("mastercrafted_griffin_helmet", new ArmorStats(27,0, 0, 2000,35, 1, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","helmet_sign_intensity"), 10.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_elementa_resistance"), 8.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // The chestplate doubles the other pieces' sign_intensity, 20 against 10, which is the
        // only uneven sign value within this tier.
        ret.put("mastercrafted_griffin_chestplate", new ArmorStats(29,0, 0, 2000,35, 3, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_sign_intensity"), 20.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 5.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_elementa_resistance"), 30.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("mastercrafted_griffin_leggings", new ArmorStats(29,0, 0, 2000,35, 2, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","leggings_sign_intensity"), 10.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_monster_resistance"), 5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_elementa_resistance"), 22.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        ret.put("mastercrafted_griffin_boots", new ArmorStats(26,0, 0, 2000,35, 1, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","boots_sign_intensity"), 10.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 4.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","boots_elementa_resistance"), 8.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }
}
