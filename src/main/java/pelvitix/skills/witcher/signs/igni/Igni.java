/*
 * Defines the Igni sign, a one-level witcher ability that launches a projectile when cast. The
 * constructor registers the instance on the Forge event bus, so INSTANCE receives
 * AbilityEvents.CastAbility. The handler ignores casts of other abilities and needs the player's
 * class capability. The active class must be a WitcherClass that passes canWitcherCastSign. A cast
 * then updates the ClientEvents icon and timer when m_9236_().f_46443_ is set, spawns the
 * projectile, plays the Igni sound and empties stamina.
 */
package pelvitix.skills.witcher.signs.igni;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.events.ClientEvents;
import pelvitix.init.ModEntities;
import pelvitix.init.ModSounds;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Igni extends WitcherAbilityType {

    public static int maxLevel = 1;

    public static final Igni INSTANCE = new Igni();

    public Igni() {
        super(new ResourceLocation("witcherworld", "igni"), null, maxLevel, 0, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    //When the Player uses the ability this event is called
    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.CastAbility event) {
        // The check compares by identity, so only casts that carry this exact object reach the
        // sign logic.
        if (event.abilityType == this) {

            IPlayerClass playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            // A player without the class capability gets no effect and pays no stamina.
            if (playerAbilities == null) {
                return;
            }
            if (playerAbilities.getActiveClass() instanceof WitcherClass witcherClass && canWitcherCastSign(playerAbilities, witcherClass, event.player)) {
                if(event.player.m_9236_().f_46443_) {
                    // Stores this sign's id with a timer value of 50 in ClientEvents, only on the
                    // branch where f_46443_ is true.
                    ClientEvents.castSignIcon = id;
                    ClientEvents.castSignTimer = 50;
                }

                pelvitix.entities.projectiles.Igni proj = new pelvitix.entities.projectiles.Igni(ModEntities.IGNI.get(), event.player.m_9236_());
                proj.m_5602_(event.player);
                // The projectile starts from the player's coordinates with the second one raised
                // by 0.6.
                proj.m_6034_(event.player.m_20185_(), event.player.m_20186_() + 0.6D, event.player.m_20189_());
                proj.m_37251_(event.player, event.player.m_146909_(), event.player.m_146908_(), 0.0F, 3F, 1F);
                event.player.m_9236_().m_5594_(null, event.player.m_20183_(), ModSounds.IGNI.get(), SoundSource.PLAYERS, 1, 1);
                event.player.m_9236_().m_7967_(proj);
                // Stamina is set to 0 rather than reduced, so every successful cast drains all of
                // it whatever its current value.
                witcherClass.setStamina(0);
            }
        }
    }
}
