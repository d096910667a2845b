package pelvitix.json;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import pelvitix.init.PlayerClassRegistry;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

/**
 * This class holds fixed stat entries for armor items. Each add method puts four entries into the
 * caller's map, one per slot (helmet, chestplate, leggings, boots), keyed by item name such as
 * "wolf_helmet". The map must accept put: an immutable map such as one from Map.of throws
 * UnsupportedOperationException on the first entry. Map.put replaces any existing entry with the
 * same key, so the order of add calls decides which entry survives a shared name. The names in
 * this file are all distinct. The attribute and class lists are built with List.of, so they cannot
 * be modified afterwards and cannot hold null elements.
 */
public class ArmorStatsJsonReader {

   /**
    * This pairs the attribute to change, such as minecraft:generic.attack_damage or
    * witcherworld:sign_intensity, with the modifier applied to it. The attribute id and the
    * modifier's name are separate. For example, "witcherworld:leggings_attack_boost" names the
    * modifier, while minecraft:generic.attack_damage is the attribute it changes.
    */
   public static class AttributeStat {
      /**
       * This is the id of the attribute that receives the modifier, not the modifier's own name.
       */
      public final ResourceLocation attributeId;
      /**
       * The reference is final, but the AttributeMod it points to has non-final fields and can
       * still change.
       */
      public final ArmorStatsJsonReader.AttributeMod attributeModifier;

      /**
       * The checked CommandSyntaxException in this signature is not thrown by anything in the
       * body. Callers must still catch or declare it, which is why each add method in this class
       * declares it.
       */
      public AttributeStat(ResourceLocation attributeId, ArmorStatsJsonReader.AttributeMod attribute) throws CommandSyntaxException {
         // There is no null check, so a null id or null modifier is stored as given. The failure
         // then shows up only where the value is used.
         this.attributeId = attributeId;
         this.attributeModifier = attribute;
      }
   }

   /**
    * This holds the data for one attribute modifier and rebuilds an AttributeModifier from it on
    * demand. It does not check the amount or the operation, so any double and any operation are
    * accepted.
    */
   public static class AttributeMod {
      /**
       * These fields are package-private and not final, so code in pelvitix.json can change them
       * after construction. getAsModifier always reads their current values, not the values seen
       * at construction.
       */
      String name;
      UUID id;
      /**
       * Amounts are kept as double. Float literals passed in arrive widened, so 0.05F becomes
       * 0.05000000074505806 and 0.1F becomes 0.10000000149011612, not exactly 0.05 and 0.1.
       */
      double amount;
      /**
       * Under vanilla attribute math, ADDITION adds the amount to the attribute's base sum, and
       * MULTIPLY_TOTAL multiplies the final value by (1 + amount). For example, two 0.05 attack
       * boosts, from leggings and boots, on a value of 10 give 10 × 1.05 × 1.05 = 11.025. The
       * float widening pushes that slightly higher.
       */
      Operation operation;

      /**
       * The modifier is built once only to settle the four values this object keeps. Name, amount,
       * operation and id are read back from it rather than copied from the parameters. Whatever id
       * that constructor assigns becomes this object's fixed id for its whole life.
       */
      public AttributeMod(ResourceLocation resourceLocation, double amount, Operation operation) {
         // The name is the full location string with its namespace. For example, new
         // ResourceLocation("witcherworld", "helmet_sign_intensity") gives
         // "witcherworld:helmet_sign_intensity". Every armor set in this file reuses the same name
         // for the same slot and stat, so the name alone does not tell one set's modifier from
         // another's. A null resourceLocation throws NullPointerException here, before anything is
         // stored.
         AttributeModifier attributeModifier = new AttributeModifier(resourceLocation.toString(), amount, operation);
         this.name = attributeModifier.m_22214_();
         this.amount = attributeModifier.m_22218_();
         this.operation = attributeModifier.m_22217_();
         // The id is captured once at construction, and every later getAsModifier call reuses it.
         this.id = attributeModifier.m_22209_();
      }

      /**
       * Each call returns a new AttributeModifier, but all of them carry the same id, name, amount
       * and operation. Modifiers from one AttributeMod therefore share a single id, and anything
       * that tells modifiers apart by id will see them as the same one. The values used are the
       * field values at the time of the call.
       */
      public AttributeModifier getAsModifier() {
         // The stored id is passed explicitly, so the result keeps the id fixed at construction
         // rather than getting one from whichever constructor runs.
         return new AttributeModifier(this.id, this.name, this.amount, this.operation);
      }
   }

