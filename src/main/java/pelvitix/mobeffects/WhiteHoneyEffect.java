/*
 * A status effect that acts when its overridden hook fires on a player whose active class is the
 * witcher class. In that case it sets the class's toxicity to zero, calls m_21219_ on the player,
 * and sends the updated class data to that player's client. Players with another class or no class
 * capability, and targets that are not players, get only the superclass behaviour.
 */
package pelvitix.mobeffects;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerClassPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class WhiteHoneyEffect extends MobEffect {
    public WhiteHoneyEffect(MobEffectCategory p_19451_, int p_19452_) {
        super(p_19451_, p_19452_);
    }

    /**
     * Returns true on the ticks where the effect should be applied.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration >= 1;
    }


    @Override
    public boolean m_8093_() {
        return true;
    }

    @Override
    public void m_19461_(@Nullable Entity p_147198_, @Nullable Entity p_147199_, LivingEntity p_147200_, int p_147201_, double p_147202_) {
        super.m_19461_(p_147198_, p_147199_, p_147200_, p_147201_, p_147202_);

        if (p_147200_ instanceof Player player) {
            // orElse(null) plus the null check below lets players without the class capability
            // fall through with nothing changed.
            IPlayerClass pcla = PlayerClassCapability.getPlayerClass(player).orElse(null);
            if (pcla != null && pcla.getActiveClass() instanceof WitcherClass witcherClass) {
                witcherClass.setToxicity(0);
                player.m_21219_();
                // The packet carries the whole class object, so the client copy picks up the reset
                // toxicity; the cast to ServerPlayer assumes the hook runs on the server.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new UpdatePlayerClassPacket(pcla, player.m_20148_()));
            }
        }
    }

    /**
     * Returns a new empty list on each call, so no item is listed as curing this effect.
     */
    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
