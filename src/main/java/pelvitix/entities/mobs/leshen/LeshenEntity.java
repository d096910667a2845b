/*
 * Runs a boss monster whose behaviour comes from a SmartBrainLib brain, an integer state and an
 * attack timer. Fight-task callbacks pick an ability, set the state, start its animation through
 * the dispatcher and load the timer. The per-tick method counts the timer down and walks the state
 * back to 0. Core and fight movement behaviours stay stopped until the timer reaches -1 and the
 * state is not INVOKE_STATE. Where f_46443_ is true, the state also picks the looping walk, idle
 * or reverse-vines animation, and a ServerBossEvent mirrors the name and the ratio of m_21223_ to
 * m_21233_.
 */
package pelvitix.entities.mobs.leshen;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.WitcherMonsterEntity;
import pelvitix.entities.mobs.ai.leshen.LeshenTeleport;
import pelvitix.entities.mobs.ai.leshen.RootsAttack;
import pelvitix.entities.mobs.ai.leshen.SpawnEntities;
import pelvitix.init.ModSounds;
import pelvitix.init.ModTags;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.stream.Stream;

import mod.azure.azurelib.ai.pathing.AzureNavigation;
import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FloatToSurfaceOfFluid;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetPlayerLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetRandomLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.TargetOrRetaliate;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.custom.UnreachableTargetSensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

import org.jetbrains.annotations.Nullable;

public class LeshenEntity extends WitcherMonsterEntity implements Enemy, SmartBrainOwner<WitcherMonsterEntity> {

    /**
     * State values are stored through setState and tested with isSameState. 0 is the neutral state
     * and has no constant. LeshenEntityAnimator tests the literals 2, 3 and 0 against this same
     * numbering.
     */
    private static final int ATTACK_STATE = 1;
    private static final int ROOTS_STATE = 2;
    private static final int END_ROOTS_STATE = 3;
    private static final int INVOKE_STATE = 4;
    private static final int TELEPORT_STATE = 5;

    /**
     * The bar takes its first text from m_5446_ here and gets it again whenever the name is
     * changed or loaded.
     */
    private final ServerBossEvent bossbar = (ServerBossEvent)(new ServerBossEvent(m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_20)).m_7003_(false).m_7006_(false);

    public final LeshenAnimationDispatcher dispatcher;
    /**
     * Updated at the start of each tick pass, so the animation choice below sees current
     * horizontal movement.
     */
    public final MoveAnalysis moveAnalysis;

