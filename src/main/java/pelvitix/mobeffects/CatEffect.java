package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.ItemStack;

/**
 * Cat: the CRITICAL_CHANCE modifier applies here; the night vision is sent to the player's client
 * by PotionEvents (CatEffectPacket, which raises the gamma through GammaOptions).
 */
public class CatEffect extends MobEffect {
    public CatEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
