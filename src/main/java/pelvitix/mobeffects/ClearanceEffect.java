/*
 * A status effect that resets a player's skill tree and level points when its overridden hook
 * fires on that player, then sends both to the client. The hook first runs the superclass
 * behaviour. It then fires a REMOVE ability event for each tree ability, clears the tree and
 * restores the default actives, and refunds the level points. Last, it sends an update packet for
 * the level (only when that capability is present) and always one for the class. The player is
 * cast to ServerPlayer, so the hook is expected to run on the server.
 */
package pelvitix.mobeffects;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;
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

import org.jetbrains.annotations.Nullable;

public class ClearanceEffect extends MobEffect {
    public ClearanceEffect(MobEffectCategory p_19451_, int p_19452_) {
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
            PlayerClassCapability.getPlayerClass(player).ifPresent(playerClass -> {
                IPlayerClass abs = playerClass;
                // Events are fired before the list is cleared, so each listener still sees the
                // ability that is being removed; clearing first would leave nothing to iterate.
                for (Ability ability : abs.getTreeAbilities()) {
                    BjornLibImpl.INSTANCE.fireAbilityEvent(player, abs, ability.type, BjornLibImpl.SkillEvent.REMOVE);
                }

                abs.getTreeAbilities().clear();
                abs.getTreeAbilities().addAll(PlayerClass.defaultActives);//add back to the default unlocked

                IEntityLevel lvl = EntityLevelCapability.getLevel(player).orElse(null);
                if (lvl != null) {
                    // Refunds every point: available points are set equal to the current level,
                    // e.g. level 12 gives 12 points, and the spent counter goes back to 0.
                    lvl.setPoints(lvl.getLevel());
                    lvl.setSpendPoints(0);

                    Networking.sendTo(new UpdateEntityLevelPacket(lvl), (ServerPlayer) player);
                }

                // The class packet is sent whether or not the level capability was found, because
                // the tree was changed either way.
                Networking.sendTo(new UpdatePlayerClassPacket(abs, player.m_20148_()), (ServerPlayer) player);
            });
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