    public LeshenEntity(EntityType<? extends Monster> entity, Level world) {
        super(entity, world);
        this.bossbar.f_18847_ = this.m_20148_();
        dispatcher = new LeshenAnimationDispatcher();
        moveAnalysis = new MoveAnalysis(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.LESHEN_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.LESHEN_DEAD.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.LESHEN_HIT.get();
    }

    @Override
    protected PathNavigation m_6037_(Level world) {
        return new AzureNavigation(this, world);
    }

    /**
     * Starts from the base Mob builder and sets five attributes to the fixed numbers listed.
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 35)
                .m_22268_(Attributes.f_22276_, 400)
                .m_22268_(Attributes.f_22279_, 0.24F)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 3.0D);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (this.m_8077_()) {
            this.bossbar.m_6456_(this.m_5446_());
        }
        // Set again after the superclass has read the tag, so the bar follows whatever m_20148_
        // returns once loading is done.
        this.bossbar.f_18847_ = this.m_20148_();
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossbar.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossbar.m_6539_(player);
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.bossbar.m_6456_(this.m_5446_());
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        this.moveAnalysis.update();
        // Animation is chosen only where f_46443_ is true. States 1, 2, 4 and 5 pick nothing here,
        // because the brain callbacks start their animation once when the ability begins.
        if (this.m_9236_().f_46443_) {
            boolean isMovingOnGround = this.moveAnalysis.isMovingHorizontally() && this.m_20096_();
            Runnable animationRunner = null;


            // END_ROOTS_STATE re-sends reverse_vines on every pass of its 30-count window. In
            // state 0, moving horizontally while m_20096_ holds picks walk, and anything else
            // picks idle.
            if (this.isSameState(END_ROOTS_STATE)) {
                animationRunner = () -> this.dispatcher.reverse_vines(this);
            }  else if (this.isSameState(0)) {
                if (isMovingOnGround) {
                    animationRunner = () -> this.dispatcher.walk(this);
                } else {
                    animationRunner = () -> this.dispatcher.idle(this);
                }
            }
            if (animationRunner != null) {
                animationRunner.run();
            }
        }
        // Runs where f_46443_ is false and m_45772_ rejects the bounding box. Each block tagged
        // LOGS or LEAVES in the box below is passed to m_46953_.
        if (!this.m_9236_().f_46443_ && !this.m_9236_().m_45772_(this.m_20191_())) {

            // Builds a 5 by 5 by 5 box of 125 positions. x and z span 2 blocks either side of the
            // m_20097_ position, and y runs from that level to 4 above.
            Stream<BlockPos> positions = BlockPos.m_121886_(this.m_20097_().m_123341_() - 2, this.m_20097_().m_123342_(), this.m_20097_().m_123343_() - 2, this.m_20097_().m_123341_() + 2, this.m_20097_().m_123342_() + 4, this.m_20097_().m_123343_() + 2);
            positions.forEach((pos) -> {
                if (this.m_9236_().m_8055_(pos).m_204336_(ModTags.LOGS) || this.m_9236_().m_8055_(pos).m_204336_(ModTags.LEAVES)) {
                    this.m_9236_().m_46953_(pos, false, this);
                }

            });
        }

        // Roots loads the timer with 70. After 70 decrements it reads 0, and the state moves to
        // END_ROOTS_STATE with a fresh 30. When that count runs out, the state returns to 0 and
        // resetAnim is set, so the animator clears its controller once.
        if (getAttackTimer() == 0) {
            if (this.isSameState(ROOTS_STATE)) {
                this.setState(END_ROOTS_STATE);
                this.setAttackTimer(30);
                this.m_216990_(ModSounds.LESHEN_CAST_ROOTS.get());
            } else if (this.isSameState(END_ROOTS_STATE)) {
                this.setState(0);
                this.setResetAnim(true);
            } else if (this.isSameState(0)) {
                // Checked only on the pass where the timer reads exactly 0 in state 0, so m_20145_
                // and m_20147_ are cleared together at the end of a countdown.
                if (this.m_20145_() || this.m_20147_()) {
                    this.m_6842_(false);
                    this.m_20331_(false);
                }
            }
        }
        // Teleport also loads 70, but the state returns to 0 after 55 decrements while the timer
        // still reads 15. The timer then needs 16 more decrements to reach -1 before movement
        // resumes.
        if (getAttackTimer() == 15) {
            if (this.isSameState(TELEPORT_STATE)) {
                this.setState(0);
                this.setResetAnim(true);
            }
        }
        // The countdown stops at -1, which is the resting value every start condition in the brain
        // waits for. 0 still counts as an active countdown.
        if (getAttackTimer() >= 0) {
            setAttackTimer(getAttackTimer() - 1);
        }
    }

    @Override
    protected void m_8024_() {
        tickBrain(this);
        // Progress is the plain ratio of the two values; for example, 200 over 400 gives 0.5.
        this.bossbar.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        return new SmartBrainProvider<>(this);
    }

    @Override
    public List<ExtendedSensor<WitcherMonsterEntity>> getSensors() {
        // Only Player and IronGolem pass the nearby-entity filter. HurtBySensor separately records
        // whoever caused damage.
        return ObjectArrayList.of(new NearbyPlayersSensor<>(), new NearbyLivingEntitySensor<WitcherMonsterEntity>().setPredicate((target, entity) -> target instanceof Player || target instanceof IronGolem), new HurtBySensor<>(), new UnreachableTargetSensor<>());
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getCoreTasks() {
        // Looking and walking start only when the timer is -1 outside INVOKE_STATE. They stop as
        // soon as an ability loads the timer or invokes, so the boss stands still while casting.
        return BrainActivityGroup.coreTasks(new LookAtTarget<WitcherMonsterEntity>().startCondition(e -> e.getAttackTimer() == -1 && !e.isSameState(INVOKE_STATE)).stopIf(e -> e.getAttackTimer() >= 0 || e.isSameState(INVOKE_STATE)), new FloatToSurfaceOfFluid(), new MoveToWalkTarget<WitcherMonsterEntity>().startCondition(e -> e.getAttackTimer() == -1 && !e.isSameState(INVOKE_STATE)).stopIf(e -> e.getAttackTimer() >= 0 || e.isSameState(INVOKE_STATE)));
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getIdleTasks() {
        // The first applicable of target acquisition, player look and random look runs. Then one
        // randomly chosen step either walks to a point within radius 20 or idles for a span drawn
        // between 300 and 600 from m_217043_.
        return BrainActivityGroup.idleTasks(new FirstApplicableBehaviour<>(new TargetOrRetaliate<>().alertAlliesWhen((mob, entity) -> this.m_5912_()), new SetPlayerLookTarget<>().stopIf(target -> !target.m_6084_() || target instanceof Player && ((Player)target).m_7500_()), new SetRandomLookTarget<>()), new OneRandomBehaviour<>(new SetRandomWalkTarget<>().setRadius(20).speedModifier(1.0F), new Idle<>().runFor(entity -> entity.m_217043_().m_216339_(300, 600))));
    }

    @Override
    @SuppressWarnings("unchecked")
    public BrainActivityGroup<WitcherMonsterEntity> getFightTasks() {
        // The target is dropped when it fails m_6084_ or m_142582_. The main attack group picks
        // teleport, roots or melee with weights 2, 3 and 4, that is 2/9, 3/9 and 4/9 of picks. It
        // may start only while the f_26373_ memory is absent.
        return BrainActivityGroup.fightTasks(new InvalidateAttackTarget<>().invalidateIf((target, entity) -> !target.m_6084_() || !entity.m_142582_(target) || target == null), new SetWalkTargetToAttackTarget<WitcherMonsterEntity>().speedMod(1.05F).startCondition(e -> e.getAttackTimer() == -1 && !e.isSameState(INVOKE_STATE)).stopIf(e -> e.getAttackTimer() >= 0 || e.isSameState(INVOKE_STATE)), new FirstApplicableBehaviour<>(new OneRandomBehaviour<>(Pair.of(new LeshenTeleport<WitcherMonsterEntity>(40).requiresTarget().whenStarting(e -> {
            this.setState(TELEPORT_STATE);
            this.dispatcher.tp(this);
            this.m_216990_(ModSounds.LESHEN_TP.get());
            // The timer of 70 is cut short at 15 by the tick method, and the f_26373_ memory set
            // on stopping blocks the main group for 80.
            this.setAttackTimer(70);
        }).cooldownFor(entity -> 80).whenStopping(e -> BrainUtils.setForgettableMemory(e, MemoryModuleType.f_26373_, true, 80)), 2), Pair.of(new RootsAttack<WitcherMonsterEntity>(40).requiresTarget().whenStarting(e -> {
            this.setState(ROOTS_STATE);
            this.dispatcher.vines(this);
            // Loads 70 so the tick method switches to END_ROOTS_STATE when the count reaches 0. On
            // stopping, the f_26373_ memory blocks the main group for 120.
            this.setAttackTimer(70);
            this.m_216990_(ModSounds.LESHEN_CAST_ROOTS.get());
        }).cooldownFor(entity -> 120).whenStopping(e -> BrainUtils.setForgettableMemory(e, MemoryModuleType.f_26373_, true, 120)), 3), Pair.of(new AnimatableMeleeAttack<>(35).attackInterval(entity -> 20 + entity.m_217043_().m_216339_(5, 15)).whenActivating(e -> {
            this.setState(ATTACK_STATE);
            this.dispatcher.attack(this);
        }).whenStopping(e -> this.setState(0)), 4)).startCondition((entity) -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_)), new OneRandomBehaviour<>(Pair.of(new SpawnEntities<WitcherMonsterEntity>(40).whenStarting(e -> {
            // INVOKE_STATE alone blocks looking and walking whatever the timer holds, until
            // whenStopping sets the state back to 0.
            this.setState(INVOKE_STATE);
            this.dispatcher.invoke(this);
            this.m_216990_(ModSounds.LESHEN_WOLFS.get());}).cooldownFor(entity -> 600).whenStopping(e -> {
            this.setState(0);
            // Both summon variants set SPECIAL_ATTACK_COOLDOWN for 600 when they stop. That memory
            // gates the whole group, so one cooldown covers both variants.
            BrainUtils.setForgettableMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 600);
        }), 5), Pair.of(new SpawnEntities<WitcherMonsterEntity>(40).multiTarget().setArea(40).whenStarting(e -> {
            this.setState(INVOKE_STATE);
            this.dispatcher.invoke(this);
            this.m_216990_(ModSounds.LESHEN_WOLFS.get());}).cooldownFor(entity -> 600).whenStopping(e -> {
            this.setState(0);
            BrainUtils.setForgettableMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 600);
        }), 2)).startCondition((entity) -> !BrainUtils.hasMemory(entity, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get()))));
    }
}
