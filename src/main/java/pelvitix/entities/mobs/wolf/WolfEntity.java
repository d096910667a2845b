/*
 * Wild wolf on a SmartBrainLib brain that wanders, picks targets and bites, with animation driven
 * by its own movement. The sensors feed the brain, the idle group chooses a target or a wander,
 * and the fight group chases and attacks, sending the attack command through the dispatcher as
 * each swing starts. m_8119_ updates moveAnalysis after the superclass logic and then sends walk
 * or idle.
 */
package pelvitix.entities.mobs.wolf;

import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.animal.Animal;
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
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;

/**
 * Wild wolf: hunts players (not creative or spectator) and fights back when hurt, alerting its
 * pack while it is aggressive. The leshen also calls these wolves onto its targets.
 */
public class WolfEntity extends Animal implements SmartBrainOwner<WolfEntity> {
    public final WolfAnimationDispatcher dispatcher = new WolfAnimationDispatcher();
    public final MoveAnalysis moveAnalysis = new MoveAnalysis(this);

    public WolfEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Always returns null, so no offspring is built here.
        return null;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.WOLF_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.WOLF_HIT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.WOLF_DEAD.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.moveAnalysis.update();
        if (this.m_9236_().f_46443_) {
            // Walk needs both horizontal motion and m_20096_(); otherwise idle is sent, and one of
            // the two goes out on every call of this branch.
            if (this.moveAnalysis.isMovingHorizontally() && this.m_20096_()) {
                this.dispatcher.walk(this);
            } else {
                this.dispatcher.idle(this);
            }
        }
    }

    /**
     * Same f_22277_ and f_22279_ as WitcherWolf (24, 0.3), with lower f_22276_, f_22281_ and
     * f_22284_ (20, 4, 1 against 30, 5, 2).
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.3F)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22284_, 1.0D);
    }

    @Override
    protected void m_8024_() {
        // Without this call the SmartBrainLib brain never runs, and every group below stays
        // inactive.
        tickBrain(this);
    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        return new SmartBrainProvider<>(this);
    }

    @Override
    public List<? extends ExtendedSensor<? extends WolfEntity>> getSensors() {
        // The living-entity sensor's predicate keeps only players for whom both m_7500_() and
        // m_5833_() are false; HurtBySensor adds attackers of any kind.
        return ObjectArrayList.of(
                new NearbyPlayersSensor<>(),
                new NearbyLivingEntitySensor<WolfEntity>()
                        .setPredicate((target, entity) -> target instanceof Player player && !player.m_7500_() && !player.m_5833_()),
                new HurtBySensor<>());
    }

    @Override
    public BrainActivityGroup<? extends WolfEntity> getCoreTasks() {
        return BrainActivityGroup.coreTasks(
                new LookAtTarget<>(),
                new LookAtTargetSink(40, 300),
                new FloatToSurfaceOfFluid<>(),
                new MoveToWalkTarget<>());
    }

    @Override
    public BrainActivityGroup<? extends WolfEntity> getIdleTasks() {
        // Targeting falls through in order: TargetOrRetaliate, then a player look target, then a
        // random look target, with ally alerts only while m_5912_() is true. Wandering picks a
        // radius-16 random walk or an idle of m_216339_(60, 160), wider than WitcherWolf's 12 and
        // the kikimore's 10.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<WolfEntity>(
                        new TargetOrRetaliate<WolfEntity>().alertAlliesWhen((mob, entity) -> mob.m_5912_()),
                        new SetPlayerLookTarget<>(),
                        new SetRandomLookTarget<>()),
                new OneRandomBehaviour<>(
                        new SetRandomWalkTarget<WolfEntity>().setRadius(16).speedModifier(1.0F),
                        new Idle<WolfEntity>().runFor(entity -> entity.m_217043_().m_216339_(60, 160))));
    }

    @Override
    public BrainActivityGroup<? extends WolfEntity> getFightTasks() {
        // Drops the target once !m_6084_() holds or m_142582_(target) fails, then walks to it at
        // speed modifier 1.3 and swings with AnimatableMeleeAttack(8) at an interval of 20.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<WolfEntity>().invalidateIf((entity, target) -> !target.m_6084_() || !entity.m_142582_(target)),
                new SetWalkTargetToAttackTarget<WolfEntity>().speedMod(1.3F),
                new AnimatableMeleeAttack<WolfEntity>(8).attackInterval(entity -> 20).whenStarting(entity -> entity.dispatcher.attack(entity)));
    }
}
