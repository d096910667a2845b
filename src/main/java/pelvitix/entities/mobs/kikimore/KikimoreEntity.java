/*
 * Base class for the two kikimore kinds, built on SmartBrainLib. The sensors fill memories that
 * the core, idle and fight groups read to pick looks, walks and attacks. m_8119_ runs the
 * superclass logic, then updates moveAnalysis, then turns that into walk or idle commands through
 * the dispatcher. The melee attack sends the attack command through the same dispatcher.
 * Subclasses decide only huntsPlayers(), which adds or leaves out one sensor.
 */
package pelvitix.entities.mobs.kikimore;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.ai.kikimore.KikimoreEggSensor;
import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.CustomBehaviour;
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
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * What warriors and workers share: the insect sounds, the animations, and a brain that keeps them
 * around the kikimore eggs their egg sensor finds (idle wandering goes to a spot within
 * EGG_RANGE of the nearest egg). Warriors also hunt players; workers only fight back.
 */
public abstract class KikimoreEntity extends Monster implements SmartBrainOwner<KikimoreEntity> {
    /**
     * Half-width of the square walkNearEgg picks from, since both horizontal offsets are drawn
     * with m_216339_(-6, 6).
     */
    private static final int EGG_RANGE = 6;

    public final KikimoreAnimationDispatcher dispatcher = new KikimoreAnimationDispatcher();
    /**
     * Must be updated before isMovingHorizontally() is read, and m_8119_ keeps that order.
     */
    public final MoveAnalysis moveAnalysis = new MoveAnalysis(this);

    protected KikimoreEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Whether it attacks players on sight rather than only when hurt.
     */
    protected abstract boolean huntsPlayers();

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.KIKIMORE_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.KIKIMORE_HIT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.KIKIMORE_DEAD.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.moveAnalysis.update();
        if (this.m_9236_().f_46443_) {
            // Walk needs both horizontal motion and m_20096_(), so motion without m_20096_() still
            // sends idle.
            if (this.moveAnalysis.isMovingHorizontally() && this.m_20096_()) {
                this.dispatcher.walk(this);
            } else {
                this.dispatcher.idle(this);
            }
        }
    }

    /**
     * Paths to a random spot near the nearest remembered egg.
     */
    private void walkNearEgg() {
        List<Pair<BlockPos, BlockState>> eggs = BrainUtils.getMemory(this, SBLMemoryTypes.NEARBY_BLOCKS.get());
        // The startCondition below only checks that the memory exists, so this also covers a list
        // that is present but empty, which leaves the current path alone.
        if (eggs == null || eggs.isEmpty()) {
            return;
        }
        BlockPos egg = eggs.get(0).getFirst();
        // Worked example: an egg at (10, 64, -3) with draws 4 and -6 gives (14, 64, -9), because y
        // is passed as 0 and keeps the egg's height.
        BlockPos pos = egg.m_7918_(this.m_217043_().m_216339_(-EGG_RANGE, EGG_RANGE), 0, this.m_217043_().m_216339_(-EGG_RANGE, EGG_RANGE));
        // Adds 0.5 to the first and third coordinates and uses speed modifier 1.0, so the example
        // above heads for (14.5, 64, -8.5).
        this.m_21573_().m_26519_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 1.0D);
    }

    @Override
    protected void m_8024_() {
        // Without this call the SmartBrainLib brain never runs, and none of the task groups below
        // act.
        tickBrain(this);
    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        return new SmartBrainProvider<>(this);
    }

    @Override
    public List<? extends ExtendedSensor<? extends KikimoreEntity>> getSensors() {
        // A fresh list on each call, in this order: players, then the optional living-entity
        // sensor, then hurt-by, then KikimoreEggSensor.
        List<ExtendedSensor<KikimoreEntity>> sensors = new ObjectArrayList<>();
        sensors.add(new NearbyPlayersSensor<>());
        // Only subclasses that return true get this sensor, and its predicate keeps just players
        // for whom both m_7500_() and m_5833_() are false.
        if (huntsPlayers()) {
            sensors.add(new NearbyLivingEntitySensor<KikimoreEntity>()
                    .setPredicate((target, entity) -> target instanceof Player player && !player.m_7500_() && !player.m_5833_()));
        }
        sensors.add(new HurtBySensor<>());
        sensors.add(new KikimoreEggSensor<>());
        return sensors;
    }

    @Override
    public BrainActivityGroup<? extends KikimoreEntity> getCoreTasks() {
        return BrainActivityGroup.coreTasks(
                new LookAtTarget<>(),
                new LookAtTargetSink(40, 300),
                new FloatToSurfaceOfFluid<>(),
                new MoveToWalkTarget<>());
    }

    @Override
    public BrainActivityGroup<? extends KikimoreEntity> getIdleTasks() {
        // Both groups run side by side. The first picks a target or a look target in order. The
        // second tries the egg walk, which starts only while NEARBY_BLOCKS exists and on a one in
        // 60 roll, so 59 checks in 60 fall through to one random pick of a radius-10 walk or an
        // idle of m_216339_(80, 160).
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<KikimoreEntity>(
                        new TargetOrRetaliate<KikimoreEntity>().alertAlliesWhen((mob, entity) -> mob.m_5912_()),
                        new SetPlayerLookTarget<>(),
                        new SetRandomLookTarget<>()),
                new FirstApplicableBehaviour<KikimoreEntity>(
                        new CustomBehaviour<KikimoreEntity>(KikimoreEntity::walkNearEgg)
                                .startCondition(entity -> BrainUtils.hasMemory(entity, SBLMemoryTypes.NEARBY_BLOCKS.get()) && entity.m_217043_().m_188503_(60) == 0),
                        new OneRandomBehaviour<>(
                                new SetRandomWalkTarget<KikimoreEntity>().setRadius(10).speedModifier(1.0F),
                                new Idle<KikimoreEntity>().runFor(entity -> entity.m_217043_().m_216339_(80, 160)))));
    }

    @Override
    public BrainActivityGroup<? extends KikimoreEntity> getFightTasks() {
        // Drops the target once !m_6084_() holds or m_142582_(target) fails, then walks to it at
        // speed modifier 1.2 and swings with AnimatableMeleeAttack(10) at an interval of 20. The
        // attack animation is sent when each swing starts.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<KikimoreEntity>().invalidateIf((entity, target) -> !target.m_6084_() || !entity.m_142582_(target)),
                new SetWalkTargetToAttackTarget<KikimoreEntity>().speedMod(1.2F),
                new AnimatableMeleeAttack<KikimoreEntity>(10).attackInterval(entity -> 20).whenStarting(entity -> entity.dispatcher.attack(entity)));
    }
}
