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
 * Poison from oils and poison-chance weapons: magic damage over time that, like vanilla poison,
 * never takes the last health point.
 */
public class PoisonEffect extends MobEffect {
    public PoisonEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    /**
     * Every 25 >> amplifier ticks, as bleeding.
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
        if (entity.m_21223_() > 1.0F) {
            float damage;
            if (CommonConfig.EnableVanillaFriendlyLevelSystem.get()) {
                damage = 1.0F;
            } else {
                // (1 << amplifier)% of max health, so it keeps up with scaled mobs
                damage = (float) PlayerEvents.percentDamage(1 << amplifier, entity.m_21233_());
            }
            entity.m_6469_(entity.m_269291_().m_269425_(), Math.min(damage, entity.m_21223_() - 1.0F));
        }
    }

    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
