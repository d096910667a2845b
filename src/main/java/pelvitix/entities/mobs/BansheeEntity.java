/*
 * Defines a hostile SmartBrainLib-driven mob whose actions are coordinated through one synced
 * integer, STATE. DEFAULT_STATE (-1) means it is free to move and to choose an action. Each attack
 * or ability writes its own code when it starts and restores DEFAULT_STATE when it ends, either
 * directly or through the tick-counted setStateInTicks. The core, idle and fight task groups check
 * that state and the cooldown memories in their start conditions. Horizontal travel is cut while
 * the state is not DEFAULT_STATE, and the tick drives AzureLib animations through the dispatcher.
 * Skeleton summoning places each skeleton through randomteleport and canSpawn before adding it to
 * the level.
 */
package pelvitix.entities.mobs;

import com.mojang.datafixers.util.Pair;

import pelvitix.init.MemoryTypesRegistry;
import pelvitix.init.ModSounds;
import pelvitix.network.Networking;
import pelvitix.network.SendScreamVFXPacket;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.animation.AzAnimatorAccessor;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.ConditionlessHeldAttack;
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

public class BansheeEntity extends Monster implements Specter, SmartBrainOwner<BansheeEntity> {

    /**
     * State codes stored in STATE. Start conditions compare against these, so a new action needs
     * its own unused code and must restore DEFAULT_STATE when it ends.
     */
    public static final int DEFAULT_STATE = -1;
    private static final int ATTACK_STATE = 0;
    private static final int DOUBLE_ATTACK_STATE = 1;
    private static final int SCREAM_STATE = 2;
    public static final int SUMMON_STATE = 3;
    private static final int SPIN_STATE = 4;


    /**
     * Countdown and target for setStateInTicks. The tick decrements changeStateTicks while it is
     * above -1 and applies changeStateTo when it reaches 0. From the initial 0, the first tick
     * takes it to -1 and nothing is applied.
     */
    private int changeStateTicks;
    private int changeStateTo;

    public final BansheeAnimationDispatcher dispatcher = new BansheeAnimationDispatcher();

    public final MoveAnalysis moveAnalysis = new MoveAnalysis(this);

    /**
     * Synced entity data, so a state set on the server is also seen by client-side code such as
     * the travel and animation checks.
     */
    public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(BansheeEntity.class, EntityDataSerializers.f_135028_);

