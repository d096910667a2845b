/*
 * Handles client keyboard input: each tracked key either opens a screen on the client or sends a
 * request packet to the server, and the sign key drives a three-stage ability cycle. On press,
 * onKeyInput stores the press time and fires a CAST ability event, both locally and through
 * UseAbilityPacket. While the key stays down past HOLD_DURATION, onClientTick fires CONTINUOUS at
 * the end of every tick. On release, onKeyInput clears the stored time and fires RELEASE.
 * keyPressStartTime is the only state these handlers share, with -1 meaning no press is being
 * timed, and the remaining static helpers pick an entity or block along the player's line of
 * sight.
 */
package pelvitix;

import com.pelvitix.bjornlib.BjornLibImpl;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.events.LevelEvent;
import pelvitix.gui.WheelMenu;
import pelvitix.gui.WitcherMapScreen;
import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.gui.bestiary.BestiaryScreen;
import pelvitix.gui.crafting.CraftingScreen;
import pelvitix.gui.journal.JournalScreen;
import pelvitix.init.KeyRegistry;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.network.CallHorsePacket;
import pelvitix.network.ConsumePotionToServerPacket;
import pelvitix.network.Networking;
import pelvitix.network.OpenTravelPacket;
import pelvitix.network.SetHorsePacket;
import pelvitix.network.UseAbilityPacket;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;

