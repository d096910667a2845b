package pelvitix.mobeffects;

import pelvitix.CommonConfig;
import pelvitix.events.PlayerEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class BleedingEffect extends MobEffect {
    public BleedingEffect(MobEffectCategory p_19451_, int p_19452_) {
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
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (CommonConfig.EnableVanillaFriendlyLevelSystem.get()) {
            // New logic for VFLS (Bleeding)
            // Deals percentage-based damage based on current health
            // Level 0 (I):   ~5% current health per hit, capped at 80
            // Level 1 (II):  ~7% current health per hit, capped at 90
            // Level 2 (III): ~9% current health per hit, capped at 100

            float currentHealth = entity.m_21223_();

            // Base percentage (5%) + 2% per level
            double percent = 0.05 + (amplifier * 0.02);

            float calculatedDamage = (float) (currentHealth * percent);

            // Hard Cap: 80 base + 10 per level (80, 90, 100)
            float hardCap = 80.0f + (amplifier * 10.0f);

            float finalDamage = Math.min(calculatedDamage, hardCap);

            if (finalDamage > 0) {
                entity.m_6469_(entity.m_269291_().m_269425_(), finalDamage);
            }
        } else {
            // Default system percentage based damage
            entity.m_6469_(entity.m_269291_().m_269425_(), (float) PlayerEvents.percentDamage(1 << amplifier, entity.m_21223_()));
        }
    }


    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
