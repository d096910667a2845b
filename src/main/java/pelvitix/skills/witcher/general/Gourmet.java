/*
 * When a player finishes using an edible item and holds this ability, applies the GOURMET effect
 * for 24000 ticks at amplifier 0, without ambient particles but with its icon shown. When the
 * skill is removed, the effect is cleared if present.
 */
package pelvitix.skills.witcher.general;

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

public class Gourmet extends WitcherAbilityType {
    /**
     * Read by the constructor when INSTANCE is built, so it must stay declared above it.
     */
    public static int maxLevel = 1;


    public static final Gourmet INSTANCE = new Gourmet();
    public Gourmet() {
        super(new ResourceLocation("witcherworld", "gourmet"), null, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onEat(LivingEntityUseItemEvent.Finish event) {
        // Only finished uses of edible items by players pass; drinking from non-food items and
        // non-player eaters are ignored.
        if (event.getItem().m_41614_() && event.getEntity() instanceof Player) {
            IPlayerAbilities abs = PlayerClassCapability.getPlayerClass((Player) event.getEntity()).orElse(null);

            if(!abs.getAbility(this).isEmpty()){
                // Each meal applies a new instance, which resets the duration back to 24000 ticks,
                // twenty minutes at 20 ticks per second.
                event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.GOURMET.get(),24000,0,false,false,true));
            }
        }
    }

    @SubscribeEvent
    public void removeSkill(AbilityEvents.RemoveSkill events){
        // The event fires for any skill; only removal of this one clears the effect.
        if(events.abilityType == this){
            if(events.player.m_21023_(ModMobEffect.GOURMET.get())){
                events.player.m_21195_(ModMobEffect.GOURMET.get());
            }
        }
    }
}
