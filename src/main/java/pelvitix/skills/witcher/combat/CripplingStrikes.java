/*
 * Adds bleeding to sword hits, with the ability subscribing itself to the Forge event bus. For
 * each LivingHurtEvent it checks that the damage source's m_7640_ is a Player whose
 * m_21205_().m_41720_() is a SwordItem. It also checks that the player has this ability and that
 * PlayerEvents.areNotPremade passes for attacker and target. It then applies BLEED scaled by
 * level.
 */
package pelvitix.skills.witcher.combat;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CripplingStrikes extends WitcherAbilityType {

    public static int maxLevel = 5;

    public static final CripplingStrikes INSTANCE = new CripplingStrikes();

    public CripplingStrikes() {
        // Passes a new PreciseBlows, whose own constructor also registers that object on the event
        // bus.
        super(new ResourceLocation("witcherworld", "crippling_strikes"), new PreciseBlows(),
                maxLevel,30, MutagenType.RED);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Returns the level itself for 1 to 5, and 1 for anything else.
     */
    public static int getAmpPerLevel(int lvl){
        switch (lvl){
            case 1 :
                return 1;
            case 2 :
                return 2;
            case 3 :
                return 3;
            case 4 :
                return 4;
            case 5 :
                return 5;
        }
        return 1;
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event){
        if (event.getSource().m_7640_() instanceof Player
                && ((Player) event.getSource().m_7640_()).m_21205_().m_41720_() instanceof SwordItem){
            IPlayerClass ab = PlayerClassCapability.getPlayerClass((Player) event.getSource().m_7640_()).orElse(null);
            if (ab != null) {
                if (!ab.getAbility(this).isEmpty()
                        && PlayerEvents.areNotPremade(event.getSource().m_7640_(),event.getEntity())){
                    // The effect lasts 50 ticks with an amplifier equal to the level, e.g. level 3
                    // gives amplifier 3.
                    event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.BLEED.get(),50, getAmpPerLevel(ab.getAbility(this).get().level)));
                }
            }
        }
    }
}
