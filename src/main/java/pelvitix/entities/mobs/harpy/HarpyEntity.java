/*
 * Flying hostile mob whose SmartBrainLib brain and per-tick logic share one integer state. A melee
 * swing sets ATTACK_STATE, and when it stops it sets FLEE_STATE with a fleeTicks countdown;
 * m_8119_ returns the state to 0 once the countdown runs out. Fight behaviours read the state to
 * choose between chasing, striking and flying to random points, and they drop the target while
 * fleeing or under Aard. A persistent-data flag forces ON_AARD on each tick it is set, the client
 * side picks one body animation from the state and MoveAnalysis, and originPosition is saved and
 * refilled when unset.
 */
package pelvitix.entities.mobs.harpy;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.WitcherMonsterEntity;
import pelvitix.entities.mobs.ai.SeekRandomPositionAround;
import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FloatToSurfaceOfFluid;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomFlyingTarget;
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
import net.tslat.smartbrainlib.util.BrainUtils;

import org.jetbrains.annotations.Nullable;

public class HarpyEntity extends WitcherMonsterEntity implements Enemy, SmartBrainOwner<WitcherMonsterEntity>, FlyingAnimal {
    private static final int ATTACK_STATE = 1;
    private static final int FLEE_STATE = 2;
    private static final int ON_AARD = 5;
    /**
     * Counts down once per tick in m_8119_ and ends FLEE_STATE once it reaches 0 or below. It
     * settles at -1, because the decrement runs only while the value is 0 or more.
     */
    private float fleeTicks;
    public BlockPos originPosition;
    public final HarpyAnimationDispatcher dispatcher;
    public final MoveAnalysis moveAnalysis;

