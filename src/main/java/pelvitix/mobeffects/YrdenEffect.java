package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.ItemStack;

/**
 * Held inside a Yrden trap: the YRDEN modifiers slow the target; PlayerEvents reads YRDEN and
 * YRDEN_SPECTERS for damage bonuses.
 */
public class YrdenEffect extends MobEffect {
    public YrdenEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
