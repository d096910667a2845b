/*
 * Builds every armor item of the witcherworld mod from per-item stats held by
 * ArmorStatsJsonReader, and registers those items when Forge fires RegisterEvent. For each
 * material family and each WitcherEquipmentTiers value, registerArmorMaterials first builds a
 * WitcherArmorMaterials from the Armor and MaxUses values of the family's four pieces and
 * registers it. It then hands that material to a per-family method, which queues four (id, Item)
 * pairs in the shared registries list. The register handler runs this whole pass and then
 * registers each queued pair under the witcherworld namespace, collecting the registered items
 * into armorItems. Every id these methods build must already have an entry in ArmorStatsJsonReader
 * when the handler runs, because each one is looked up there.
 */
package pelvitix.init;

import pelvitix.WitcherEquipmentTiers;
import pelvitix.WitcherSchools;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherArmorMaterials;
import pelvitix.json.ArmorStatsJsonReader;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.Util;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

import org.antlr.v4.runtime.misc.Pair;

@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ArmorRegistry {
    /**
     * Bare item ids without a namespace, each paired with the item built for it. The register*Set
     * methods append to it in the order they run, and register reads it right after. This class
     * only ever adds to it.
     */
    private static List<Pair<String, Item>> registries = new ArrayList<>();
    /**
     * Every item that register adds, in the order it adds them. Because it is a LinkedHashSet, an
     * item added a second time is kept once, at its first position.
     */
    public static final Set<Item> armorItems = new LinkedHashSet<>();

    public static void bootstrap() {
    }

    /**
     * Queues the four tunic pieces for one tier. The head piece uses the suffix tunic_hood instead
     * of _helmet, and registerArmorMaterials reads the same "_hood" entry for the HELMET slot, so
     * the two names must change together. getItemReqLevel and getItemGlyph dereference the stats
     * lookup without a check, so each id needs an entry.
     */
    private static void registerTunicSet(WitcherEquipmentTiers tier, WitcherArmorMaterials materialHolder) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        // The tier prefix is joined straight to the piece name with no separator added. For
        // example, a prefix "x_" gives "x_tunic_hood", so any separator has to be part of
        // tier.prefix.
        var helmet_item_id = tier.prefix + "tunic_hood";
        var chest_item_id = tier.prefix + "tunic_chestplate";
        var legg_item_id = tier.prefix + "tunic_leggings";
        var boots_item_id = tier.prefix + "tunic_boots";

        // Each piece is built from the shared material, its slot, and properties carrying
        // tier.getRarity() through m_41497_. It also takes the required level and glyph count, an
        // attribute map and the entry's classes list. The attribute map sends each attributeId to
        // the modifier returned by getAsModifier. An id with no stats entry gets an empty
        // Map.of(). If one entry lists the same attributeId twice, Collectors.toMap throws
        // IllegalStateException.
        registries.add(new Pair<>(helmet_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(helmet_item_id), getItemGlyph(helmet_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(helmet_item_id) ? Map.of() : ArmorStatsJsonReader.get(helmet_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(helmet_item_id).classes) {
        }));
        // The chestplate, leggings and boots lines repeat the helmet construction; only the id and
        // the ArmorItem.Type slot differ.
        registries.add(new Pair<>(chest_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(chest_item_id), getItemGlyph(chest_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(chest_item_id) ? Map.of() : ArmorStatsJsonReader.get(chest_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(chest_item_id).classes)));
        registries.add(new Pair<>(legg_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(legg_item_id), getItemGlyph(legg_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(legg_item_id) ? Map.of() : ArmorStatsJsonReader.get(legg_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(legg_item_id).classes)));
        registries.add(new Pair<>(boots_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(boots_item_id), getItemGlyph(boots_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(boots_item_id) ? Map.of() : ArmorStatsJsonReader.get(boots_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(boots_item_id).classes)));
    }

    /**
     * Queues the four dimeritium pieces for one tier as WitcherArmor items. Their ids end in
     * _helmet, _chestplate, _leggings and _boots, the same suffixes registerArmorMaterials reads
     * for this family's material.
     */
    private static void registerDimeritiumSet(WitcherEquipmentTiers tier, WitcherArmorMaterials materialHolder) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        var helmet_item_id = tier.prefix + "dimeritium_helmet";
        var chest_item_id = tier.prefix + "dimeritium_chestplate";
        var legg_item_id = tier.prefix + "dimeritium_leggings";
        var boots_item_id = tier.prefix + "dimeritium_boots";

        // All four pieces receive the same material instance. That material's per-slot Armor and
        // MaxUses maps therefore supply the value that applies to each piece's slot.
        registries.add(new Pair<>(helmet_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(helmet_item_id), getItemGlyph(helmet_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(helmet_item_id) ? Map.of() : ArmorStatsJsonReader.get(helmet_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(helmet_item_id).classes)));
        registries.add(new Pair<>(chest_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(chest_item_id), getItemGlyph(chest_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(chest_item_id) ? Map.of() : ArmorStatsJsonReader.get(chest_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(chest_item_id).classes)));
        registries.add(new Pair<>(legg_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(legg_item_id), getItemGlyph(legg_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(legg_item_id) ? Map.of() : ArmorStatsJsonReader.get(legg_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(legg_item_id).classes)));
        registries.add(new Pair<>(boots_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(boots_item_id), getItemGlyph(boots_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(boots_item_id) ? Map.of() : ArmorStatsJsonReader.get(boots_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(boots_item_id).classes)));
    }

    /**
     * Queues the four meteorite silver pieces for one tier, with the stem "meteorite_silver" after
     * the tier prefix. The construction matches the dimeritium set.
     */
    private static void registerMeteoriteSilverSet(WitcherEquipmentTiers tier, WitcherArmorMaterials materialHolder) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        var helmet_item_id = tier.prefix + "meteorite_silver_helmet";
        var chest_item_id = tier.prefix + "meteorite_silver_chestplate";
        var legg_item_id = tier.prefix + "meteorite_silver_leggings";
        var boots_item_id = tier.prefix + "meteorite_silver_boots";

        registries.add(new Pair<>(helmet_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(helmet_item_id), getItemGlyph(helmet_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(helmet_item_id) ? Map.of() : ArmorStatsJsonReader.get(helmet_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(helmet_item_id).classes)));
        registries.add(new Pair<>(chest_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(chest_item_id), getItemGlyph(chest_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(chest_item_id) ? Map.of() : ArmorStatsJsonReader.get(chest_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(chest_item_id).classes)));
        registries.add(new Pair<>(legg_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(legg_item_id), getItemGlyph(legg_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(legg_item_id) ? Map.of() : ArmorStatsJsonReader.get(legg_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(legg_item_id).classes)));
        registries.add(new Pair<>(boots_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(boots_item_id), getItemGlyph(boots_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(boots_item_id) ? Map.of() : ArmorStatsJsonReader.get(boots_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(boots_item_id).classes)));
    }

    /**
     * Queues the four dark iron pieces for one tier, with the stem "dark_iron" after the tier
     * prefix. The construction matches the dimeritium set.
     */
    private static void registerDarkIronSet(WitcherEquipmentTiers tier, WitcherArmorMaterials materialHolder) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        var helmet_item_id = tier.prefix + "dark_iron_helmet";
        var chest_item_id = tier.prefix + "dark_iron_chestplate";
        var legg_item_id = tier.prefix + "dark_iron_leggings";
        var boots_item_id = tier.prefix + "dark_iron_boots";

        registries.add(new Pair<>(helmet_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(helmet_item_id), getItemGlyph(helmet_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(helmet_item_id) ? Map.of() : ArmorStatsJsonReader.get(helmet_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(helmet_item_id).classes)));
        registries.add(new Pair<>(chest_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(chest_item_id), getItemGlyph(chest_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(chest_item_id) ? Map.of() : ArmorStatsJsonReader.get(chest_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(chest_item_id).classes)));
        registries.add(new Pair<>(legg_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(legg_item_id), getItemGlyph(legg_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(legg_item_id) ? Map.of() : ArmorStatsJsonReader.get(legg_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(legg_item_id).classes)));
        registries.add(new Pair<>(boots_item_id, new WitcherArmor(materialHolder, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(boots_item_id), getItemGlyph(boots_item_id), !ArmorStatsJsonReader.registeredArmorStats.containsKey(boots_item_id) ? Map.of() : ArmorStatsJsonReader.get(boots_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(boots_item_id).classes)));
    }

    // Each school has its own armor class, built through its declared constructor
    private static void registerSchoolSet(WitcherSchools schools, WitcherEquipmentTiers tier, WitcherArmorMaterials materialHolder) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        // School ids are the tier prefix, then the lowercased enum constant name, then the piece
        // suffix. For example, prefix "x_" with a constant named SOME_SCHOOL gives
        // "x_some_school_helmet". The lowercased form must match the keys in ArmorStatsJsonReader.
        var helmet_item_id = tier.prefix + schools.name().toLowerCase() + "_helmet";
        var chest_item_id = tier.prefix + schools.name().toLowerCase() + "_chestplate";
        var legg_item_id = tier.prefix + schools.name().toLowerCase() + "_leggings";
        var boots_item_id = tier.prefix + schools.name().toLowerCase() + "_boots";

        // The constructor is looked up on school.getArmorClass() by the exact parameter list
        // (WitcherArmorMaterials, ArmorItem.Type, Item.Properties, int, int, Map, List). A class
        // without that constructor makes getDeclaredConstructor throw NoSuchMethodException. The
        // result is cast to Item, so the class must be an Item subtype. The arguments follow the
        // order used by the WitcherArmor calls, but the glyph count is read through
        // ArmorStatsJsonReader.get instead of getItemGlyph.
        registries.add(new Pair<>(helmet_item_id, (Item) schools.getArmorClass().getDeclaredConstructor(WitcherArmorMaterials.class, ArmorItem.Type.class, Item.Properties.class, int.class, int.class, Map.class, List.class).newInstance(materialHolder, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(helmet_item_id), ArmorStatsJsonReader.get(helmet_item_id).glyphCount, !ArmorStatsJsonReader.registeredArmorStats.containsKey(helmet_item_id) ? Map.of() : ArmorStatsJsonReader.get(helmet_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(helmet_item_id).classes)));
        // The constructor is looked up again for each piece. The four calls differ only in slot
        // and id.
        registries.add(new Pair<>(chest_item_id, (Item) schools.getArmorClass().getDeclaredConstructor(WitcherArmorMaterials.class, ArmorItem.Type.class, Item.Properties.class, int.class, int.class, Map.class, List.class).newInstance(materialHolder, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(chest_item_id), ArmorStatsJsonReader.get(chest_item_id).glyphCount, !ArmorStatsJsonReader.registeredArmorStats.containsKey(chest_item_id) ? Map.of() : ArmorStatsJsonReader.get(chest_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(chest_item_id).classes)));
        registries.add(new Pair<>(legg_item_id, (Item) schools.getArmorClass().getDeclaredConstructor(WitcherArmorMaterials.class, ArmorItem.Type.class, Item.Properties.class, int.class, int.class, Map.class, List.class).newInstance(materialHolder, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(legg_item_id), ArmorStatsJsonReader.get(legg_item_id).glyphCount, !ArmorStatsJsonReader.registeredArmorStats.containsKey(legg_item_id) ? Map.of() : ArmorStatsJsonReader.get(legg_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(legg_item_id).classes)));
        registries.add(new Pair<>(boots_item_id, (Item) schools.getArmorClass().getDeclaredConstructor(WitcherArmorMaterials.class, ArmorItem.Type.class, Item.Properties.class, int.class, int.class, Map.class, List.class).newInstance(materialHolder, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(tier.getRarity()), getItemReqLevel(boots_item_id), ArmorStatsJsonReader.get(boots_item_id).glyphCount, !ArmorStatsJsonReader.registeredArmorStats.containsKey(boots_item_id) ? Map.of() : ArmorStatsJsonReader.get(boots_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier())), ArmorStatsJsonReader.get(boots_item_id).classes)));
    }

    /**
     * Builds one material per family and tier, then queues that tier's four pieces immediately.
     * The list ends up holding every school set (by school, then by tier), followed by the dark
     * iron, meteorite silver, dimeritium and tunic sets, each ordered by tier. With S schools and
     * T tiers it queues 4·T·(S+4) items; for example, 3 schools and 2 tiers give 4·2·7 = 56.
     */
    public static void registerArmorMaterials() {
        // The school loop is outer and the tier loop inner, so all tiers of one school are queued
        // before the next school starts.
        for (var school : WitcherSchools.values()) {
            for (var tier : WitcherEquipmentTiers.values()) {
                // The stem for this school and tier, such as "x_some_school". The lambdas below
                // append "_boots", "_leggings", "_chestplate" and "_helmet" to it, the same
                // suffixes registerSchoolSet uses for the item ids.
                var piece = tier.prefix + school.name().toLowerCase();
                // The material is keyed by ResourceLocation("witcherworld", stem) in
                // WitcherArmorMaterials.registerMaterial, and the pieces receive that call's
                // return value. Its name is the school plus "_armor", shared by every tier of the
                // school. Two EnumMaps keyed by ArmorItem.Type, each passed with a filling lambda
                // to Util.m_137469_, carry the per-slot Armor and MaxUses values. Armor toughness
                // and knockback resistance are read only from the chestplate entry and apply to
                // the whole material.
                var material = WitcherArmorMaterials.registerMaterial(new ResourceLocation("witcherworld", tier.prefix + school.name().toLowerCase()), new WitcherArmorMaterials(school.name().toLowerCase() + "_armor", Util.m_137469_(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                    // Each slot reads the entry with the matching suffix. For example, the BOOTS
                    // slot takes the Armor field of stem + "_boots".
                    map.put(ArmorItem.Type.BOOTS, ArmorStatsJsonReader.get(piece + "_boots").Armor);
                    map.put(ArmorItem.Type.LEGGINGS, ArmorStatsJsonReader.get(piece + "_leggings").Armor);
                    map.put(ArmorItem.Type.CHESTPLATE, ArmorStatsJsonReader.get(piece + "_chestplate").Armor);
                    map.put(ArmorItem.Type.HELMET, ArmorStatsJsonReader.get(piece + "_helmet").Armor);
                }), Util.m_137469_(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                    // The second map takes durability per slot from the MaxUses field of the same
                    // four entries.
                    map.put(ArmorItem.Type.BOOTS, ArmorStatsJsonReader.get(piece + "_boots").MaxUses);
                    map.put(ArmorItem.Type.LEGGINGS, ArmorStatsJsonReader.get(piece + "_leggings").MaxUses);
                    map.put(ArmorItem.Type.CHESTPLATE, ArmorStatsJsonReader.get(piece + "_chestplate").MaxUses);
                    map.put(ArmorItem.Type.HELMET, ArmorStatsJsonReader.get(piece + "_helmet").MaxUses);
                }), 15, SoundEvents.f_11675_, Ingredient::m_151265_, ArmorStatsJsonReader.get(piece + "_chestplate").ArmorToughness, ArmorStatsJsonReader.get(piece + "_chestplate").KnockbackResistance));
                // registerSchoolSet declares the checked reflection exceptions, so the call sits
                // in a try block.
                try {
                    registerSchoolSet(school, tier, material);
                } catch (NoSuchMethodException | InvocationTargetException | InstantiationException |
                         IllegalAccessException e) {
                    // A reflection failure is rethrown unchecked, with the original exception as
                    // its cause. That ends registerArmorMaterials, so register's loop never runs
                    // and no pair queued in this pass gets registered.
                    throw new RuntimeException(e);
                }
            }
        }

        // The four fixed families each get one material per tier, built like the school materials
        // but from a fixed stem instead of a school name.
        for (var tier : WitcherEquipmentTiers.values()) {
            var piece = tier.prefix + "dark_iron";
            // The name "dark_iron_armor" is the same for every tier. The ResourceLocation carries
            // the tier prefix, so tiers differ in key and stats but not in that name.
            var material = WitcherArmorMaterials.registerMaterial(new ResourceLocation("witcherworld", tier.prefix + "dark_iron"), new WitcherArmorMaterials("dark_iron_armor", Util.m_137469_(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, ArmorStatsJsonReader.get(piece + "_boots").Armor);
                map.put(ArmorItem.Type.LEGGINGS, ArmorStatsJsonReader.get(piece + "_leggings").Armor);
                map.put(ArmorItem.Type.CHESTPLATE, ArmorStatsJsonReader.get(piece + "_chestplate").Armor);
                map.put(ArmorItem.Type.HELMET, ArmorStatsJsonReader.get(piece + "_helmet").Armor);
            }), Util.m_137469_(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, ArmorStatsJsonReader.get(piece + "_boots").MaxUses);
                map.put(ArmorItem.Type.LEGGINGS, ArmorStatsJsonReader.get(piece + "_leggings").MaxUses);
                map.put(ArmorItem.Type.CHESTPLATE, ArmorStatsJsonReader.get(piece + "_chestplate").MaxUses);
                map.put(ArmorItem.Type.HELMET, ArmorStatsJsonReader.get(piece + "_helmet").MaxUses);
            }), 15, SoundEvents.f_11675_, Ingredient::m_151265_, ArmorStatsJsonReader.get(piece + "_chestplate").ArmorToughness, ArmorStatsJsonReader.get(piece + "_chestplate").KnockbackResistance));
            try {
                // registerDarkIronSet declares the reflection exceptions, so its call is wrapped
                // the same way as the school call.
                registerDarkIronSet(tier, material);
            } catch (NoSuchMethodException | InvocationTargetException | InstantiationException |
                     IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        // Meteorite silver materials use the stem tier.prefix + "meteorite_silver" and the name
        // "meteorite_silver_armor" for every tier.
        for (var tier : WitcherEquipmentTiers.values()) {
            var piece = tier.prefix + "meteorite_silver";
            var material = WitcherArmorMaterials.registerMaterial(new ResourceLocation("witcherworld", tier.prefix + "meteorite_silver"), new WitcherArmorMaterials("meteorite_silver_armor", Util.m_137469_(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, ArmorStatsJsonReader.get(piece + "_boots").Armor);
                map.put(ArmorItem.Type.LEGGINGS, ArmorStatsJsonReader.get(piece + "_leggings").Armor);
                map.put(ArmorItem.Type.CHESTPLATE, ArmorStatsJsonReader.get(piece + "_chestplate").Armor);
                map.put(ArmorItem.Type.HELMET, ArmorStatsJsonReader.get(piece + "_helmet").Armor);
            }), Util.m_137469_(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, ArmorStatsJsonReader.get(piece + "_boots").MaxUses);
                map.put(ArmorItem.Type.LEGGINGS, ArmorStatsJsonReader.get(piece + "_leggings").MaxUses);
                map.put(ArmorItem.Type.CHESTPLATE, ArmorStatsJsonReader.get(piece + "_chestplate").MaxUses);
                map.put(ArmorItem.Type.HELMET, ArmorStatsJsonReader.get(piece + "_helmet").MaxUses);
            }), 15, SoundEvents.f_11675_, Ingredient::m_151265_, ArmorStatsJsonReader.get(piece + "_chestplate").ArmorToughness, ArmorStatsJsonReader.get(piece + "_chestplate").KnockbackResistance));
            try {
                registerMeteoriteSilverSet(tier, material);
            } catch (NoSuchMethodException | InvocationTargetException | InstantiationException |
                     IllegalAccessException e) {
                throw new RuntimeException(e);
            }

        }

        // Dimeritium materials use the stem tier.prefix + "dimeritium" and the name
        // "dimeritium_armor" for every tier.
        for (var tier : WitcherEquipmentTiers.values()) {
            var piece = tier.prefix + "dimeritium";
            var material = WitcherArmorMaterials.registerMaterial(new ResourceLocation("witcherworld", tier.prefix + "dimeritium"), new WitcherArmorMaterials("dimeritium_armor", Util.m_137469_(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, ArmorStatsJsonReader.get(piece + "_boots").Armor);
                map.put(ArmorItem.Type.LEGGINGS, ArmorStatsJsonReader.get(piece + "_leggings").Armor);
                map.put(ArmorItem.Type.CHESTPLATE, ArmorStatsJsonReader.get(piece + "_chestplate").Armor);
                map.put(ArmorItem.Type.HELMET, ArmorStatsJsonReader.get(piece + "_helmet").Armor);
            }), Util.m_137469_(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, ArmorStatsJsonReader.get(piece + "_boots").MaxUses);
                map.put(ArmorItem.Type.LEGGINGS, ArmorStatsJsonReader.get(piece + "_leggings").MaxUses);
                map.put(ArmorItem.Type.CHESTPLATE, ArmorStatsJsonReader.get(piece + "_chestplate").MaxUses);
                map.put(ArmorItem.Type.HELMET, ArmorStatsJsonReader.get(piece + "_helmet").MaxUses);
            }), 15, SoundEvents.f_11675_, Ingredient::m_151265_, ArmorStatsJsonReader.get(piece + "_chestplate").ArmorToughness, ArmorStatsJsonReader.get(piece + "_chestplate").KnockbackResistance));
            try {
                registerDimeritiumSet(tier, material);
            } catch (NoSuchMethodException | InvocationTargetException | InstantiationException |
                     IllegalAccessException e) {
                throw new RuntimeException(e);
            }

        }

        // Tunic materials use the stem tier.prefix + "tunic" and the name "robes" instead of an
        // "_armor" form.
        for (var tier : WitcherEquipmentTiers.values()) {
            var piece = tier.prefix + "tunic";
            var material = WitcherArmorMaterials.registerMaterial(new ResourceLocation("witcherworld", tier.prefix + "tunic"), new WitcherArmorMaterials("robes", Util.m_137469_(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, ArmorStatsJsonReader.get(piece + "_boots").Armor);
                map.put(ArmorItem.Type.LEGGINGS, ArmorStatsJsonReader.get(piece + "_leggings").Armor);
                map.put(ArmorItem.Type.CHESTPLATE, ArmorStatsJsonReader.get(piece + "_chestplate").Armor);
                // The HELMET slot reads the "_hood" entry, matching the id registerTunicSet gives
                // its head piece.
                map.put(ArmorItem.Type.HELMET, ArmorStatsJsonReader.get(piece + "_hood").Armor);
            }), Util.m_137469_(new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, ArmorStatsJsonReader.get(piece + "_boots").MaxUses);
                map.put(ArmorItem.Type.LEGGINGS, ArmorStatsJsonReader.get(piece + "_leggings").MaxUses);
                map.put(ArmorItem.Type.CHESTPLATE, ArmorStatsJsonReader.get(piece + "_chestplate").MaxUses);
                // Durability for the hood comes from the same "_hood" entry, so armor value and
                // durability for that slot share one stats record.
                map.put(ArmorItem.Type.HELMET, ArmorStatsJsonReader.get(piece + "_hood").MaxUses);
            }), 15, SoundEvents.f_11675_, Ingredient::m_151265_, ArmorStatsJsonReader.get(piece + "_chestplate").ArmorToughness, ArmorStatsJsonReader.get(piece + "_chestplate").KnockbackResistance));
            try {
                registerTunicSet(tier, material);
            } catch (NoSuchMethodException | InvocationTargetException | InstantiationException |
                     IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Returns the glyphCount of the entry stored under id in registeredArmorStats. The result of
     * the lookup is used directly with no presence check, so callers must pass only ids that have
     * an entry.
     */
    private static int getItemGlyph(String id) {
        // Reads registeredArmorStats directly instead of going through ArmorStatsJsonReader.get,
        // as the tunic and metal sets do.
        return ArmorStatsJsonReader.registeredArmorStats.get(id).glyphCount;
    }

    /**
     * Returns the reqLvl of the entry stored under id, with the same requirement that an entry
     * exists.
     */
    private static int getItemReqLevel(String id) {
        return ArmorStatsJsonReader.registeredArmorStats.get(id).reqLvl;
    }

    /**
     * Forge calls this for each RegisterEvent on the mod bus. The consumer given to event.register
     * runs only for the event whose registry key matches Registries.f_256913_, so materials and
     * items are built during that one event.
     */
    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // All materials and items are built inside the consumer, so nothing in registries exists
        // until this registry's event fires.
        event.register(Registries.f_256913_, r -> {
            // This call has to come before the loop, because it is what fills registries for this
            // pass.
            registerArmorMaterials();
            for (var pair : registries) {
                // pair.a is the bare id, so for example "x_tunic_hood" becomes
                // witcherworld:x_tunic_hood.
                var resourceLocation = new ResourceLocation("witcherworld", pair.a);
                // The item built in the register*Set method goes into the registry under that key.
                r.register(resourceLocation, pair.b);
                // The item is read back from BuiltInRegistries.f_257033_ through m_7745_ with the
                // same key instead of reusing pair.b, and the result goes into armorItems in list
                // order.
                armorItems.add(BuiltInRegistries.f_257033_.m_7745_(resourceLocation));
            }
        });
    }
}
