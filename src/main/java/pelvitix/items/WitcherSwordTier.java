package pelvitix.items;

import pelvitix.json.WeaponsStatsJsonReader;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Tier of one witcher weapon. Durability comes from the weapon's WeaponStats.json entry; the
 * damage is passed to the weapon itself, so the tier adds none.
 */
public class WitcherSwordTier implements Tier {
    private final String id;
    @Nullable
    private final Item repairItem;

    public WitcherSwordTier(String id, @Nullable Item repairItem) {
        this.id = id;
        this.repairItem = repairItem;
    }

    @Override
    public int m_6609_() {
        return WeaponsStatsJsonReader.get(this.id).MaxUses;
    }

    @Override
    public float m_6624_() {
        return 0.0F;
    }

    @Override
    public float m_6631_() {
        return 0.0F;
    }

    @Override
    public int m_6604_() {
        return 0;
    }

    @Override
    public int m_6601_() {
        return 15;
    }

    @Override
    public Ingredient m_6282_() {
        return this.repairItem == null ? Ingredient.m_151265_() : Ingredient.m_43929_(this.repairItem);
    }
}
