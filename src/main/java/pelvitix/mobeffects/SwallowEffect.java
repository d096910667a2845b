package pelvitix.mobeffects;

import pelvitix.CommonConfig;
import pelvitix.events.PlayerEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Swallow: health comes back over time, more often and more each time at higher amplifiers.
 */
public class SwallowEffect extends MobEffect {
    public SwallowEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    /**
     * Every 25 >> amplifier ticks: 12 at amplifier 1, 6 at 2, 3 at 3.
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
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_21223_() < entity.m_21233_()) {
            if (CommonConfig.EnableVanillaFriendlyLevelSystem.get()) {
                // Vanilla health scale: one point per step, as regeneration
                entity.m_5634_(1.0F);
            } else {
                // (amplifier + 1)% of max health per step
                entity.m_5634_((float) PlayerEvents.percentDamage(amplifier + 1, entity.m_21233_()));
            }
        }
    }

    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
