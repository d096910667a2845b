/*
 * A SmartBrainLib-driven spider monster. Sensors feed nearby players, filtered living entities,
 * attackers and unreachable targets into the brain; idle tasks pick a target or wander, and fight
 * tasks chase and attack. In a fight the melee bite is tried first, and the delayed spit gets a
 * chance only when the bite does not apply. The spit is also gated by distance, line of sight and
 * a cooldown memory that the spit itself sets. The tick override updates a MoveAnalysis and, in
 * the branch gated by f_46443_, switches between the walk and idle loops.
 */
package pelvitix.entities.mobs.aracha;

import pelvitix.entities.projectiles.CobwebProjectile;
import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.animal.IronGolem;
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
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.CustomDelayedBehaviour;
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

/**
 * Giant spider. Bites in reach; a target further than SPIT_MIN_DISTANCE that it can see gets a web
 * spat at it, which slows it, followed by a 60 to 100 tick special cooldown.
 */
public class ArachaEntity extends Monster implements SmartBrainOwner<ArachaEntity> {
    /**
     * Compared with a strict > against m_20270_, so a target at exactly 6.0 is not spat at, while
     * one at 6.5 is if it is also seen and off cooldown.
     */
    private static final float SPIT_MIN_DISTANCE = 6.0F;

    public final ArachaAnimationDispatcher dispatcher = new ArachaAnimationDispatcher();
    public final MoveAnalysis moveAnalysis = new MoveAnalysis(this);

    public ArachaEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.ARACHA_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.ARACHA_HIT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ARACHA_DEAD.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Must come before the animation choice, so the walk or idle pick uses this tick's
        // movement.
        this.moveAnalysis.update();
        if (this.m_9236_().f_46443_) {
            // Walk needs both horizontal movement and m_20096_; any other case, including moving
            // without m_20096_, shows idle.
            if (this.moveAnalysis.isMovingHorizontally() && this.m_20096_()) {
                this.dispatcher.walk(this);
            } else {
                this.dispatcher.idle(this);
            }
        }
    }

    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22276_, 60.0D)
                .m_22268_(Attributes.f_22279_, 0.25F)
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22278_, 0.6D);
    }

    /**
     * The web leaves from the spider's eyes, aimed a little above the target to make up for the
     * drop over distance.
     */
    private void spitCobweb(LivingEntity target) {
        CobwebProjectile web = new CobwebProjectile(this.m_9236_(), this);
        double dx = target.m_20185_() - this.m_20185_();
        // dy is measured from the web's starting height, set by the CobwebProjectile constructor,
        // not from the spider's position.
        double dy = target.m_20227_(0.33D) - web.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // With dx = 6 and dz = 8, horizontal is 10, so 2.0 is added to dy; the aim is raised more
        // the further away the target is.
        web.m_6686_(dx, dy + horizontal * 0.2D, dz, 1.5F, 2.0F);
        this.m_9236_().m_7967_(web);
        this.m_216990_(ModSounds.ARACHA_COBWEB.get());
    }

    @Override
    protected void m_8024_() {
        // Without this call the brain built by m_5490_ never ticks, and no sensor or task runs.
        tickBrain(this);
    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        return new SmartBrainProvider<>(this);
    }

    @Override
    public List<? extends ExtendedSensor<? extends ArachaEntity>> getSensors() {
        // The living-entity sensor keeps only players that pass both the m_7500_ and m_5833_
        // checks, plus iron golems; other mobs are ignored by this sensor.
        return ObjectArrayList.of(
                new NearbyPlayersSensor<>(),
                new NearbyLivingEntitySensor<ArachaEntity>()
                        .setPredicate((target, entity) -> (target instanceof Player player && !player.m_7500_() && !player.m_5833_()) || target instanceof IronGolem),
                new HurtBySensor<>(),
                new UnreachableTargetSensor<>());
    }

    @Override
    public BrainActivityGroup<? extends ArachaEntity> getCoreTasks() {
        return BrainActivityGroup.coreTasks(
                new LookAtTarget<>(),
                new LookAtTargetSink(40, 300),
                new FloatToSurfaceOfFluid<>(),
                new MoveToWalkTarget<>());
    }

    @Override
    public BrainActivityGroup<? extends ArachaEntity> getIdleTasks() {
        // Targeting comes first, so looking at a player or at a random spot happens only when
        // TargetOrRetaliate does not start; allies are alerted only while m_5912_ is true. One of
        // a random walk within radius 16 or an idle whose length comes from m_216339_(100, 200) is
        // picked at random.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<ArachaEntity>(
                        new TargetOrRetaliate<ArachaEntity>().alertAlliesWhen((mob, entity) -> mob.m_5912_()),
                        new SetPlayerLookTarget<>(),
                        new SetRandomLookTarget<>()),
                new OneRandomBehaviour<>(
                        new SetRandomWalkTarget<ArachaEntity>().setRadius(16).speedModifier(1.0F),
                        new Idle<ArachaEntity>().runFor(entity -> entity.m_217043_().m_216339_(100, 200))));
    }

    @Override
    public BrainActivityGroup<? extends ArachaEntity> getFightTasks() {
        // The target is dropped once it fails m_6084_ or m_142582_, so a spider that loses sight
        // stops attacking. The bite leads the FirstApplicableBehaviour, so the spit runs only when
        // the bite cannot start. Stopping the spit sets SPECIAL_ATTACK_COOLDOWN for 60 plus
        // m_188503_(40) ticks, and the spit's start condition checks that memory.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<ArachaEntity>().invalidateIf((entity, target) -> !target.m_6084_() || !entity.m_142582_(target)),
                new SetWalkTargetToAttackTarget<ArachaEntity>().speedMod(1.1F),
                new FirstApplicableBehaviour<ArachaEntity>(
                        new AnimatableMeleeAttack<ArachaEntity>(12).attackInterval(entity -> 25).whenStarting(entity -> {
                            // The animation and grab sound fire when the attack starts, before its
                            // delay ends.
                            entity.dispatcher.attack(entity);
                            entity.m_216990_(ModSounds.ARACHA_GRAB.get());
                        }),
                        new CustomDelayedBehaviour<ArachaEntity>(15).whenActivating(entity -> {
                            // The target is read again after the 15-tick delay, because it may
                            // have been cleared; with none, no web is fired, but the cooldown is
                            // still set on stop.
                            LivingEntity target = BrainUtils.getTargetOfEntity(entity);
                            if (target != null) {
                                entity.spitCobweb(target);
                            }
                        }).whenStarting(entity -> entity.dispatcher.spit(entity))
                                .whenStopping(entity -> BrainUtils.setForgettableMemory(entity, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 60 + entity.m_217043_().m_188503_(40)))
                                .startCondition(entity -> {
                                    LivingEntity target = BrainUtils.getTargetOfEntity(entity);
                                    // All four must hold: a target, no cooldown memory, a distance
                                    // strictly above SPIT_MIN_DISTANCE, and sight of the target.
                                    return target != null && !BrainUtils.hasMemory(entity, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get())
                                            && entity.m_20270_(target) > SPIT_MIN_DISTANCE && entity.m_142582_(target);
                                })));
    }
}
