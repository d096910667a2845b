/*
 * Declares the mod's items and hands each one to Forge's item registry. Most items are public
 * static RegistryObject fields created through the shared DeferredRegister ITEMS. Their suppliers
 * build the item only when item registration runs, so the blocks, entity types and mob effects
 * they reference are looked up at that moment, not when the class loads. Oils, runestones and
 * glyphs are registered instead from enum tables by three static RegisterEvent handlers. The mod
 * event bus finds those handlers through the class annotation. The FoodProperties constants,
 * including the one in the nested ModFood class, are built once and shared by every item that
 * names them.
 */
package pelvitix.init;

import pelvitix.items.AlchemyIngredientItem;
import pelvitix.items.ContractItem;
import pelvitix.items.DeerPostItem;
import pelvitix.items.DiagramItem;
import pelvitix.items.ElderBloodPhial;
import pelvitix.items.GlyphItem;
import pelvitix.items.HangedBodyItem;
import pelvitix.items.LongBowItem;
import pelvitix.items.MedallionItem;
import pelvitix.items.MutagenItem;
import pelvitix.items.OilItem;
import pelvitix.items.Rune;
import pelvitix.items.RunestoneItem;
import pelvitix.items.ShackleItem;
import pelvitix.items.SignItem;
import pelvitix.items.StoneChestItem;
import pelvitix.items.TweezersItem;
import pelvitix.items.WitcherGlyphs;
import pelvitix.items.WitcherOils;
import pelvitix.items.WitcherPotionItem;
import pelvitix.items.WitcherRunestones;
import pelvitix.items.arrows.DimeritiumArrowItem;
import pelvitix.items.bombs.DancingStar;
import pelvitix.items.bombs.DevilsPuffball;
import pelvitix.items.bombs.DimeriteBomb;
import pelvitix.items.bombs.MoonDustBomb;
import pelvitix.skills.WitcherAbilityType;

