/*
 * Keeps a charmed mob passive for as long as the effect lasts. Each tick the mob's target is set
 * to null and m_26573_ is called on its m_21573_(), so a target or path cannot come back until the
 * effect ends.
 */
package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

/**
 * Axii: a charmed mob forgets its target and stands still. A player's hit breaks the charm
 * (PlayerEvents).
 */
public class AxiiEffect extends MobEffect {
    public AxiiEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // True for any remaining duration of 1 or more, so the work in m_6742_ runs on every tick
        // rather than on an interval.
        return duration >= 1;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Only Mob instances are changed; a player or other living entity under this effect is
        // left as it is.
        if (entity instanceof Mob mob) {
            mob.m_6710_(null);
            mob.m_21573_().m_26573_();
        }
    }

    /**
     * A new empty list on each call, so no item clears the effect.
     */
    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
