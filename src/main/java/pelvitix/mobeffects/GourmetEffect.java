package pelvitix.mobeffects;

import pelvitix.events.PlayerEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Given by the Gourmet abilities for a day after eating: a slow regeneration of health.
 */
public class GourmetEffect extends MobEffect {
    public GourmetEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    /**
     * Once every 40 ticks.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % 40 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // 1% of max health per step
        if (entity.m_21223_() < entity.m_21233_()) {
            entity.m_5634_((float) PlayerEvents.percentDamage(1, entity.m_21233_()));
        }
    }

    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
