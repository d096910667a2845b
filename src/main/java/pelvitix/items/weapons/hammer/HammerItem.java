package pelvitix.items.weapons.hammer;

import pelvitix.items.WitcherWeapon;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Tier;

/**
 * Hammer: a witcher weapon that the sword skills leave out; the mastery skills of hammers read it
 * by type.
 */
public class HammerItem extends WitcherWeapon {
    public HammerItem(Tier tier, int attackDamage, float attackSpeed, Properties properties, int runes, int reqLevel,
            Map<ResourceLocation, AttributeModifier> atts, List<ResourceLocation> canUseItem) {
        super(tier, attackDamage, attackSpeed, properties, runes, reqLevel, atts, canUseItem);
    }
}
