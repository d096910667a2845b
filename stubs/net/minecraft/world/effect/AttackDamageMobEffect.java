// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttackDamageMobEffect extends MobEffect {
    // Named as in the game: the mod's accessor mixin targets this field.
    protected final double multiplier;

    protected AttackDamageMobEffect(MobEffectCategory category, int color, double multiplier) {
        super(category, color);
        this.multiplier = multiplier;
    }

    @Override
    public double m_7048_(int amplifier, AttributeModifier modifier) { return multiplier * (amplifier + 1); }
}
