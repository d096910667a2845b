/*
 * Builds the data for the crafting recipes and the trade offers of the witcherworld namespace:
 * registerWitcherRecipes makes one addRecipe call per entry, each pairing a (folder, id) key with
 * a recipe assembled through ModRecipes.Builder from a result stack, an ordered list of counted
 * ingredient stacks, a category string and, for some, a setRequiresDiagram flag pair. The folder
 * half of each key comes from the private path helpers, which lowercase an enum constant's name
 * and put "crafting/", "trades/weapon_master/" or "trades/armor_master/" in front, so the nested
 * enums fix which folders exist. Stacks come from the getItemStack overloads, which only wrap an
 * Item and a count, while oils and trade goods are fetched by id from the built-in item registry.
 * Many recipes consume the output of others (infused dust to shard to crystal, base oil to
 * enhanced to superior, dwarven spirit to every basic potion), so changing one yield or count
 * changes the real cost of every recipe above it in that chain.
 */
package pelvitix.datagen.custom;

import pelvitix.data.crafting.ModRecipes;
import pelvitix.init.ModItems;
import pelvitix.items.MedallionItem;
import pelvitix.items.WitcherOils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.data.ExistingFileHelper;

import oshi.util.tuples.Pair;

/**
 * Subclass of WitcherRecipeProvider that contributes only the recipe list and its static helpers;
 * all building and registering goes through the inherited addRecipe, and no instance state of its
 * own is kept.
 */
public class WitcherRecipeGenerator extends WitcherRecipeProvider {

    /**
     * Takes the pack output, the future for the registry lookup, the mod id and the existing-file
     * helper and keeps none of them itself; they only pass through to the parent.
     */
    public WitcherRecipeGenerator(PackOutput gen, CompletableFuture<HolderLookup.Provider> registries, String modId, ExistingFileHelper helper) {
        // Nothing else is set up at construction, so nothing here touches registries until
        // registerWitcherRecipes runs.
        super(gen, registries, modId, helper);
    }

