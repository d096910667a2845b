package pelvitix.items.weapons.dagger;

import pelvitix.items.WitcherWeapon;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Tier;

/**
 * Dagger: a witcher weapon that the sword skills leave out; the mastery skills of daggers read it
 * by type.
 */
public class DaggerItem extends WitcherWeapon {
    public DaggerItem(Tier tier, int attackDamage, float attackSpeed, Properties properties, int runes, int reqLevel,
            Map<ResourceLocation, AttributeModifier> atts, List<ResourceLocation> canUseItem) {
        super(tier, attackDamage, attackSpeed, properties, runes, reqLevel, atts, canUseItem);
    }
}