   // GRANDMASTER_GRIFFIN ARMOR
   private static void addGriffinGrandMasterArmor(Map<String, ArmorStatsJsonReader.ArmorStats> ret) throws CommandSyntaxException {

      // Head
      ret.put(
            "grandmaster_griffin_helmet",
            new ArmorStatsJsonReader.ArmorStats(
                  35,
                  0,
                  0,
                  3000,
                  46,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_sign_intensity"), 11.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_monster_resistance"), 6.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 12.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Chest
      ret.put(
            "grandmaster_griffin_chestplate",
            new ArmorStatsJsonReader.ArmorStats(
                  36,
                  0,
                  0,
                  3000,
                  46,
                  3,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_sign_intensity"), 22.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 6.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 33.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Legs
      ret.put(
            "grandmaster_griffin_leggings",
            new ArmorStatsJsonReader.ArmorStats(
                  35,
                  0,
                  0,
                  3000,
                  46,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_sign_intensity"), 11.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_monster_resistance"), 5.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 28.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Feet
      ret.put(
            "grandmaster_griffin_boots",
            new ArmorStatsJsonReader.ArmorStats(
                  33,
                  0,
                  0,
                  3000,
                  46,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_sign_intensity"), 11.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_monster_resistance"), 5.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_elementa_resistance"), 8.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );
   }

   // WOLF BASIC ARMOR
   private static void addWolfBasicArmor(Map<String, ArmorStatsJsonReader.ArmorStats> ret) throws CommandSyntaxException {

      // Head
      ret.put(
            "wolf_helmet",
            new ArmorStatsJsonReader.ArmorStats(
                  11,
                  0,
                  0,
                  900,
                  14,
                  0,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_sign_intensity"), 5.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_monster_resistance"), 2.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 2.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Chest
      ret.put(
            "wolf_chestplate",
            new ArmorStatsJsonReader.ArmorStats(
                  12,
                  0,
                  0,
                  900,
                  14,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 9.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Legs
      ret.put(
            "wolf_leggings",
            new ArmorStatsJsonReader.ArmorStats(
                  12,
                  0,
                  0,
                  900,
                  14,
                  0,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.05F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_sign_intensity"), 5.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_monster_resistance"), 6.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 10.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Feet
      ret.put(
            "wolf_boots",
            new ArmorStatsJsonReader.ArmorStats(
                  9,
                  0,
                  0,
                  900,
                  14,
                  0,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_attack_boost"), 0.05F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_monster_resistance"), 2.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );
   }

   // WOLF ENHANCED ARMOR
   private static void addWolfEnhancedArmor(Map<String, ArmorStatsJsonReader.ArmorStats> ret) throws CommandSyntaxException {

      // Head
      ret.put(
            "enhanced_wolf_helmet",
            new ArmorStatsJsonReader.ArmorStats(
                  16,
                  0,
                  0,
                  1000,
                  21,
                  0,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.06F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_sign_intensity"), 6.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_monster_resistance"), 3.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 6.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Chest
      ret.put(
            "enhanced_wolf_chestplate",
            new ArmorStatsJsonReader.ArmorStats(
                  17,
                  0,
                  0,
                  1000,
                  21,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 18.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Legs
      ret.put(
            "enhanced_wolf_leggings",
            new ArmorStatsJsonReader.ArmorStats(
                  16,
                  0,
                  0,
                  1000,
                  21,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.06F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_sign_intensity"), 6.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_monster_resistance"), 7.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 16.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Feet
      ret.put(
            "enhanced_wolf_boots",
            new ArmorStatsJsonReader.ArmorStats(
                  14,
                  0,
                  0,
                  1000,
                  21,
                  0,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_attack_boost"), 0.06F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_monster_resistance"), 3.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );
   }

   // WOLF SUPERIOR ARMOR
   private static void addWolfSuperiorArmor(Map<String, ArmorStatsJsonReader.ArmorStats> ret) throws CommandSyntaxException {

      // Head
      ret.put(
            "superior_wolf_helmet",
            new ArmorStatsJsonReader.ArmorStats(
                  17,
                  0,
                  0,
                  1100,
                  34,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_sign_intensity"), 8.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_monster_resistance"), 8.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 8.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Chest
      ret.put(
            "superior_wolf_chestplate",
            new ArmorStatsJsonReader.ArmorStats(
                  19,
                  0,
                  0,
                  1100,
                  34,
                  3,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 25.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Legs
      ret.put(
            "superior_wolf_leggings",
            new ArmorStatsJsonReader.ArmorStats(
                  19,
                  0,
                  0,
                  1100,
                  34,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.08F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_sign_intensity"), 8.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_monster_resistance"), 10.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 20.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Feet
      ret.put(
            "superior_wolf_boots",
            new ArmorStatsJsonReader.ArmorStats(
                  15,
                  0,
                  0,
                  1100,
                  34,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_attack_boost"), 0.08F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_monster_resistance"), 4.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );
   }

   // WOLF MASTER CRAFTED ARMOR
   private static void addWolfMasterCraftedArmor(Map<String, ArmorStatsJsonReader.ArmorStats> ret) throws CommandSyntaxException {

      // Head
      ret.put(
            "mastercrafted_wolf_helmet",
            new ArmorStatsJsonReader.ArmorStats(
                  28,
                  0,
                  0,
                  2000,
                  41,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_sign_intensity"), 10.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_monster_resistance"), 9.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 10.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Chest
      ret.put(
            "mastercrafted_wolf_chestplate",
            new ArmorStatsJsonReader.ArmorStats(
                  29,
                  0,
                  0,
                  2000,
                  41,
                  3,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 30.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Legs
      ret.put(
            "mastercrafted_wolf_leggings",
            new ArmorStatsJsonReader.ArmorStats(
                  29,
                  0,
                  0,
                  2000,
                  41,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.1F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_sign_intensity"), 10.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_monster_resistance"), 10.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 30.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Feet
      ret.put(
            "mastercrafted_wolf_boots",
            new ArmorStatsJsonReader.ArmorStats(
                  26,
                  0,
                  0,
                  2000,
                  41,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_attack_boost"), 0.1F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_monster_resistance"), 5.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );
   }
}
