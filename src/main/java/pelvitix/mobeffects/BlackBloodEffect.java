package pelvitix.mobeffects;

import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.events.PlayerEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Black Blood: whoever hurts the drinker takes part of the damage back (PlayerEvents applies it).
 */
public class BlackBloodEffect extends MobEffect {
    public BlackBloodEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    /**
     * Percent of the hit returned: 10, 20 or 30 for amplifiers 0, 1 and 2 and above; doubled
     * against monsters, whose bite the witcher's blood poisons.
     */
    public static double returnDamage(LivingEntity attacker, float amount, int amplifier) {
        double percent = switch (amplifier) {
            case 0 -> 10.0;
            case 1 -> 20.0;
            default -> 30.0;
        };
        if (ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(attacker.m_6095_()).toString()) && PlayerEvents.isMobType(attacker, "monster")) {
            percent *= 2;
        }
        return PlayerEvents.percentDamage(percent, amount);
    }

    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
