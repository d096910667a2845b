/*
 * Registers four creative-mode tabs under the witcherworld namespace through one DeferredRegister,
 * and fills them when a BuildCreativeModeTabContentsEvent reaches addItems. Each tab is built
 * lazily from a supplier, so its icon lookup and the tab object exist only once TABS has been
 * attached to the mod event bus and registration has run. addItems compares the event's tab by
 * identity with the four registered tabs and appends entries in a fixed order. Those entries come
 * from ModItems and ModBlocks holders, lookups by id, the collections held by ArmorRegistry and
 * WeaponRegistry, and medallion stacks built by MedallionItem. Nothing here holds mutable state;
 * the only shared data are the static RegistryObject handles.
 */
package pelvitix.init;

import pelvitix.items.MedallionItem;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The modid here, the namespace passed to TABS, and every ResourceLocation below use the same
 * witcherworld literal, so renaming the namespace means changing all of them together.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WitcherWorldTabs {

    /**
     * TABS collects the four tab suppliers and creates the tabs only once it is registered on the
     * mod event bus; none of the suppliers below runs at class load. Calling get() on any of these
     * RegistryObjects before that point fails instead of returning a tab, so addItems can only
     * work after registration has completed.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "witcherworld");

    /**
     * The first builder call gets a supplier that makes a new ItemStack from ITEM_CONTRACT each
     * time it is asked, and the second gets a Component built from a key string. The final call
     * produces the tab that register stores under main_tab, so its registry name becomes
     * witcherworld:main_tab.
     */
    public static final RegistryObject<CreativeModeTab> MAIN_TAB = TABS.register("main_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModItems.ITEM_CONTRACT.get()))
            .m_257941_(Component.m_237115_("itemGroup.witcherworld.tab")) // Prelozene jmeno kategorie
            .m_257652_());

    /**
     * Unlike MAIN_TAB, this stack comes from a lookup by id in the Forge item registry at the
     * moment the supplier runs, so it depends on chernobog_runestone having been registered. The
     * same id is listed again in the runes section of addItems, so renaming it means changing both
     * places.
     */
    public static final RegistryObject<CreativeModeTab> RUNES_TAB = TABS.register("runes_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "chernobog_runestone"))))
            .m_257941_(Component.m_237115_("itemGroup.witcherworld.runestonesglyphs.tab"))
            .m_257652_());

    /**
     * The block lambda looks the chestplate up in the vanilla item registry rather than the Forge
     * one used for RUNES_TAB. The lookup is read only when the supplier is invoked, which is after
     * item registration, so it does not matter which of this class and the item registrations
     * loads first.
     */
    public static final RegistryObject<CreativeModeTab> ARMOR_TAB = TABS.register("armor_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> {
                // Vlci hrudni plat jako ikona kategorie
                Item firstArmorPiece = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "wolf_chestplate"));
                // The looked-up Item is turned into the stack that the supplier returns. No null
                // or empty check is made, so the result relies on wolf_chestplate being registered
                // under the witcherworld namespace.
                return firstArmorPiece.m_7968_();
            })
            .m_257941_(Component.m_237115_("itemGroup.witcherworld.armor.tab"))
            .m_257652_());

    /**
     * Does the same lookup and conversion as ARMOR_TAB in one expression, with wolf_silver_sword
     * as the id. The tab's contents come from WeaponRegistry and ModSwords in addItems, and this
     * id is not added there by name.
     */
    public static final RegistryObject<CreativeModeTab> SWORDS_TAB = TABS.register("swords_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "wolf_silver_sword")).m_7968_())
            .m_257941_(Component.m_237115_("itemGroup.witcherworld.swords.tab"))
            .m_257652_());

    /**
     * Receives one event per tab being built and tests it against each of the four tabs in turn.
     * The four if blocks are independent, and because the tabs are distinct objects at most one
     * matches; an event for any other tab, vanilla ones included, adds nothing. Entries are added
     * in the order written, which is the order the tab lists them. The accept form taking an
     * ItemLike gets holders resolved with get(), and the form taking an ItemStack gets a stack
     * that is already built.
     */
    public static void addItems(BuildCreativeModeTabContentsEvent event) {

        // Identity comparison is enough here because each RegistryObject resolves to the single
        // tab instance its supplier created. Calling get() here also requires registration to have
        // finished, as described on TABS.
        if (event.getTab() == MAIN_TAB.get()) {


            // Every holder in this block is resolved with get() at the moment the event fires, so
            // each one must already be bound to a registered entry. An unbound holder stops the
            // block at that line, and the entries after it are never added.
            event.m_246326_(ModItems.COINS.get());
            event.m_246326_(ModItems.DIAGRAM.get());
            event.m_246326_(ModItems.TRAIL_RATIONS.get());
            // Mutagens are grouped by tier (lesser, plain, greater), with red, green and blue
            // inside each tier, giving nine entries in three groups of three.
            event.m_246326_(ModItems.LESSER_RED_MUTAGEN.get());
            event.m_246326_(ModItems.LESSER_GREEN_MUTAGEN.get());
            event.m_246326_(ModItems.LESSER_BLUE_MUTAGEN.get());
            event.m_246326_(ModItems.RED_MUTAGEN.get());
            event.m_246326_(ModItems.GREEN_MUTAGEN.get());
            event.m_246326_(ModItems.BLUE_MUTAGEN.get());
            event.m_246326_(ModItems.GREATER_RED_MUTAGEN.get());
            event.m_246326_(ModItems.GREATER_GREEN_MUTAGEN.get());
            event.m_246326_(ModItems.GREATER_BLUE_MUTAGEN.get());
            event.m_246326_(ModItems.DECOCTIONS_OF_GRASSES.get());
            // Ore materials follow a raw-then-ingot pattern, for example RAW_SILVER before
            // SILVER_INGOT. The derived plates come after all the ingots rather than beside their
            // own metal.
            event.m_246326_(ModItems.RAW_SILVER.get());
            event.m_246326_(ModItems.SILVER_INGOT.get());
            event.m_246326_(ModItems.STEEL_INGOT.get());
            event.m_246326_(ModItems.DARK_STEEL_INGOT.get());
            event.m_246326_(ModItems.RAW_DARK_IRON.get());
            event.m_246326_(ModItems.DARK_IRON_INGOT.get());
            event.m_246326_(ModItems.RAW_METEORITE.get());
            event.m_246326_(ModItems.METEORITE_INGOT.get());
            event.m_246326_(ModItems.METEORITE_SILVER_INGOT.get());
            event.m_246326_(ModItems.RAW_DIMERITIUM.get());
            event.m_246326_(ModItems.DIMERITIUM_INGOT.get());
            event.m_246326_(ModItems.RAW_ENRICHED_DIMERITIUM.get());
            event.m_246326_(ModItems.ENRICHED_DIMERITIUM_INGOT.get());
            event.m_246326_(ModItems.DARK_STEEL_PLATE.get());
            event.m_246326_(ModItems.METEORITE_SILVER_PLATE.get());
            event.m_246326_(ModItems.DIMERITIUM_PLATE.get());
            event.m_246326_(ModItems.ENRICHED_DIMERITIUM_PLATE.get());
            event.m_246326_(ModItems.STELLACITE_SHARD.get());
            event.m_246326_(ModItems.STELLACITE_GEM.get());
            event.m_246326_(ModItems.SILVER_HANDLE.get());
            event.m_246326_(ModItems.STEEL_HANDLE.get());
            event.m_246326_(ModItems.DOG_TALLOW.get());
            event.m_246326_(ModItems.WOLFS_LIVER.get());
            event.m_246326_(ModItems.BEAR_FAT.get());
            event.m_246326_(ModItems.BEAR_HIDE.get());
            event.m_246326_(ModItems.DROWNER_BRAIN.get());
            event.m_246326_(ModItems.MONSTER_TOOTH.get());
            event.m_246326_(ModItems.MONSTER_ESSENCE.get());
            event.m_246326_(ModItems.MONSTER_BLOOD.get());
            event.m_246326_(ModItems.MONSTER_CLAW.get());
            event.m_246326_(ModItems.CHITINOUS_SHELL.get());
            event.m_246326_(ModItems.POWDERED_MONSTER_TISSUE.get());
            event.m_246326_(ModItems.INFUSED_DUST.get());
            event.m_246326_(ModItems.INFUSED_SHARD.get());
            event.m_246326_(ModItems.INFUSED_CRYSTAL.get());
            event.m_246326_(ModItems.ACID_EXTRACT.get());
            event.m_246326_(ModItems.ARACHAS_VENOM.get());
            event.m_246326_(ModItems.ALCHEMY_PASTE.get());
            event.m_246326_(ModItems.DUCAL_WATER.get());
            event.m_246326_(ModItems.SULFUR.get());
            event.m_246326_(ModItems.CURED_LEATHER.get());
            event.m_246326_(ModItems.LEATHER_STRAPS.get());
            event.m_246326_(ModItems.HARDENED_LEATHER.get());
            event.m_246326_(ModItems.CURED_DRACONID_LEATHER.get());
            event.m_246326_(ModItems.INFUSED_SLYZARD_HIDE.get());
            event.m_246326_(ModItems.HARDENED_TIMBER.get());
            event.m_246326_(ModItems.NAILS.get());
            // The spirits from ALCOHEST to NILFGAARDIAN_LEMON are followed by eight entries from
            // RUBEDO to VITRIOL, all plain ModItems holders with no tier prefix.
            event.m_246326_(ModItems.ALCOHEST.get());
            event.m_246326_(ModItems.CHERRY_CORDIAL.get());
            event.m_246326_(ModItems.REDANIAN_HERBAL.get());
            event.m_246326_(ModItems.MANDRAKE_CORDIAL.get());
            event.m_246326_(ModItems.MAHAKAMAN_SPIRIT.get());
            event.m_246326_(ModItems.DWARVEN_SPIRIT.get());
            event.m_246326_(ModItems.WHITE_GULL.get());
            event.m_246326_(ModItems.NILFGAARDIAN_LEMON.get());
            event.m_246326_(ModItems.RUBEDO.get());
            event.m_246326_(ModItems.ALBEDO.get());
            event.m_246326_(ModItems.HYDRAGENUM.get());
            event.m_246326_(ModItems.AETHER.get());
            event.m_246326_(ModItems.NIGREDO.get());
            event.m_246326_(ModItems.REBIS.get());
            event.m_246326_(ModItems.VERMILION.get());
            event.m_246326_(ModItems.VITRIOL.get());
            // Several plants appear twice in a row, once through ModBlocks and once through
            // ModItems, as WOLFSBANE does here. A block is accepted as an ItemLike and enters the
            // tab in its item form, while the ModItems holder goes in as it is.
            event.m_246326_(ModBlocks.WOLFSBANE.get());
            event.m_246326_(ModItems.WOLFSBANE.get());
            event.m_246326_(ModItems.ERGOTSEEDS.get());
            event.m_246326_(ModItems.PUFFBALL.get());
            event.m_246326_(ModBlocks.WHITE_MYRTEL.get());
            event.m_246326_(ModItems.WHITE_MYRTEL.get());
            event.m_246326_(ModBlocks.RANOGRIN.get());
            event.m_246326_(ModItems.RANOGRIN.get());
            event.m_246326_(ModBlocks.BLOWBALL.get());
            event.m_246326_(ModItems.BLOWBALL.get());
            event.m_246326_(ModBlocks.GINATIA.get());
            event.m_246326_(ModItems.GINATIA.get());
            // Not every plant has a block partner: MISTLETOE, BERBERCANE_FRUIT, HONEYSUCKLE and
            // VERBENA go in through ModItems only. BALISSE pairs its block with BALISSE_FRUIT
            // instead of an item of the same name.
            event.m_246326_(ModItems.MISTLETOE.get());
            event.m_246326_(ModBlocks.ARENARIA.get());
            event.m_246326_(ModItems.ARENARIA.get());
            event.m_246326_(ModBlocks.CELANDINE.get());
            event.m_246326_(ModItems.CELANDINE.get());
            event.m_246326_(ModItems.BERBERCANE_FRUIT.get());
            event.m_246326_(ModBlocks.BALISSE.get());
            event.m_246326_(ModItems.BALISSE_FRUIT.get());
            event.m_246326_(ModItems.HONEYSUCKLE.get());
            event.m_246326_(ModItems.VERBENA.get());
            // Four bombs come first, then seven potions in basic, enhanced and superior tiers.
            // That makes twenty-one potion entries, with each potion's three tiers kept together.
            event.m_246326_(ModItems.BASIC_DANCING_STAR.get());
            event.m_246326_(ModItems.BASIC_DEVILS_PUFFBALL.get());
            event.m_246326_(ModItems.BASIC_DIMERITIUM_BOMB.get());
            event.m_246326_(ModItems.BASIC_MOON_DUST_BOMB.get());
            event.m_246326_(ModItems.BASIC_SWALLOW_POTION.get());
            event.m_246326_(ModItems.ENHANCED_SWALLOW_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_SWALLOW_POTION.get());
            event.m_246326_(ModItems.BASIC_TAWNY_OWL_POTION.get());
            event.m_246326_(ModItems.ENHANCED_TAWNY_OWL_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_TAWNY_OWL_POTION.get());
            event.m_246326_(ModItems.BASIC_CAT_POTION.get());
            event.m_246326_(ModItems.ENHANCED_CAT_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_CAT_POTION.get());
            event.m_246326_(ModItems.BASIC_FULL_MOON_POTION.get());
            event.m_246326_(ModItems.ENHANCED_FULL_MOON_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_FULL_MOON_POTION.get());
            event.m_246326_(ModItems.BASIC_BLACK_BLOOD_POTION.get());
            event.m_246326_(ModItems.ENHANCED_BLACK_BLOOD_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_BLACK_BLOOD_POTION.get());
            event.m_246326_(ModItems.BASIC_PETRIS_PHILTER_POTION.get());
            event.m_246326_(ModItems.ENHANCED_PETRIS_PHILTER_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_PETRIS_PHILTER_POTION.get());
            event.m_246326_(ModItems.BASIC_WHITE_HONEY_POTION.get());
            event.m_246326_(ModItems.ENHANCED_WHITE_HONEY_POTION.get());
            event.m_246326_(ModItems.SUPERIOR_WHITE_HONEY_POTION.get());
            event.m_246326_(ModItems.CLEARANCE_POTION.get());
            event.m_246326_(ModItems.OIL_GLASS_BOTTLE.get());
            event.m_246326_(ModItems.ELDER_BLOOD_PHIAL.get());
            event.m_246326_(ModItems.DIMERITIUM_ARROW.get());
            // The oils are looked up by id in the Forge item registry and wrapped in a new
            // ItemStack rather than taken from ModItems holders, which is why the ItemStack form
            // of accept is used. Eleven oil kinds times three tiers (base, enhanced_, superior_)
            // gives the thirty-three entries that follow. Each id is read only when the event
            // fires, so a misspelled or unregistered id is not caught at compile time.
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "beast_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_beast_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_beast_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "cursed_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_cursed_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_cursed_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "draconid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_draconid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_draconid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "elementa_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_elementa_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_elementa_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "hybrid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_hybrid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_hybrid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "insectoid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_insectoid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_insectoid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "necrophage_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_necrophage_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_necrophage_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "ogroid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_ogroid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_ogroid_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "relict_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_relict_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_relict_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "specter_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_specter_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_specter_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "vampire_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "enhanced_vampire_oil"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "superior_vampire_oil"))));
            // From here on, blocks go in through the ItemLike form. STONE_CHEST_ITEM,
            // DEER_POST_ITEM and HANGED_BODY_ITEM are taken from ModItems instead of ModBlocks, so
            // for those three the item holder, not a block, is what reaches the tab.
            event.m_246326_(ModBlocks.BOUNTYBOARDBLOCK.get());
            event.m_246326_(ModBlocks.MASTER_CAULDRON_BLOCK.get());
            event.m_246326_(ModBlocks.MASTER_ANVIL_BLOCK.get());
            event.m_246326_(ModBlocks.BEER_JAR.get());
            event.m_246326_(ModBlocks.DRY_RACK.get());
            event.m_246326_(ModBlocks.BARREL.get());
            event.m_246326_(ModBlocks.COMPOSTER.get());
            event.m_246326_(ModBlocks.CAULDRON.get());
            event.m_246326_(ModItems.STONE_CHEST_ITEM.get());
            event.m_246326_(ModBlocks.CRACKED_STONE.get());
            event.m_246326_(ModBlocks.MONOLITH_BLOCK.get());
            event.m_246326_(ModBlocks.MONOLITH_PULSE_BLOCK.get());
            event.m_246326_(ModBlocks.PEDESTAL.get());
            event.m_246326_(ModBlocks.RED_SCULK.get());
            event.m_246326_(ModBlocks.RED_SCULK_VEIN.get());
            event.m_246326_(ModBlocks.KIKIMORE_EGG.get());
            event.m_246326_(ModItems.DEER_POST_ITEM.get());
            event.m_246326_(ModItems.HANGED_BODY_ITEM.get());
            event.m_246326_(ModBlocks.SHIELD_BLOCK.get());
            event.m_246326_(ModBlocks.POST.get());
            event.m_246326_(ModBlocks.ASH_BLOCK.get());
            event.m_246326_(ModBlocks.BURNT_LOG.get());
            event.m_246326_(ModBlocks.BURNT_PLANKS.get());
            event.m_246326_(ModBlocks.STAKE.get());
            event.m_246326_(ModBlocks.BURNT_STAKE.get());
            event.m_246326_(ModBlocks.STRAW_BLOCK.get());
            event.m_246326_(ModBlocks.STRAW_STAIRS.get());
            event.m_246326_(ModBlocks.WITCHER_SPAWNER.get());
            event.m_246326_(ModBlocks.MONSTER_NEST.get());
            event.m_246326_(ModBlocks.SILVEROREBLOCK.get());
            event.m_246326_(ModBlocks.DARKIRONOREBLOCK.get());
            event.m_246326_(ModBlocks.METEORITEOREBLOCK.get());
            event.m_246326_(ModBlocks.SULFUROREBLOCK.get());
            // The five place blocks carry the same five names (igni, aard, quen, axii and yrden)
            // as the per-sign attributes given to medallions in the armor block.
            event.m_246326_(ModBlocks.IGNI_PLACE.get());
            event.m_246326_(ModBlocks.AARD_PLACE.get());
            event.m_246326_(ModBlocks.QUEN_PLACE.get());
            event.m_246326_(ModBlocks.AXII_PLACE.get());
            event.m_246326_(ModBlocks.YRDEN_PLACE.get());
            // Spawn eggs close the main tab. They are ModItems holders like the rest, so a new egg
            // appended here lands at the end of the tab.
            event.m_246326_(ModItems.BANSHEE_EGG.get());
            event.m_246326_(ModItems.WRAITH_EGG.get());
            event.m_246326_(ModItems.NOONWRAITH_EGG.get());
            event.m_246326_(ModItems.BANDIT_EGG.get());
            event.m_246326_(ModItems.DROWNER_EGG.get());
            event.m_246326_(ModItems.WOLF_EGG.get());
            event.m_246326_(ModItems.WITCHER_WOLF_EGG.get());
            event.m_246326_(ModItems.ARACHA_EGG.get());
            event.m_246326_(ModItems.LESHEN_EGG.get());
            event.m_246326_(ModItems.KIKIMORE_WARRIOR_EGG.get());
            event.m_246326_(ModItems.KIKIMORE_WORKER_EGG.get());
            event.m_246326_(ModItems.HARPY_EGG.get());
        }
        // The runes tab lists four tweezers by metal, then runestones and glyphs looked up by id,
        // then RUNE. The runestones are four names times lesser, plain and greater, which is
        // twelve entries; the glyphs are five sign names times the same three tiers, which is
        // fifteen.
        if (event.getTab() == RUNES_TAB.get()) {
            event.m_246326_(ModItems.SILVER_TWEEZERS.get());
            event.m_246326_(ModItems.DARK_IRON_TWEEZERS.get());
            event.m_246326_(ModItems.METEORITE_TWEEZERS.get());
            event.m_246326_(ModItems.DIMERITIUM_TWEEZERS.get());
            // The plain chernobog_runestone in this run is the same id that the RUNES_TAB supplier
            // looks up, so both places must change together if the id changes.
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_chernobog_runestone"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "chernobog_runestone"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_chernobog_runestone"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_veles_runestone"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "veles_runestone"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_veles_runestone"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_morana_runestone"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "morana_runestone"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_morana_runestone"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_devana_runestone"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "devana_runestone"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_devana_runestone"))));
            // Glyph ids put the tier before the word glyph, as in lesser_glyph_aard, glyph_aard,
            // greater_glyph_aard. The runestones differ: there the tier prefixes the rune name.
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_glyph_aard"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "glyph_aard"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_glyph_aard"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_glyph_axii"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "glyph_axii"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_glyph_axii"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_glyph_igni"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "glyph_igni"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_glyph_igni"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_glyph_quen"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "glyph_quen"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_glyph_quen"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "lesser_glyph_yrden"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "glyph_yrden"))));
            event.m_246342_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "greater_glyph_yrden"))));
            // RUNE is passed without get(), using the accept overload that takes the holder as a
            // supplier. The event unwraps it itself, so the holder must be bound by now, just as
            // for the get() calls above.
            event.accept(ModItems.RUNE);
        }



        // The armor tab takes every item from ArmorRegistry.armorItems first, in the collection's
        // iteration order, then four medallion kinds. Each kind contributes its plain item
        // followed by twelve stacks that each carry one attribute modifier: thirteen entries per
        // kind, fifty-two in all.
        if (event.getTab() == ARMOR_TAB.get()) {

            // If armorItems is empty, the loop adds nothing and the tab holds only medallions. The
            // collection is read when the event fires, so its contents at that moment decide what
            // is listed.
            for(Item armorItem : ArmorRegistry.armorItems){
                event.m_246326_(armorItem);
            }


            // Zaregistruj medailon, aby byl v základní podobě viditelný v inventáři.
            event.m_246326_(ModItems.WOLF_MEDALLION.get());

            // Přidej jeho verze s jednotlivými atributy.
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:aard_sign_intensity"), new AttributeModifier(MedallionItem.AARD_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            // Each variant is a fresh stack from getMedallionWithAttributes, given the medallion
            // item and a Map.of with exactly one entry. The key is a ResourceLocation parsed from
            // namespace:path form, here witcherworld:igni_sign_intensity, and the value is the
            // modifier to attach. The five per-sign variants all use 8.0 with ADDITION and differ
            // only in attribute id and the matching UUID from MedallionItem.
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:igni_sign_intensity"), new AttributeModifier(MedallionItem.IGNI_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:quen_sign_intensity"), new AttributeModifier(MedallionItem.QUEN_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:axii_sign_intensity"), new AttributeModifier(MedallionItem.AXII_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:yrden_sign_intensity"), new AttributeModifier(MedallionItem.YRDEN_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));


            // The general sign_intensity variant uses 5.0 instead of the 8.0 of the per-sign ones,
            // with its own SIGN_INTENSITY_UUID. ADDITION adds the amount before any multiplying
            // operations, so a value of 0 would read 5.0 with this modifier alone.
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(MedallionItem.SIGN_INTENSITY_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION))
            ));
            // Bleed, poison, dodge and critical chance each use their own UUID from MedallionItem.
            // Two different medallions granting the same attribute therefore share one modifier
            // identity, while different attributes never share one in this method.
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:bleed_chance"), new AttributeModifier(MedallionItem.BLEED_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:poison_chance"), new AttributeModifier(MedallionItem.POISON_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:dodge_chance"), new AttributeModifier(MedallionItem.DODGE_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:critical_chance"), new AttributeModifier(MedallionItem.CRIT_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            // Stamina regeneration gets the only fractional amount, 1.8, added like the others.
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:stamina_regen"), new AttributeModifier(MedallionItem.STAMINA_UUID, "Witcher Modifier", 1.8, AttributeModifier.Operation.ADDITION))
            ));
            // The last variant targets the vanilla attack damage attribute in the minecraft
            // namespace instead of a witcherworld one. With ADDITION, a player's base attack
            // damage of 1.0 becomes 3.0 while this modifier is active.
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.WOLF_MEDALLION.get(),
                    Map.of(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(MedallionItem.DAMAGE_UUID, "Witcher Modifier", 2.0, AttributeModifier.Operation.ADDITION))
            ));

            // The feline block repeats the wolf sequence entry for entry, with the same
            // attributes, amounts and UUIDs, only with FELINE_MEDALLION as the item. The plain
            // item goes first so that it comes before its twelve variants in the tab.
            event.m_246326_(ModItems.FELINE_MEDALLION.get());
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:aard_sign_intensity"), new AttributeModifier(MedallionItem.AARD_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:igni_sign_intensity"), new AttributeModifier(MedallionItem.IGNI_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:quen_sign_intensity"), new AttributeModifier(MedallionItem.QUEN_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:axii_sign_intensity"), new AttributeModifier(MedallionItem.AXII_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:yrden_sign_intensity"), new AttributeModifier(MedallionItem.YRDEN_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));


            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(MedallionItem.SIGN_INTENSITY_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:bleed_chance"), new AttributeModifier(MedallionItem.BLEED_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:poison_chance"), new AttributeModifier(MedallionItem.POISON_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:dodge_chance"), new AttributeModifier(MedallionItem.DODGE_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:critical_chance"), new AttributeModifier(MedallionItem.CRIT_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:stamina_regen"), new AttributeModifier(MedallionItem.STAMINA_UUID, "Witcher Modifier", 1.8, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.FELINE_MEDALLION.get(),
                    Map.of(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(MedallionItem.DAMAGE_UUID, "Witcher Modifier", 2.0, AttributeModifier.Operation.ADDITION))
            ));


            // Bear medallions follow the same thirteen-entry sequence as wolf and feline. Each
            // call is written out separately rather than looped, so a change to any amount or
            // attribute has to be made in all four blocks.
            event.m_246326_(ModItems.BEAR_MEDALLION.get());
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:aard_sign_intensity"), new AttributeModifier(MedallionItem.AARD_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:igni_sign_intensity"), new AttributeModifier(MedallionItem.IGNI_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:quen_sign_intensity"), new AttributeModifier(MedallionItem.QUEN_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:axii_sign_intensity"), new AttributeModifier(MedallionItem.AXII_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:yrden_sign_intensity"), new AttributeModifier(MedallionItem.YRDEN_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));


            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(MedallionItem.SIGN_INTENSITY_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:bleed_chance"), new AttributeModifier(MedallionItem.BLEED_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:poison_chance"), new AttributeModifier(MedallionItem.POISON_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:dodge_chance"), new AttributeModifier(MedallionItem.DODGE_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:critical_chance"), new AttributeModifier(MedallionItem.CRIT_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:stamina_regen"), new AttributeModifier(MedallionItem.STAMINA_UUID, "Witcher Modifier", 1.8, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.BEAR_MEDALLION.get(),
                    Map.of(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(MedallionItem.DAMAGE_UUID, "Witcher Modifier", 2.0, AttributeModifier.Operation.ADDITION))
            ));


            // Griffin is the fourth and last medallion kind, again thirteen entries. The same UUID
            // constants are reused for the same attributes across all four kinds; the Witcher
            // Modifier string is only a label, and the modifier is identified by its UUID.
            event.m_246326_(ModItems.GRIFFIN_MEDALLION.get());
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:aard_sign_intensity"), new AttributeModifier(MedallionItem.AARD_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:igni_sign_intensity"), new AttributeModifier(MedallionItem.IGNI_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:quen_sign_intensity"), new AttributeModifier(MedallionItem.QUEN_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:axii_sign_intensity"), new AttributeModifier(MedallionItem.AXII_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:yrden_sign_intensity"), new AttributeModifier(MedallionItem.YRDEN_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));


            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:sign_intensity"), new AttributeModifier(MedallionItem.SIGN_INTENSITY_UUID, "Witcher Modifier", 5.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:bleed_chance"), new AttributeModifier(MedallionItem.BLEED_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:poison_chance"), new AttributeModifier(MedallionItem.POISON_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:dodge_chance"), new AttributeModifier(MedallionItem.DODGE_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:critical_chance"), new AttributeModifier(MedallionItem.CRIT_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("witcherworld:stamina_regen"), new AttributeModifier(MedallionItem.STAMINA_UUID, "Witcher Modifier", 1.8, AttributeModifier.Operation.ADDITION))
            ));
            event.m_246342_(MedallionItem.getMedallionWithAttributes(
                    ModItems.GRIFFIN_MEDALLION.get(),
                    Map.of(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeModifier(MedallionItem.DAMAGE_UUID, "Witcher Modifier", 2.0, AttributeModifier.Operation.ADDITION))
            ));

        }

        // The swords tab takes every item from WeaponRegistry.weaponItems first, in the
        // collection's iteration order, then five RANDOM_ entries from ModSwords, and finally
        // LONGBOW from ModItems, so the bow always ends the tab.
        if (event.getTab() == SWORDS_TAB.get()) {
            for(Item swordItem : WeaponRegistry.weaponItems){
                event.m_246326_(swordItem);
            }
            // These five come from ModSwords by name, not from the weapon collection. They are
            // resolved with get() when the event fires, like the ModItems entries, so their
            // holders must be bound by then.
            event.m_246326_(ModSwords.RANDOM_SILVER_SWORD.get());
            event.m_246326_(ModSwords.RANDOM_STEEL_SWORD.get());
            event.m_246326_(ModSwords.RANDOM_HAMMER.get());
            event.m_246326_(ModSwords.RANDOM_BATTLE_AXE.get());
            event.m_246326_(ModSwords.RANDOM_DAGGER.get());
            event.m_246326_(ModItems.LONGBOW.get());
        }
    }}
