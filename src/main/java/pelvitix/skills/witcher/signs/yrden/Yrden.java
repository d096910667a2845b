/*
 * Turns a cast of the Yrden ability into a spawned sign entity. The singleton registers itself on
 * the Forge event bus. Its handler keeps only cast events for this ability and checks that the
 * caster's active class is a witcher class able to cast signs. It then builds the entity,
 * stretches its duration by the caster's intensity attributes, plays a sound, spawns the entity
 * and drains stamina.
 */
package pelvitix.skills.witcher.signs.yrden;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.events.ClientEvents;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModEntities;
import pelvitix.init.ModSounds;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Yrden extends WitcherAbilityType {
    public static int maxLevel = 1;

    /**
     * This must stay below maxLevel: static fields initialise in order, so a constructor run
     * earlier would read 0 for it.
     */
    public static final Yrden INSTANCE = new Yrden();
    public Yrden(){
        super(new ResourceLocation("witcherworld", "yrden"), null, maxLevel, 0, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.CastAbility event){
        // The handler sees cast events for any ability type; only those naming this instance go
        // on.
        if(event.abilityType == this) {
            IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerClass != null) {
                if (playerClass.getActiveClass() instanceof WitcherClass witcherClass) {
                    if(canWitcherCastSign(playerClass, witcherClass, event.player)) {
                        if (event.player.m_9236_().f_46443_) {
                            ClientEvents.castSignIcon = id;
                            ClientEvents.castSignTimer = 50;
                        }

                        pelvitix.entities.Yrden yrden = new pelvitix.entities.Yrden(ModEntities.YRDEN.get(), event.player.m_9236_());
                        yrden.setOwner(event.player);
                        yrden.setDefault();
                        // Duration is extended by both the general and the Yrden-specific sign intensity (in percent)
                        int boostedTime = (int) (event.player.m_21051_(ModAttributes.SIGN_INTENSITY.get()).m_22135_() * yrden.getDuration() / 100.0);
                        // Both boosts are percentages of the base duration and each is truncated.
                        // Base 200, sign intensity 10 and Yrden intensity 15 give 20 plus 30, so
                        // the new time is 250.
                        boostedTime = (int) ((float) boostedTime + (float) (event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22135_() * yrden.getDuration() / 100.0));
                        int newtime = yrden.getDuration() + boostedTime;
                        yrden.setTime(newtime);
                        yrden.m_6034_(event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_());
                        event.player.m_9236_().m_5594_(null, event.player.m_20183_(), ModSounds.YRDEN.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                        event.player.m_9236_().m_7967_(yrden);
                        // A successful cast zeroes stamina, whatever its prior value.
                        witcherClass.setStamina(0);
                    }
                }
            }
        }
    }
}
