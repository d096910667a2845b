package pelvitix.mobeffects;

import pelvitix.CommonConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public class FullMoonEffect extends MobEffect {
    public FullMoonEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    /**
     * Returns true on the ticks where the effect should be applied; higher amplifiers apply more often.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        int k = 25 >> amplifier;
        if (k > 0) {
            return duration % k == 0;
        } else {
            return true;
        }
    }

    @Override
    public void m_6742_(LivingEntity p_19467_, int p_19468_) {
        super.m_6742_(p_19467_, p_19468_);
    }

    @Override
    public void m_6385_(LivingEntity p_19470_, AttributeMap p_19471_, int p_19472_) {
        super.m_6385_(p_19470_, p_19471_, p_19472_);
    }

    @Override
    public void m_6386_(LivingEntity p_19467_, AttributeMap p_19468_, int p_19469_) {
        super.m_6386_(p_19467_, p_19468_, p_19469_);
    }

    public double m_7048_(int p_19482_, AttributeModifier p_19483_) {
        if (CommonConfig.EnableVanillaFriendlyLevelSystem.get()) {
            // Define attribute boost values
            return switch (p_19482_) {
                case 0 -> 4.0; // Level 1 of Full Moon
                case 1 -> 6.0; // Level 2 of Full Moon
                case 2 -> 8.0; // Max level of Full Moon
                default -> 8.0; // Cap at the last boost if amplifier exceeds 2
            };
        }
        return switch (p_19482_) {
            case 0 -> 10.0; // Level 1 of Full Moon
            case 1 -> 16.0; // Level 2 of Full Moon
            case 2 -> 23.0; // Max level of Full Moon
            default -> 23.0; // Cap at the last boost if amplifier exceeds 2
        };
    }


    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