    public BansheeEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Runs the SmartBrainLib brain after the inherited step; without this call no sensor or
        // behaviour declared below would tick.
        tickBrain(this);
    }

    /**
     * Empty override, so the inherited effect of this call is dropped entirely.
     */
    @Override
    public void m_147240_(double strength, double x, double z) {
    }

    /**
     * Also left empty, so the inherited handling of this entity interaction does nothing for the
     * banshee.
     */
    @Override
    public void m_7334_(Entity entity) {
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Any non-default state cuts horizontal travel, so attacks and abilities are performed in
        // place. This includes ATTACK_STATE while setStateInTicks is still counting down.
        if (getState() == DEFAULT_STATE) {
            super.m_7023_(travelVector);
        } else {
            // While performing an action only vertical movement is kept
            super.m_7023_(travelVector.m_82542_(0, 1, 0));
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.BANSHEE_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.BANSHEE_DEAD.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.BANSHEE_HIT.get();
    }

    @Override
    public int m_8100_() {
        return super.m_8100_();
    }

    public int getState() {
        return this.f_19804_.m_135370_(STATE);
    }

    /**
     * Writes the code to synced data; the parameter carries a state code such as SCREAM_STATE, not
     * a duration.
     */
    public void setState(int time) {
        this.f_19804_.m_135381_(STATE, time);
    }

    /**
     * Schedules a state change that many ticks ahead, replacing any pending one. Example:
     * setStateInTicks(DEFAULT_STATE, 15) makes the fifteenth following tick call
     * setState(DEFAULT_STATE). A count of at least 1 is needed, because 0 is decremented straight
     * to -1 and never applied.
     */
    public void setStateInTicks(int state, int ticks) {
            this.changeStateTicks = ticks;
            this.changeStateTo = state;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers STATE with DEFAULT_STATE, so a newly created banshee starts free to move and
        // act.
        this.f_19804_.m_135372_(STATE, DEFAULT_STATE);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        moveAnalysis.update();

        if (this.m_9236_().f_46443_) {
            // The walk animation is chosen only when MoveAnalysis reports horizontal motion and
            // the entity's own flag check also passes.
            boolean isMovingOnGround = moveAnalysis.isMovingHorizontally() && this.m_20096_();

                // Idle is requested every tick unless either check on the entity fails; walk may
                // then be requested in the same tick.
                if (!this.f_20890_ && !this.m_21224_()) {
                    dispatcher.idle(this);
                }

            Runnable animationRunner = null;

            if (isMovingOnGround) {
                animationRunner = () -> this.dispatcher.walk(this);
            } else {
                // When not walking, the legsPredicate controller's state machine is stopped so any
                // leg animation halts. The name must match the one registered in
                // BansheeEntityAnimator.
                AzAnimator<Object, BansheeEntity> animator = (AzAnimator<Object, BansheeEntity>) AzAnimatorAccessor.getOrNull(this);
                if (animator != null) {
                    AzAnimationController<BansheeEntity> controller = animator.getAnimationControllerContainer().getOrNull("legsPredicate");
                    if (controller != null) {
                        controller.stateMachine().stop();
                    }
                }
            }
            if (animationRunner != null) {
                animationRunner.run();
            }
        }

        // Delayed state change scheduled by setStateInTicks
        if (changeStateTicks > -1) {
            // This countdown runs every tick on both sides, since it sits outside the level-flag
            // branch above.
            --changeStateTicks;
                if (changeStateTicks == 0) {
                    setState(changeStateTo);
                }
        }
    }

    /**
     * Builds on Mob's base attributes, overriding five of them with 35, 35, 0.24, 3 and 2.
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22276_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.24F)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        // SmartBrainProvider builds the brain from getSensors and the three task groups below.
        return new SmartBrainProvider<>(this);
    }

    @Override
    public List<? extends ExtendedSensor<? extends BansheeEntity>> getSensors() {
        // Sensors fill the memories the tasks read: nearby players, filtered nearby living
        // entities, the last attacker for retaliation, and unreachable targets. The living-entity
        // filter keeps only players that pass both of their checks, plus any IronGolem.
        return ObjectArrayList.of(
                new NearbyPlayersSensor<>(),
                new NearbyLivingEntitySensor<BansheeEntity>()
                        .setPredicate((target, entity) -> (target instanceof Player player && !player.m_7500_() && !target.m_5833_()) || target instanceof IronGolem),
                new HurtBySensor<>(),
                new UnreachableTargetSensor<>());
    }

    @Override
    public BrainActivityGroup<? extends BansheeEntity> getCoreTasks() {
        // Core tasks run in every activity. MoveToWalkTarget stops once the state rises above
        // DEFAULT_STATE, so pathing halts for the length of any action, matching the travel
        // override.
        return BrainActivityGroup.coreTasks(
                new LookAtTarget<>(),
                new LookAtTargetSink(40, 300),
                new FloatToSurfaceOfFluid<>(),
                new MoveToWalkTarget<BansheeEntity>().stopIf(e -> e.getState() > DEFAULT_STATE));
    }

    @Override
    public BrainActivityGroup<? extends BansheeEntity> getIdleTasks() {
        // Idle runs the first applicable of three tasks: target or retaliate, look at a player
        // while not in ATTACK_STATE, or a random look. It also picks one of two at random: wander
        // within 20 blocks, or stand idle for 130 to 250 ticks.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<>(
                        new TargetOrRetaliate<>().alertAlliesWhen((mob, entity) -> this.m_5912_()),
                        new SetPlayerLookTarget<BansheeEntity>().startCondition(e -> this.getState() != ATTACK_STATE)
                                .stopIf(target -> (target instanceof Player player && player.m_150110_().f_35934_) || !target.m_6084_() || target instanceof Player playerTarget && playerTarget.m_7500_()),
                        new SetRandomLookTarget<>()
                ),
                new OneRandomBehaviour<>(
                        new SetRandomWalkTarget<BansheeEntity>().setRadius(20).speedModifier(1f),
                        new Idle<BansheeEntity>().runFor(entity -> entity.m_217043_().m_216339_(130, 250))
                )
        );
    }

    @Override
    public BrainActivityGroup<? extends BansheeEntity> getFightTasks() {
        // The target is dropped once either of its two checks fails, and walking toward it starts
        // only in DEFAULT_STATE. Then the first applicable of two weighted groups acts. The melee
        // group (single and double attack, weights 15 and 15) is blocked by memory f_26373_, which
        // BansheeDoubleAttack sets for 40 ticks when it stops. Meanwhile the special group can
        // run: summon (weight 3) and scream (weight 10), itself blocked by
        // SPECIAL_ATTACK_COOLDOWN.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<BansheeEntity>()
                        .invalidateIf((target, entity) -> !target.m_6084_() || !entity.m_142582_(target)),
                new SetWalkTargetToAttackTarget<BansheeEntity>().speedMod(1.05f)
                        .startCondition(e -> e.getState() == DEFAULT_STATE),
                new FirstApplicableBehaviour<>(
                        new OneRandomBehaviour<>(
                                Pair.of(new AnimatableMeleeAttack<BansheeEntity>(10)
                                        .attackInterval(entity -> 15)
                                        .whenStarting(e -> {
                                            // ATTACK_STATE is set before the animation so movement
                                            // stops at once. The delayed reset on stopping keeps
                                            // the banshee rooted for 15 more ticks after the
                                            // attack behaviour ends.
                                            e.setState(ATTACK_STATE);
                                            e.dispatcher.attack(e);
                                        })
                                        .whenStopping(e -> e.setStateInTicks(DEFAULT_STATE, 15)).startCondition(e -> e.getState() == DEFAULT_STATE && !BrainUtils.hasMemory(e, MemoryModuleType.f_26373_) && !BrainUtils.hasMemory(e, ((MemoryTypesRegistry.NOON_CLONING.get())))),
                                        15),
                                Pair.of(new BansheeDoubleAttack(), 15)
                        ).startCondition(entity -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_)),
                        new OneRandomBehaviour<>(
                                Pair.of(new CustomDelayedBehaviour<BansheeEntity>(60).whenActivating(
                                                e -> {
                                                    // Summons five skeletons around the banshee
                                                    List<Skeleton> skeletons = new ArrayList<>();
                                                    // Runs once the 60-tick delay has passed. The start
                                                    // condition allowed it only with five or fewer
                                                    // skeletons inside the banshee's box grown by 60.
                                                    for (int i = 0; i < 5; i++) {
                                                        Skeleton skeleton = new Skeleton(EntityType.f_20524_, e.m_9236_());
                                                        skeleton.m_21051_(Attributes.f_22276_).m_22100_(1f);
                                                        // Each skeleton has its attribute set to 1. With
                                                        // chance 0.3, drawn as a float in [0, 1), it also
                                                        // gets a main-hand item whose drop chance is zeroed.
                                                        if (e.f_19796_.m_188501_() < 0.3) {
                                                            skeleton.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42425_));
                                                            skeleton.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
                                                        }
                                                        // Each call tries one random spot and adds the
                                                        // skeleton to the list only on success. Up to 64
                                                        // spots are tried; a skeleton that could not be
                                                        // placed is not spawned.
                                                        boolean placed = false;
                                                        for (int attempt = 0; attempt < 64 && !placed; attempt++)
                                                            placed = randomteleport(e, skeleton, skeletons);
                                                        if (placed) {
                                                            e.m_9236_().m_7967_((skeleton));
                                                        }
                                                    }
                                                })
                                        .stopIf(e -> BrainUtils.getTargetOfEntity(e) == null
                                                || !e.m_6084_()
                                                || BrainUtils.getTargetOfEntity(e).m_21224_()
                                                || e.m_20270_(BrainUtils.getTargetOfEntity(e)) > 18
                                                || !e.m_142582_(BrainUtils.getTargetOfEntity(e))
                                        ).whenStarting(e -> e.setState(SUMMON_STATE)).whenStopping(e -> {
                                            e.setState(DEFAULT_STATE);
                                            // The cooldown is 120 plus 20 to 80, giving 140 to 200
                                            // ticks during which neither special attack can start.
                                            // whenStopping also runs when a stopIf check ends the
                                            // behaviour early, for example the target moving
                                            // beyond 18 blocks, so the cooldown applies either
                                            // way.
                                            BrainUtils.setForgettableMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 120 + e.m_217043_().m_216339_(20, 80));
                                        }).startCondition(e -> e.getState() == DEFAULT_STATE
                                                && !BrainUtils.hasMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get())
                                        && e.m_9236_().m_45976_(Skeleton.class, e.m_20191_().m_82400_(60)).size() <= 5), 3),

                                Pair.of(new BansheeScreamAttack().startCondition(e -> e.getState() == DEFAULT_STATE
                                        && !BrainUtils.hasMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get())), 10)
                                 ).startCondition(entity -> !BrainUtils.hasMemory(entity, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get()))
                        ));
    }

    // Tries one random position near the banshee for the skeleton; adds it to the list on success
    public static boolean randomteleport(BansheeEntity entity, Skeleton clone, List<Skeleton> skeletonList) {
        // Placement is attempted only when the level's m_5776_ check is false and the banshee
        // passes its own check. Otherwise every call fails, and the caller's loop uses all 64
        // tries without spawning.
        if (!entity.m_9236_().m_5776_() && entity.m_6084_()) {
            // The difference of two doubles in [0, 1) lies in (-1, 1), so X and Z land within
            // (-7.5, 8.5) blocks of the banshee. Y shifts by -1, 0 or +1 from an int in 0..2.
            // Example: draws 0.9 and 0.1 give 0.8 * 8 + 0.5 = 6.9 blocks along X.
            double targetX = entity.m_20185_() + (entity.m_217043_().m_188500_() - entity.m_217043_().m_188500_()) * 8.0 + 0.5;
            double targetY = entity.m_20186_() + (double) (entity.m_217043_().m_188503_(3) - 1);
            double targetZ = entity.m_20189_() + (entity.m_217043_().m_188500_() - entity.m_217043_().m_188500_()) * 8.0 + 0.5;
            return canSpawn(entity, clone, targetX, targetY, targetZ, skeletonList);
        } else {
            return false;
        }
    }

    private static boolean canSpawn(BansheeEntity entity, Skeleton clone, double x, double y, double z, List<Skeleton> skeletonList) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, y, z);
        // Lowers the position one block at a time until it reaches a block that passes the same
        // state check later used as isSolid, or hits the level's lower limit. Example: a start at
        // y = 70 above ground at y = 64 ends on y = 64.
        while (mutablePos.m_123342_() > entity.m_9236_().m_141937_() && !entity.m_9236_().m_8055_(mutablePos).m_280555_()) {
            mutablePos.m_122173_(Direction.DOWN);
        }

        // The skeleton type's box, placed on the block above the one found, must be free of
        // collisions; otherwise this spot fails.
        if (!entity.m_9236_().m_45772_(clone.m_6095_()
                .m_20585_(mutablePos.m_123341_(), mutablePos.m_123342_() + 1, mutablePos.m_123343_()))) {
            return false;

        }
        BlockState blockState = entity.m_9236_().m_8055_(mutablePos);
        boolean isSolid = blockState.m_280555_();
        boolean isWater = blockState.m_60819_().m_205070_(FluidTags.f_13131_);

        // If the descent stopped at the lower limit on a block that fails the check, isSolid is
        // false and the spot is rejected. Water-tagged fluid in the block rejects it too.
        if (isSolid && !isWater) {
            // Positions the skeleton on top of the block; the caller adds it to the level only
            // after this returns true.
            clone.m_6034_(mutablePos.m_123341_(), mutablePos.m_123342_() + 1, mutablePos.m_123343_());
            skeletonList.add(clone);
            return true;
        }
        return false;
    }

    public static class BansheeScreamAttack extends ConditionlessHeldAttack<BansheeEntity> {
        public BansheeScreamAttack() {
            // The scream needs a target to start and runs for 60 ticks. It calls performConeAttack
            // on every tick, so each player in the cone is sent the effect packet every tick.
            requiresTarget();
            this.onTick(e -> {
                performConeAttack(e);
                return true;
            });
            runFor(e -> 60);
            this.whenStarting(e -> {
                e.setState(SCREAM_STATE);
            });
            this.whenStopping(e -> {
                e.setState(DEFAULT_STATE);
                // The cooldown is 40 plus 10 to 30, giving 50 to 70 ticks, shorter than the
                // summon's 140 to 200.
                BrainUtils.setForgettableMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 40 + e.f_19796_.m_216339_(10, 30));
            });
            this.startCondition(e -> e.getState() == DEFAULT_STATE && !BrainUtils.hasMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get()));
        }

        // Sends the scream effect to every player inside a 90 degree cone in front of the banshee
        private void performConeAttack(BansheeEntity entity) {
            double range = 10.0;
            double coneAngle = Math.toRadians(90);
            double mobX = entity.m_20185_();
            double mobY = entity.m_20186_();
            double mobZ = entity.m_20189_();
            // Unit facing vector on the XZ plane from f_20883_ in degrees. A value of 0 gives (0,
            // 1); 90 gives (-1, 0).
            double directionX = -Math.sin(entity.f_20883_ * Math.PI / 180);
            double directionZ = Math.cos(entity.f_20883_ * Math.PI / 180);

            // Candidates come from the banshee's box grown by 10 on each axis, so positions toward
            // the corners slightly beyond 10 blocks also qualify; no distance check follows.
            List<Entity> entities = entity.m_9236_().m_45933_(entity, entity.m_20191_().m_82400_(range));
            for (Entity ent : entities) {
                if (ent instanceof Player && ent != entity) {
                    double dx = ent.m_20185_() - mobX;
                    double dz = ent.m_20189_() - mobZ;
                    // Horizontal angle between the facing vector and the offset to the player,
                    // ignoring height. Example: 4 ahead and 1 aside gives about 14 degrees, inside
                    // the 45-degree half-cone; 1 ahead and 4 aside gives about 76, outside. A
                    // player at exactly the same X and Z yields NaN, which fails the comparison.
                    double angle = Math.acos((dx * directionX + dz * directionZ) / Math.sqrt(dx * dx + dz * dz));

                    if (angle < coneAngle / 2) {
                        // The cast to ServerPlayer depends on this running on the server, where
                        // the brain ticks. The packet carries the same range of 10 and the full
                        // cone angle.
                        Networking.sendTo(new SendScreamVFXPacket(ent.m_20148_(), 10, Math.toRadians(90)), (ServerPlayer) ent);
                    }
                }
            }
        }
    }

    public static class BansheeDoubleAttack extends ConditionlessHeldAttack<BansheeEntity> {
        public BansheeDoubleAttack() {
            requiresTarget();
            // Two hits in one run, at running times 15 and 20. Each lands only if the target is
            // sensed and its box intersects the attack box.
            this.onTick(e -> {
                        if (getRunningTime() == 15) {
                            if (e.m_21574_().m_148306_(target) && isWithinMeleeAttackRange(e, target)) {
                                e.m_7327_(target);
                                target.f_19802_ = 0;
                            }
                        }
                        if (getRunningTime() == 20) {
                            if (e.m_21574_().m_148306_(target) && isWithinMeleeAttackRange(e, target)) {
                                e.m_7327_(target);
                            }
                            // The state returns to DEFAULT_STATE at tick 20, four ticks before the
                            // 24-tick run ends, so movement resumes early; whenStopping sets it
                            // again.
                            e.setState(DEFAULT_STATE);
                        }
                        return true;
                    }
            );
            runFor(e -> 24);
            this.whenStarting(e -> {
                e.setState(DOUBLE_ATTACK_STATE);
                e.dispatcher.attack_2(e);
            });
            this.whenStopping(e -> {
                e.setState(DEFAULT_STATE);
                // This 40-tick memory blocks both melee branches and this attack, leaving the
                // special group to act meanwhile.
                BrainUtils.setForgettableMemory(e, MemoryModuleType.f_26373_, true, 40);
            });
            this.startCondition(e -> e.getState() == DEFAULT_STATE
                    && !BrainUtils.hasMemory(e, MemoryModuleType.f_26373_)
                    && !BrainUtils.hasMemory(e, ((MemoryTypesRegistry.NOON_CLONING.get()))));
        }

        @Override
        protected boolean m_6114_(ServerLevel level, BansheeEntity entity) {
            // Adds to the inherited start check that the target is sensed and already inside the
            // attack box, so the double attack does not start out of reach.
            return super.m_6114_(level, entity) && entity.m_21574_().m_148306_(target) && isWithinMeleeAttackRange(entity, target);
        }
        /**
         * Horizontal reach of about 1.43 blocks, added on each side of the attack box.
         */
        private static final double DEFAULT_ATTACK_REACH = Math.sqrt(2.04F);

        private boolean isWithinMeleeAttackRange(BansheeEntity banshee, LivingEntity target) {
            return getAttackBoundingBox(banshee).m_82381_(target.m_20191_());
        }

        protected AABB getAttackBoundingBox(BansheeEntity banshee) {
            AABB box;
            // When this call returns an entity, the box spans both boxes horizontally while
            // keeping the banshee's own height range.
            Entity entity = banshee.m_20202_();

            if (entity != null) {
                AABB entityBox = entity.m_20191_();
                AABB bansheeBox = banshee.m_20191_();
                box = new AABB(Math.min(bansheeBox.f_82288_, entityBox.f_82288_), bansheeBox.f_82289_, Math.min(bansheeBox.f_82290_, entityBox.f_82290_), Math.max(bansheeBox.f_82291_, entityBox.f_82291_), bansheeBox.f_82292_, Math.max(bansheeBox.f_82293_, entityBox.f_82293_));
            } else {
                box = banshee.m_20191_();
            }
            // Grows only X and Z. Example: a box from x = 0 to 0.6 becomes about -1.43 to 2.03,
            // with Y unchanged.
            return box.m_82377_(DEFAULT_ATTACK_REACH, 0.0D, DEFAULT_ATTACK_REACH);
        }
    }
}
