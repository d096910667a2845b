/*
 * Has no tick work of its own; the effect object only carries the modifiers attached to it, and
 * its empty curative list keeps items from clearing it.
 */
package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.ItemStack;

/**
 * Petri's Philter: the SIGN_INTENSITY modifier strengthens every sign while it lasts.
 */
public class PetrisPhilterEffect extends MobEffect {
    public PetrisPhilterEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
