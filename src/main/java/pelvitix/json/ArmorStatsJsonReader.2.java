package pelvitix.json;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import pelvitix.init.PlayerClassRegistry;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Builds armor stat entries in code. Each addCat method below puts four pieces into the map it is
 * given. Every piece carries the string "light", a class list holding only the WITCHER id, and
 * three attribute modifiers: attack damage, monster resistance and elementa resistance.
 */
public class ArmorStatsJsonReader {

    /**
     * Pairs an attribute location with the modifier meant for that attribute. The location can
     * name a vanilla attribute such as "minecraft:generic.attack_damage" or a witcherworld one.
     * Nothing here checks that the location is registered.
     */
    public static class AttributeStat
    {
        public final ResourceLocation attributeId;
        public final AttributeMod attributeModifier;
        /**
         * The throws clause is part of the signature, so every caller must declare or handle
         * CommandSyntaxException even though this body only assigns fields.
         */
        public AttributeStat(ResourceLocation attributeId, AttributeMod attribute) throws CommandSyntaxException
        {
            this.attributeId = attributeId;
            this.attributeModifier = attribute;
        }
    }

    /**
     * Keeps a modifier's parts as plain fields so the same modifier can be rebuilt as often as
     * needed.
     */
    public static class AttributeMod
    {
        String name;
        UUID id;
        double amount;
        AttributeModifier.Operation operation;
        /**
         * The amount arrives as a double. Integer amounts such as 3 and float amounts such as
         * 0.05f are both widened to double before they reach the modifier.
         */
        public AttributeMod(ResourceLocation resourceLocation, double amount, AttributeModifier.Operation operation)
        {
            // This constructor takes no id, so the id stored below is whatever this temporary
            // modifier holds. It is captured once here and reused on every getAsModifier call. The
            // name becomes the full location text, for example "witcherworld:helmet_attack_boost".
            AttributeModifier mod = new AttributeModifier(resourceLocation.toString(), amount, operation);
            this.name = mod.m_22214_();
            this.amount = mod.m_22218_();
            this.operation = mod.m_22217_();
            this.id = mod.m_22209_();
        }

        public AttributeModifier getAsModifier()
        {
            // Each call builds a new AttributeModifier from the stored fields, so every object
            // returned by one AttributeMod has the same id, name, amount and operation.
            AttributeModifier mod = new AttributeModifier(this.id, this.name, this.amount, this.operation);
            return mod;
        }
    }

