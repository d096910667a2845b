/*
 * Handles casts of this dash for OldBloodClass players and runs a per-player tick countdown that
 * ends it. An allowed cast raises the uncontrol value, sets the dash flags and a timer of 50, and
 * pays chaos. If the player holds Penitence, it also spawns ElderDashRay entities at nearby living
 * targets. The tick handler reads that timer from each player's persistent data, undoing the
 * cast's flag after 20 ticks and clearing isDashing after 50.
 */
package pelvitix.skills.human.elder.distortion;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.WitcherWorld;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.OldBloodClass;
import pelvitix.entities.ElderDashRay;
import pelvitix.init.ModEntities;
import pelvitix.skills.WitcherAbilityType;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ElderDash extends WitcherAbilityType {

    public static final int maxLevel = 1;
    private static final float DASH_DAMAGE = 5.0F;
    /**
     * Static, so one dash flag is shared by every player this handler sees; each player copy
     * keeps its own countdown in its persistent data under DASH_TIMER.
     */
    public static boolean isDashing = false;
    private static final String DASH_TIMER = "ElderDashTimer";

    public ElderDash() {
        super(new ResourceLocation("witcherworld", "human_distortion"), null, maxLevel, 0, 15F, AbilityCastType.SELF, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static final ElderDash INSTANCE = new ElderDash();

    @SubscribeEvent
    public void onEntityCollision(TickEvent.PlayerTickEvent event) {
        // Acts only in the START phase. The ticking player's timer drops by one per tick while it
        // is 0 or more, so it settles at -1.
        if (event.phase.equals(TickEvent.Phase.START)) {
            Player player = event.player;
            int dashTimer = player.getPersistentData().m_128451_(DASH_TIMER);
            if (dashTimer >= 0) {
                // The decrement inside the call also updates the local, so the checks below see
                // the new value: the first tick after a cast sees 49.
                player.getPersistentData().m_128405_(DASH_TIMER, dashTimer -= 1);
            }
            // A cast sets the timer to 50, so this fires 20 ticks later and passes false to the
            // client's own player, reversing the true passed at cast. A dedicated server has none.
            if(dashTimer==30 && WitcherWorld.getProxy().getPlayer() != null) {
                WitcherWorld.getProxy().getPlayer().m_147244_(false);
            }
            // The dash flag clears 50 ticks after the cast.
            if (dashTimer == 0) {
                isDashing = false;
            }
        }
    }

    @SubscribeEvent
    public void castSkillEvent(AbilityEvents.CastAbility event) {
        if (event.abilityType == this) {
            IPlayerClass classAttachment = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (classAttachment == null) return;
            if (classAttachment.getActiveClass() instanceof OldBloodClass oldBloodClass) {
                if (canOldBloodCastSpell(classAttachment, oldBloodClass, event.player)) {
                    // If the player lacks this ability entry, an allowed cast does nothing at all:
                    // no cost, no timer, no rays and no cooldown.
                    if (!classAttachment.getAbility(ElderDash.INSTANCE).isEmpty()) {
                        oldBloodClass.setUncontrolValue(oldBloodClass.getUncontrolValue()+1);
                        // The flag changes and the push run only when f_46443_ is true on the
                        // world; the timer, chaos cost, rays and cooldown run either way.
                        if (event.player.m_9236_().f_46443_) {
                            event.player.m_20242_(false);
                            event.player.m_147244_(true);
                            // The vector from m_20184_ is scaled by 7.5 on its first and third
                            // components, kept on its second, and passed to m_20256_.
                            event.player.m_20256_(event.player.m_20184_().m_82542_(7.5, 1.0, 7.5));
                        }
                        isDashing = true;
                        // Each cast restarts the countdown at 50, so recasting early pushes back
                        // both the 20-tick and the 50-tick events.
                        event.player.getPersistentData().m_128405_(DASH_TIMER, 50);
                        oldBloodClass.setChaos(event.player, oldBloodClass.getChaos() - classAttachment.getAbility(ElderDash.INSTANCE).get().getCost());

                        float boostDmg = 0;

                        // Base ray damage is one third of the attribute value; a value of 9 gives
                        // 3.
                        float dmg = (float) (event.player.m_21051_(Attributes.f_22281_).m_22135_() / 3);

                        if (classAttachment != null) {
                            if (!classAttachment.getAbility(Penitence.INSTANCE).isEmpty()) {

                                AABB playerBoundingBox = event.player.m_20191_().m_82377_(2D, 2D, 2D);
                                if(!classAttachment.getAbility(PenitenceIntensity.INSTANCE).isEmpty()) {
                                    // boost widens the first and third box arguments. Level 3
                                    // gives 4, so the box uses 6, 2, 6 instead of 2, 2, 2.
                                    int boost = PenitenceIntensity.INSTANCE.getRangePerLevel(classAttachment.getAbility(PenitenceIntensity.INSTANCE).get().level);
                                    playerBoundingBox = event.player.m_20191_().m_82377_(2+boost, 2D, 2+boost);

                                    // The bonus is a percentage of the base: with base 3 at level
                                    // 2 (50 percent) it adds 1.5, so each ray deals 4.5.
                                    boostDmg = (((float) PenitenceIntensity.INSTANCE.getDmgPercentPerLevel(classAttachment.getAbility(PenitenceIntensity.INSTANCE).get().level) * dmg) / 100);

                                }

                                if (!event.player.m_20184_().equals(Vec3.f_82478_)) {
                                    // Ellenőrizzük az ütközést más élőlényekkel
                                    List<LivingEntity> collidedEntities = event.player.m_9236_().m_45976_(LivingEntity.class, playerBoundingBox);
                                    // The Penitence level caps the number of rays. i counts rays
                                    // spawned, not entities scanned, so the player and entities
                                    // failing the m_142582_ check don't use up the cap; a cap of 0
                                    // spawns none.
                                    int maxMobs = Penitence.INSTANCE.getCountPerLevel(classAttachment.getAbility(Penitence.INSTANCE).get().level);
                                    int i =0;

                                    for (LivingEntity collidedEntity : collidedEntities) {
                                        if(i==maxMobs) break;
                                        if (collidedEntity != event.player && event.player.m_142582_(collidedEntity)) {
                                            ElderDashRay ray = new ElderDashRay(ModEntities.DASH_RAY.get(), event.player.m_9236_());

                                            // Each ray gets the collided entity both by id and as
                                            // its target, and its damage is fixed here at spawn
                                            // time.
                                            ray.setActiveAttackTarget(collidedEntity.m_19879_());
                                            ray.setTarget(collidedEntity);
                                            ray.m_146884_(event.player.m_20182_());
                                            ray.damage = dmg + boostDmg;
                                            event.player.m_9236_().m_7967_(ray);
                                            i++;
                                        }
                                    }
                                }
                            }
                        }

                        // The cooldown of 100 is set after the rays, and only on the path where
                        // the ability entry exists.
                        oldBloodClass.setCd(100);
                    }
                } else {
                    if(canOldBloodUncontrol(classAttachment, oldBloodClass, event.player)){
                        oldBloodClass.uncontrolSpell(event.player);
                    }
                }
            }
        }
    }



}