public class InputEvents
{
    /**
     * Registers the three handlers on the Forge event bus at normal priority; the false argument
     * means cancelled events are not delivered to them.
     */
    public static void init()
    {
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, InputEvent.Key.class, InputEvents::onKeyClicked);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, InputEvent.Key.class, InputEvents::onKeyInput);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ClientTickEvent.class, InputEvents::onClientTick);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onKeyClicked(final InputEvent.Key event)
    {
        // Nothing below runs while no local player is present, so keys pressed then are ignored.
        if (Minecraft.m_91087_().f_91074_ != null) {
            // Fetched once and may be null; the potion and bestiary branches check it before use.
            IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);


            // Each check consumes a queued click from its own key mapping, so the branches are
            // independent and more than one action can run from a single event.
            if (KeyRegistry.crafting.m_90859_()) {
                Screen screen = Minecraft.m_91087_().f_91080_;
                // The crafting screen opens only when no other screen is showing, while the map,
                // journal and abilities keys below replace whatever screen is open.
                if(screen == null) {
                    Minecraft.m_91087_().m_91152_(new CraftingScreen(""));
                }
            }

            if (KeyRegistry.openMap.m_90859_()) {
                Minecraft.m_91087_().m_91152_(new WitcherMapScreen());
            }

            if (KeyRegistry.whistle.m_90859_()) {
                Networking.INSTANCE.sendToServer(new CallHorsePacket());
            }

            // Requires a Witcher active class and a non-empty potion slot; the slot's stack
            // travels to the server inside the packet.
            if (KeyRegistry.consume_potion.m_90859_() && pcla != null) {
                if(pcla.getActiveClass() instanceof WitcherClass witcherClass) {
                    if(!(witcherClass.getPotionSlot().m_41619_()))
                       Networking.INSTANCE.sendToServer(new ConsumePotionToServerPacket(witcherClass.getPotionSlot()));
                }
            }

            if (KeyRegistry.Journal.m_90859_()) {
                Minecraft.m_91087_().m_91152_(new JournalScreen());
            }

            if (KeyRegistry.setHorsePersonal.m_90859_()) {
                Networking.INSTANCE.sendToServer(new SetHorsePacket());


            }

            if (KeyRegistry.Abilities.m_90859_()) {
                Minecraft.m_91087_().m_91152_(new AbilitiesScreen());
            }

            if (KeyRegistry.Bestiary.m_90859_() && pcla != null) {
                if (pcla != null) {
                    // Opens only for players whose active class id equals the registered Witcher
                    // id, and only when no screen is currently shown.
                    if (pcla.getActiveClass().getId().equals(PlayerClassRegistry.WITCHER.getId())) {
                        Screen screen = Minecraft.m_91087_().f_91080_;
                        if (screen == null) {
                            Minecraft.m_91087_().m_91152_(new BestiaryScreen(""));
                        }
                    }
                }
            }

            if (KeyRegistry.Travel.m_90859_()) {
                Networking.INSTANCE.sendToServer(new OpenTravelPacket());
            }

            if (KeyRegistry.spell_wheel.m_90859_()) {
                // Looks the class up again instead of reusing pcla; the wheel is skipped when the
                // player has no class capability.
                IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                if (playerClass != null) {
                    Minecraft.m_91087_().m_91152_(new WheelMenu(playerClass));
                }
            }


            // Compares the raw key code instead of consuming clicks, so presses, repeats and
            // releases all reach this check; sensesActive is true from the press until the
            // release, mirroring whether the key is held.
            if (event.getKey() == KeyRegistry.senses.getKey().m_84873_()) {
                if (event.getAction() != GLFW.GLFW_RELEASE) {
                    LevelEvent.sensesActive = true;
                } else {
                    LevelEvent.sensesActive = false;
                }
            }

        }
    }


    /**
     * Millisecond timestamp of the current sign-key press, or -1 when none is being timed; written
     * by onKeyInput and read by onClientTick.
     */
    private static long keyPressStartTime = -1;
    /**
     * Hold threshold in milliseconds; a press recorded at 1000 first qualifies on a tick at or
     * after 1200.
     */
    private static final long HOLD_DURATION = 200;

    /**
     * Handles the CAST and RELEASE stages of the sign key. Input arriving while a screen is open
     * is ignored entirely, releases included, so keyPressStartTime keeps its old value in that
     * case.
     */
    @SubscribeEvent
    public static void onKeyInput(final InputEvent.Key event) {
        if (event.getKey() == KeyRegistry.useSign.getKey().m_84873_()) {
            if (Minecraft.m_91087_().f_91080_ == null) {
                if (event.getAction() == GLFW.GLFW_PRESS) {
                    // The time is recorded before the player check, so a press with no player
                    // still starts the timer.
                    keyPressStartTime = System.currentTimeMillis();

                    if (Minecraft.m_91087_().f_91074_ == null) return;
                    IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);

                    if(pcla != null) {
                        if (pcla.getSelectedAbility() != null)  {
                            // The event fires locally first, then the same stage and the player's
                            // UUID are sent to the server.
                            BjornLibImpl.INSTANCE.fireAbilityEvent(Minecraft.m_91087_().f_91074_, pcla, pcla.getSelectedAbility(), BjornLibImpl.SkillEvent.CAST);
                            Networking.sendToServer(new UseAbilityPacket(BjornLibImpl.SkillEvent.CAST, Minecraft.m_91087_().f_91074_.m_20148_()));
                        }
                    }
                }


                if (event.getAction() == GLFW.GLFW_RELEASE) {
                    // Cleared before the player and ability checks, so onClientTick stops firing
                    // CONTINUOUS even when nothing is released here.
                    keyPressStartTime = -1;

                    if (Minecraft.m_91087_().f_91074_ == null) return;
                    IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);

                    if(pcla != null) {
                        if (pcla.getSelectedAbility() != null) {
                            BjornLibImpl.INSTANCE.fireAbilityEvent(Minecraft.m_91087_().f_91074_, pcla, pcla.getSelectedAbility(), BjornLibImpl.SkillEvent.RELEASE);
                            Networking.sendToServer(new UseAbilityPacket(BjornLibImpl.SkillEvent.RELEASE, Minecraft.m_91087_().f_91074_.m_20148_()));
                        }
                    }

                }
            }
        }
    }



    /**
     * Emits CONTINUOUS once per client tick while the sign key is held, no screen is open and the
     * hold has lasted at least HOLD_DURATION; with no selected ability nothing fires.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks arrive in START and END phases, and keeping only END makes this run once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (KeyRegistry.useSign.m_90857_()) {
            if (Minecraft.m_91087_().f_91080_ == null) {
                // A value of -1 means no timed press, for example when the press happened with a
                // screen open. If the press was recorded at 5000, a tick at 5150 gives 150 < 200
                // and nothing fires; a tick at 5250 gives 250, and CONTINUOUS fires on that tick
                // and on every later one until release.
                if (keyPressStartTime != -1 && (System.currentTimeMillis() - keyPressStartTime >= HOLD_DURATION)) {

                    if (Minecraft.m_91087_().f_91074_ == null) return;
                    IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);


                    if(pcla != null) {
                        if (pcla.getSelectedAbility() != null) {
                            BjornLibImpl.INSTANCE.fireAbilityEvent(Minecraft.m_91087_().f_91074_, pcla, pcla.getSelectedAbility(), BjornLibImpl.SkillEvent.CONTINUOUS);
                            Networking.sendToServer(new UseAbilityPacket(BjornLibImpl.SkillEvent.CONTINUOUS, Minecraft.m_91087_().f_91074_.m_20148_()));
                        }
                    }
                }
            }
        }
    }



    /**
     * Casts a ray from the entity's eyes up to range blocks along its view direction and returns
     * the first entity hit that is not a spectator and can be picked; returns empty for a null
     * entity or when nothing is hit.
     */
    public static Optional<Entity> getTargetedEntity(@Nullable Entity entity, int range) {

        if(entity == null) {
            return Optional.empty();
        }

        Vec3 vec3 = entity.m_146892_();
        Vec3 vec31 = entity.m_20252_(1.0F).m_82490_((double)range);
        Vec3 vec32 = vec3.m_82549_(vec31);
        // The search box is the entity's bounding box stretched along the whole view ray and grown
        // by one block each way, so entities beside the ray's path are still tested.
        AABB aabb = entity.m_20191_().m_82369_(vec31).m_82400_(1.0D);
        // Squared range, because the distances below are compared squared; range 5 gives 25.
        int i = range * range;
        Predicate<Entity> predicate = (entity1) -> {
            return !entity1.m_5833_() && entity1.m_6087_();
        };
        EntityHitResult entityhitresult = ProjectileUtil.m_37287_(entity, vec3, vec32, aabb, predicate, (double)i);
        if (entityhitresult == null) {
            return Optional.empty();
        } else {
            // Rejects hits farther from the eye than the range; with range 5, a hit 6 blocks away
            // gives 36 > 25 and returns empty.
            return vec3.m_82557_(entityhitresult.m_82450_()) > (double)i ? Optional.empty() : Optional.of(entityhitresult.m_82443_());
        }
    }


    /**
     * Returns the first living, non-dead entity other than the player that lies in a box grown by
     * range around the player and inside a narrow cone around the look direction, or null when
     * none does. The result follows the order of the entity list, not distance.
     */
    public static Entity getLookingEntity(double range, Player thePlayer) {
        List entlist = thePlayer.m_9236_().m_45976_(LivingEntity.class, thePlayer.m_20191_().m_82400_(range));
        if (entlist != null)
        {
            for (int i = 0; i < entlist.size(); i++)
            {
                LivingEntity ent = (LivingEntity)entlist.get(i);
                if ((!ent.m_21224_()) && ((ent instanceof LivingEntity)) && ent != thePlayer)
                {
                    Vec3 vec3d = thePlayer.m_20252_(1.0F).m_82541_();
                    // Vector from the player's eye to the middle height of the target, with the
                    // horizontal offsets measured between entity positions.
                    Vec3 vec3d1 = new Vec3(ent.m_20185_() - thePlayer.m_20185_(), ent.m_20191_().f_82289_ + (ent.m_20206_() / 2.0F) - (thePlayer.m_20186_() + thePlayer.m_20192_()), ent.m_20189_() - thePlayer.m_20189_());
                    // The length is kept before normalizing so the width of the cone can depend on
                    // distance.
                    double d11 = vec3d1.m_82553_();
                    vec3d1 = vec3d1.m_82541_();
                    double d12 = vec3d.m_82526_(vec3d1);
                    // The dot product of two unit vectors is the cosine of the angle between them,
                    // and the bound loosens for near targets: at 10 blocks it is 0.9975 (about 4
                    // degrees), and at 1 block it is 0.975 (about 13 degrees).
                    if (d12 > 1.0D - 0.025D / d11) {
                        return ent;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Traces from the player's eyes blockReachDistance blocks along the direction set by pitch and
     * yaw, stopping on blocks as clipContextBlock selects and on any fluid.
     */
    private static BlockHitResult getBlockHitResult(Level level, Player player, double blockReachDistance, ClipContext.Block clipContextBlock) {
        float rotPitch = player.m_146909_(); // pitch
        float rotYaw = player.m_146908_(); // yaw
        Vec3 startVec = player.m_146892_(); // starting position
        // f2 to f7 convert degrees to radians and build the unit look vector; yaw 0 and pitch 0
        // give f6 = 0, f5 = 0 and f7 = 1, a ray pointing along +Z.
        float f2 = Mth.m_14089_(-rotYaw * ((float) Math.PI / 180F) - (float)Math.PI);
        float f3 = Mth.m_14031_(-rotYaw * ((float) Math.PI / 180F) - (float)Math.PI);
        float f4 = -Mth.m_14089_(-rotPitch * ((float) Math.PI / 180F));
        float f5 = Mth.m_14031_(-rotPitch * ((float) Math.PI / 180F));
        float f6 = f3 * f4;
        float f7 = f2 * f4;
        Vec3 endVec = startVec.m_82520_(f6 * blockReachDistance, f5 * blockReachDistance, f7 * blockReachDistance); // ending position

        return level.m_45547_(new ClipContext(startVec, endVec, clipContextBlock, ClipContext.Fluid.ANY, player));
    }

}
