/*
 * Registers five weapon items whose stats are read, while each item is being built, from
 * WeaponsStatsJsonReader.registeredWeaponStats using a name such as "rusty_silver_sword". For each
 * weapon, that same name keys both the WitcherSwordTier and the attack-speed lookup. The item is
 * built together with a repair ingot from ModItems and a list of class ids from
 * PlayerClassRegistry. Because all of this runs inside the item suppliers, the stats and the ingot
 * items must already be available when the item registry event runs them.
 */
package pelvitix.init;

import pelvitix.items.WitcherSwordTier;
import pelvitix.items.weapons.battleaxe.RandomStatsBattleAxe;
import pelvitix.items.weapons.dagger.RandomStatsDagger;
import pelvitix.items.weapons.hammer.RandomStatsHammer;
import pelvitix.items.weapons.swords.RandomStatsSilverSword;
import pelvitix.items.weapons.swords.RandomStatsSteelSword;
import pelvitix.json.WeaponsStatsJsonReader;

import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSwords
{
    /**
     * A separate item register in the "witcherworld" namespace; its entries appear only once it is
     * attached to the mod event bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "witcherworld");

    /**
     * Inside the supplier, ModItems.SILVER_INGOT.get() and the stats lookup both run at
     * registration time, so the ingot must be registered first and "rusty_silver_sword" must exist
     * in the stats map. The integers 0 and 3 and the MYTHIC properties are passed unchanged to the
     * constructor.
     */
    public static final RegistryObject<SwordItem> RANDOM_SILVER_SWORD = ITEMS.register("random_silver_sword",
            () -> new RandomStatsSilverSword(new WitcherSwordTier("rusty_silver_sword", ModItems.SILVER_INGOT.get()),
                    0,
                    WeaponsStatsJsonReader.registeredWeaponStats.get("rusty_silver_sword").AtcSpd,
                    new Item.Properties().m_41497_(ModRarities.MYTHIC),
                    3,
                    Arrays.asList(new ResourceLocation[]{PlayerClassRegistry.WITCHER.getId()})));

    /**
     * This is the only entry that passes STEEL_INGOT to its tier; the other four all use
     * SILVER_INGOT.
     */
    public static final RegistryObject<SwordItem> RANDOM_STEEL_SWORD = ITEMS.register("random_steel_sword",
            () -> new RandomStatsSteelSword(new WitcherSwordTier("rusty_steel_sword", ModItems.STEEL_INGOT.get()),
                    0,
                    WeaponsStatsJsonReader.registeredWeaponStats.get("rusty_steel_sword").AtcSpd,
                    new Item.Properties().m_41497_(ModRarities.MYTHIC),
                    3,
                    Arrays.asList(new ResourceLocation[]{PlayerClassRegistry.WITCHER.getId()})));

    /**
     * The class list here holds two ids instead of one, built as a fixed-size list from the array.
     */
    public static final RegistryObject<SwordItem> RANDOM_DAGGER = ITEMS.register("random_dagger",
            () -> new RandomStatsDagger(new WitcherSwordTier("rusty_dagger", ModItems.SILVER_INGOT.get()),
                    0,
                    WeaponsStatsJsonReader.registeredWeaponStats.get("rusty_dagger").AtcSpd,
                    new Item.Properties().m_41497_(ModRarities.MYTHIC),
                    3,
                    Arrays.asList(new ResourceLocation[]{PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.SORCERER.getId()})));

    public static final RegistryObject<SwordItem> RANDOM_BATTLE_AXE = ITEMS.register("random_battle_axe",
            () -> new RandomStatsBattleAxe(new WitcherSwordTier("rusty_battle_axe", ModItems.SILVER_INGOT.get()),
                    0,
                    WeaponsStatsJsonReader.registeredWeaponStats.get("rusty_battle_axe").AtcSpd,
                    new Item.Properties().m_41497_(ModRarities.MYTHIC),
                    3,
                    Arrays.asList(new ResourceLocation[]{PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId()})));

    /**
     * The hammer gets the same two class ids as the battle axe, and it also draws its attack speed
     * from its own "rusty_hammer" stats entry.
     */
    public static final RegistryObject<SwordItem> RANDOM_HAMMER = ITEMS.register("random_hammer",
            () -> new RandomStatsHammer(new WitcherSwordTier("rusty_hammer", ModItems.SILVER_INGOT.get()),
                    0,
                    WeaponsStatsJsonReader.registeredWeaponStats.get("rusty_hammer").AtcSpd,
                    new Item.Properties().m_41497_(ModRarities.MYTHIC),
                    3,
                    Arrays.asList(new ResourceLocation[]{PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId()})));
}
