/*
 * Every 10 ticks, re-aims a puppet mob. If it has no target, or targets a player, or its target
 * fails m_6084_, the mob scans its bounding box grown by 16 blocks and takes the closest Enemy
 * that passes m_6084_, not counting itself. If no candidate is found the target becomes null.
 */
package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Axii with Puppet on a "smart" mob: the puppet leaves players alone and turns on the nearest
 * hostile around it.
 */
public class AxiiSmartEffect extends MobEffect {
    public AxiiSmartEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    /**
     * Looks for a new target twice a second.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // A duration of 0 also passes, since 0 % 10 == 0.
        return duration % 10 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Mob mob) {
            LivingEntity target = mob.m_5448_();
            // A non-player target that passes m_6084_ is kept, so the mob finishes a fight it
            // already picked instead of switching to a closer hostile.
            if (target == null || target instanceof Player || !target.m_6084_()) {
                LivingEntity nearest = null;
                // Squared distances from m_20280_ are compared, so no square root is needed;
                // starting at Double.MAX_VALUE lets the first candidate always win.
                double best = Double.MAX_VALUE;
                for (LivingEntity other : mob.m_9236_().m_45976_(LivingEntity.class, mob.m_20191_().m_82400_(16D))) {
                    if (other != mob && other instanceof Enemy && other.m_6084_()) {
                        double d = other.m_20280_(mob);
                        if (d < best) {
                            best = d;
                            nearest = other;
                        }
                    }
                }
                // Also runs when nearest stays null, which drops a player target, so the puppet
                // does not keep attacking players.
                mob.m_6710_(nearest);
            }
        }
    }

    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
