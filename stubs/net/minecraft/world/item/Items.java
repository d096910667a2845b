// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;

// The vanilla items the mod names, under their vanilla ids
public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /**
     * Glass, brown mushroom, bone block, oak log and candle are plain Items here, so unlike
     * vanilla they place no block; of these items only the torch is a block item.
     */
    public static final Item f_41904_ = register("glass", new Item(new Item.Properties()));
    public static final Item f_41953_ = register("brown_mushroom", new Item(new Item.Properties()));
    public static final Item f_42000_ = register("torch", new StandingAndWallBlockItem(net.minecraft.world.level.block.Blocks.f_50081_, new Item.Properties()));
    public static final Item f_42329_ = register("bone_block", new Item(new Item.Properties()));
    public static final Item f_42647_ = register("oak_log", new Item(new Item.Properties()));
    public static final Item f_151016_ = register("candle", new Item(new Item.Properties()));
    public static final Item f_42383_ = register("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
    public static final Item f_42425_ = register("stone_sword", new SwordItem(Tiers.STONE, 3, -2.4F, new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42401_ = register("string", new Item(new Item.Properties()));
    public static final Item f_42403_ = register("gunpowder", new Item(new Item.Properties()));
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));
    public static final Item f_42406_ = register("bread", food(5, 0.6F));
    public static final Item f_42407_ = register("leather_helmet", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final Item f_42408_ = register("leather_chestplate", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final Item f_42462_ = register("leather_leggings", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final Item f_42463_ = register("leather_boots", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS, new Item.Properties()));
    public static final Item f_42410_ = register("apple", food(4, 0.3F));
    /**
     * Bow, crossbow, arrow and potion are plain Items here, not vanilla's BowItem, CrossbowItem,
     * ArrowItem and PotionItem, so they cannot be drawn, fired or drunk.
     */
    public static final Item f_42411_ = register("bow", new Item(new Item.Properties().m_41503_(384)));
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42454_ = register("leather", new Item(new Item.Properties()));
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    public static final Item f_42501_ = register("sugar", new Item(new Item.Properties()));
    public static final Item f_42522_ = register("compass", new Item(new Item.Properties()));
    /**
     * Pufferfish and spider eye give no status effects here, unlike vanilla, where they poison the
     * eater.
     */
    public static final Item f_42529_ = register("pufferfish", food(1, 0.1F));
    public static final Item f_42573_ = register("filled_map", new MapItem(new Item.Properties()));
    public static final Item f_42580_ = register("cooked_beef", food(8, 0.8F));
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42591_ = register("spider_eye", food(2, 0.8F));
    public static final Item f_42592_ = register("fermented_spider_eye", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42619_ = register("carrot", food(3, 0.6F));
    public static final Item f_42620_ = register("potato", food(1, 0.3F));
    public static final Item f_42717_ = register("crossbow", new Item(new Item.Properties().m_41503_(465)));
    public static final Item f_42780_ = register("sweet_berries", food(2, 0.1F));
    public static final Item f_42784_ = register("honeycomb", new Item(new Item.Properties()));
    public static final Item f_151050_ = register("raw_iron", new Item(new Item.Properties()));
    public static final Item f_151051_ = register("raw_copper", new Item(new Item.Properties()));
    public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties()));

    private static Item food(int nutrition, float saturation) {
        return new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_()));
    }

    private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.f_257033_, id, item); }
}