    public HarpyEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Replaces the inherited move control with a FlyingMoveControl. A path value of -1 makes
        // the pathfinder treat lava and fire-damage nodes as blocked.
        this.f_21342_ = new FlyingMoveControl(this, 20, false);
        this.m_21441_(BlockPathTypes.LAVA, -1.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, -1.0F);
        this.dispatcher = new HarpyAnimationDispatcher();
        this.moveAnalysis = new MoveAnalysis(this);
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return ModSounds.HARPY_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.HARPY_HIT.get();
    }

    protected SoundEvent m_5592_() {
        return ModSounds.HARPY_DEAD.get();
    }

    /**
     * The empty body overrides the inherited hook so that it does nothing for this mob.
     */
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Motion is applied only in the m_6109_ branch. Each case adds input, moves, then scales
        // velocity: 0.02 input with 0.8 or 0.5 retention in the first two cases, and m_6113_ input
        // with 0.91 retention otherwise. With no input, a velocity of 1.0 falls to about 0.75
        // after three open-air ticks.
        if (this.m_6109_()) {
            if (this.m_20069_()) {
                this.m_19920_(0.02F, travelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.800000011920929D));
            } else if (this.m_20077_()) {
                this.m_19920_(0.02F, travelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.5D));
            } else {
                this.m_19920_(this.m_6113_(), travelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.9100000262260437D));
            }
        }

        // This call runs whether or not the motion branch did.
        this.m_267651_(false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.originPosition != null) {
            tag.m_128365_("originPos", NbtUtils.m_129224_(this.originPosition));
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // The tag is read even when it was never written; m_8119_ later replaces an origin that is
        // null or equal to BlockPos.f_121853_.
        this.originPosition = NbtUtils.m_129239_(tag.m_128469_("originPos"));
        super.m_7378_(tag);
    }

    @Override
    public void m_8119_() {
        // Updating moveAnalysis first lets the animation choice below use this tick's movement.
        this.moveAnalysis.update();

        if (this.m_9236_().f_46443_) {
            boolean isMovingOnGround = this.moveAnalysis.isMoving();
            Runnable animationRunner = null;
            // ON_AARD takes priority over movement, so fly and idle never replace the held pose
            // while that state lasts.
            if (this.isSameState(ON_AARD)) {
                animationRunner = () -> this.dispatcher.onAard(this);
            } else if (isMovingOnGround) {
                animationRunner = () -> this.dispatcher.fly(this);
            } else {
                animationRunner = () -> this.dispatcher.idle(this);
            }
            if (animationRunner != null) {
                animationRunner.run();
            }
        }

        if (this.fleeTicks >= 0) {
            this.fleeTicks--;
        }

        if (this.fleeTicks <= 0 && this.getState() == FLEE_STATE) {
            this.setState(0);
        }

        if (this.originPosition == null || this.originPosition.equals(BlockPos.f_121853_)) {
            // An unset origin becomes the current block position offset by m_6630_(15).
            this.originPosition = this.m_20183_().m_6630_(15);
        }

        // These two checks make ON_AARD follow the witcher_onAard flag: the state is set while the
        // flag is true and reset to 0 on the first tick it is false. Because they run after the
        // flee check, Aard overrides FLEE_STATE in the same tick.
        if (this.getPersistentData().m_128471_("witcher_onAard")){
            this.setState(ON_AARD);
        }

        if (!this.getPersistentData().m_128471_("witcher_onAard") && this.getState() == ON_AARD){
            this.setState(0);
        }

        // The inherited tick runs last, after the state for this tick is settled.
        super.m_8119_();
    }

    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22276_, 18.0D)
                .m_22268_(Attributes.f_22279_, 0.24F)
                .m_22268_(Attributes.f_22280_, 0.10F)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 3.0D);
    }

    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
        navigation.m_26440_(false);
        navigation.m_7008_(false);
        navigation.m_26443_(true);
        return navigation;
    }

    @Override
    protected void m_8024_() {
        // The brain is ticked through SmartBrainOwner in place of the inherited AI step.
        this.tickBrain(this);
    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        // SmartBrainProvider builds the brain from this class's getSensors and task groups.
        return new SmartBrainProvider<>(this);
    }

    @Override
    public List<ExtendedSensor<WitcherMonsterEntity>> getSensors() {
        // The living-entity sensor keeps only players and iron golems, and the hurt-by and
        // unreachable-target sensors also feed the brain.
        return ObjectArrayList.of(new NearbyPlayersSensor<>(), new NearbyLivingEntitySensor<WitcherMonsterEntity>().setPredicate((target, entity) -> target instanceof Player || target instanceof IronGolem),
                new HurtBySensor<>(), new UnreachableTargetSensor<>());
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getCoreTasks() {
        return BrainActivityGroup.coreTasks(new LookAtTarget<>(),
                new LookAtTargetSink(40, 300),
                new FloatToSurfaceOfFluid<>(),
                new MoveToWalkTarget<>());
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getIdleTasks() {
        // Only the first applicable behaviour of the three runs. It takes or retaliates against a
        // target, alerting allies when m_5912_ is true; otherwise it looks at a nearby player
        // until that player dies or passes m_7500_; otherwise it looks at a random spot. Alongside
        // this, the harpy wanders to random points within radius 16, 15.
        return BrainActivityGroup.idleTasks(new FirstApplicableBehaviour<WitcherMonsterEntity>(
                        new TargetOrRetaliate<WitcherMonsterEntity>()
                                .alertAlliesWhen((mob, entity) -> this.m_5912_()),
                        new SetPlayerLookTarget<WitcherMonsterEntity>()
                                .stopIf(target -> !target.m_6084_() || target instanceof Player player && player.m_7500_()),
                        new SetRandomLookTarget<>()),
                new OneRandomBehaviour<>(
                    new SeekRandomPositionAround<HarpyEntity>().setRadius(16, 15).speedModifier(1f)));
    }

    @Override
    public BrainActivityGroup<WitcherMonsterEntity> getFightTasks() {
        // The target is dropped when it is dead or out of sight, or when the harpy is fleeing or
        // under Aard; whenStopping then calls m_21561_(false) for those two states. The movement
        // behaviours are gated by state: the harpy chases at 1.05 outside flee and Aard, flies to
        // random points 5 to 10 away at 1.8 while fleeing, and does neither under Aard.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<WitcherMonsterEntity>()
                        .invalidateIf((target, entity) -> !((LivingEntity) target).m_6084_() || !((LivingEntity) entity).m_142582_((LivingEntity) target) || entity instanceof HarpyEntity drowned && drowned.getState() == FLEE_STATE || entity instanceof HarpyEntity harpy && harpy.getState() == ON_AARD)
                        .whenStopping((mob -> {
                            if (mob instanceof HarpyEntity drowned && drowned.getState() == FLEE_STATE) {

                                drowned.m_21561_(false);
                            }
                            if (mob instanceof HarpyEntity harpy && harpy.getState() == ON_AARD) {
                                harpy.m_21561_(false);
                            }
                        })),
                new SetWalkTargetToAttackTarget<WitcherMonsterEntity>().speedMod(1.05f).startCondition((mob -> ((HarpyEntity) mob).getState() != FLEE_STATE && ((HarpyEntity) mob).getState() != ON_AARD)),
                new SetRandomFlyingTarget<>().setRadius(5, 10).speedModifier(1.8f).startCondition((mob -> ((HarpyEntity) mob).getState() == FLEE_STATE)),
                new FirstApplicableBehaviour<WitcherMonsterEntity>(
                        new OneRandomBehaviour<>(
                                Pair.of(new AnimatableMeleeAttack<HarpyEntity>(20)
                                        .attackInterval((entity -> 20 + entity.m_217043_().m_216339_(5, 15)))
                                        .startCondition((mob -> mob.getState() != FLEE_STATE && mob.getState() != ON_AARD))
                                        .whenStarting((e -> {
                                            // Starting a swing sets ATTACK_STATE and sends the
                                            // attack animation. Swings are spaced 20 ticks plus
                                            // m_216339_(5, 15) apart, and the whole attack group
                                            // is skipped while the f_26373_ memory is present.
                                            this.setState(ATTACK_STATE);
                                            e.dispatcher.attack(e);
                                        }))
                                        .whenStopping((e -> {
                                            // Stopping sets FLEE_STATE with a countdown of two
                                            // seconds of ticks plus m_216339_(30, 50). Each swing
                                            // is therefore followed by a retreat to random flying
                                            // points until m_8119_ clears the state.
                                            this.fleeTicks = secondsToTicks(2f) + e.m_217043_().m_216339_(30, 50);
                                            this.setState(FLEE_STATE);
                                        })), 4)
                        ).startCondition((entity -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_)))
                )
        );
    }

    @Override
    public boolean m_29443_() {
        return true;
    }
}
