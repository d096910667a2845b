/*
 * Grants the GOURMET mob effect. When a player who holds this ability finishes using an item for
 * which getItem().m_41614_() is true, the effect is applied for 24000 ticks at amplifier 0. When
 * the ability is removed through AbilityEvents.RemoveSkill, any active GOURMET effect is taken off
 * the player. The constructor registers both handlers on the Forge event bus.
 */
package pelvitix.skills.sorcerer.general;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModMobEffect;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SorcererGourmet extends WitcherAbilityType {

    /**
     * Must stay above INSTANCE, because static fields initialise in order. Here the constructor
     * reads 1; placed below INSTANCE, this non-final field would still be 0 when the constructor
     * runs.
     */
    public static int maxLevel = 1;
    public static final SorcererGourmet INSTANCE = new SorcererGourmet();

    public SorcererGourmet() {
        super(new ResourceLocation("witcherworld", "sorcerer_gourmet"),  null, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onEat(LivingEntityUseItemEvent.Finish event) {
        // Other living entities that finish using an item are ignored.
        if (event.getItem().m_41614_() && event.getEntity() instanceof Player) {
            IPlayerAbilities abs = PlayerClassCapability.getPlayerClass((Player) event.getEntity()).orElse(null);
            if (!abs.getAbility(this).isEmpty()) {
                // A duration of 24000 ticks is 20 minutes at 20 ticks per second.
                event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.GOURMET.get(), 24000, 0, false, false, true));
            }
        }
    }

    @SubscribeEvent
    public void removeSkill(AbilityEvents.RemoveSkill events) {
        // Only the removal of this ability clears the effect, so the effect does not outlast the
        // skill.
        if (events.abilityType == this) {
            if (events.player.m_21023_(ModMobEffect.GOURMET.get())) {
                events.player.m_21195_(ModMobEffect.GOURMET.get());
            }
        }
    }
}
