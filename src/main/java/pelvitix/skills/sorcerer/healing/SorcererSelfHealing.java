/*
 * Heals a player when the self-healing skill is cast. The healed player is another targeted player
 * if the caster has also learned SorcererHealer, and otherwise the caster. The constructor
 * subscribes the instance to the Forge event bus, so castSkillEvent sees every CastAbility event
 * and acts only on this skill. A cast goes ahead only for a player whose active class is
 * SorcererClass and who passes canSorcererCastSpell. Targeting, particles and healing run only
 * against a ServerLevel, while the cooldown and the chaos cost are applied outside that check.
 */
package pelvitix.skills.sorcerer.healing;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.neo.AbilityEvents;
import com.pelvitix.bjornlib.registry.ParticleRegistry;
import com.pelvitix.bjornlib.util.BjornLibUtil;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.SorcererClass;
import pelvitix.skills.WitcherAbilityType;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SorcererSelfHealing extends WitcherAbilityType {

    public static final int maxLevel = 5;
    /**
     * Creating INSTANCE runs the constructor, which registers it for events. Any other instance
     * would also be registered, but its handler compares against INSTANCE, so only one heal
     * happens per cast.
     */
    public static final SorcererSelfHealing INSTANCE = new SorcererSelfHealing();

    public SorcererSelfHealing() {
        super(new ResourceLocation("witcherworld", "sorcerer_self_healing"), null, maxLevel, 0, (float) 40, AbilityType.AbilityCastType.SELF, MutagenType.BLUE);

        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void castSkillEvent(AbilityEvents.CastAbility evt) {
        // The cast event is fired for every ability, so the handler checks identity against the
        // singleton and ignores all other abilities.
        if (evt.abilityType == SorcererSelfHealing.INSTANCE) {

            // A player without the class capability yields null and is skipped, so no cooldown or
            // cost is charged.
            IPlayerClass playerSpells = PlayerClassCapability.getPlayerClass(evt.player).orElse(null);

            if (playerSpells != null) {

                if (playerSpells.getActiveClass() instanceof SorcererClass sorcererClass && canSorcererCastSpell(playerSpells, sorcererClass, evt.player)) {
                    // Inside this branch the level is cast to ServerLevel, so the branch must run
                    // only when f_46443_ is false.
                    if (!evt.player.m_9236_().f_46443_) {
                        Player entity = evt.player;

                        // When nothing is targeted, the caster's own UUID is used, so the lookup
                        // below resolves back to the caster.
                        Optional<Entity> targetedEntity = BjornLibUtil.getTargetedEntity(entity, 25, 0.6);
                        UUID uuid = targetedEntity.isEmpty() ? entity.m_20148_() : targetedEntity.get().m_20148_();
                        ServerLevel level = (ServerLevel) entity.m_9236_();
                        // Looking the UUID up again in the server level can return null. The null
                        // check further down then leaves the caster as the one healed.
                        Entity target = level.m_8791_(uuid);

                        // The default heal uses this skill's own level. For example, level 3
                        // passes 10 to percentValue together with the caster's m_21233_ value.
                        float heal = (float) BjornLibUtil.percentValue(getPercentPerLevel(playerSpells.getAbility(INSTANCE).get().level), entity.m_21233_());

                        // With the healer ability learned, a targeted other player is healed instead of the caster
                        if (target != null && target instanceof Player && !target.m_20148_().equals(evt.player.m_20148_())) {
                            // Without the healer skill, targeting another player still heals only
                            // the caster, at the self-healing rate.
                            if (!playerSpells.getAbility(SorcererHealer.INSTANCE).isEmpty()) {
                                // Reassigning entity moves both the particles and the heal onto
                                // the target. The amount is then recomputed from the healer
                                // skill's level and the target's own m_21233_ value.
                                entity = (Player) target;
                                heal = (float) BjornLibUtil.percentValue(SorcererHealer.getPercentPerLevel(playerSpells.getAbility(SorcererHealer.INSTANCE).get().level), entity.m_21233_());
                            }
                        }

                        // The hearts spawn one block above the position of whoever ends up being
                        // healed, because this runs after the possible reassignment.
                        ParticleBuilder.create(ParticleRegistry.HEART_PARTICLE)
                                .setColor((FastColor.ARGB32.m_13665_(12713984)) / 255f, (FastColor.ARGB32.m_13667_(12713984)) / 255f, (FastColor.ARGB32.m_13669_(12713984)) / 255f,
                                        (FastColor.ARGB32.m_13665_(16726599)) / 255f, (FastColor.ARGB32.m_13667_(16726599)) / 255f, (FastColor.ARGB32.m_13669_(16726599)) / 255f)
                                .setScale(0.1F)
                                .setLifetime(15)
                                .randomOffset(0.7, 1)
                                .setVelocity(0, 0.3, 0).repeatServer((ServerLevel) entity.m_9236_(), entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 0.1, 0, 30);

                        // The heal is applied last, to the entity chosen above.
                        entity.m_5634_(heal);
                    }

                    // Both the cooldown and the chaos deduction sit outside the server-only block,
                    // so they run wherever the cast event is handled. The cost is read from this
                    // skill's own ability entry.
                    sorcererClass.setCd(setCoolDown(3));
                    sorcererClass.setChaos(evt.player, sorcererClass.getChaos() - playerSpells.getAbility(INSTANCE).get().getCost());
                }


            }
        }
    }

    /**
     * Uses the same table as SorcererHealer.getPercentPerLevel: levels 1 to 5 give 5, 8, 10, 17
     * and 26, and any other level gives 5.
     */
    public static int getPercentPerLevel(int level) {
        switch (level) {
            case 1:
                return 5;

            case 2:
                return 8;

            case 3:
                return 10;

            case 4:
                return 17;

            case 5:
                return 26;
        }
        return 5;
    }


}
