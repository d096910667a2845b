/*
 * Builds the mod's weapon items from stats loaded by WeaponsStatsJsonReader and registers them
 * under the witcherworld namespace when Forge fires its registry event. The register callback
 * first fills the shared registries list with (id, item) pairs: a silver and a steel sword for
 * each school and tier, then a hammer, battle axe and dagger per tier, then fixed rusty variants.
 * Each helper derives an item id, then looks up that id's damage, attack speed, runes, required
 * level, attribute modifiers and classes. Swords are built reflectively through the school's
 * weapon class; other weapons are built directly. Only after every pair is built does the callback
 * register them and collect the results in weaponItems, so the stats must already be loaded when
 * the event fires.
 */
package pelvitix.init;

import pelvitix.WitcherEquipmentTiers;
import pelvitix.WitcherSchools;
import pelvitix.items.WitcherSwordTier;
import pelvitix.items.weapons.battleaxe.BattleAxeItem;
import pelvitix.items.weapons.dagger.DaggerItem;
import pelvitix.items.weapons.hammer.HammerItem;
import pelvitix.json.WeaponsStatsJsonReader;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

import org.antlr.v4.runtime.misc.Pair;

/**
 * Subscribing on the MOD bus lets Forge find the static register method below and call it with the
 * registry event.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WeaponRegistry {
    /**
     * Staging list of (item id, item) pairs, filled by the register* helpers and read by the loop
     * at the end of register.
     */
    private static List<Pair<String, Item>> registries = new ArrayList();
    /**
     * Holds each registered weapon once; the LinkedHashSet keeps registration order and drops
     * repeats.
     */
    public static final Set<Item> weaponItems = new LinkedHashSet();

    public static void bootstrap() {

    }

    /**
     * Adds one dagger per equipment tier.
     */
    private static void registerDagger() throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        for (WitcherEquipmentTiers tier : WitcherEquipmentTiers.values()) {
            // The prefix is joined with no separator, so it must carry its own; a prefix "a_"
            // gives "a_dagger".
            String dagger_item_id = tier.prefix + "dagger";
            // Maps each attribute stat's attributeId to the modifier from getAsModifier(), or uses
            // an empty map when no stats are registered under this id. Collectors.toMap throws
            // IllegalStateException if two stats share an attributeId.
            Map<ResourceLocation, AttributeModifier> dagger_att = !WeaponsStatsJsonReader.registeredWeaponStats.containsKey(dagger_item_id) ? Map.of() : WeaponsStatsJsonReader.get(dagger_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier()));
            // The item gets a new WitcherSwordTier for this id and an Item.Properties passed the
            // tier's rarity. All other constructor arguments are read from this id's stats entry.
            registries.add(new Pair<>(dagger_item_id, new DaggerItem(new WitcherSwordTier(dagger_item_id, null), WeaponsStatsJsonReader.get(dagger_item_id).getDmg(), WeaponsStatsJsonReader.get(dagger_item_id).AtcSpd, new Item.Properties().m_41497_(tier.getRarity()), WeaponsStatsJsonReader.get(dagger_item_id).runes, WeaponsStatsJsonReader.get(dagger_item_id).reqLvl, dagger_att, WeaponsStatsJsonReader.get(dagger_item_id).classes)));
        }
    }

    /**
     * Same pattern as registerDagger, producing one "<prefix>hammer" per tier.
     */
    private static void registerHammer() throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        for (WitcherEquipmentTiers tier : WitcherEquipmentTiers.values()) {
            String hammer_item_id = tier.prefix + "hammer";
            Map<ResourceLocation, AttributeModifier> hammer_att = !WeaponsStatsJsonReader.registeredWeaponStats.containsKey(hammer_item_id) ? Map.of() : WeaponsStatsJsonReader.get(hammer_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier()));
            registries.add(new Pair<>(hammer_item_id, new HammerItem(new WitcherSwordTier(hammer_item_id, null), WeaponsStatsJsonReader.get(hammer_item_id).getDmg(), WeaponsStatsJsonReader.get(hammer_item_id).AtcSpd, new Item.Properties().m_41497_(tier.getRarity()), WeaponsStatsJsonReader.get(hammer_item_id).runes, WeaponsStatsJsonReader.get(hammer_item_id).reqLvl, hammer_att, WeaponsStatsJsonReader.get(hammer_item_id).classes)));
        }
    }

    /**
     * Same pattern again, with ids ending in "battle_axe".
     */
    private static void registerBattleAxe() throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        for (WitcherEquipmentTiers tier : WitcherEquipmentTiers.values()) {
            String axe_item_id = tier.prefix + "battle_axe";
            Map<ResourceLocation, AttributeModifier> axe_att = !WeaponsStatsJsonReader.registeredWeaponStats.containsKey(axe_item_id) ? Map.of() : WeaponsStatsJsonReader.get(axe_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier()));
            registries.add(new Pair<>(axe_item_id, new BattleAxeItem(new WitcherSwordTier(axe_item_id, null), WeaponsStatsJsonReader.get(axe_item_id).getDmg(), WeaponsStatsJsonReader.get(axe_item_id).AtcSpd, new Item.Properties().m_41497_(tier.getRarity()), WeaponsStatsJsonReader.get(axe_item_id).runes, WeaponsStatsJsonReader.get(axe_item_id).reqLvl, axe_att, WeaponsStatsJsonReader.get(axe_item_id).classes)));
        }
    }

    /**
     * Rusty weapons do not loop over tiers: each of the three ids is fixed and each item is given
     * Rarity.COMMON instead of a tier rarity.
     */
    private static void registerRusty() throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        String dagger_item_id = "rusty_dagger";
        String axe_item_id = "rusty_battle_axe";
        String hammer_item_id = "rusty_hammer";
        Map<ResourceLocation, AttributeModifier> dagger_att = !WeaponsStatsJsonReader.registeredWeaponStats.containsKey(dagger_item_id) ? Map.of() : WeaponsStatsJsonReader.get(dagger_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier()));
        registries.add(new Pair<>(dagger_item_id, new DaggerItem(new WitcherSwordTier(dagger_item_id, null), WeaponsStatsJsonReader.get(dagger_item_id).getDmg(), WeaponsStatsJsonReader.get(dagger_item_id).AtcSpd, new Item.Properties().m_41497_(Rarity.COMMON), WeaponsStatsJsonReader.get(dagger_item_id).runes, WeaponsStatsJsonReader.get(dagger_item_id).reqLvl, dagger_att, WeaponsStatsJsonReader.get(dagger_item_id).classes)));
        Map<ResourceLocation, AttributeModifier> axe_att = !WeaponsStatsJsonReader.registeredWeaponStats.containsKey(axe_item_id) ? Map.of() : WeaponsStatsJsonReader.get(axe_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier()));
        registries.add(new Pair<>(axe_item_id, new BattleAxeItem(new WitcherSwordTier(axe_item_id, null), WeaponsStatsJsonReader.get(axe_item_id).getDmg(), WeaponsStatsJsonReader.get(axe_item_id).AtcSpd, new Item.Properties().m_41497_(Rarity.COMMON), WeaponsStatsJsonReader.get(axe_item_id).runes, WeaponsStatsJsonReader.get(axe_item_id).reqLvl, axe_att, WeaponsStatsJsonReader.get(axe_item_id).classes)));
        Map<ResourceLocation, AttributeModifier> hammer_att = !WeaponsStatsJsonReader.registeredWeaponStats.containsKey(hammer_item_id) ? Map.of() : WeaponsStatsJsonReader.get(hammer_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier()));
        registries.add(new Pair<>(hammer_item_id, new HammerItem(new WitcherSwordTier(hammer_item_id, null), WeaponsStatsJsonReader.get(hammer_item_id).getDmg(), WeaponsStatsJsonReader.get(hammer_item_id).AtcSpd, new Item.Properties().m_41497_(Rarity.COMMON), WeaponsStatsJsonReader.get(hammer_item_id).runes, WeaponsStatsJsonReader.get(hammer_item_id).reqLvl, hammer_att, WeaponsStatsJsonReader.get(hammer_item_id).classes)));
    }

    /**
     * Both rusty swords always come from the WOLF school's weapon classes, and their ids carry no
     * school or tier prefix.
     */
    private static void registerWitcherRusty() throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        String silver_item_id = "rusty_silver_sword";
        String steel_item_id = "rusty_steel_sword";
        Map<ResourceLocation, AttributeModifier> silver_att = !WeaponsStatsJsonReader.registeredWeaponStats.containsKey(silver_item_id) ? Map.of() : WeaponsStatsJsonReader.get(silver_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier()));
        // Reflection needs the school's silver weapon class to declare a constructor taking
        // exactly (Tier, int, float, Item.Properties, int, int, Map, List). Otherwise
        // getDeclaredConstructor throws NoSuchMethodException; an exception thrown inside that
        // constructor arrives wrapped in InvocationTargetException.
        registries.add(new Pair<>(silver_item_id, (Item) WitcherSchools.WOLF.getSilverWeaponClass().getDeclaredConstructor(Tier.class, int.class, float.class, Item.Properties.class, int.class, int.class, Map.class, List.class).newInstance(new WitcherSwordTier(silver_item_id, null), WeaponsStatsJsonReader.get(silver_item_id).getDmg(), WeaponsStatsJsonReader.get(silver_item_id).AtcSpd, new Item.Properties().m_41497_(Rarity.COMMON), WeaponsStatsJsonReader.get(silver_item_id).runes, WeaponsStatsJsonReader.get(silver_item_id).reqLvl, silver_att, WeaponsStatsJsonReader.get(silver_item_id).classes)));
        Map<ResourceLocation, AttributeModifier> steel_att = !WeaponsStatsJsonReader.registeredWeaponStats.containsKey(steel_item_id) ? Map.of() : WeaponsStatsJsonReader.get(steel_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier()));
        // Same reflective construction, through the WOLF school's steel weapon class.
        registries.add(new Pair<>(steel_item_id, (Item) WitcherSchools.WOLF.getSteelWeaponClass().getDeclaredConstructor(Tier.class, int.class, float.class, Item.Properties.class, int.class, int.class, Map.class, List.class).newInstance(new WitcherSwordTier(steel_item_id, null), WeaponsStatsJsonReader.get(steel_item_id).getDmg(), WeaponsStatsJsonReader.get(steel_item_id).AtcSpd, new Item.Properties().m_41497_(Rarity.COMMON), WeaponsStatsJsonReader.get(steel_item_id).runes, WeaponsStatsJsonReader.get(steel_item_id).reqLvl, steel_att, WeaponsStatsJsonReader.get(steel_item_id).classes)));
    }

    /**
     * Builds the silver and steel sword of one school at one tier, silver first.
     */
    private static void registerSchoolSet(WitcherSchools schools, WitcherEquipmentTiers tier) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        // The school's enum name is lower-cased and placed between the tier prefix and the suffix.
        // For WOLF and prefix "a_" this gives "a_wolf_silver_sword".
        String silver_item_id = tier.prefix + schools.name().toLowerCase() + "_silver_sword";
        String steel_item_id = tier.prefix + schools.name().toLowerCase() + "_steel_sword";
        Map<ResourceLocation, AttributeModifier> silver_att = !WeaponsStatsJsonReader.registeredWeaponStats.containsKey(silver_item_id) ? Map.of() : WeaponsStatsJsonReader.get(silver_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier()));
        // The instance comes from the school's own silver weapon class, so each school can supply
        // its own sword subclass, provided it has the constructor signature listed here.
        registries.add(new Pair<>(silver_item_id, (Item) schools.getSilverWeaponClass().getDeclaredConstructor(Tier.class, int.class, float.class, Item.Properties.class, int.class, int.class, Map.class, List.class).newInstance(new WitcherSwordTier(silver_item_id, null), WeaponsStatsJsonReader.get(silver_item_id).getDmg(), WeaponsStatsJsonReader.get(silver_item_id).AtcSpd, new Item.Properties().m_41497_(tier.getRarity()), WeaponsStatsJsonReader.get(silver_item_id).runes, WeaponsStatsJsonReader.get(silver_item_id).reqLvl, silver_att, WeaponsStatsJsonReader.get(silver_item_id).classes)));
        Map<ResourceLocation, AttributeModifier> steel_att = !WeaponsStatsJsonReader.registeredWeaponStats.containsKey(steel_item_id) ? Map.of() : WeaponsStatsJsonReader.get(steel_item_id).attributes.stream().collect(Collectors.toMap(attributeStat -> attributeStat.attributeId, attributeStat -> attributeStat.attributeModifier.getAsModifier()));
        // Steel counterpart, created through getSteelWeaponClass() with the same argument list and
        // the tier's rarity.
        registries.add(new Pair<>(steel_item_id, (Item) schools.getSteelWeaponClass().getDeclaredConstructor(Tier.class, int.class, float.class, Item.Properties.class, int.class, int.class, Map.class, List.class).newInstance(new WitcherSwordTier(steel_item_id, null), WeaponsStatsJsonReader.get(steel_item_id).getDmg(), WeaponsStatsJsonReader.get(steel_item_id).AtcSpd, new Item.Properties().m_41497_(tier.getRarity()), WeaponsStatsJsonReader.get(steel_item_id).runes, WeaponsStatsJsonReader.get(steel_item_id).reqLvl, steel_att, WeaponsStatsJsonReader.get(steel_item_id).classes)));
    }

    /**
     * Reads runes straight from registeredWeaponStats by id, not through
     * WeaponsStatsJsonReader.get.
     */
    private static int getItemRunes(String id) {
        return WeaponsStatsJsonReader.registeredWeaponStats.get(id).runes;
    }

    /**
     * Reads the required level the same direct way as getItemRunes.
     */
    private static int getItemReqLevel(String id) {
        return WeaponsStatsJsonReader.registeredWeaponStats.get(id).reqLvl;
    }

    /**
     * Forge calls this once for each registry; event.register runs the callback only for the
     * registry identified by the key passed to it.
     */
    @SubscribeEvent
    public static void register(final RegisterEvent event) {
        event.register(Registries.f_256913_, registry -> {
            // Schools form the outer loop, so the list holds every tier of one school before the
            // next school starts.
            for (WitcherSchools school : WitcherSchools.values()) {
                for (WitcherEquipmentTiers tier : WitcherEquipmentTiers.values()) {
                    try {
                        registerSchoolSet(school, tier);
                    } catch (NoSuchMethodException | InvocationTargetException | InstantiationException |
                             IllegalAccessException e) {
                        // The callback lambda cannot throw checked reflection exceptions, so they
                        // are rethrown unchecked. Any failure aborts the whole callback before the
                        // final loop, so no weapon gets registered.
                        throw new RuntimeException(e);
                    }
                }
            }
            // Inside one try, a failure in an earlier helper skips the later ones: if
            // registerHammer throws, no battle axes or daggers are built.
            try {
                registerHammer();
                registerBattleAxe();
                registerDagger();

            } catch (NoSuchMethodException | InvocationTargetException | InstantiationException |
                     IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            try {
                // Rusty items come last, after all school and tier items, so they sit at the end
                // of the registration order.
                registerWitcherRusty();
                registerRusty();
            } catch (NoSuchMethodException | InvocationTargetException | InstantiationException |
                     IllegalAccessException e) {
                throw new RuntimeException(e);
            }

            // Registration happens only after every item has been constructed, in list order.
            for (var pair : registries) {
                // Uses the same namespace as the modid in the class annotation. ResourceLocation
                // throws on characters it does not allow in a path, which the lower-casing of
                // school names helps avoid.
                ResourceLocation resourceLocation = new ResourceLocation("witcherworld", pair.a);
                registry.register(resourceLocation, pair.b);
                // Reads back the entry stored under the same location from BuiltInRegistries and
                // records it, so weaponItems reflects what the registry holds for that id.
                weaponItems.add((Item) BuiltInRegistries.f_257033_.m_7745_(resourceLocation));
            }
        });
    }
}