    /**
     * Adds the basic feline tier. Map.put replaces any entry already under the same key, so
     * calling this after another method that used these keys overwrites those entries. Modifier
     * names depend on the slot, not the tier: "witcherworld:helmet_attack_boost" is used by every
     * helmet in this class. Within a tier, the fourth and fifth numbers and "light" are the same
     * for all four pieces (900 and 14 here). The throws clause is needed only because
     * AttributeStat's constructor declares CommandSyntaxException.
     */
    private static void addCatBasicArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // 0.05f is a float literal, so it widens to about 0.0500000007 as a double rather than
        // exactly 0.05. Under MULTIPLY_TOTAL each modifier scales the total by (1 + amount). If
        // all four pieces apply together, they compound to 1.05^4 ≈ 1.2155, about 21.6% rather
        // than 20%.
        ret.put("feline_helmet", new ArmorStats(
                10, 0, 0,  900, 14, 0,  "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod( new ResourceLocation("witcherworld:helmet_attack_boost"),  0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 5%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod( new ResourceLocation("witcherworld:helmet_monster_resistance"), 1, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod( new ResourceLocation("witcherworld:helmet_elementa_resistance"), 3, AttributeModifier.Operation.ADDITION))
                ),List.of(PlayerClassRegistry.WITCHER.getId())));
        // The chestplate is the only slot whose sixth number is above zero in every tier (1, 2, 3,
        // 3). Its elementa resistance is also the largest of the four pieces in each tier.
        ret.put("feline_chestplate", new ArmorStats(
                12, 0, 0, 900, 14,1, "light",
                List.of(new ArmorStatsJsonReader.AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new ArmorStatsJsonReader.AttributeMod(new ResourceLocation("witcherworld:chestplate_attack_boost"), 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 5%
                        new ArmorStatsJsonReader.AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new ArmorStatsJsonReader.AttributeMod(new ResourceLocation("witcherworld:chestplate_monster_resistance"), 2, AttributeModifier.Operation.ADDITION)),
                        new ArmorStatsJsonReader.AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new ArmorStatsJsonReader.AttributeMod(new ResourceLocation("witcherworld:chestplate_elementa_resistance"), 6, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // 00 is an octal literal, but its value is still zero, the same as the matching argument
        // in the other pieces.
        ret.put("feline_leggings", new ArmorStats(
                11, 00, 0, 900, 14,0, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:leggings_attack_boost"), 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 5%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_monster_resistance"), 2, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_elementa_resistance"), 5, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("feline_boots", new ArmorStats(
                8, 0, 0,  900,14,0, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:boots_attack_boost"), 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 5%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_monster_resistance"), 1, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_elementa_resistance"), 3, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }
    /**
     * Adds the enhanced tier. Its keys differ from the basic ones only by the "enhanced_" prefix,
     * so both tiers can sit in one map without replacing each other.
     */
    private static void addCatEnhancedArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // Same layout as the basic tier. Every piece here shares 1000 and 23. The attack boost is
        // 0.06f, so four pieces together compound to about 1.06^4 ≈ 1.2625.
        ret.put("enhanced_feline_helmet", new ArmorStats(
                15, 0, 0,  1000 ,23, 0, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:helmet_attack_boost"), 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 6%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_monster_resistance"), 2, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_elementa_resistance"), 4, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("enhanced_feline_chestplate", new ArmorStats(
                17, 0, 0, 1000,23, 2, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_attack_boost"), 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 6%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_monster_resistance"), 3, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_elementa_resistance"), 7, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("enhanced_feline_leggings", new ArmorStats(
                16, 0, 0,1000 ,23, 1, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:leggings_attack_boost"),  0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 6%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_monster_resistance"), 3, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_elementa_resistance"), 6, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("enhanced_feline_boots", new ArmorStats(
                13, 0, 0, 1000 ,23, 0, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:boots_attack_boost"),0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 6%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_monster_resistance"), 2, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_elementa_resistance"), 4, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }
    /**
     * Adds the superior tier under "superior_" keys. Every piece shares 1100 and 34.
     */
    private static void addCatSuperiorArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // The attack boost is 0.07f, so four pieces together compound to about 1.07^4 ≈ 1.3108.
        ret.put("superior_feline_helmet",  new ArmorStats(
                16, 0, 0, 1100,34, 1, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:helmet_attack_boost"), 0.07f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 7%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_monster_resistance"), 4, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_elementa_resistance"), 5, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("superior_feline_chestplate", new ArmorStats(
                19, 0, 0,  1100,34, 3, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_attack_boost"),0.07f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 7%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_monster_resistance"), 4, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_elementa_resistance"), 15, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("superior_feline_leggings", new ArmorStats(
                18, 0, 0, 1100 ,34, 2, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:leggings_attack_boost"),  0.07f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 7%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_monster_resistance"), 4, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_elementa_resistance"), 7, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("superior_feline_boots",  new ArmorStats(
                14, 0, 0, 1100,34, 1, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:boots_attack_boost"), 0.07f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 7%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_monster_resistance"), 3, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_elementa_resistance"), 5, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }

    /**
     * Adds the mastercrafted tier under "mastercrafted_" keys. Every piece shares 2000 and 41.
     */
    private static void addCatMasterCraftedArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // The attack boost is 0.08f, so four pieces together compound to about 1.08^4 ≈ 1.3605.
        ret.put("mastercrafted_feline_helmet",  new ArmorStats(
                27, 0, 0, 2000,41, 1, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:helmet_attack_boost"), 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 8%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_monster_resistance"), 5, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_elementa_resistance"), 6, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // Elementa resistance here is 30, twice the superior chestplate's 15. Every other elementa
        // value in the mastercrafted tier stays between 6 and 8.
        ret.put("mastercrafted_feline_chestplate", new ArmorStats(
                29, 0, 0, 2000,41, 3, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_attack_boost"), 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 8%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_monster_resistance"), 5, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_elementa_resistance"), 30, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("mastercrafted_feline_leggings",  new ArmorStats(
                28, 0, 0,2000,41, 2, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:leggings_attack_boost"),0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 8%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_monster_resistance"), 5, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_elementa_resistance"), 8, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("mastercrafted_feline_boots",  new ArmorStats(
                25, 0, 0, 2000,41, 1, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:boots_attack_boost"),0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 8%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_monster_resistance"), 4, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_elementa_resistance"), 6, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }
}