    /**
     * Parent hook that declares every recipe in one pass. Each block has the same shape: a key
     * from a path helper, then a Builder given the result with setItem, the inputs with
     * setIngredients as a List.of in a fixed order, a category string, sometimes
     * setRequiresDiagram, and finally toRecipe. The count on each ingredient stack is the amount
     * of that input; the count on the result stack is how many are produced, for example 2 for
     * every alchemy substance below. The category string is set apart from the folder enum, yet in
     * every block here the two name the same group, as with CraftingPaths.OILS and "Oils".
     */
    @Override
    public void registerWitcherRecipes() {

        // Plain Griffin medallion with no bonus: the result is a bare one-count stack, unlike the
        // upgrade recipes after it, which build their result through getMedallionWithAttributes.
        // Traced through the meteorite silver ingot recipe further down (1 meteorite ingot plus 2
        // silver ingots gives 2), the 3 silver and 2 meteorite silver ingots here cost 5 silver
        // ingots and 1 meteorite ingot in total.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.GRIFFIN_MEDALLION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.SILVER_INGOT.get(), 3),
                                        getItemStack(ModItems.METEORITE_SILVER_INGOT.get(), 2)
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Aard upgrade: the result is a Griffin medallion given a one-entry map from the
        // witcherworld:aard_sign_intensity attribute id to an 8-point ADDITION modifier, and the
        // inputs are a plain medallion, 2 infused shards and 1 rubedo. ADDITION means the 8 is
        // added as a flat amount rather than as a multiplier. The UUID is the shared
        // MedallionItem.AARD_UUID constant, so the same id marks the Aard bonus on all four
        // schools' medallions.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_aard"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:aard_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.AARD_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Igni version of the sign upgrade, with the same inputs and the same flat +8; only the
        // attribute id and the IGNI_UUID constant differ. Tracing the shards down: each infused
        // shard is made from 2 infused dust and each dust from 1 monster essence and 1 powdered
        // monster tissue, so the 2 shards here come to 4 dust, that is 4 essence and 4 tissue.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_igni"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:igni_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.IGNI_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Quen sign upgrade. Rubedo is made 2 per craft further down, so one rubedo craft pays for
        // two sign upgrades; that craft spends 1 white gull, 2 Items.f_42591_, 2 mistletoe and 2
        // puffball.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_quen"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:quen_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.QUEN_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Yrden sign upgrade, priced like the other four. The base medallion in the ingredients
        // comes from getItemStack(item), which gives a count of 1, so exactly one undecorated
        // medallion goes in and one decorated medallion comes out.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_yrden"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:yrden_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.YRDEN_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Axii upgrade, the last of the five per-sign bonuses; each of the five has its own
        // attribute id and UUID constant but all share the price of 2 shards and 1 rubedo. A
        // further sign bonus needs its own attribute id, its own UUID constant on MedallionItem
        // and one block like this per school.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_axii"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:axii_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.AXII_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // General sign intensity upgrade: a smaller +5 on witcherworld:sign_intensity instead of
        // +8 on a single sign, paid with 2 infused crystals instead of 2 shards. Each crystal is 2
        // shards, so the material cost doubles: 2 crystals = 4 shards = 8 dust = 8 monster essence
        // and 8 powdered monster tissue, plus 1 rubedo.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_sign_intensity"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.SIGN_INTENSITY_UUID,
                                                        "Witcher Modifier",
                                                        5d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bleed chance upgrade: +8 flat on witcherworld:bleed_chance under BLEED_UUID. It takes
        // vermilion instead of rubedo; the vermilion recipe yields 2 from 1 white gull, 3 ergot
        // seeds, 2 puffball and 2 wolfsbane.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_bleed"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:bleed_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.BLEED_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.VERMILION.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Poison chance upgrade, priced like bleed at 2 shards and 1 vermilion for +8 on
        // witcherworld:poison_chance. Both chance upgrades draw on vermilion, so one vermilion
        // craft of 2 pays for one of each.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_poison"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:poison_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.POISON_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.VERMILION.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Damage upgrade: the only medallion bonus aimed at a vanilla attribute,
        // minecraft:generic.attack_damage, and the smallest amount at +2. With ADDITION the 2
        // joins the base before any multiplying modifiers, so a holder at the player's base attack
        // damage of 1 would reach 3.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_damage"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("minecraft:generic.attack_damage"),
                                                new AttributeModifier(
                                                        MedallionItem.DAMAGE_UUID,
                                                        "Witcher Modifier",
                                                        2d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.HYDRAGENUM.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Critical chance upgrade: +8 on witcherworld:critical_chance, paid with 2 shards and 1
        // hydragenum like the damage upgrade. Hydragenum is made 2 at a time from 1 white gull, 3
        // ergot seeds and 6 ranogrin, so one hydragenum craft covers both of these upgrades.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_crit"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:critical_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.CRIT_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.HYDRAGENUM.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Dodge chance upgrade: +8 on witcherworld:dodge_chance under DODGE_UUID, paid with 2
        // infused crystals and 1 aether; aether is made 2 at a time from 1 white gull, 2 ergot
        // seeds and 3 puffball.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_dodge"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:dodge_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.DODGE_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 2),
                                        getItemStack(ModItems.AETHER.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Stamina regeneration upgrade: the only fractional amount, +1.8 flat on
        // witcherworld:stamina_regen, and the most crystals of any upgrade at 3. Traced down: 3
        // crystals = 6 shards = 12 dust, which is 12 monster essence and 12 powdered monster
        // tissue, plus 1 albedo.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "griffin_medallion_stamina"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.GRIFFIN_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:stamina_regen"),
                                                new AttributeModifier(
                                                        MedallionItem.STAMINA_UUID,
                                                        "Witcher Modifier",
                                                        1.8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GRIFFIN_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 3),
                                        getItemStack(ModItems.ALBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );


        // Base Bear medallion at the same price as the Griffin one. The four schools differ only
        // in which ModItems medallion supplier they read, so each school carries the same set of
        // thirteen blocks: the base, five signs, sign intensity, bleed, poison, damage, crit,
        // dodge and stamina.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BEAR_MEDALLION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.SILVER_INGOT.get(), 3),
                                        getItemStack(ModItems.METEORITE_SILVER_INGOT.get(), 2)
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear version of the Aard upgrade. The same supplier, ModItems.BEAR_MEDALLION, appears
        // both in the getMedallionWithAttributes call and as the first ingredient; keeping those
        // two in step is what makes the recipe turn a Bear medallion into a Bear medallion.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_aard"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:aard_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.AARD_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear Igni upgrade. The bonus map is built with Map.of and one key, so it is immutable
        // and holds a single attribute; every upgrade recipe in this file grants exactly one bonus
        // this way.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_igni"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:igni_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.IGNI_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear Quen upgrade. The modifier name "Witcher Modifier" is the same on every bonus; it
        // is only a display label, and the attribute id and UUID are what set the bonuses apart.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_quen"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:quen_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.QUEN_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear Yrden upgrade, again 2 shards per sign. Counting only shards, giving one medallion
        // all five per-sign upgrades takes 10 shards, which is 20 infused dust.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_yrden"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:yrden_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.YRDEN_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear Axii upgrade. All five sign upgrades take rubedo, so giving one medallion all five
        // needs 5 rubedo, which at 2 per craft means 3 rubedo crafts with one to spare.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_axii"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:axii_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.AXII_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear general sign intensity upgrade: +5 for 2 crystals and 1 rubedo. The crystal recipe
        // turns 2 shards into 1 crystal, so the 2 crystals here equal the shard cost of two
        // per-sign upgrades.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_sign_intensity"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.SIGN_INTENSITY_UUID,
                                                        "Witcher Modifier",
                                                        5d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear bleed chance upgrade, shards plus vermilion for +8 under BLEED_UUID. The 8d literal
        // is handed straight to the modifier; nothing in this file scales or clamps it.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_bleed"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:bleed_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.BLEED_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.VERMILION.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear poison chance upgrade. In every upgrade the ingredient order is medallion, then the
        // infused material, then the alchemy substance, and List.of keeps that order as written.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_poison"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:poison_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.POISON_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.VERMILION.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear damage upgrade: +2 on the vanilla attack damage attribute. The single-argument
        // ResourceLocation constructor splits "minecraft:generic.attack_damage" at the colon into
        // namespace and path, just as "witcherworld:..." gives the mod's own attribute ids.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_damage"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("minecraft:generic.attack_damage"),
                                                new AttributeModifier(
                                                        MedallionItem.DAMAGE_UUID,
                                                        "Witcher Modifier",
                                                        2d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.HYDRAGENUM.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear critical chance upgrade. Damage and crit share hydragenum as their substance, so
        // one hydragenum craft with its yield of 2 supplies one of each.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_crit"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:critical_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.CRIT_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.HYDRAGENUM.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear dodge upgrade, the only medallion bonus paid for in aether. The 2 crystals trace to
        // 4 shards and 8 dust.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_dodge"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:dodge_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.DODGE_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 2),
                                        getItemStack(ModItems.AETHER.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Bear stamina regeneration upgrade, +1.8 for 3 crystals and 1 albedo. Albedo is made 2 at
        // a time from 1 white gull, 1 Items.f_42591_, 2 mistletoe and 2 Items.f_42780_.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "bear_medallion_stamina"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.BEAR_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:stamina_regen"),
                                                new AttributeModifier(
                                                        MedallionItem.STAMINA_UUID,
                                                        "Witcher Modifier",
                                                        1.8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BEAR_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 3),
                                        getItemStack(ModItems.ALBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );


        // Base Feline medallion, again 3 silver and 2 meteorite silver ingots. Each block states
        // its own counts, so repricing one school's medallion leaves the other three unchanged.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.FELINE_MEDALLION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.SILVER_INGOT.get(), 3),
                                        getItemStack(ModItems.METEORITE_SILVER_INGOT.get(), 2)
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline Aard upgrade. The result is the stack returned by getMedallionWithAttributes
        // rather than one from getItemStack, so its count is whatever that method gives; the base
        // recipes set an explicit count of 1.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_aard"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:aard_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.AARD_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline Igni upgrade: witcherworld:igni_sign_intensity gets +8 flat. The four Igni
        // recipes share the same attribute id, UUID and amount, so tuning the Igni bonus means
        // editing four blocks alike.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_igni"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:igni_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.IGNI_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline Quen upgrade under QUEN_UUID. The ModItems suppliers are resolved with get()
        // while the builder runs, so the items have to be registered before registerWitcherRecipes
        // is called.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_quen"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:quen_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.QUEN_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline Yrden upgrade. Its key is the pair ("crafting/medallions",
        // "feline_medallion_yrden"), built by getCraftingPath from CraftingPaths.MEDALLIONS.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_yrden"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:yrden_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.YRDEN_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline Axii upgrade: +8 on witcherworld:axii_sign_intensity for 2 shards and 1 rubedo,
        // the same as the Griffin and Bear Axii blocks.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_axii"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:axii_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.AXII_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline general sign intensity upgrade. Its amount of 5 is lower than the 8 of each
        // per-sign bonus, while its crystal price is twice their shard price.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_sign_intensity"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.SIGN_INTENSITY_UUID,
                                                        "Witcher Modifier",
                                                        5d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline bleed chance upgrade. Of the upgrade substances, vermilion appears only in the
        // bleed and poison blocks; elsewhere it feeds the superior vampire oil and the superior
        // full moon potion.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_bleed"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:bleed_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.BLEED_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.VERMILION.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline poison chance upgrade under POISON_UUID, 2 shards and 1 vermilion for +8.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_poison"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:poison_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.POISON_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.VERMILION.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline damage upgrade, +2 on minecraft:generic.attack_damage. DAMAGE_UUID is shared by
        // all four schools' damage upgrades, as each bonus kind shares one UUID across the
        // schools.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_damage"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("minecraft:generic.attack_damage"),
                                                new AttributeModifier(
                                                        MedallionItem.DAMAGE_UUID,
                                                        "Witcher Modifier",
                                                        2d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.HYDRAGENUM.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline critical chance upgrade, +8 on witcherworld:critical_chance for 2 shards and 1
        // hydragenum.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_crit"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:critical_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.CRIT_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.HYDRAGENUM.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline dodge upgrade. Aether is also spent by the superior ogroid oil and the superior
        // cat and tawny owl potions, so those recipes draw on the same stock as this one.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_dodge"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:dodge_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.DODGE_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 2),
                                        getItemStack(ModItems.AETHER.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Feline stamina regeneration upgrade. 1.8d is the only non-whole amount among the
        // medallion bonuses; ADDITION adds it as written, with no rounding.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "feline_medallion_stamina"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:stamina_regen"),
                                                new AttributeModifier(
                                                        MedallionItem.STAMINA_UUID,
                                                        "Witcher Modifier",
                                                        1.8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.FELINE_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 3),
                                        getItemStack(ModItems.ALBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );


        // Base Wolf medallion, the fourth school, at the same 3 silver and 2 meteorite silver
        // ingots; its id "wolf_medallion" follows the pattern <school>_medallion used by the other
        // base recipes.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.WOLF_MEDALLION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.SILVER_INGOT.get(), 3),
                                        getItemStack(ModItems.METEORITE_SILVER_INGOT.get(), 2)
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf Aard upgrade. Upgrade ids follow the pattern <school>_medallion_<bonus>, here
        // "wolf_medallion_aard" in the crafting/medallions folder.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_aard"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:aard_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.AARD_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf Igni upgrade. The +8 goes on witcherworld:igni_sign_intensity under IGNI_UUID, for
        // the same 2 shards and 1 rubedo as every per-sign bonus.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_igni"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:igni_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.IGNI_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf Quen upgrade. Like every medallion recipe it uses the category "Medallions" and no
        // setRequiresDiagram call.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_quen"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:quen_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.QUEN_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf Yrden upgrade, +8 under YRDEN_UUID. Worked cost to the base: 2 shards = 4 dust = 4
        // monster essence and 4 powdered monster tissue, plus half of one rubedo craft.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_yrden"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:yrden_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.YRDEN_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf Axii upgrade, closing the five per-sign bonuses for this school.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_axii"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:axii_sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.AXII_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf general sign intensity upgrade, +5 on witcherworld:sign_intensity under
        // SIGN_INTENSITY_UUID for 2 crystals and 1 rubedo.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_sign_intensity"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:sign_intensity"),
                                                new AttributeModifier(
                                                        MedallionItem.SIGN_INTENSITY_UUID,
                                                        "Witcher Modifier",
                                                        5d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf bleed chance upgrade. It is priced the same as the Wolf poison upgrade after it, 2
        // shards and 1 vermilion for +8.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_bleed"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:bleed_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.BLEED_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.VERMILION.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf poison chance upgrade under POISON_UUID.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_poison"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:poison_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.POISON_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.VERMILION.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf damage upgrade: +2 attack damage for 2 shards and 1 hydragenum, the cheapest amount
        // among the bonuses at a shard price equal to the others.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_damage"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("minecraft:generic.attack_damage"),
                                                new AttributeModifier(
                                                        MedallionItem.DAMAGE_UUID,
                                                        "Witcher Modifier",
                                                        2d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.HYDRAGENUM.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf critical chance upgrade, +8 on witcherworld:critical_chance.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_crit"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:critical_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.CRIT_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2),
                                        getItemStack(ModItems.HYDRAGENUM.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf dodge upgrade: 2 crystals and 1 aether for +8 on witcherworld:dodge_chance.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_dodge"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:dodge_chance"),
                                                new AttributeModifier(
                                                        MedallionItem.DODGE_UUID,
                                                        "Witcher Modifier",
                                                        8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 2),
                                        getItemStack(ModItems.AETHER.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );

        // Wolf stamina regeneration upgrade, the last medallion block: 3 crystals and 1 albedo for
        // +1.8. Over all four schools the thirteen blocks each make 52 medallion recipes.
        addRecipe(getCraftingPath(CraftingPaths.MEDALLIONS, "wolf_medallion_stamina"),
                new ModRecipes.Builder()
                        .setItem(
                                MedallionItem.getMedallionWithAttributes(ModItems.WOLF_MEDALLION.get(),
                                        Map.of(new ResourceLocation("witcherworld:stamina_regen"),
                                                new AttributeModifier(
                                                        MedallionItem.STAMINA_UUID,
                                                        "Witcher Modifier",
                                                        1.8d,
                                                        AttributeModifier.Operation.ADDITION))
                                )
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WOLF_MEDALLION.get()),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 3),
                                        getItemStack(ModItems.ALBEDO.get())
                                )
                        )
                        .setCategory("Medallions")
                        .toRecipe()
        );


        // Quicksilver solution, the only recipe here made from raw silver: 4 raw silver give 2
        // solutions. The moon dust bomb needs 2 of them, so one bomb costs exactly one such craft,
        // 4 raw silver.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "quicksilver_solution"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.QUICKSILVER_SOLUTION.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.RAW_SILVER.get(), 4)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Mutagens upgrade at 3 to 1: three lesser red mutagens make one red mutagen.
        addRecipe(getCraftingPath(CraftingPaths.MUTAGENS, "red_mutagen"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.RED_MUTAGEN.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.LESSER_RED_MUTAGEN.get(), 3)
                                )
                        )
                        .setCategory("Mutagens")
                        .toRecipe()
        );

        // Greater red mutagen from 3 red mutagens, so 9 lesser red mutagens in all (3 × 3).
        addRecipe(getCraftingPath(CraftingPaths.MUTAGENS, "greater_red_mutagen"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.GREATER_RED_MUTAGEN.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.RED_MUTAGEN.get(), 3)
                                )
                        )
                        .setCategory("Mutagens")
                        .toRecipe()
        );

        // Green chain, at the same 3 to 1 ratio as red, filed in crafting/mutagens with the
        // category "Mutagens".
        addRecipe(getCraftingPath(CraftingPaths.MUTAGENS, "green_mutagen"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.GREEN_MUTAGEN.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.LESSER_GREEN_MUTAGEN.get(), 3)
                                )
                        )
                        .setCategory("Mutagens")
                        .toRecipe()
        );

