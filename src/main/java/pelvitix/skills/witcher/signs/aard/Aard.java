/*
 * Casts the Aard sign. On a CastAbility event for this ability, a player whose active class is a
 * WitcherClass and who passes canWitcherCastSign launches an Aard projectile from just above their
 * position and plays the Aard sound. Range and damage come from the player's FarReachingAard and
 * ShockWave levels when those abilities are held. The cast ends by setting the witcher's stamina
 * to 0.
 */
package pelvitix.skills.witcher.signs.aard;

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

public class Aard extends WitcherAbilityType {

    public static int maxLevel = 1;
    public static final Aard INSTANCE = new Aard();

    public Aard() {
        super(new ResourceLocation("witcherworld", "aard"), null, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.CastAbility event) {
        if (event.abilityType == this) {
            IPlayerClass playerClassAttachment = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerClassAttachment == null) {
                return;
            }

            if (playerClassAttachment.getActiveClass() instanceof WitcherClass witcherClass) {
                if (!canWitcherCastSign(playerClassAttachment, witcherClass, event.player)) {
                    return;
                }

                // ClientEvents' castSignIcon and its 50-step castSignTimer are written only when
                // the level's f_46443_ flag is set; the projectile is built either way.
                if (event.player.m_9236_().f_46443_) {
                    ClientEvents.castSignIcon = this.id;
                    ClientEvents.castSignTimer = 50;
                }
                pelvitix.entities.projectiles.Aard aardEntity = new pelvitix.entities.projectiles.Aard(ModEntities.AARD.get(), event.player.m_9236_());
                aardEntity.m_5602_(event.player);
                aardEntity.m_6034_(event.player.m_20185_(), event.player.m_20186_() + 0.6, event.player.m_20189_());
                // setDefault runs before the ability-based setRange call and the damage write, so
                // those two writes are the last ones applied to the projectile.
                aardEntity.setDefault();

                if (!playerClassAttachment.getAbility(FarReachingAard.INSTANCE).isEmpty()) {
                    // The FarReachingAard level itself is the range argument, so level 2 gives
                    // setRange(2).
                    aardEntity.setRange(playerClassAttachment.getAbility(FarReachingAard.INSTANCE).get().level);
                }

                if (!playerClassAttachment.getAbility(ShockWave.INSTANCE).isEmpty()) {
                    // ShockWave maps its level to damage, so level 3 stores 120 in damage.
                    aardEntity.damage = ShockWave.INSTANCE.getDamagePerLevel(playerClassAttachment.getAbility(ShockWave.INSTANCE).get().level);
                }

                aardEntity.m_37251_(event.player, event.player.m_146909_(), event.player.m_146908_(), 0.0f, 3.0F, 1.0f);
                event.player.m_9236_().m_7967_(aardEntity);
                event.player.m_9236_().m_5594_(null, event.player.m_20183_(), ModSounds.AARD.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                witcherClass.setStamina(0);
            }
        }
    }

}
