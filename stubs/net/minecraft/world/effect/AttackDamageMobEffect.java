// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttackDamageMobEffect extends MobEffect {
    // multiplier: the mod's accessor mixin targets it (its refmap maps the name)
    protected final double f_19424_;

    protected AttackDamageMobEffect(MobEffectCategory category, int color, double multiplier) {
        super(category, color);
        this.f_19424_ = multiplier;
    }

    @Override
    public double m_7048_(int amplifier, AttributeModifier modifier) { return f_19424_ * (amplifier + 1); }
}
