/*
 * Defines the mod's armor materials as enum constants that the game queries for per-piece
 * durability and defense, enchantability, equip sound, toughness, knockback resistance, repair
 * ingredient and name. The three metal materials read their numbers from
 * ArmorStatsJsonReader.registeredArmorStats while the enum class initializes, so every key they
 * name must already be loaded by then. The three armor-weight materials use fixed numbers instead.
 * Both per-piece arrays are ordered boots, leggings, chestplate, helmet, and the getters index
 * them by the slot index of the requested piece.
 */
package pelvitix.items;

import pelvitix.init.ModItems;
import pelvitix.json.ArmorStatsJsonReader;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * Each constant passes name, durability array, defense array, enchantability, sound, toughness,
 * knockback resistance and a repair-ingredient supplier, in the constructor's parameter order.
 */
public enum ModArmorMaterials implements ArmorMaterial {

    /**
     * Durability and defense come from the four per-piece JSON entries. Toughness and knockback
     * resistance come only from the chestplate entry and apply to the whole set.
     */
    DARK_IRON("dark_iron",
            new int[]{ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_boots").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_leggings").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_chestplate").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_helmet").MaxUses},
            new int[]{ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_boots").Armor, ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_leggings").Armor, ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_chestplate").Armor, ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_helmet").Armor},
            9,
            SoundEvents.f_11677_,
            ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_chestplate").ArmorToughness,
            ArmorStatsJsonReader.registeredArmorStats.get("dark_iron_chestplate").KnockbackResistance,
            () -> Ingredient.m_43929_(new ItemLike[]{ModItems.DARK_IRON_INGOT.get()})),

    DIMERITIUM("dimeritium",
            new int[]{ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_boots").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_leggings").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_chestplate").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_helmet").MaxUses},
            new int[]{ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_boots").Armor, ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_leggings").Armor, ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_chestplate").Armor, ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_helmet").Armor},
            9,
            SoundEvents.f_11677_,
            ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_chestplate").ArmorToughness,
            ArmorStatsJsonReader.registeredArmorStats.get("dimeritium_chestplate").KnockbackResistance,
            () -> Ingredient.m_43929_(new ItemLike[]{ModItems.DIMERITIUM_INGOT.get()})),

    METEORITE_SILVER("meteorite_silver",
            new int[]{ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_boots").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_leggings").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_chestplate").MaxUses, ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_helmet").MaxUses},
            new int[]{ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_boots").Armor, ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_leggings").Armor, ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_chestplate").Armor, ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_helmet").Armor},
            9,
            SoundEvents.f_11677_,
            ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_chestplate").ArmorToughness,
            ArmorStatsJsonReader.registeredArmorStats.get("meteorite_silver_chestplate").KnockbackResistance,
            () -> Ingredient.m_43929_(new ItemLike[]{ModItems.METEORITE_SILVER_INGOT.get()})),

    /**
     * For example, LIGHT gives every piece 9999 durability and defenses of 8 for boots, 9 for
     * leggings, 10 for the chestplate and 7 for the helmet. MEDIUM and HEAVY each add one defense
     * per piece and two toughness.
     */
    LIGHT("light_armor",
            new int[]{9999, 9999, 9999, 9999},
            new int[]{8, 9, 10, 7},
            9,
            SoundEvents.f_11677_,
            1.0F,
            0.0F,
            () -> Ingredient.m_43929_(new ItemLike[]{ModItems.METEORITE_SILVER_INGOT.get()})),
    MEDIUM("medium_armor",
            new int[]{9999, 9999, 9999, 9999},
            new int[]{9, 10, 11, 8},
            9,
            SoundEvents.f_11677_,
            3.0F,
            0.0F,
            () -> Ingredient.m_43929_(new ItemLike[]{ModItems.METEORITE_SILVER_INGOT.get()})),
    HEAVY("heavy_armor",
            new int[]{9999, 9999, 9999, 9999},
            new int[]{10, 11, 12, 9},
            9,
            SoundEvents.f_11677_,
            5.0F,
            0.0F,
            () -> Ingredient.m_43929_(new ItemLike[]{ModItems.METEORITE_SILVER_INGOT.get()}));


    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
    private final String name;
    private final int[] durability;
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    private final LazyLoadedValue<Ingredient> repairIngredient;

    /**
     * The arrays are stored by reference, so the order of their elements is the slot order every
     * getter depends on.
     */
    private ModArmorMaterials(String materialName, int[] durabilities, int[] defenses, int enchantability, SoundEvent sound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = materialName;
        this.durability = durabilities;
        this.slotProtections = defenses;
        this.enchantmentValue = enchantability;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        // Wrapping the supplier delays the ModItems lookup until the ingredient is first
        // requested, and later calls return the same cached Ingredient.
        this.repairIngredient = new LazyLoadedValue<>(repairIngredient);
    }

    /**
     * For example, a chest slot maps to index 2, which returns the chestplate's MaxUses for a
     * JSON-driven material or 9999 for LIGHT.
     */
    public int getDurabilityForSlot(EquipmentSlot pSlot) {
        return this.durability[pSlot.m_20749_()];
    }

    public int getDefenseForSlot(EquipmentSlot pSlot) {
        return this.slotProtections[pSlot.m_20749_()];
    }

    /**
     * Maps the armor type to its equipment slot first, so it reads the same array element as the
     * slot-based getter.
     */
    public int m_266425_(ArmorItem.Type pType) {
        return this.durability[pType.m_266308_().m_20749_()];
    }

    public int m_7366_(ArmorItem.Type pType) {
        return this.slotProtections[pType.m_266308_().m_20749_()];
    }

    public int m_6646_() {
        return this.enchantmentValue;
    }

    public SoundEvent m_7344_() {
        return this.sound;
    }

    public Ingredient m_6230_() {
        return this.repairIngredient.m_13971_();
    }

    public String m_6082_() {
        return this.name;
    }

    public float m_6651_() {
        return this.toughness;
    }

    public float m_6649_() {
        return this.knockbackResistance;
    }
}
