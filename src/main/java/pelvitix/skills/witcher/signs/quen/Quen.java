/*
 * Defines the Quen sign, which applies the QUEN mob effect to the caster when cast, for a duration
 * stretched by two intensity attributes. As with Igni, the constructor registers the instance on
 * the event bus. The handler filters CastAbility events by identity and requires a WitcherClass
 * that passes canWitcherCastSign. It updates the ClientEvents icon and timer when
 * m_9236_().f_46443_ is set, plays the Quen sound and sets stamina to 0.
 */
package pelvitix.skills.witcher.signs.quen;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.events.ClientEvents;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModSounds;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Quen extends WitcherAbilityType {

    public static int maxLevel = 1;

    public static final Quen INSTANCE = new Quen();

    public Quen() {
        super(new ResourceLocation("witcherworld", "quen"), null, maxLevel, 0, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    //When the Player uses the ability this event is called
    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.CastAbility event) {
        // Only casts that carry this exact object are handled; any other ability's cast is
        // ignored.
        if (event.abilityType == this) {

            IPlayerClass playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities == null) {
                return;
            }
            if (playerAbilities.getActiveClass() instanceof WitcherClass witcherClass && canWitcherCastSign(playerAbilities, witcherClass, event.player)) {
                if(event.player.m_9236_().f_46443_) {
                    ClientEvents.castSignIcon = id;
                    ClientEvents.castSignTimer = 50;
                }
                // 200 is the base duration, counted in game ticks as MobEffectInstance measures
                // it.
                int time = 200;
                // extra duration in percent of the base time from the general and the Quen sign intensity
                int RangeTime = (int) (event.player.m_21051_(ModAttributes.SIGN_INTENSITY.get()).m_22135_() * time / 100);
                // Fractions are dropped: the first term by the int cast, the second because +=
                // narrows the float result back to int.
                RangeTime += (float) (event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22135_() * time / 100);
                // With SIGN_INTENSITY at 10 and QUEN_SIGN_INTENSITY at 15, the extra time is 20 +
                // 30, giving 250.
                int newtime = time + RangeTime;
                event.player.m_7292_(new MobEffectInstance(ModMobEffect.QUEN.get(), newtime, 1, false, false, true));
                event.player.m_9236_().m_5594_(null, event.player.m_20183_(), ModSounds.QUEN.get(), SoundSource.PLAYERS, 1, 1);
                // Stamina is zeroed only after the effect and sound, and only on the branch where
                // the cast succeeded.
                witcherClass.setStamina(0);
            }
        }
    }
}
