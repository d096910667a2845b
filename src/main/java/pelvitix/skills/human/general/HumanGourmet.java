/*
 * Grants a player who owns the Gourmet ability the GOURMET effect each time they finish using an
 * item that passes the item's m_41614_ check, and clears that effect when the ability is removed.
 * Both handlers are reached through the bus registration in the constructor.
 */
package pelvitix.skills.human.general;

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

public class HumanGourmet extends WitcherAbilityType {

    /**
     * Passed to the superclass as the level cap.
     */
    public static int maxLevel = 1;
    public static final HumanGourmet INSTANCE = new HumanGourmet();

    /**
     * Passes null where HumanSteadyShot passes this ability's INSTANCE.
     */
    public HumanGourmet() {
        super(new ResourceLocation("witcherworld", "human_gourmet"), null, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onEat(LivingEntityUseItemEvent.Finish event){
        // Only players are considered; other entities finishing an item are ignored.
        if(event.getItem().m_41614_() && event.getEntity() instanceof Player) {
            IPlayerAbilities abs = PlayerClassCapability.getPlayerClass((Player)event.getEntity()).orElse(null);
            // The effect is applied only while the player holds this ability.
            if(!abs.getAbility(this).isEmpty()){
                // Lasts 24000 ticks, which is 20 minutes at the standard 20 ticks per second, at
                // amplifier 0.
                event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.GOURMET.get(), 24000, 0, false, false, true));
            }
        }
    }

    @SubscribeEvent
    public void removeSkill(AbilityEvents.RemoveSkill events){
        // Acts only for this ability, and removes the effect only if the player currently has it.
        if(events.abilityType == this && events.player.m_21023_(ModMobEffect.GOURMET.get())){
            events.player.m_21195_(ModMobEffect.GOURMET.get());
        }
    }
}
