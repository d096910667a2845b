/*
 * An ArmorMaterial record that answers each material query straight from its components, with
 * defense and durability kept per ArmorItem.Type. registerMaterial stores instances in a static,
 * thread-safe map keyed by id.
 */
package pelvitix.items;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public  record WitcherArmorMaterials (String textureName, Map<ArmorItem.Type, Integer> defense, Map<ArmorItem.Type, Integer> durability, int enchantmentValue, SoundEvent equipSound, Supplier<Ingredient> repairIngredient, float toughness, float knockbackResistanc) implements ArmorMaterial {

    /**
     * Shared across all callers; the first material registered for an id is kept.
     */
    public static ConcurrentHashMap<ResourceLocation, WitcherArmorMaterials> armorMaterials = new ConcurrentHashMap<>();

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Any type missing from the durability map gets 0; defense below does the same.
        return durability.getOrDefault(type, 0);
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return defense.getOrDefault(type, 0);
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistanc;
    }


    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // The supplier is called on every query, so the ingredient is built lazily rather than
        // when the record is created.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        return this.textureName;
    }

    /**
     * Returns the argument even when the id was already taken, so on a duplicate id the result is
     * not the stored material.
     */
    public static WitcherArmorMaterials registerMaterial(ResourceLocation resourceLocation, WitcherArmorMaterials material){
        armorMaterials.putIfAbsent(resourceLocation, material);
        return material;
    }

}
