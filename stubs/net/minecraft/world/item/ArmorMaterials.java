// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

// Vanilla's numbers; defence is given boots, leggings, chestplate, helmet
public enum ArmorMaterials implements ArmorMaterial {
    LEATHER("leather", 5, new int[]{1, 2, 3, 1}, 15, () -> SoundEvents.f_11678_, 0, 0, () -> Ingredient.m_43929_(Items.f_42454_)),
    CHAIN("chainmail", 15, new int[]{1, 4, 5, 2}, 12, () -> SoundEvents.f_11675_, 0, 0, () -> Ingredient.m_43929_(Items.f_42416_)),
    IRON("iron", 15, new int[]{2, 5, 6, 2}, 9, () -> SoundEvents.f_11677_, 0, 0, () -> Ingredient.m_43929_(Items.f_42416_)),
    /**
     * Gold, diamond and netherite use the same sound field as chain here, whereas vanilla gives
     * each material its own equip sound; gold and netherite also take their repair ingredient from
     * a no-argument method that names no item, unlike vanilla's gold and netherite ingots.
     */
    GOLD("gold", 7, new int[]{1, 3, 5, 2}, 25, () -> SoundEvents.f_11675_, 0, 0, Ingredient::m_151265_),
    DIAMOND("diamond", 33, new int[]{3, 6, 8, 3}, 10, () -> SoundEvents.f_11675_, 2, 0, () -> Ingredient.m_43929_(Items.f_42415_)),
    NETHERITE("netherite", 37, new int[]{3, 6, 8, 3}, 15, () -> SoundEvents.f_11675_, 3, 0.1F, Ingredient::m_151265_);

    private static final int[] HEALTH_PER_SLOT = {13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier, enchantmentValue;
    private final int[] defense;
    private final Supplier<SoundEvent> sound;
    private final float toughness, knockbackResistance;
    private final Supplier<Ingredient> repair;

    ArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantmentValue, Supplier<SoundEvent> sound,
                   float toughness, float knockbackResistance, Supplier<Ingredient> repair) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repair = repair;
    }

    private static int index(ArmorItem.Type type) { return 3 - type.ordinal(); }

    @Override public int m_266425_(ArmorItem.Type type) { return HEALTH_PER_SLOT[index(type)] * durabilityMultiplier; }
    @Override public int m_7366_(ArmorItem.Type type) { return defense[index(type)]; }
    @Override public int m_6646_() { return enchantmentValue; }
    @Override public SoundEvent m_7344_() { return sound.get(); }
    @Override public Ingredient m_6230_() { return repair.get(); }
    @Override public String m_6082_() { return name; }
    @Override public float m_6651_() { return toughness; }
    @Override public float m_6649_() { return knockbackResistance; }
}