        // Greater green mutagen: 3 green, which is again 9 lesser green mutagens.
        addRecipe(getCraftingPath(CraftingPaths.MUTAGENS, "greater_green_mutagen"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.GREATER_GREEN_MUTAGEN.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.GREEN_MUTAGEN.get(), 3)
                                )
                        )
                        .setCategory("Mutagens")
                        .toRecipe()
        );

        // Blue chain, first step: 3 lesser blue make 1 blue.
        addRecipe(getCraftingPath(CraftingPaths.MUTAGENS, "blue_mutagen"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BLUE_MUTAGEN.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.LESSER_BLUE_MUTAGEN.get(), 3)
                                )
                        )
                        .setCategory("Mutagens")
                        .toRecipe()
        );

        // Greater blue mutagen from 3 blue; the three colours share this ladder and none of the
        // mutagen recipes needs a diagram.
        addRecipe(getCraftingPath(CraftingPaths.MUTAGENS, "greater_blue_mutagen"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.GREATER_BLUE_MUTAGEN.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BLUE_MUTAGEN.get(), 3)
                                )
                        )
                        .setCategory("Mutagens")
                        .toRecipe()
        );

        // Quest item filed under crafting/quests: 1 elder blood phial, 4 verbena, 2 monster
        // essence and 1 alcohest. It calls setRequiresDiagram with true, false, the same pair as
        // the spirits and cordials near the end, while the oil and potion recipes that take a
        // diagram pass true, true.
        addRecipe(getCraftingPath(CraftingPaths.QUESTS, "decoctions_of_grasses"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.DECOCTIONS_OF_GRASSES.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.ELDER_BLOOD_PHIAL.get(), 1),
                                        getItemStack(ModItems.VERBENA.get(), 4),
                                        getItemStack(ModItems.MONSTER_ESSENCE.get(), 2),
                                        getItemStack(ModItems.ALCOHEST.get(), 1)
                                )
                        )
                        .setCategory("Quests")
                        .setRequiresDiagram(true, false)
                        .toRecipe()
        );

        // Aether, first of the eight alchemy substances made here; each of the eight yields 2 per
        // craft for 1 white gull, so one white gull becomes two of a substance. Aether adds 2
        // ergot seeds and 3 puffball.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "aether"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.AETHER.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.ERGOTSEEDS.get(), 2),
                                        getItemStack(ModItems.PUFFBALL.get(), 3)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Albedo: 1 white gull, 1 Items.f_42591_, 2 mistletoe and 2 Items.f_42780_, yield 2. It
        // feeds the stamina medallion upgrade and the superior draconid, elementa and hybrid oils.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "albedo"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ALBEDO.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(Items.f_42591_, 1),
                                        getItemStack(ModItems.MISTLETOE.get(), 2),
                                        getItemStack(Items.f_42780_, 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Hydragenum: 1 white gull, 3 ergot seeds, 6 ranogrin, yield 2. Consumed by the damage and
        // crit upgrades and the superior insectoid and necrophage oils.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "hydragenum"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.HYDRAGENUM.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.ERGOTSEEDS.get(), 3),
                                        getItemStack(ModItems.RANOGRIN.get(), 6)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Rebis: 1 white gull, 2 ergot seeds, 4 mistletoe, 3 ranogrin, yield 2. It is used by the
        // superior specter oil and the superior black blood potion.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "rebis"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.REBIS.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.ERGOTSEEDS.get(), 2),
                                        getItemStack(ModItems.MISTLETOE.get(), 4),
                                        getItemStack(ModItems.RANOGRIN.get(), 3)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Rubedo: 1 white gull, 2 Items.f_42591_, 2 mistletoe, 2 puffball, yield 2. It has the
        // most consumers of the substances here: every sign and sign intensity upgrade, the
        // superior beast and cursed oils, and the superior petris philter.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "rubedo"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.RUBEDO.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(Items.f_42591_, 2),
                                        getItemStack(ModItems.MISTLETOE.get(), 2),
                                        getItemStack(ModItems.PUFFBALL.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Vermilion: 1 white gull, 3 ergot seeds, 2 puffball, 2 wolfsbane, yield 2; feeds the
        // bleed and poison upgrades, the superior vampire oil and the superior full moon potion.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "vermilion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.VERMILION.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.ERGOTSEEDS.get(), 3),
                                        getItemStack(ModItems.PUFFBALL.get(), 2),
                                        getItemStack(ModItems.WOLFSBANE.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Vitriol: 1 white gull, 1 ergot seed, 4 ranogrin, 2 ginatia, yield 2; its only consumers
        // here are the superior swallow and superior white honey potions.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "vitriol"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.VITRIOL.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.ERGOTSEEDS.get(), 1),
                                        getItemStack(ModItems.RANOGRIN.get(), 4),
                                        getItemStack(ModItems.GINATIA.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Nigredo: 1 white gull, 3 balisse fruit, 2 ranogrin, 1 mistletoe, yield 2; only the
        // superior relict oil uses it.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "nigredo"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.NIGREDO.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.BALISSE_FRUIT.get(), 3),
                                        getItemStack(ModItems.RANOGRIN.get(), 2),
                                        getItemStack(ModItems.MISTLETOE.get(), 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // White gull, the base of all eight substances and of every superior potion: one each of
        // Items.f_42590_, Redanian herbal, cherry cordial, mandrake cordial and arenaria. Three of
        // those five are diagram-gated crafts near the end, each needing a potion-tagged stack, so
        // one white gull costs 3 such stacks and 3 arenaria counting the 2 inside the Redanian
        // herbal.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "white_gull"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.WHITE_GULL.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_42590_, 1),
                                        getItemStack(ModItems.REDANIAN_HERBAL.get(), 1),
                                        getItemStack(ModItems.CHERRY_CORDIAL.get(), 1),
                                        getItemStack(ModItems.MANDRAKE_CORDIAL.get(), 1),
                                        getItemStack(ModItems.ARENARIA.get(), 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Cured leather: 6 Items.f_42454_ give 2, so each cured leather is worth 3 of that item.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "cured_leather"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.CURED_LEATHER.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_42454_, 6)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Hardened leather: 2 cured leather into 1, which is exactly one cured leather craft, or 6
        // Items.f_42454_.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "hardened_leather"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.HARDENED_LEATHER.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.CURED_LEATHER.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Leather straps: 2 cured leather and 1 Items.f_42401_ give 1, again using a whole cured
        // leather craft.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "leather_straps"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.LEATHER_STRAPS.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.CURED_LEATHER.get(), 2),
                                        getItemStack(Items.f_42401_, 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Cured draconid leather: 1 hardened leather and 2 chitinous shells. Traced down, that is
        // 6 Items.f_42454_ and 2 shells.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "cured_draconid_leather"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.CURED_DRACONID_LEATHER.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.HARDENED_LEATHER.get(), 1),
                                        getItemStack(ModItems.CHITINOUS_SHELL.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Infused slyzard hide, the top of the leather chain: 1 cured draconid leather and 1
        // infused crystal. Fully traced: 6 Items.f_42454_, 2 chitinous shells and 2 shards, which
        // are 4 infused dust.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "infused_slyzard_hide"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.INFUSED_SLYZARD_HIDE.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.CURED_DRACONID_LEATHER.get(), 1),
                                        getItemStack(ModItems.INFUSED_CRYSTAL.get(), 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Infused dust, the bottom of the infused chain: 1 monster essence and 1 powdered monster
        // tissue give 1 dust.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "infused_dust"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.INFUSED_DUST.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.MONSTER_ESSENCE.get(), 1),
                                        getItemStack(ModItems.POWDERED_MONSTER_TISSUE.get(), 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Infused shard from 2 dust, yield 1; every shard therefore holds 2 essence and 2 tissue.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "infused_shard"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.INFUSED_SHARD.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.INFUSED_DUST.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Infused crystal from 2 shards, yield 1, so each step doubles: 1 crystal = 2 shards = 4
        // dust. Changing either count here changes the price of every medallion upgrade and the
        // slyzard hide.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "infused_crystal"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.INFUSED_CRYSTAL.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.INFUSED_SHARD.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Nails: one Items.f_151050_ gives one nail, a plain 1 to 1 conversion.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "nails"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.NAILS.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_151050_, 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Dark steel ingot: 1 dark iron ingot and 1 steel ingot give 2 dark steel ingots.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "dark_steel_ingot"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.DARK_STEEL_INGOT.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DARK_IRON_INGOT.get(), 1),
                                        getItemStack(ModItems.STEEL_INGOT.get(), 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Dark steel plate from 2 dark steel ingots, which is exactly one dark steel ingot craft
        // (1 dark iron and 1 steel).
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "dark_steel_plate"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.DARK_STEEL_PLATE.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DARK_STEEL_INGOT.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Raw dimeritium: 1 dark steel ingot and 1 meteorite silver ingot, yield 1. Both inputs
        // come in pairs from their own recipes, so two raw dimeritium use one dark steel craft and
        // one meteorite silver craft.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "raw_dimeritium"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.RAW_DIMERITIUM.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DARK_STEEL_INGOT.get(), 1),
                                        getItemStack(ModItems.METEORITE_SILVER_INGOT.get(), 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Raw enriched dimeritium: 1 raw dimeritium plus 1 acid extract.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "raw_enriched_dimeritium"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.RAW_ENRICHED_DIMERITIUM.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.RAW_DIMERITIUM.get(), 1),
                                        getItemStack(ModItems.ACID_EXTRACT.get(), 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Enriched dimeritium ingot from 2 raw enriched dimeritium.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "enriched_dimeritium_ingot"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ENRICHED_DIMERITIUM_INGOT.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.RAW_ENRICHED_DIMERITIUM.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Enriched dimeritium plate from 2 enriched ingots, so 4 raw enriched dimeritium, which is
        // 4 raw dimeritium and 4 acid extract.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "enriched_dimeritium_plate"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ENRICHED_DIMERITIUM_PLATE.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.ENRICHED_DIMERITIUM_INGOT.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Dimeritium ingot from 2 raw dimeritium.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "dimeritium_ingot"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.DIMERITIUM_INGOT.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.RAW_DIMERITIUM.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Dimeritium plate from 2 ingots. Traced down: 4 raw dimeritium, which need 4 dark steel
        // ingots (two crafts: 2 dark iron, 2 steel) and 4 meteorite silver ingots (two crafts: 2
        // meteorite ingots, 4 silver).
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "dimeritium_plate"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.DIMERITIUM_PLATE.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DIMERITIUM_INGOT.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Meteorite silver ingot: 1 meteorite ingot and 2 silver ingots give 2. Each base
        // medallion takes 2 of these, exactly one craft.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "meteorite_silver_ingot"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.METEORITE_SILVER_INGOT.get(), 2)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.METEORITE_INGOT.get(), 1),
                                        getItemStack(ModItems.SILVER_INGOT.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Meteorite silver plate from a single ingot, whereas the dark steel, dimeritium and
        // enriched dimeritium plates each take 2 ingots.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "meteorite_silver_plate"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.METEORITE_SILVER_PLATE.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.METEORITE_SILVER_INGOT.get(), 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Dwarven spirit: 1 Items.f_42590_, 2 Mahakaman spirit and 1 white myrtle. It is the first
        // ingredient of every basic potion, so each basic potion also carries the cost of 2
        // diagram-gated Mahakaman spirits.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "dwarven_spirit"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.DWARVEN_SPIRIT.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_42590_, 1),
                                        getItemStack(ModItems.MAHAKAMAN_SPIRIT.get(), 2),
                                        getItemStack(ModItems.WHITE_MYRTEL.get(), 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Acid extract: one each of Items.f_42590_, Items.f_42592_ and Items.f_42529_ plus 2
        // alchemy paste. Every raw enriched dimeritium takes one.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "acid_extract"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ACID_EXTRACT.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_42590_, 1),
                                        getItemStack(Items.f_42592_, 1),
                                        getItemStack(Items.f_42529_, 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Hardened timber: 2 Items.f_42647_ give 1.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "hardened_timber"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.HARDENED_TIMBER.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_42647_, 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Alcohest: 1 Items.f_42590_, 1 cherry cordial, 1 Nilfgaardian lemon and 1 balisse fruit.
        // Every enhanced potion and the decoctions of grasses take one, and both cordial and lemon
        // are diagram-gated crafts near the end.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "alcohest"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ALCOHEST.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_42590_, 1),
                                        getItemStack(ModItems.CHERRY_CORDIAL.get(), 1),
                                        getItemStack(ModItems.NILFGAARDIAN_LEMON.get(), 1),
                                        getItemStack(ModItems.BALISSE_FRUIT.get(), 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .toRecipe()
        );

        // Oil glass bottle from 4 Items.f_41904_, yield 1. Each of the nine base oils starts with
        // one bottle; the enhanced and superior tiers take the lower-tier oil instead.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "oil_glass_bottle"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_41904_, 4)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Beast oil, base tier: bottle, 1 dog tallow and 1 wolf's liver. The result item comes
        // from getOilItem, a registry lookup by the enum's oil id, rather than from a ModItems
        // supplier as most results do. Base oils carry no setRequiresDiagram call.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "beast_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.BEAST_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1),
                                        getItemStack(ModItems.DOG_TALLOW.get(), 1),
                                        getItemStack(ModItems.WOLFS_LIVER.get(), 1)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Enhanced beast oil: the base oil plus 4 bear fat, 3 celandine and 2 puffball, behind
        // setRequiresDiagram(true, true). The base oil is named through getOilItem on the
        // ingredient side too, so both sides resolve by the same id.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "enhanced_beast_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_BEAST_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.BEAST_OIL), 1),
                                        getItemStack(ModItems.BEAR_FAT.get(), 4),
                                        getItemStack(ModItems.CELANDINE.get(), 3),
                                        getItemStack(ModItems.PUFFBALL.get(), 2)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior beast oil: the enhanced oil, 3 alchemy paste, 5 celandine, 4 puffball and 1
        // rubedo. Summed over the three tiers: 1 bottle, 1 tallow, 1 liver, 4 bear fat, 8
        // celandine, 6 puffball, 3 paste and 1 rubedo.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "superior_beast_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SUPERIOR_BEAST_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_BEAST_OIL), 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 3),
                                        getItemStack(ModItems.CELANDINE.get(), 5),
                                        getItemStack(ModItems.PUFFBALL.get(), 4),
                                        getItemStack(ModItems.RUBEDO.get(), 1)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Cursed oil, base tier: bottle, dog tallow and 4 wolfsbane.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "cursed_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.CURSED_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1),
                                        getItemStack(ModItems.DOG_TALLOW.get(), 1),
                                        getItemStack(ModItems.WOLFSBANE.get(), 4)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Enhanced cursed oil: the base oil, 2 bear fat, 6 wolfsbane and 2 balisse fruit. Beast is
        // the only oil whose enhanced tier takes 4 bear fat; the other eight take 2.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "enhanced_cursed_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_CURSED_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.CURSED_OIL), 1),
                                        getItemStack(ModItems.BEAR_FAT.get(), 2),
                                        getItemStack(ModItems.WOLFSBANE.get(), 6),
                                        getItemStack(ModItems.BALISSE_FRUIT.get(), 2)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior cursed oil: enhanced oil, 3 paste, 1 wolf's liver, 4 wolfsbane, 2 mistletoe and
        // 1 rubedo. Wolfsbane over all three tiers comes to 4 + 6 + 4 = 14.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "superior_cursed_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SUPERIOR_CURSED_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_CURSED_OIL), 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 3),
                                        getItemStack(ModItems.WOLFS_LIVER.get(), 1),
                                        getItemStack(ModItems.WOLFSBANE.get(), 4),
                                        getItemStack(ModItems.MISTLETOE.get(), 2),
                                        getItemStack(ModItems.RUBEDO.get(), 1)

                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Draconid oil, base tier: bottle, dog tallow and 4 ergot seeds.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "draconid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.DRACONID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1),
                                        getItemStack(ModItems.DOG_TALLOW.get(), 1),
                                        getItemStack(ModItems.ERGOTSEEDS.get(), 4)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Enhanced draconid oil: base oil, 2 bear fat, 2 wolf's liver and 6 arenaria.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "enhanced_draconid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_DRACONID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.DRACONID_OIL), 1),
                                        getItemStack(ModItems.BEAR_FAT.get(), 2),
                                        getItemStack(ModItems.WOLFS_LIVER.get(), 2),
                                        getItemStack(ModItems.ARENARIA.get(), 6)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior draconid oil: enhanced oil, 3 paste, 1 wolf's liver, 2 balisse fruit, 4
        // arenaria and 1 albedo. Over the tiers that is 10 arenaria and 3 wolf's livers.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "superior_draconid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SUPERIOR_DRACONID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_DRACONID_OIL), 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 3),
                                        getItemStack(ModItems.WOLFS_LIVER.get(), 1),
                                        getItemStack(ModItems.BALISSE_FRUIT.get(), 2),
                                        getItemStack(ModItems.ARENARIA.get(), 4),
                                        getItemStack(ModItems.ALBEDO.get(), 1)

                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Elementa oil, base tier: bottle, dog tallow and 4 puffball.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "elementa_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ELEMENTA_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1),
                                        getItemStack(ModItems.DOG_TALLOW.get(), 1),
                                        getItemStack(ModItems.PUFFBALL.get(), 4)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Enhanced elementa oil: base oil, 2 bear fat, 2 puffball and 6 honeysuckle.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "enhanced_elementa_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_ELEMENTA_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ELEMENTA_OIL), 1),
                                        getItemStack(ModItems.BEAR_FAT.get(), 2),
                                        getItemStack(ModItems.PUFFBALL.get(), 2),
                                        getItemStack(ModItems.HONEYSUCKLE.get(), 6)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior elementa oil: enhanced oil, 3 paste, 3 puffball, 4 honeysuckle, 1 arenaria and
        // 1 albedo. Over the tiers: 9 puffball and 10 honeysuckle.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "superior_elementa_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SUPERIOR_ELEMENTA_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_ELEMENTA_OIL), 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 3),
                                        getItemStack(ModItems.PUFFBALL.get(), 3),
                                        getItemStack(ModItems.HONEYSUCKLE.get(), 4),
                                        getItemStack(ModItems.ARENARIA.get(), 1),
                                        getItemStack(ModItems.ALBEDO.get(), 1)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Hybrid oil, base tier: bottle, dog tallow and 4 arenaria.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "hybrid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.HYBRID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1),
                                        getItemStack(ModItems.DOG_TALLOW.get(), 1),
                                        getItemStack(ModItems.ARENARIA.get(), 4)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Enhanced hybrid oil: base oil, 2 bear fat, 4 ginatia and 3 arenaria.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "enhanced_hybrid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_HYBRID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.HYBRID_OIL), 1),
                                        getItemStack(ModItems.BEAR_FAT.get(), 2),
                                        getItemStack(ModItems.GINATIA.get(), 4),
                                        getItemStack(ModItems.ARENARIA.get(), 3)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior hybrid oil: enhanced oil, 3 paste, 3 ginatia, 2 arenaria, 3 ranogrin and 1
        // albedo. Over the tiers: 9 arenaria and 7 ginatia.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "superior_hybrid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SUPERIOR_HYBRID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_HYBRID_OIL), 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 3),
                                        getItemStack(ModItems.GINATIA.get(), 3),
                                        getItemStack(ModItems.ARENARIA.get(), 2),
                                        getItemStack(ModItems.RANOGRIN.get(), 3),
                                        getItemStack(ModItems.ALBEDO.get(), 1)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Insectoid oil, base tier: bottle, dog tallow and 4 ranogrin.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "insectoid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.INSECTOID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1),
                                        getItemStack(ModItems.DOG_TALLOW.get(), 1),
                                        getItemStack(ModItems.RANOGRIN.get(), 4)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Enhanced insectoid oil: base oil, 2 bear fat, 4 ranogrin and 3 honeysuckle.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "enhanced_insectoid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_INSECTOID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.INSECTOID_OIL), 1),
                                        getItemStack(ModItems.BEAR_FAT.get(), 2),
                                        getItemStack(ModItems.RANOGRIN.get(), 4),
                                        getItemStack(ModItems.HONEYSUCKLE.get(), 3)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior insectoid oil: enhanced oil, 3 paste, 3 ranogrin, 2 blowball, 3 puffball and 1
        // hydragenum, for 11 ranogrin over the three tiers.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "superior_insectoid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SUPERIOR_INSECTOID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_INSECTOID_OIL), 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 3),
                                        getItemStack(ModItems.RANOGRIN.get(), 3),
                                        getItemStack(ModItems.BLOWBALL.get(), 2),
                                        getItemStack(ModItems.PUFFBALL.get(), 3),
                                        getItemStack(ModItems.HYDRAGENUM.get(), 1)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Necrophage oil, base tier: bottle, dog tallow and 4 blowball.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "necrophage_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.NECROPHAGE_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1),
                                        getItemStack(ModItems.DOG_TALLOW.get(), 1),
                                        getItemStack(ModItems.BLOWBALL.get(), 4)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Enhanced necrophage oil: base oil, 2 bear fat, 5 blowball and 2 arenaria.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "enhanced_necrophage_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_NECROPHAGE_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.NECROPHAGE_OIL), 1),
                                        getItemStack(ModItems.BEAR_FAT.get(), 2),
                                        getItemStack(ModItems.BLOWBALL.get(), 5),
                                        getItemStack(ModItems.ARENARIA.get(), 2)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior necrophage oil: enhanced oil, 5 paste, 5 blowball, 3 arenaria and 1 hydragenum.
        // It and the superior relict oil take the most paste of the superior oils, 5 against 2 or
        // 3, and blowball totals 14 over the tiers.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "superior_necrophage_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SUPERIOR_NECROPHAGE_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_NECROPHAGE_OIL), 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 5),
                                        getItemStack(ModItems.BLOWBALL.get(), 5),
                                        getItemStack(ModItems.ARENARIA.get(), 3),
                                        getItemStack(ModItems.HYDRAGENUM.get(), 1)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Ogroid oil, base tier: bottle, dog tallow and 4 ginatia.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "ogroid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.OGROID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1),
                                        getItemStack(ModItems.DOG_TALLOW.get(), 1),
                                        getItemStack(ModItems.GINATIA.get(), 4)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Enhanced ogroid oil: base oil, 2 bear fat, 1 wolf's liver, 2 ranogrin and 2 ginatia.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "enhanced_ogroid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_OGROID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.OGROID_OIL), 1),
                                        getItemStack(ModItems.BEAR_FAT.get(), 2),
                                        getItemStack(ModItems.WOLFS_LIVER.get(), 1),
                                        getItemStack(ModItems.RANOGRIN.get(), 2),
                                        getItemStack(ModItems.GINATIA.get(), 2)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior ogroid oil: enhanced oil, 2 paste, 5 ranogrin, 1 wolf's liver, 3 arenaria and 1
        // aether. Over the tiers: 6 ginatia and 7 ranogrin.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "superior_ogroid_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SUPERIOR_OGROID_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_OGROID_OIL), 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 2),
                                        getItemStack(ModItems.RANOGRIN.get(), 5),
                                        getItemStack(ModItems.WOLFS_LIVER.get(), 1),
                                        getItemStack(ModItems.ARENARIA.get(), 3),
                                        getItemStack(ModItems.AETHER.get(), 1)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Relict oil, base tier: bottle, dog tallow and 5 mistletoe, one herb more than most base
        // oils.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "relict_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.RELICT_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1),
                                        getItemStack(ModItems.DOG_TALLOW.get(), 1),
                                        getItemStack(ModItems.MISTLETOE.get(), 5)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Enhanced relict oil: base oil, 2 bear fat, 4 mistletoe and 3 ranogrin.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "enhanced_relict_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_RELICT_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.RELICT_OIL), 1),
                                        getItemStack(ModItems.BEAR_FAT.get(), 2),
                                        getItemStack(ModItems.MISTLETOE.get(), 4),
                                        getItemStack(ModItems.RANOGRIN.get(), 3)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior relict oil: enhanced oil, 5 paste, 5 ranogrin, 3 mistletoe and 1 nigredo, the
        // only recipe here that uses nigredo. Mistletoe totals 12 over the tiers.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "superior_relict_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SUPERIOR_RELICT_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_RELICT_OIL), 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 5),
                                        getItemStack(ModItems.RANOGRIN.get(), 5),
                                        getItemStack(ModItems.MISTLETOE.get(), 3),
                                        getItemStack(ModItems.NIGREDO.get(), 1)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Specter oil, base tier: bottle, dog tallow and 5 arenaria.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "specter_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SPECTER_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1),
                                        getItemStack(ModItems.DOG_TALLOW.get(), 1),
                                        getItemStack(ModItems.ARENARIA.get(), 5)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Enhanced specter oil: base oil, 2 bear fat, 4 mistletoe and 3 arenaria.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "enhanced_specter_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_SPECTER_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.SPECTER_OIL), 1),
                                        getItemStack(ModItems.BEAR_FAT.get(), 2),
                                        getItemStack(ModItems.MISTLETOE.get(), 4),
                                        getItemStack(ModItems.ARENARIA.get(), 3)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior specter oil: enhanced oil, 2 paste, 2 arenaria, 5 mistletoe, 3 ergot seeds and
        // 1 rebis. Over the tiers: 10 arenaria and 9 mistletoe.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "superior_specter_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SUPERIOR_SPECTER_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_SPECTER_OIL), 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 2),
                                        getItemStack(ModItems.ARENARIA.get(), 2),
                                        getItemStack(ModItems.MISTLETOE.get(), 5),
                                        getItemStack(ModItems.ERGOTSEEDS.get(), 3),
                                        getItemStack(ModItems.REBIS.get(), 1)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Vampire oil, base tier: bottle, dog tallow and 4 ducal water.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "vampire_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.VAMPIRE_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.OIL_GLASS_BOTTLE.get(), 1),
                                        getItemStack(ModItems.DOG_TALLOW.get(), 1),
                                        getItemStack(ModItems.DUCAL_WATER.get(), 4)
                                )
                        )
                        .setCategory("Oils")
                        .toRecipe()
        );

        // Enhanced vampire oil: base oil, 2 bear fat, 6 wolfsbane and 2 ducal water.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "enhanced_vampire_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_VAMPIRE_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.VAMPIRE_OIL), 1),
                                        getItemStack(ModItems.BEAR_FAT.get(), 2),
                                        getItemStack(ModItems.WOLFSBANE.get(), 6),
                                        getItemStack(ModItems.DUCAL_WATER.get(), 2)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior vampire oil: enhanced oil, 2 paste, 2 wolfsbane, 2 ducal water, 5 ergot seeds
        // and 1 vermilion. Ducal water totals 8 over the tiers, the last of the 27 oil recipes.
        addRecipe(getCraftingPath(CraftingPaths.OILS, "superior_vampire_oil"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(getOilItem(WitcherOils.Oils.SUPERIOR_VAMPIRE_OIL), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(getOilItem(WitcherOils.Oils.ENHANCED_VAMPIRE_OIL), 1),
                                        getItemStack(ModItems.ALCHEMY_PASTE.get(), 2),
                                        getItemStack(ModItems.WOLFSBANE.get(), 2),
                                        getItemStack(ModItems.DUCAL_WATER.get(), 2),
                                        getItemStack(ModItems.ERGOTSEEDS.get(), 5),
                                        getItemStack(ModItems.VERMILION.get(), 1)
                                )
                        )
                        .setCategory("Oils")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Basic cat potion: dwarven spirit, 4 berbercane fruit and 4 monster essence. Potions
        // follow a three-tier ladder: basic from dwarven spirit, enhanced from basic plus
        // alcohest, superior from enhanced plus white gull.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "basic_cat_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_CAT_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DWARVEN_SPIRIT.get(), 1),
                                        getItemStack(ModItems.BERBERCANE_FRUIT.get(), 4),
                                        getItemStack(ModItems.MONSTER_ESSENCE.get(), 4)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Enhanced cat potion: basic potion, alcohest, 5 berbercane fruit and 6 monster essence.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "enhanced_cat_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ENHANCED_CAT_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BASIC_CAT_POTION.get(), 1),
                                        getItemStack(ModItems.ALCOHEST.get(), 1),
                                        getItemStack(ModItems.BERBERCANE_FRUIT.get(), 5),
                                        getItemStack(ModItems.MONSTER_ESSENCE.get(), 6)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior cat potion: enhanced potion, white gull, 6 berbercane fruit and 1 aether. Over
        // the tiers: 15 berbercane fruit and 10 monster essence.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "superior_cat_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.SUPERIOR_CAT_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.ENHANCED_CAT_POTION.get(), 1),
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.BERBERCANE_FRUIT.get(), 6),
                                        getItemStack(ModItems.AETHER.get(), 1)

                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Basic full moon potion: dwarven spirit, 3 wolfsbane and 1 monster essence.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "basic_full_moon_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_FULL_MOON_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DWARVEN_SPIRIT.get(), 1),
                                        getItemStack(ModItems.WOLFSBANE.get(), 3),
                                        getItemStack(ModItems.MONSTER_ESSENCE.get(), 1)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Enhanced full moon potion: basic potion, alcohest, 5 wolfsbane, 3 monster essence and 3
        // balisse fruit.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "enhanced_full_moon_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ENHANCED_FULL_MOON_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BASIC_FULL_MOON_POTION.get(), 1),
                                        getItemStack(ModItems.ALCOHEST.get(), 1),
                                        getItemStack(ModItems.WOLFSBANE.get(), 5),
                                        getItemStack(ModItems.MONSTER_ESSENCE.get(), 3),
                                        getItemStack(ModItems.BALISSE_FRUIT.get(), 3)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior full moon potion: enhanced potion, white gull, 5 wolfsbane, 2 mistletoe, 2
        // verbena and 1 vermilion; 13 wolfsbane over the tiers.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "superior_full_moon_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.SUPERIOR_FULL_MOON_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.ENHANCED_FULL_MOON_POTION.get(), 1),
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.WOLFSBANE.get(), 5),
                                        getItemStack(ModItems.MISTLETOE.get(), 2),
                                        getItemStack(ModItems.VERBENA.get(), 2),
                                        getItemStack(ModItems.VERMILION.get(), 1)

                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Basic petris philter: dwarven spirit, 5 arenaria and 1 powdered monster tissue.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "basic_petris_philter_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_PETRIS_PHILTER_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DWARVEN_SPIRIT.get(), 1),
                                        getItemStack(ModItems.ARENARIA.get(), 5),
                                        getItemStack(ModItems.POWDERED_MONSTER_TISSUE.get(), 1)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Enhanced petris philter: basic potion, alcohest, 6 arenaria and 5 powdered monster
        // tissue.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "enhanced_petris_philter_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ENHANCED_PETRIS_PHILTER_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BASIC_PETRIS_PHILTER_POTION.get(), 1),
                                        getItemStack(ModItems.ALCOHEST.get(), 1),
                                        getItemStack(ModItems.ARENARIA.get(), 6),
                                        getItemStack(ModItems.POWDERED_MONSTER_TISSUE.get(), 5)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior petris philter: enhanced potion, white gull, 4 arenaria, 3 ranogrin, 4 powdered
        // monster tissue and 1 rubedo. Over the tiers: 15 arenaria and 10 tissue.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "superior_petris_philter_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.SUPERIOR_PETRIS_PHILTER_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.ENHANCED_PETRIS_PHILTER_POTION.get(), 1),
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.ARENARIA.get(), 4),
                                        getItemStack(ModItems.RANOGRIN.get(), 3),
                                        getItemStack(ModItems.POWDERED_MONSTER_TISSUE.get(), 4),
                                        getItemStack(ModItems.RUBEDO.get(), 1)

                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "basic_petris_philter_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_PETRIS_PHILTER_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DWARVEN_SPIRIT.get(), 1),
                                        getItemStack(ModItems.ARENARIA.get(), 5),
                                        getItemStack(ModItems.POWDERED_MONSTER_TISSUE.get(), 1)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "enhanced_petris_philter_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ENHANCED_PETRIS_PHILTER_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BASIC_PETRIS_PHILTER_POTION.get(), 1),
                                        getItemStack(ModItems.ALCOHEST.get(), 1),
                                        getItemStack(ModItems.ARENARIA.get(), 6),
                                        getItemStack(ModItems.POWDERED_MONSTER_TISSUE.get(), 5)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "superior_petris_philter_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.SUPERIOR_PETRIS_PHILTER_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.ENHANCED_PETRIS_PHILTER_POTION.get(), 1),
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.ARENARIA.get(), 4),
                                        getItemStack(ModItems.RANOGRIN.get(), 3),
                                        getItemStack(ModItems.POWDERED_MONSTER_TISSUE.get(), 4),
                                        getItemStack(ModItems.RUBEDO.get(), 1)

                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Basic swallow potion: dwarven spirit, 5 celandine and 1 drowner brain. Unlike most basic
        // potions it has no setRequiresDiagram call; basic white honey is the other.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "basic_swallow_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_SWALLOW_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DWARVEN_SPIRIT.get(), 1),
                                        getItemStack(ModItems.CELANDINE.get(), 5),
                                        getItemStack(ModItems.DROWNER_BRAIN.get(), 1)
                                )
                        )
                        .setCategory("Potions")
                        .toRecipe()
        );

        // Enhanced swallow potion: basic potion, alcohest, 6 celandine, 5 drowner brain and 4
        // arenaria, and unlike its basic tier it does need a diagram.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "enhanced_swallow_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ENHANCED_SWALLOW_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BASIC_SWALLOW_POTION.get(), 1),
                                        getItemStack(ModItems.ALCOHEST.get(), 1),
                                        getItemStack(ModItems.CELANDINE.get(), 6),
                                        getItemStack(ModItems.DROWNER_BRAIN.get(), 5),
                                        getItemStack(ModItems.ARENARIA.get(), 4)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior swallow potion: enhanced potion, white gull, 6 berbercane fruit, 3 arenaria, 5
        // celandine and 1 vitriol. Celandine totals 16 over the tiers.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "superior_swallow_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.SUPERIOR_SWALLOW_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.ENHANCED_SWALLOW_POTION.get(), 1),
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.BERBERCANE_FRUIT.get(), 6),
                                        getItemStack(ModItems.ARENARIA.get(), 3),
                                        getItemStack(ModItems.CELANDINE.get(), 5),
                                        getItemStack(ModItems.VITRIOL.get(), 1)

                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Basic black blood potion: dwarven spirit, 5 puffball and 1 monster blood.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "basic_black_blood_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_BLACK_BLOOD_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DWARVEN_SPIRIT.get(), 1),
                                        getItemStack(ModItems.PUFFBALL.get(), 5),
                                        getItemStack(ModItems.MONSTER_BLOOD.get(), 1)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Enhanced black blood potion: basic potion, alcohest, 2 ginatia, 5 puffball and 5 monster
        // blood.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "enhanced_black_blood_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ENHANCED_BLACK_BLOOD_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BASIC_BLACK_BLOOD_POTION.get(), 1),
                                        getItemStack(ModItems.ALCOHEST.get(), 1),
                                        getItemStack(ModItems.GINATIA.get(), 2),
                                        getItemStack(ModItems.PUFFBALL.get(), 5),
                                        getItemStack(ModItems.MONSTER_BLOOD.get(), 5)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior black blood potion: enhanced potion, white gull, 4 ginatia, 3 puffball, 2
        // monster blood and 1 rebis. Over the tiers: 13 puffball and 8 monster blood.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "superior_black_blood_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.SUPERIOR_BLACK_BLOOD_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.ENHANCED_BLACK_BLOOD_POTION.get(), 1),
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.GINATIA.get(), 4),
                                        getItemStack(ModItems.PUFFBALL.get(), 3),
                                        getItemStack(ModItems.MONSTER_BLOOD.get(), 2),
                                        getItemStack(ModItems.REBIS.get(), 1)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Basic tawny owl potion: dwarven spirit, 3 verbena and 1 arachas venom.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "basic_tawny_owl_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_TAWNY_OWL_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DWARVEN_SPIRIT.get(), 1),
                                        getItemStack(ModItems.VERBENA.get(), 3),
                                        getItemStack(ModItems.ARACHAS_VENOM.get(), 1)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Enhanced tawny owl potion: basic potion, alcohest, 6 verbena, 2 wolfsbane and 1 arachas
        // venom.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "enhanced_tawny_owl_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ENHANCED_TAWNY_OWL_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BASIC_TAWNY_OWL_POTION.get(), 1),
                                        getItemStack(ModItems.ALCOHEST.get(), 1),
                                        getItemStack(ModItems.VERBENA.get(), 6),
                                        getItemStack(ModItems.WOLFSBANE.get(), 2),
                                        getItemStack(ModItems.ARACHAS_VENOM.get(), 1)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior tawny owl potion: enhanced potion, white gull, 4 verbena, 3 puffball, 1 arachas
        // venom and 1 aether; 13 verbena and 3 venom over the tiers.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "superior_tawny_owl_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.SUPERIOR_TAWNY_OWL_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.ENHANCED_TAWNY_OWL_POTION.get(), 1),
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.VERBENA.get(), 4),
                                        getItemStack(ModItems.PUFFBALL.get(), 3),
                                        getItemStack(ModItems.ARACHAS_VENOM.get(), 1),
                                        getItemStack(ModItems.AETHER.get(), 1)

                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Basic white honey potion: only dwarven spirit and 2 honeysuckle, the shortest potion
        // list, with no diagram needed.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "basic_white_honey_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_WHITE_HONEY_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.DWARVEN_SPIRIT.get(), 1),
                                        getItemStack(ModItems.HONEYSUCKLE.get(), 2)
                                )
                        )
                        .setCategory("Potions")
                        .toRecipe()
        );

        // Enhanced white honey potion: basic potion, alcohest, 4 honeysuckle and 1 arenaria.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "enhanced_white_honey_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ENHANCED_WHITE_HONEY_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.BASIC_WHITE_HONEY_POTION.get(), 1),
                                        getItemStack(ModItems.ALCOHEST.get(), 1),
                                        getItemStack(ModItems.HONEYSUCKLE.get(), 4),
                                        getItemStack(ModItems.ARENARIA.get(), 1)
                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Superior white honey potion: enhanced potion, white gull, 5 honeysuckle, 4 arenaria, 1
        // ginatia and 1 vitriol. Honeysuckle totals 11 over the tiers.
        addRecipe(getCraftingPath(CraftingPaths.POTIONS, "superior_white_honey_potion"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.SUPERIOR_WHITE_HONEY_POTION.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.ENHANCED_WHITE_HONEY_POTION.get(), 1),
                                        getItemStack(ModItems.WHITE_GULL.get(), 1),
                                        getItemStack(ModItems.HONEYSUCKLE.get(), 5),
                                        getItemStack(ModItems.ARENARIA.get(), 4),
                                        getItemStack(ModItems.GINATIA.get(), 1),
                                        getItemStack(ModItems.VITRIOL.get(), 1)

                                )
                        )
                        .setCategory("Potions")
                        .setRequiresDiagram(true, true)
                        .toRecipe()
        );

        // Dancing star bomb: 3 Items.f_42403_ and 2 sulfur. All four bombs start with
        // Items.f_42403_ in differing counts, yield 1 and need no diagram.
        addRecipe(getCraftingPath(CraftingPaths.BOMBS, "basic_dancing_star"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_DANCING_STAR.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_42403_, 3),
                                        getItemStack(ModItems.SULFUR.get(), 2)
                                )
                        )
                        .setCategory("Bombs")
                        .toRecipe()
        );

        // Devil's puffball bomb: 1 Items.f_42403_ and 3 Items.f_41953_, the only bomb made wholly
        // from Items entries.
        addRecipe(getCraftingPath(CraftingPaths.BOMBS, "basic_devils_puffball"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_DEVILS_PUFFBALL.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_42403_, 1),
                                        getItemStack(Items.f_41953_, 3)
                                )
                        )
                        .setCategory("Bombs")
                        .toRecipe()
        );

        // Dimeritium bomb: 5 Items.f_42403_ and 2 sulfur, the largest count of that first input
        // among the bombs.
        addRecipe(getCraftingPath(CraftingPaths.BOMBS, "basic_dimeritium_bomb"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_DIMERITIUM_BOMB.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_42403_, 5),
                                        getItemStack(ModItems.SULFUR.get(), 2)
                                )
                        )
                        .setCategory("Bombs")
                        .toRecipe()
        );

        // Moon dust bomb: 1 Items.f_42403_ and 2 quicksilver solution, which is one quicksilver
        // craft, 4 raw silver.
        addRecipe(getCraftingPath(CraftingPaths.BOMBS, "basic_moon_dust_bomb"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.BASIC_MOON_DUST_BOMB.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(Items.f_42403_, 1),
                                        getItemStack(ModItems.QUICKSILVER_SOLUTION.get(), 2)
                                )
                        )
                        .setCategory("Bombs")
                        .toRecipe()
        );

        // Mahakaman spirit, first of five diagram-gated drinks that each start with one
        // potion-tagged stack: getItemStack(Items.f_42589_) gives a one-count stack and
        // PotionUtils pairs it with the Potions entry, returning the ItemStack put in the list.
        // Then 2 Items.f_42501_ and 1 Items.f_42784_. Two of these go into each dwarven spirit.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "mahakaman_spirit"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.MAHAKAMAN_SPIRIT.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        PotionUtils.m_43549_(getItemStack(Items.f_42589_), Potions.f_43599_),
                                        getItemStack(Items.f_42501_, 2),
                                        getItemStack(Items.f_42784_, 1)
                                )
                        )
                        .setCategory("Ingredients")
                        .setRequiresDiagram(true, false)
                        .toRecipe()
        );

        // Nilfgaardian lemon: potion-tagged stack, 2 Items.f_42501_ and 2 Items.f_42620_. One goes
        // into each alcohest.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "nilfgaardian_lemon"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.NILFGAARDIAN_LEMON.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        PotionUtils.m_43549_(getItemStack(Items.f_42589_), Potions.f_43599_),
                                        getItemStack(Items.f_42501_, 2),
                                        getItemStack(Items.f_42620_, 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .setRequiresDiagram(true, false)
                        .toRecipe()
        );

        // Redanian herbal: potion-tagged stack, 2 arenaria and 2 mistletoe; one goes into each
        // white gull.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "redanian_herbal"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.REDANIAN_HERBAL.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        PotionUtils.m_43549_(getItemStack(Items.f_42589_), Potions.f_43599_),
                                        getItemStack(ModItems.ARENARIA.get(), 2),
                                        getItemStack(ModItems.MISTLETOE.get(), 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .setRequiresDiagram(true, false)
                        .toRecipe()
        );

        // Mandrake cordial: potion-tagged stack, 2 ducal water and 2 Items.f_42501_; one goes into
        // each white gull.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "mandrake_cordial"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.MANDRAKE_CORDIAL.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        PotionUtils.m_43549_(getItemStack(Items.f_42589_), Potions.f_43599_),
                                        getItemStack(ModItems.DUCAL_WATER.get(), 2),
                                        getItemStack(Items.f_42501_, 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .setRequiresDiagram(true, false)
                        .toRecipe()
        );

        // Cherry cordial: potion-tagged stack, 2 white myrtle and 2 Items.f_42501_. It is the one
        // drink needed by both alcohest and white gull, so every superior potion, through its
        // enhanced tier's alcohest and its own white gull, takes two of these.
        addRecipe(getCraftingPath(CraftingPaths.INGREDIENTS, "cherry_cordial"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.CHERRY_CORDIAL.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        PotionUtils.m_43549_(getItemStack(Items.f_42589_), Potions.f_43599_),
                                        getItemStack(ModItems.WHITE_MYRTEL.get(), 2),
                                        getItemStack(Items.f_42501_, 2)
                                )
                        )
                        .setCategory("Ingredients")
                        .setRequiresDiagram(true, false)
                        .toRecipe()
        );

        /* Trades Section */

        // Trades are recipes too: the one ingredient is the price in coins, and the category is a
        // "trading" one linked to the villager profession that sells it. The weapon master sells
        // the rusty weapons.
        addRecipe(getWeaponMasterPath(WeaponMasterPaths.STEEL_SWORDS, "rusty_steel_sword"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "rusty_steel_sword")), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.COINS.get(), 12)
                                )
                        )
                        .setCategory("WeaponMaster")
                        .toRecipe()
        );

        // The silver sword costs more than the steel one.
        addRecipe(getWeaponMasterPath(WeaponMasterPaths.SILVER_SWORDS, "rusty_silver_sword"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "rusty_silver_sword")), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.COINS.get(), 16)
                                )
                        )
                        .setCategory("WeaponMaster")
                        .toRecipe()
        );

        // One trade per weapon-master folder.
        addRecipe(getWeaponMasterPath(WeaponMasterPaths.DAGGERS, "rusty_dagger"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "rusty_dagger")), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.COINS.get(), 6)
                                )
                        )
                        .setCategory("WeaponMaster")
                        .toRecipe()
        );

        // Battle axe and hammer cost the same.
        addRecipe(getWeaponMasterPath(WeaponMasterPaths.BATTLE_AXES, "rusty_battle_axe"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "rusty_battle_axe")), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.COINS.get(), 10)
                                )
                        )
                        .setCategory("WeaponMaster")
                        .toRecipe()
        );

        // Last of the weapon master's trades.
        addRecipe(getWeaponMasterPath(WeaponMasterPaths.HAMMERS, "rusty_hammer"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "rusty_hammer")), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.COINS.get(), 10)
                                )
                        )
                        .setCategory("WeaponMaster")
                        .toRecipe()
        );

        // The armor master sells one basic piece of each section: dark iron for humans and
        // dwarves.
        addRecipe(getArmorMasterPath(ArmorMasterPaths.HUMAN_DWARF, ArmorMasterSubPaths.HELMET, "dark_iron_helmet"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "dark_iron_helmet")), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.COINS.get(), 14)
                                )
                        )
                        .setCategory("ArmorMaster")
                        .toRecipe()
        );

        // The tunic for sorcerers.
        addRecipe(getArmorMasterPath(ArmorMasterPaths.SORCERER, ArmorMasterSubPaths.CHESTPLATE, "tunic_chestplate"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "tunic_chestplate")), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.COINS.get(), 14)
                                )
                        )
                        .setCategory("ArmorMaster")
                        .toRecipe()
        );

        // The wolf school's boots for witchers.
        addRecipe(getArmorMasterPath(ArmorMasterPaths.WITCHER, ArmorMasterSubPaths.BOOTS, "wolf_boots"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "wolf_boots")), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.COINS.get(), 18)
                                )
                        )
                        .setCategory("ArmorMaster")
                        .toRecipe()
        );

        // The herbalist has no folder helper of its own; it sells herbs that no recipe makes.
        addRecipe(getPath("trades/herbalist", "celandine"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.CELANDINE.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.COINS.get(), 2)
                                )
                        )
                        .setCategory("Herbalist")
                        .toRecipe()
        );

        // White myrtle feeds the cherry cordial.
        addRecipe(getPath("trades/herbalist", "white_myrtle"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.WHITE_MYRTEL.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.COINS.get(), 2)
                                )
                        )
                        .setCategory("Herbalist")
                        .toRecipe()
        );

        // Arenaria feeds the Redanian herbal.
        addRecipe(getPath("trades/herbalist", "arenaria"),
                new ModRecipes.Builder()
                        .setItem(
                                getItemStack(ModItems.ARENARIA.get(), 1)
                        )
                        .setIngredients(
                                List.of(
                                        getItemStack(ModItems.COINS.get(), 3)
                                )
                        )
                        .setCategory("Herbalist")
                        .toRecipe()
        );
    }

    /**
     * Pairs a folder string with an id as an oshi Pair, with no checks or normalising. The other
     * helpers build lowercase, slash-separated folders and call this, and the herbalist trades
     * call it straight with "trades/herbalist".
     */
    private static Pair<String, String> getPath(String path, String id) {
        // Order matters: the folder is the first element and the id the second, and every key in
        // this file is built that way.
        return new Pair<>(path, id);
    }

    /**
     * Armor master trade key. Worked example: HUMAN_DWARF with HELMET gives
     * "trades/armor_master/human_dwarf/helmet"; with EMPTY the subfolder is left out, giving
     * "trades/armor_master/human_dwarf".
     */
    private static Pair<String, String> getArmorMasterPath(ArmorMasterPaths paths, ArmorMasterSubPaths subPath, String id) {
        // The ternary is what keeps EMPTY from adding a trailing "/empty"; every other sub-path
        // adds "/" plus its lowercased name.
        return getPath("trades/armor_master/" + paths.name().toLowerCase() + (subPath == ArmorMasterSubPaths.EMPTY ? "" : "/" + subPath.name().toLowerCase()), id);
    }

    /**
     * Weapon master trade key, one folder level under trades/weapon_master/.
     */
    private static Pair<String, String> getWeaponMasterPath(WeaponMasterPaths paths, String id) {
        // Worked example: STEEL_SWORDS with "rusty_steel_sword" gives
        // ("trades/weapon_master/steel_swords", "rusty_steel_sword"); BATTLE_AXES turns into
        // "battle_axes" with the underscore kept.
        return getPath("trades/weapon_master/" + paths.name().toLowerCase(), id);
    }

    /**
     * Crafting key: every non-trade recipe gets its folder here.
     */
    private static Pair<String, String> getCraftingPath(CraftingPaths paths, String id) {
        // Worked example: CraftingPaths.MEDALLIONS with "griffin_medallion" gives
        // ("crafting/medallions", "griffin_medallion").
        return getPath("crafting/" + paths.name().toLowerCase(), id);
    }

    /* Items Section */

    private static Item getOilItem(WitcherOils.Oils oils) {
        // Looks up, in the built-in item registry, the Item registered under
        // witcherworld:<oils.oil>, so the string field oil on the enum constant has to match a
        // registered item path. Both sides of each oil recipe use this, so the same id is used as
        // result and as ingredient.
        return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", oils.oil));
    }

    private static ItemStack getItemStack(Item item, AddComponents add) {
        ItemStack itemStack = new ItemStack(item);
        add.add(itemStack);
        return itemStack;
    }

    private static ItemStack getItemStack(Item item, int count, AddComponents add) {
        ItemStack itemStack = new ItemStack(item, count);
        add.add(itemStack);
        return itemStack;
    }

    /**
     * new ItemStack(item) gives a count of 1; every medallion and ingredient written without a
     * count relies on that.
     */
    private static ItemStack getItemStack(Item item) {
        // A fresh stack each call, so no two recipes share one ItemStack object.
        return new ItemStack(item);
    }

    /**
     * Wraps an item with an explicit count; the counts passed in this file run from 1 to 18, and a
     * count of 0 would make an empty stack.
     */
    private static ItemStack getItemStack(Item item, int count) {
        // The count is used as given, with no check against the item's stack limit.
        return new ItemStack(item, count);
    }

    public interface AddComponents {
        void add(ItemStack itemStack);
    }

    /**
     * Folders under crafting/: getCraftingPath lowercases each constant's name, so renaming a
     * constant moves every recipe filed under it.
     */
    enum CraftingPaths {
        /**
         * Folder crafting/bombs, the four bomb recipes.
         */
        BOMBS,
        /**
         * Folder crafting/ingredients, the largest group: substances, leathers, metals, infused
         * materials, spirits, cordials and quicksilver.
         */
        INGREDIENTS,
        /**
         * Folder crafting/oils: the bottle and the nine oils in three tiers each.
         */
        OILS,
        /**
         * Folder crafting/potions, seven potions in three tiers.
         */
        POTIONS,
        /**
         * Folder crafting/mutagens, three colours in two upgrade steps.
         */
        MUTAGENS,
        /**
         * Folder crafting/quests; only the decoctions of grasses uses it.
         */
        QUESTS,
        /**
         * Folder crafting/medallions, thirteen recipes for each of the four schools.
         */
        MEDALLIONS
    }

    /**
     * First folder level under trades/armor_master/, passed to getArmorMasterPath and lowercased
     * there.
     */
    enum ArmorMasterPaths {
        /**
         * Gives "human_dwarf"; the dark iron helmet trade is filed under human_dwarf/helmet.
         */
        HUMAN_DWARF, // trades section
        /**
         * Gives "sorcerer"; the tunic chestplate trade sits under sorcerer/chestplate.
         */
        SORCERER,
        /**
         * Gives "witcher"; the wolf boots trade sits under witcher/boots.
         */
        WITCHER,
        MUTABLE
    }

    /**
     * Optional second folder level under an armor master section; EMPTY is the one constant that
     * adds no level.
     */
    enum ArmorMasterSubPaths {
        /**
         * getArmorMasterPath compares against this constant and appends nothing for it, so a trade
         * with EMPTY sits directly in its section folder.
         */
        EMPTY,
        /**
         * Appends "/helmet" to the section folder.
         */
        HELMET,
        /**
         * Appends "/chestplate".
         */
        CHESTPLATE,
        LEGGINGS,
        /**
         * Appends "/boots".
         */
        BOOTS
    }

    /**
     * Folders under trades/weapon_master/, passed to getWeaponMasterPath and lowercased there.
     */
    enum WeaponMasterPaths {
        /**
         * Gives "battle_axes", home of the rusty battle axe trade.
         */
        BATTLE_AXES, // trades section
        /**
         * Gives "daggers", home of the rusty dagger trade.
         */
        DAGGERS,
        /**
         * Gives "hammers", home of the rusty hammer trade.
         */
        HAMMERS,
        /**
         * Gives "silver_swords", home of the rusty silver sword trade.
         */
        SILVER_SWORDS,
        /**
         * Gives "steel_swords", home of the rusty steel sword trade.
         */
        STEEL_SWORDS,
        MUTABLE
    }
}
