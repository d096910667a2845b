/*
 * Feeds a player on every tick of the effect, but only on the server side.
 */
package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Satiety: feeds a player, as vanilla saturation does.
 */
public class SatietyEffect extends MobEffect {
    public SatietyEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Any remaining duration of 1 or more passes, so feeding happens each tick rather than on
        // an interval.
        return duration >= 1;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // f_46443_ is true on a client level, so the food data changes only on the server;
        // non-player entities get nothing.
        if (!entity.m_9236_().f_46443_ && entity instanceof Player player) {
            // Passes amplifier + 1 and 1.0F: amplifier 0 gives 1 per tick, amplifier 2 gives 3.
            player.m_36324_().m_38707_(amplifier + 1, 1.0F);
        }
    }

    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
