package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.ItemStack;

/**
 * Knocked down by Aard: the modifiers given at registration stop movement and attacks; PotionEvents
 * syncs the "witcher_onAard" flag the client draws stars for.
 */
public class AardEffect extends MobEffect {
    public AardEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
