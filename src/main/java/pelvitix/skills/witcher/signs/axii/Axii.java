/*
 * Casts the Axii sign. A player with an active WitcherClass who passes canWitcherCastSign targets
 * the entity that BjornLibUtil.getTargetedEntity finds with arguments 25 and 0.5, and a living
 * non-player target receives an Axii effect. The effect length starts at 160 and grows with the
 * SIGN_INTENSITY and AXII_SIGN_INTENSITY attribute values, plus a flat bonus for mobs tagged
 * "axii". Holding Puppet switches "smart" mobs to the AXII_SMART effect. Stamina is set to 0 only
 * after an effect has been applied.
 */
package pelvitix.skills.witcher.signs.axii;

import com.pelvitix.bjornlib.neo.AbilityEvents;
import com.pelvitix.bjornlib.util.BjornLibUtil;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.events.ClientEvents;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModSounds;
import pelvitix.skills.WitcherAbilityType;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Axii extends WitcherAbilityType {

    public static int maxLevel = 1;
    public static final Axii INSTANCE = new Axii();

    public Axii() {
        super(new ResourceLocation("witcherworld", "axii"), null, maxLevel, 0, MutagenType.BLUE);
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

                if (event.player.m_9236_().f_46443_) {
                    ClientEvents.castSignIcon = this.id;
                    ClientEvents.castSignTimer = 50;
                }

                Optional<Entity> entity = BjornLibUtil.getTargetedEntity(event.player, 25, 0.5);
                // The target must resolve again through the level, by its m_19879_ id, to a
                // non-null LivingEntity. Otherwise nothing happens beyond the client icon, and no
                // stamina is spent.
                if (entity.isPresent() && event.player.m_9236_().m_6815_(entity.get().m_19879_()) != null && event.player.m_9236_().m_6815_(entity.get().m_19879_()) instanceof LivingEntity targetEntity) {
                    // Players, the caster included, are excluded, and returning here also leaves
                    // stamina untouched.
                    if (targetEntity == event.player || targetEntity instanceof Player) {
                        return;
                    }

                    // Base duration plus percentage bonuses from the sign intensity attributes
                    int time = 160;
                    // The product is cast to int before the integer division, so fractions drop: a
                    // value of 3.3 gives 528 / 100 = 5 extra.
                    int boostedTime = (int) (event.player.m_21051_(ModAttributes.SIGN_INTENSITY.get()).m_22135_() * time) / 100;
                    // This part divides as a float before truncating. With values 15 and 25,
                    // boostedTime becomes 24 + 40 = 64.
                    boostedTime = (int) (boostedTime + (float) (event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22135_() * time) / 100.0F);
                    if (PlayerEvents.isMobType(targetEntity, "axii")) {
                        boostedTime += 25;
                    } else if (PlayerEvents.isMobType(targetEntity, "axii")) {
                        boostedTime += 25;
                    }

                    // Continuing that example, newTime is 224, or 249 for a mob tagged "axii".
                    int newTime = time + boostedTime;

                    EntityType<?> entityType = targetEntity.m_6095_();
                    EntityType.m_20613_(entityType);

                    event.player.m_9236_().m_5594_(null, event.player.m_20183_(), ModSounds.AXII.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                    if (!playerClassAttachment.getAbility(Puppet.INSTANCE).isEmpty()) {
                        if (PlayerEvents.isMobType(targetEntity, "smart")) {
                            // The effect lasts newTime ticks at amplifier 1, with ambient and
                            // visible false and the icon shown.
                            targetEntity.m_7292_(new MobEffectInstance(ModMobEffect.AXII_SMART.get(), newTime, 1, false, false, true));
                        } else {
                            targetEntity.m_7292_(new MobEffectInstance(ModMobEffect.AXII.get(), newTime, 1, false, false, true));
                        }
                    } else {
                        targetEntity.m_7292_(new MobEffectInstance(ModMobEffect.AXII.get(), newTime, 1, false, false, true));
                    }

                    witcherClass.setStamina(0);
                }
            }
        }
    }

}