import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {
    /**
     * Every member of the class is static, so an instance carries no state and this constructor
     * does nothing.
     */
    public ModItems() {

    }


    /**
     * Each ITEMS.register call stores a name and a supplier and returns a RegistryObject that is
     * still empty. The supplier runs, and the RegistryObject gets its value, only after ITEMS is
     * attached to the mod event bus and the item registry fires; calling get() on any field before
     * then fails. A name becomes an id in the "witcherworld" namespace, so "silver_tweezers"
     * becomes witcherworld:silver_tweezers. Names must stay unique across this register and the
     * enum-driven handlers below.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "witcherworld");

//Silver Tweezers
    public static final RegistryObject<Item> SILVER_TWEEZERS = ITEMS.register("silver_tweezers",
            () -> new TweezersItem((new Item.Properties()).m_41487_(1).m_41503_(20), 3));

//Dark iron Tweezers
    public static final RegistryObject<Item> DARK_IRON_TWEEZERS = ITEMS.register("dark_iron_tweezers",
            () -> new TweezersItem((new Item.Properties()).m_41487_(1).m_41503_(80), 18));

//Meteorite Tweezers
    public static final RegistryObject<Item> METEORITE_TWEEZERS = ITEMS.register("meteorite_tweezers",
            () -> new TweezersItem((new Item.Properties()).m_41487_(1).m_41503_(100), 56));

//Dimeritium Tweezers
    public static final RegistryObject<Item> DIMERITIUM_TWEEZERS = ITEMS.register("dimeritium_tweezers",
            () -> new TweezersItem((new Item.Properties()).m_41487_(1).m_41503_(200), 100));

    /**
     * The field is typed with the item subclass rather than Item, so get() yields a
     * DimeritiumArrowItem without a cast. The generic register signature allows this.
     */
    public static final RegistryObject<DimeritiumArrowItem> DIMERITIUM_ARROW = ITEMS.register("dimeritium_arrow", () ->
            new DimeritiumArrowItem(new Item.Properties().m_41487_(64)));

    /**
     * As with the tweezers, m_41487_(1) and m_41503_ are set together. At 280, this is the largest
     * m_41503_ argument in the class; the tweezers use 20, 80, 100 and 200.
     */
    public static final RegistryObject<LongBowItem> LONGBOW = ITEMS.register("longbow", () ->
            new LongBowItem(new Item.Properties().m_41487_(1).m_41503_(280)));

    public static final RegistryObject<ElderBloodPhial> ELDER_BLOOD_PHIAL = ITEMS.register("elder_blood_phial",
            () -> new ElderBloodPhial(new Item.Properties().m_41487_(1)));


    /**
     * The five sign items are identical SignItem instances built with m_41487_(1). Nothing passed
     * to the constructor tells them apart, so their registry ids and the fields holding them are
     * the only difference.
     */
    public static final RegistryObject<SignItem> IGNI = ITEMS.register("igni",
            () -> new SignItem((new Item.Properties()).m_41487_(1)));
    public static final RegistryObject<SignItem> AARD = ITEMS.register("aard",
            () -> new SignItem((new Item.Properties()).m_41487_(1)));
    public static final RegistryObject<SignItem> QUEN = ITEMS.register("quen",
            () -> new SignItem((new Item.Properties()).m_41487_(1)));
    public static final RegistryObject<SignItem> AXII = ITEMS.register("axii",
            () -> new SignItem((new Item.Properties()).m_41487_(1)));
    public static final RegistryObject<SignItem> YRDEN = ITEMS.register("yrden",
            () -> new SignItem((new Item.Properties()).m_41487_(1)));

    /**
     * The shackle is a ShackleItem for the CHESTPLATE armor type, built from an armor material
     * defined inline instead of a shared one. Each numeric hook of that material returns 0,
     * whatever armor type is passed in. m_7344_ returns the vanilla SoundEvents.f_11745_, and
     * m_6082_ returns the same text as the item's registry id.
     */
    public static final RegistryObject<ShackleItem> DIMERITIUM_SHACKLE = ITEMS.register("dimeritium_shackle",()-> new ShackleItem(new ArmorMaterial() {
        // m_266425_ and m_7366_ both receive the armor type but ignore it, so every type gets the
        // same 0.
        @Override
        public int m_266425_(ArmorItem.Type typeIn) {
            return 0;
        }
        @Override
        public int m_7366_(ArmorItem.Type typeIn) {
            return 0;
        }
        @Override
        public int m_6646_() {
            return 0;
        }
        @Override
        public SoundEvent m_7344_() {
            return SoundEvents.f_11745_;
        }
        @Override
        public Ingredient m_6230_() {
            return null;
        }
        // The returned string equals the shackle's registry id, "dimeritium_shackle".
        @Override
        public String m_6082_() {
            return "dimeritium_shackle";
        }
        @Override
        public float m_6651_() {
            return 0;
        }
        @Override
        public float m_6649_() {
            return 0;
        }
    }, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41487_(1)) {

        // The braces after the constructor arguments create an anonymous subclass of ShackleItem,
        // so this override applies to this one registered item only. Forge's armor-texture hook is
        // answered with a fixed path, so every stack, wearer and slot renders alike, and the type
        // argument is ignored. The path resolves under the mod's assets folder, so the PNG must
        // exist at assets/witcherworld/textures/models/armor/dimeritium_shackle.png.
        @Override
        public String getArmorTexture(ItemStack itemStack, Entity entity, EquipmentSlot slot, String type) {
            return "witcherworld:textures/models/armor/dimeritium_shackle.png";
        }

    });

    /**
     * ForgeSpawnEggItem receives ModEntities.BANDIT itself, not its get() result, so the entity
     * type is resolved lazily after entity types exist. The two ints are the egg's background and
     * highlight colours as packed RGB values. Every spawn egg here passes m_41487_(64).
     */
    public static final RegistryObject<Item> BANDIT_EGG = ITEMS.register("bandit_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BANDIT, 15709839, 3617324, (new Item.Properties()).m_41487_(64)));
    public static final RegistryObject<Item> DROWNER_EGG = ITEMS.register("drowner_egg",
            () -> new ForgeSpawnEggItem(ModEntities.DROWNED, 3633550, 2906715, (new Item.Properties()).m_41487_(64)));
    public static final RegistryObject<Item> WRAITH_EGG = ITEMS.register("wraith_egg",
            () -> new ForgeSpawnEggItem(ModEntities.WRAITH, 11553869, 9072239, (new Item.Properties()).m_41487_(64)));
    public static final RegistryObject<Item> BANSHEE_EGG = ITEMS.register("banshee_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BANSHEE, 14931386, 3158064, (new Item.Properties()).m_41487_(64)));
    public static final RegistryObject<Item> NOONWRAITH_EGG = ITEMS.register("noonwraith_egg",
            () -> new ForgeSpawnEggItem(ModEntities.NOONWRAITH, 10329753, 13948116, (new Item.Properties()).m_41487_(64)));
    public static final RegistryObject<Item> WOLF_EGG = ITEMS.register("wolf_egg",
            () -> new ForgeSpawnEggItem(ModEntities.WOLF, 12695459, 4799282, (new Item.Properties()).m_41487_(64)));
    public static final RegistryObject<Item> ARACHA_EGG = ITEMS.register("aracha_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ARACHA, 2826311, 9141285, (new Item.Properties()).m_41487_(64)));
    public static final RegistryObject<Item> LESHEN_EGG = ITEMS.register("leshen_egg",
            () -> new ForgeSpawnEggItem(ModEntities.LESHEN, 4997160, 8946028, (new Item.Properties()).m_41487_(64)));
    /**
     * The kikimore warrior and worker eggs pass the identical colour pair, so in an inventory the
     * two eggs differ only by registry id and name.
     */
    public static final RegistryObject<Item> KIKIMORE_WARRIOR_EGG = ITEMS.register("kikimore_warrior_egg",
            () -> new ForgeSpawnEggItem(ModEntities.KIKIMORE_WARRIOR, 12758080, 2831677, (new Item.Properties()).m_41487_(64)));
    public static final RegistryObject<Item> KIKIMORE_WORKER_EGG = ITEMS.register("kikimore_worker_egg",
            () -> new ForgeSpawnEggItem(ModEntities.KIKIMORE_WORKER, 12758080, 2831677, (new Item.Properties()).m_41487_(64)));
    public static final RegistryObject<Item> HARPY_EGG = ITEMS.register("harpy_egg",
            () -> new ForgeSpawnEggItem(ModEntities.HARPY, 4533256, 7556631, (new Item.Properties()).m_41487_(64)));
    public static final RegistryObject<Item> WITCHER_WOLF_EGG = ITEMS.register("witcher_wolf_egg",
            () -> new ForgeSpawnEggItem(ModEntities.WITCHER_WOLF, 4533256, 7556631, (new Item.Properties()).m_41487_(64)));

    /**
     * ModBlocks.DEER_POST.get() runs inside the supplier, that is, while items are being built.
     * Forge fills the block registry before the item registry, so the block exists by then;
     * calling get() during this class's static initialisation would fail instead. The item's
     * properties carry no m_41487_ call.
     */
    public static final RegistryObject<DeerPostItem> DEER_POST_ITEM = ITEMS.register("deer_post_item", () ->
            new DeerPostItem(ModBlocks.DEER_POST.get(), new Item.Properties()));

    /**
     * Same lazy block lookup as the deer post, here reading ModBlocks.HANGED_BODY when the
     * supplier runs.
     */
    public static final RegistryObject<HangedBodyItem> HANGED_BODY_ITEM = ITEMS.register("hanged_body_item", () ->
            new HangedBodyItem(ModBlocks.HANGED_BODY.get(), new Item.Properties()));

    /**
     * Same pattern again with ModBlocks.STONE_CHEST. The three block items are the only entries
     * here whose constructors take a block.
     */
    public static final RegistryObject<StoneChestItem> STONE_CHEST_ITEM = ITEMS.register("stone_chest_item", () ->
            new StoneChestItem(ModBlocks.STONE_CHEST.get(), new Item.Properties()));

    /**
     * The field is ITEM_CONTRACT but the id is "contract_item". Saves, recipes, loot tables and
     * models refer to the id string, so renaming the field is harmless while editing the string
     * changes the item's identity.
     */
    public static final RegistryObject<ContractItem> ITEM_CONTRACT = ITEMS.register("contract_item", () ->
            new ContractItem(new Item.Properties().m_41487_(1)));

    /**
     * COINS is a plain Item, so it has no behaviour beyond its properties. Its id is "coin_item",
     * not "coins", and anything looking it up by id must use that string.
     */
    public static final RegistryObject<Item> COINS = ITEMS.register("coin_item", () ->
            new Item(new Item.Properties().m_41487_(64)));

    /**
     * DiagramItem gets m_41487_(1), while Rune just below gets 64.
     */
    public static final RegistryObject<DiagramItem> DIAGRAM = ITEMS.register("diagram", () ->
            new DiagramItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Rune> RUNE = ITEMS.register("rune", () ->
            new Rune(new Item.Properties().m_41487_(64)));

    /**
     * The ingots and sulfur are plain Item instances that all pass 64 to m_41487_. Besides that
     * value, they differ only by registry id.
     */
    public static final RegistryObject<Item> STEEL_INGOT = ITEMS.register("steel_ingot", () ->
            new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> SILVER_INGOT = ITEMS.register("silver_ingot", () ->
            new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> DARK_STEEL_INGOT = ITEMS.register("dark_steel_ingot", () ->
            new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> METEORITE_INGOT = ITEMS.register("meteorite_ingot", () ->
            new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> METEORITE_SILVER_INGOT = ITEMS.register("meteorite_silver_ingot", () ->
            new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> SULFUR = ITEMS.register("sulfur", () ->
            new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> DIMERITIUM_INGOT = ITEMS.register("dimeritium_ingot", () ->
            new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> DARK_IRON_INGOT = ITEMS.register("dark_iron_ingot", () ->
            new Item(new Item.Properties().m_41487_(64)));

    /**
     * The two handles are plain Items like the ingots, but pass 1 to m_41487_ instead of 64.
     */
    public static final RegistryObject<Item> SILVER_HANDLE = ITEMS.register("silver_handle", () ->
            new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> STEEL_HANDLE = ITEMS.register("steel_handle", () ->
            new Item(new Item.Properties().m_41487_(1)));

    /**
     * From here through ENRICHED_DIMERITIUM_PLATE, every entry is an AlchemyIngredientItem with
     * bare properties, except OIL_GLASS_BOTTLE and TRAIL_RATIONS. That covers ores, plates and
     * leathers as well as herbs. None of these calls m_41487_.
     */
    public static final RegistryObject<AlchemyIngredientItem> DOG_TALLOW = ITEMS.register("dog_tallow", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    /**
     * The field is WOLFS_LIVER but the id is "wolf_liver". Id lookups must use the string.
     */
    public static final RegistryObject<AlchemyIngredientItem> WOLFS_LIVER = ITEMS.register("wolf_liver", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    /**
     * A plain Item, not an AlchemyIngredientItem, although it sits among the ingredients.
     */
    public static final RegistryObject<Item> OIL_GLASS_BOTTLE = ITEMS.register("oil_glass_bottle", () ->
            new Item(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> VERBENA = ITEMS.register("verbena", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    /**
     * The id carries an "_item" suffix that the field name WOLFSBANE lacks. Several herbs below
     * follow the same pattern, such as "white_myrtle_item" for WHITE_MYRTEL and "celandine_item"
     * for CELANDINE.
     */
    public static final RegistryObject<AlchemyIngredientItem> WOLFSBANE = ITEMS.register("wolfsbane_item", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> ERGOTSEEDS = ITEMS.register("ergot_seeds", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> PUFFBALL = ITEMS.register("puffball", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    /**
     * The field is spelled WHITE_MYRTEL, while the id is "white_myrtle_item". Code must use the
     * field name as written and data files must use the id.
     */
    public static final RegistryObject<AlchemyIngredientItem> WHITE_MYRTEL = ITEMS.register("white_myrtle_item", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> RANOGRIN = ITEMS.register("ranogrin_item", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> BLOWBALL = ITEMS.register("blowball_item", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> GINATIA = ITEMS.register("ginatia_item", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> MISTLETOE = ITEMS.register("mistletoe_item", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> ARENARIA = ITEMS.register("arenaria_item", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> DUCAL_WATER = ITEMS.register("ducal_water", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> BEAR_FAT = ITEMS.register("bear_fat", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> BEAR_HIDE = ITEMS.register("bear_hide", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> CELANDINE = ITEMS.register("celandine_item", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> BALISSE_FRUIT = ITEMS.register("balisse_fruit", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> HONEYSUCKLE = ITEMS.register("honeysuckle", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> ALCHEMY_PASTE = ITEMS.register("alchemy_paste", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> RUBEDO = ITEMS.register("rubedo", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> ALBEDO = ITEMS.register("albedo", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> HYDRAGENUM = ITEMS.register("hydragenum", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> AETHER = ITEMS.register("aether", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> NIGREDO = ITEMS.register("nigredo", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> REBIS = ITEMS.register("rebis", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> VERMILION = ITEMS.register("vermilion", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    /**
     * Trail rations take their food values from ModFood.TRAILRATIONS in the nested class. That
     * constant is first read inside the supplier, so ModFood is initialised during item
     * registration, long after ModItems has finished loading.
     */
    public static final RegistryObject<Item> TRAIL_RATIONS = ITEMS.register("trail_ration", () ->
            new Item(new Item.Properties().m_41489_(ModItems.ModFood.TRAILRATIONS)));

    public static final RegistryObject<AlchemyIngredientItem> DROWNER_BRAIN = ITEMS.register("drowner_brain", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> BERBERCANE_FRUIT = ITEMS.register("berbercane_fruit", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> VITRIOL = ITEMS.register("vitriol", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> ALCOHEST = ITEMS.register("alcohest", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> WHITE_GULL = ITEMS.register("white_gull", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> DWARVEN_SPIRIT = ITEMS.register("dwarven_spirit", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> MAHAKAMAN_SPIRIT = ITEMS.register("mahakaman_spirit", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> NILFGAARDIAN_LEMON = ITEMS.register("nilfgaardian_lemon", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> REDANIAN_HERBAL = ITEMS.register("redanian_herbal", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> MANDRAKE_CORDIAL = ITEMS.register("mandrake_cordial", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> CHERRY_CORDIAL = ITEMS.register("cherry_cordial", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    /**
     * Raw ores such as RAW_DARK_IRON are registered as AlchemyIngredientItem here, the same class
     * as the herbs. They have no dedicated item class in this file.
     */
    public static final RegistryObject<AlchemyIngredientItem> RAW_DARK_IRON = ITEMS.register("raw_dark_iron", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> NAILS = ITEMS.register("nails", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> MONSTER_TOOTH = ITEMS.register("monster_tooth", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> CURED_LEATHER = ITEMS.register("cured_leather", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> HARDENED_TIMBER = ITEMS.register("hardened_timber", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> HARDENED_LEATHER = ITEMS.register("hardened_leather", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> MONSTER_CLAW = ITEMS.register("monster_claw", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> LEATHER_STRAPS = ITEMS.register("leather_straps", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> INFUSED_SLYZARD_HIDE = ITEMS.register("infused_slyzard_hide", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> ENRICHED_DIMERITIUM_INGOT = ITEMS.register("enriched_dimeritium_ingot", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> POWDERED_MONSTER_TISSUE = ITEMS.register("powdered_monster_tissue", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> CHITINOUS_SHELL = ITEMS.register("chitinous_shell", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> CURED_DRACONID_LEATHER = ITEMS.register("cured_draconid_leather", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> INFUSED_DUST = ITEMS.register("infused_dust", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> INFUSED_SHARD = ITEMS.register("infused_shard", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> INFUSED_CRYSTAL = ITEMS.register("infused_crystal", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> RAW_ENRICHED_DIMERITIUM = ITEMS.register("raw_enriched_dimeritium", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> RAW_DIMERITIUM = ITEMS.register("raw_dimeritium", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> RAW_METEORITE = ITEMS.register("raw_meteorite", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> RAW_SILVER = ITEMS.register("raw_silver", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> QUICKSILVER_SOLUTION = ITEMS.register("quicksilver_solution", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> ARACHAS_VENOM = ITEMS.register("arachas_venom", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> ACID_EXTRACT = ITEMS.register("acid_extract", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> MONSTER_ESSENCE = ITEMS.register("monster_essence", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> MONSTER_BLOOD = ITEMS.register("monster_blood", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    /**
     * The four plates are also AlchemyIngredientItem instances. Their ids match their field names
     * in lower case.
     */
    public static final RegistryObject<AlchemyIngredientItem> DARK_STEEL_PLATE = ITEMS.register("dark_steel_plate", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> DIMERITIUM_PLATE = ITEMS.register("dimeritium_plate", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> METEORITE_SILVER_PLATE = ITEMS.register("meteorite_silver_plate", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    public static final RegistryObject<AlchemyIngredientItem> ENRICHED_DIMERITIUM_PLATE = ITEMS.register("enriched_dimeritium_plate", () ->
            new AlchemyIngredientItem(new Item.Properties()));

    /**********
     *POTIONS*
     *********/
    public static final RegistryObject<WitcherPotionItem> BASIC_SWALLOW_POTION = ITEMS.register("swallow_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.SWALLOW.get(), 300, 1)), 3, 20));

    /**
     * Swallow tiers trade length for strength. MobEffectInstance takes a duration in ticks and a
     * zero-based amplifier. At 20 ticks per second, basic is 300 ticks (15 s) at amplifier 1,
     * enhanced 180 ticks (9 s) at amplifier 2, and superior 100 ticks (5 s) at amplifier 3. The
     * two trailing ints go to WitcherPotionItem as given: 3, 4 and 5 climb with the tier, and 20
     * stays fixed for the family. ModMobEffect.SWALLOW.get() is resolved inside the supplier, so
     * the effect must already be registered when items are built.
     */
    public static final RegistryObject<WitcherPotionItem> ENHANCED_SWALLOW_POTION = ITEMS.register("enhanced_swallow_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.SWALLOW.get(), 180, 2)), 4, 20));

    /**
     * Superior swallow: 100 ticks at amplifier 3, which is level IV for 5 seconds, the shortest
     * and strongest of the three.
     */
    public static final RegistryObject<WitcherPotionItem> SUPERIOR_SWALLOW_POTION = ITEMS.register("superior_swallow_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.SWALLOW.get(), 100, 3)), 5, 20));

    /**
     * Tawny Owl keeps amplifier 0 at every tier and scales only the length: 600, 900 and 1200
     * ticks are 30, 45 and 60 seconds. It shares the trailing 3/4/5 and 20 pattern with Swallow.
     */
    public static final RegistryObject<WitcherPotionItem> BASIC_TAWNY_OWL_POTION = ITEMS.register("tawny_owl_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.TAWNY_OWL.get(), 600, 0)), 3, 20));

    public static final RegistryObject<WitcherPotionItem> ENHANCED_TAWNY_OWL_POTION = ITEMS.register("enhanced_tawny_owl_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.TAWNY_OWL.get(), 900, 0)), 4, 20));

    public static final RegistryObject<WitcherPotionItem> SUPERIOR_TAWNY_OWL_POTION = ITEMS.register("superior_tawny_owl_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.TAWNY_OWL.get(), 1200, 0)), 5, 20));

    /**
     * The Cat tiers run 1200, 2400 and 3600 ticks (60, 120 and 180 s) while the amplifier climbs
     * 0, 1, 2. The last WitcherPotionItem argument for this family is 15, against 20 for Swallow
     * and Tawny Owl and 25 for the next three families.
     */
    public static final RegistryObject<WitcherPotionItem> BASIC_CAT_POTION = ITEMS.register("cat_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.CAT.get(), 1200, 0)), 3, 15));

    public static final RegistryObject<WitcherPotionItem> ENHANCED_CAT_POTION = ITEMS.register("enhanced_cat_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.CAT.get(), 2400, 1)), 4, 15));

    public static final RegistryObject<WitcherPotionItem> SUPERIOR_CAT_POTION = ITEMS.register("superior_cat_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.CAT.get(), 3600, 2)), 5, 15));

    /**
     * Full Moon runs 1200, 1800 and 3600 ticks (60, 90 and 180 s) at amplifiers 0, 1 and 2, with
     * 25 as the last argument at each tier.
     */
    public static final RegistryObject<WitcherPotionItem> BASIC_FULL_MOON_POTION = ITEMS.register("full_moon_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.FULL_MOON.get(), 1200, 0)), 3, 25));

    public static final RegistryObject<WitcherPotionItem> ENHANCED_FULL_MOON_POTION = ITEMS.register("enhanced_full_moon_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.FULL_MOON.get(), 1800, 1)), 4, 25));

    public static final RegistryObject<WitcherPotionItem> SUPERIOR_FULL_MOON_POTION = ITEMS.register("superior_full_moon_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.FULL_MOON.get(), 3600, 2)), 5, 25));

    /**
     * Black Blood runs 600, 900 and 1200 ticks (30, 45 and 60 s) at amplifiers 0, 1 and 2, again
     * with 25 as the last argument.
     */
    public static final RegistryObject<WitcherPotionItem> BASIC_BLACK_BLOOD_POTION = ITEMS.register("black_blood_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.BLACK_BLOOD.get(), 600, 0)), 3, 25));

    public static final RegistryObject<WitcherPotionItem> ENHANCED_BLACK_BLOOD_POTION = ITEMS.register("enhanced_black_blood_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.BLACK_BLOOD.get(), 900, 1)), 4, 25));

    public static final RegistryObject<WitcherPotionItem> SUPERIOR_BLACK_BLOOD_POTION = ITEMS.register("superior_black_blood_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.BLACK_BLOOD.get(), 1200, 2)), 5, 25));

    /**
     * Petris Philter runs 600, 1200 and 1800 ticks (30, 60 and 90 s) at amplifiers 0, 1 and 2. Its
     * enhanced and superior tiers are longer than Black Blood's at the same amplifier.
     */
    public static final RegistryObject<WitcherPotionItem> BASIC_PETRIS_PHILTER_POTION = ITEMS.register("petris_philter_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.PETRIS_PHILTER.get(), 600, 0)), 3, 25));

    public static final RegistryObject<WitcherPotionItem> ENHANCED_PETRIS_PHILTER_POTION = ITEMS.register("enhanced_petris_philter_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.PETRIS_PHILTER.get(), 1200, 1)), 4, 25));

    public static final RegistryObject<WitcherPotionItem> SUPERIOR_PETRIS_PHILTER_POTION = ITEMS.register("superior_petris_philter_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.PETRIS_PHILTER.get(), 1800, 2)), 5, 25));

    /**
     * White Honey breaks the family pattern. All three tiers apply the same 20-tick (1 s) effect
     * at amplifier 0, and the last argument is 0 each time, so the tiers differ only in the third
     * argument: 1, 2 and 5.
     */
    public static final RegistryObject<WitcherPotionItem> BASIC_WHITE_HONEY_POTION = ITEMS.register("white_honey_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.WHITE_HONEY.get(), 20, 0)), 1, 0));

    public static final RegistryObject<WitcherPotionItem> ENHANCED_WHITE_HONEY_POTION = ITEMS.register("enhanced_white_honey_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.WHITE_HONEY.get(), 20, 0)), 2, 0));

    public static final RegistryObject<WitcherPotionItem> SUPERIOR_WHITE_HONEY_POTION = ITEMS.register("superior_white_honey_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.WHITE_HONEY.get(), 20, 0)), 5, 0));

    /**
     * Clearance uses the constructor overload with two extra booleans, both false; every other
     * potion here uses the four-argument form. Its effect is 20 ticks at amplifier 0 and its two
     * ints are 1 and 0, the same as basic White Honey.
     */
    public static final RegistryObject<WitcherPotionItem> CLEARANCE_POTION = ITEMS.register("clearance_potion", () ->
            new WitcherPotionItem(new Item.Properties().m_41487_(1), Arrays.asList(new MobEffectInstance(ModMobEffect.CLEARANCE.get(), 20, 0)), 1, 0, false, false));

    /********
     *  BOMBS
     *******/


    public static final RegistryObject<DancingStar> BASIC_DANCING_STAR = ITEMS.register("dancing_star", () ->
            new DancingStar(new Item.Properties().m_41487_(3)));

    /**
     * All four bombs pass 3 to m_41487_, far below the 64 used by ingots and arrows. Each bomb has
     * its own class and no extra constructor arguments, so any difference between them lies in
     * those classes.
     */
    public static final RegistryObject<DevilsPuffball> BASIC_DEVILS_PUFFBALL = ITEMS.register("devils_puffball", () ->
            new DevilsPuffball(new Item.Properties().m_41487_(3)));

    public static final RegistryObject<DimeriteBomb> BASIC_DIMERITIUM_BOMB = ITEMS.register("dimeritium_bomb", () ->
            new DimeriteBomb(new Item.Properties().m_41487_(3)));

    public static final RegistryObject<MoonDustBomb> BASIC_MOON_DUST_BOMB = ITEMS.register("moon_dust_bomb", () ->
            new MoonDustBomb(new Item.Properties().m_41487_(3)));

    /*********
     *  OTHER
     ********/
    public static final RegistryObject<Item> STELLACITE_SHARD = ITEMS.register("stellacite_shard", () ->
            new Item(new Item.Properties()));

    /**
     * Like the shard before it, the gem is a plain Item with default properties and no m_41487_
     * call.
     */
    public static final RegistryObject<Item> STELLACITE_GEM = ITEMS.register("stellacite_gem", () ->
            new Item(new Item.Properties()));

    /**
     * The four medallions are MedallionItem instances with default properties, differing only by
     * id. The fields are typed as Item, so code that needs MedallionItem members must cast the
     * get() result.
     */
    public static final RegistryObject<Item> WOLF_MEDALLION = ITEMS.register("wolf_medallion", () ->
            new MedallionItem(new Item.Properties()));

    public static final RegistryObject<Item> BEAR_MEDALLION = ITEMS.register("bear_medallion", () ->
            new MedallionItem(new Item.Properties()));

    public static final RegistryObject<Item> GRIFFIN_MEDALLION = ITEMS.register("griffin_medallion", () ->
            new MedallionItem(new Item.Properties()));

    public static final RegistryObject<Item> FELINE_MEDALLION = ITEMS.register("feline_medallion", () ->
            new MedallionItem(new Item.Properties()));



    /**
     * Shared food definition, built once while the class initialises. Its effect entry is
     * MobEffects.f_19613_ for 120 ticks (6 s) at amplifier 1. As a static field it is already set
     * when the supplier below reads it, because suppliers run only after class initialisation
     * completes.
     */
    public static final FoodProperties DECOCTIONS_OF_GRASSES_FOOD = (new FoodProperties.Builder()).m_38760_(11).m_38758_(0.0F).m_38765_().m_38762_(new MobEffectInstance(MobEffects.f_19613_, 120, 1), 1.0F).m_38767_();

    /**
     * A plain Item whose only behaviour comes from the food properties above.
     */
    public static final RegistryObject<Item> DECOCTIONS_OF_GRASSES = ITEMS.register("decoctions_of_grasses", () ->
            new Item((new Item.Properties()).m_41489_(DECOCTIONS_OF_GRASSES_FOOD)));

    /*****
     * MUTAGENS
     */

    public static final FoodProperties MUTAGEN_FOOD = new FoodProperties.Builder().m_38760_(11).m_38758_(0.0F).m_38765_()
            .m_38762_(new MobEffectInstance(MobEffects.f_19610_, 60, 1), 1.0F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19604_, 70, 3), 1.0F)
            .m_38767_();

    /**
     * All nine mutagens share the single MUTAGEN_FOOD instance. Its two effects last 60 ticks (3
     * s) at amplifier 1 and 70 ticks (3.5 s) at amplifier 3. The tiers differ only in the float
     * passed to MutagenItem: 1.0 for lesser, 1.15 for the middle tier and 1.4 for greater. Each
     * tier repeats the RED, GREEN and BLUE types.
     */
    public static final RegistryObject<Item> LESSER_RED_MUTAGEN = ITEMS.register("lesser_red_mutagen", () ->
            new MutagenItem(new Item.Properties().m_41489_(ModItems.MUTAGEN_FOOD), WitcherAbilityType.MutagenType.RED,1.0F));

    public static final RegistryObject<Item> LESSER_GREEN_MUTAGEN = ITEMS.register("lesser_green_mutagen", () ->
            new MutagenItem(new Item.Properties().m_41489_(ModItems.MUTAGEN_FOOD), WitcherAbilityType.MutagenType.GREEN,1.0F));

    public static final RegistryObject<Item> LESSER_BLUE_MUTAGEN = ITEMS.register("lesser_blue_mutagen", () ->
            new MutagenItem(new Item.Properties().m_41489_(ModItems.MUTAGEN_FOOD), WitcherAbilityType.MutagenType.BLUE,1.0F));

    /**
     * The middle tier drops the "lesser" prefix from the id and raises the float to 1.15. The food
     * and the colour types stay the same.
     */
    public static final RegistryObject<Item> RED_MUTAGEN = ITEMS.register("red_mutagen", () ->
            new MutagenItem(new Item.Properties().m_41489_(ModItems.MUTAGEN_FOOD), WitcherAbilityType.MutagenType.RED,1.15F));

    public static final RegistryObject<Item> GREEN_MUTAGEN = ITEMS.register("green_mutagen", () ->
            new MutagenItem(new Item.Properties().m_41489_(ModItems.MUTAGEN_FOOD), WitcherAbilityType.MutagenType.GREEN,1.15F));

    public static final RegistryObject<Item> BLUE_MUTAGEN = ITEMS.register("blue_mutagen", () ->
            new MutagenItem(new Item.Properties().m_41489_(ModItems.MUTAGEN_FOOD), WitcherAbilityType.MutagenType.BLUE,1.15F));

    /**
     * Greater tier, with the float at 1.4. Its id keeps the same colour suffix as the lesser and
     * middle tiers.
     */
    public static final RegistryObject<Item> GREATER_RED_MUTAGEN = ITEMS.register("greater_red_mutagen", () ->
            new MutagenItem(new Item.Properties().m_41489_(ModItems.MUTAGEN_FOOD), WitcherAbilityType.MutagenType.RED,1.4F));

    public static final RegistryObject<Item> GREATER_GREEN_MUTAGEN = ITEMS.register("greater_green_mutagen", () ->
            new MutagenItem(new Item.Properties().m_41489_(ModItems.MUTAGEN_FOOD), WitcherAbilityType.MutagenType.GREEN,1.4F));

    public static final RegistryObject<Item> GREATER_BLUE_MUTAGEN = ITEMS.register("greater_blue_mutagen", () ->
            new MutagenItem(new Item.Properties().m_41489_(ModItems.MUTAGEN_FOOD), WitcherAbilityType.MutagenType.BLUE,1.4F));


    /**
     * Forge posts RegisterEvent once per registry, and this handler receives every one of them.
     * event.register runs the lambda only when the event is for the item registry, so the other
     * registries pass through untouched. Each Oils constant becomes one OilItem with the id
     * witcherworld:<oil>, and the constant's own itemMaxUses becomes the last constructor
     * argument. These items get no RegistryObject field, so this class keeps no handle to them
     * after registration.
     */
    @SubscribeEvent
    public static void registerOils(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.ITEMS, helper -> {
            // Adding a constant to Oils adds an item with no change here. The loop follows
            // values() order, and two constants with the same oil string would try to register the
            // same id.
            for (WitcherOils.Oils OIL : WitcherOils.Oils.values())
                helper.register((new ResourceLocation("witcherworld", OIL.oil)), new OilItem((new Item.Properties()).m_41487_(1), OIL, OIL.itemMaxUses));
        });
    }

    /**
     * Same per-registry filtering as registerOils. Each Runestones constant becomes one
     * RunestoneItem named by its rune string. Unlike OilItem, the constructor takes only the
     * properties and the constant.
     */
    @SubscribeEvent
    public static void registerRunestones(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.ITEMS, helper -> {
            // Each rune string must be unique and must not clash with any id already given to
            // ITEMS above.
            for(WitcherRunestones.Runestones rune: WitcherRunestones.Runestones.values())
                helper.register((new ResourceLocation("witcherworld",rune.rune)), new RunestoneItem((new Item.Properties()).m_41487_(1),rune));
            });
    }

    /**
     * Same pattern for glyphs: every Glyphs constant yields one GlyphItem built with m_41487_(1)
     * and registered under witcherworld:<glyph>.
     */
    @SubscribeEvent
    public static void registerGlyphs(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.ITEMS, helper -> {
            // Ids come straight from each constant's glyph field, so renaming that string changes
            // the stored item id, just as with the oils and runestones.
            for(WitcherGlyphs.Glyphs glyph: WitcherGlyphs.Glyphs.values())
                helper.register((new ResourceLocation("witcherworld",glyph.glyph)), new GlyphItem((new Item.Properties()).m_41487_(1),glyph));
        });
    }


    /**
     * Holder for the trail ration food values. This class only ever reads its static constant,
     * through ModItems.ModFood.TRAILRATIONS, and never creates an instance.
     */
    public class ModFood{

        /**
         * Built when ModFood is first initialised. Its effect is MobEffects.f_19605_ for 100 ticks
         * (5 s) at amplifier 1. The builder's first two arguments, 14 and 1.8F, are higher than
         * the 11 and 0.0F used by the decoction and mutagen foods.
         */
        public static final FoodProperties TRAILRATIONS = (new FoodProperties.Builder()).m_38760_(14).m_38758_(1.8F).m_38765_().m_38762_(new MobEffectInstance(MobEffects.f_19605_, 100, 1), 1.0F).m_38767_();
    }

}
