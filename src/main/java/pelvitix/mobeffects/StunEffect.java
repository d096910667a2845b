package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Stunned: the registered modifiers take movement and attack away, and each tick the entity loses
 * its horizontal motion and a mob its path, so nothing carries it along. PotionEvents syncs the
 * "witcher_stunned" flag.
 */
public class StunEffect extends MobEffect {
    public StunEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration >= 1;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Falling is kept
        entity.m_20256_(new Vec3(0, entity.m_20184_().f_82480_, 0));
        if (entity instanceof Mob mob) {
            mob.m_21573_().m_26573_();
        }
    }

    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
