/*
 * A hostile mob driven by a SmartBrainLib brain and a small state machine held in the synced STATE
 * value: -1 is free movement, 0 is melee attack, 1 is teleport, 3 is the triple attack and 4 is
 * dying. The brain behaviours set these states when they start and stop, and setStateInTicks
 * schedules a delayed change that the countdown in m_8119_ applies. On the client side, m_8119_
 * turns the state and movement into idle, walk or death animations through the dispatcher. A
 * killing hit does not end the entity at once: it keeps 1 health, enters state 4, and a synced
 * death timer counts up to 200 before removal. The death timer is saved, so a reload resumes
 * dying.
 */
package pelvitix.entities.mobs.wraith;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.AbstractIncorporealMonster;
import pelvitix.entities.mobs.Specter;
import pelvitix.entities.mobs.wraith.ai.WraithTeleportNearPlayer;
import pelvitix.init.MemoryTypesRegistry;
import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.SequentialBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.ConditionlessHeldAttack;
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
import net.tslat.smartbrainlib.util.BrainUtils;

public class WraithEntity extends AbstractIncorporealMonster implements SmartBrainOwner<WraithEntity>, Specter {

    /**
     * Values stored in STATE. Any value above DEFAULT_STATE stops MoveToWalkTarget and zeroes
     * horizontal travel in m_7023_, so only state -1 lets the wraith walk.
     */
    public static final int DEFAULT_STATE = -1;
    private static final int ATTACK_STATE = 0;
    private static final int TP_STATE = 1;
    private static final int TRIPLE_ATTACK_STATE = 3;
    private static final int DYING_STATE = 4;

    /**
     * A pending delayed state change. changeStateTicks drops by one per m_8119_ call, and when it
     * reaches 0, changeStateTo is applied; -1 means nothing is pending.
     */
    private int changeStateTicks;
    private int changeStateTo;

    public int deathTimer;

    /**
     * Both values are synced entity data so that the client-side animation choice and the animator
     * read the server's state. Their defaults are set in m_8097_: -1 for STATE and 0 for
     * DEATH_TIMER.
     */
    public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(WraithEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> DEATH_TIMER = SynchedEntityData.m_135353_(WraithEntity.class, EntityDataSerializers.f_135028_);
    public final WraithAnimationDispatcher dispatcher = new WraithAnimationDispatcher(this);
    /**
     * moveAnalysis is updated on every m_8119_ call before its horizontal-movement result is read.
     */
    public final MoveAnalysis moveAnalysis = new MoveAnalysis(this);

    public WraithEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.WRAITH_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.WRAITH_DEAD.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // The hurt sound depends on whether the superclass reports the wraith as corporeal.
        if (isCorporeal()) return ModSounds.WRAITH_HIT.get();
        return ModSounds.WRAITH_HIT_INV.get();
    }

    @Override
    public int m_8100_() {
        return super.m_8100_();
    }

    public int getDeathTimer() {
        return f_19804_.m_135370_(DEATH_TIMER);
    }

    @Override
    protected int m_5639_(float fallDistance, float damageMultiplier) {
        return super.m_5639_(fallDistance, damageMultiplier);
    }

    public void setDeathTimer(int time) {
        f_19804_.m_135381_(DEATH_TIMER, time);
    }

    public int getState() {
        return f_19804_.m_135370_(STATE);
    }

    /**
     * The parameter holds a state value despite its name. Clearing the pending change means that a
     * direct state change cancels any delayed one scheduled earlier.
     */
    public void setState(int time) {
        this.changeStateTicks = -1;
        this.changeStateTo = -1;
        this.f_19804_.m_135381_(STATE, time);
    }

    /**
     * This only records the change; the current state stays until the countdown reaches 0. For
     * example, setStateInTicks(DEFAULT_STATE, 15) keeps the current state for 15 more m_8119_
     * calls and then sets -1. A ticks value of 0 is decremented to -1 before the comparison, so
     * that change is never applied.
     */
    public void setStateInTicks(int state, int ticks) {
        changeStateTicks = ticks;
        changeStateTo = state;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STATE, -1);
        this.f_19804_.m_135372_(DEATH_TIMER, 0);
    }

    /**
     * This reports true throughout the dying state, even though m_6469_ keeps health at 1.
     */
    @Override
    public boolean m_21224_() {
        return super.m_21224_() || this.getState() == DYING_STATE;
    }

    @Override
    protected void m_6153_() {
        // The timer rises by one per call and is persisted. Once it reaches 200 and the two guard
        // checks pass, entity event byte 60 is broadcast and the wraith removes itself with reason
        // KILLED.
        setDeathTimer(getDeathTimer() + 1);

        if (getDeathTimer() >= 200 && !m_9236_().m_5776_() && !m_213877_()) {
            m_9236_().m_7605_(this, (byte) 60);
            m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    @Override
    public void m_8119_() {
        // The countdown runs before the animation choice, so a state change due on this call is
        // already visible below.
        if (changeStateTicks > -1) {
            changeStateTicks--;
            if (changeStateTicks == 0) {
                setState(changeStateTo);
            }
        }
        this.moveAnalysis.update();

        // Animations are chosen only when the level's f_46443_ flag is set. Dying takes priority
        // over walking, and walking requires horizontal movement together with m_20096_. Attack
        // animations are not chosen here; the brain behaviours send them.
        if (m_9236_().f_46443_) {
            final boolean isMovingOnGround = this.moveAnalysis.isMovingHorizontally() && m_20096_();
            Runnable animationRunner;

            if (getState() == DYING_STATE) animationRunner = () -> this.dispatcher.death(this);
            else if (isMovingOnGround) animationRunner = () -> this.dispatcher.walk(this);
            else animationRunner = () -> this.dispatcher.idle(this);

            animationRunner.run();
        }
        super.m_8119_();
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // Outside the default state, the travel vector is scaled by (0, 1, 0), which keeps only
        // its vertical part. For example, (0.3, 0.1, 0.5) becomes (0, 0.1, 0), so an attacking,
        // teleporting or dying wraith cannot drift sideways.
        if (getState() == DEFAULT_STATE) super.m_7023_(pTravelVector);
        else super.m_7023_(pTravelVector.m_82542_(0D, 1D, 0D));
    }

    public static AttributeSupplier.Builder registerAttributes() {
        // The f_22281_ value of 3.0 is also read at hit time by the triple attack as its damage.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.24F)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Only the death timer is saved; STATE is not, so a reloaded wraith starts again at -1
        // unless it was dying.
        compound.m_128405_("deathTimer", this.getDeathTimer());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setDeathTimer(compound.m_128451_("deathTimer"));
        // A positive timer means the wraith was saved mid-death. It re-enters the dying state and
        // continues counting toward 200 instead of reviving.
        if (this.getDeathTimer() > 0) this.setState(DYING_STATE);
    }

    protected void m_8034_() {

    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // The brain is not ticked while dying, so no behaviour starts, stops or retargets after
        // death begins.
        if (getState() != DYING_STATE) tickBrain(this);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // All damage is refused while dying. The state is not 4 at the later check, so m_21224_
        // there reflects only the superclass result; when that result is true, health is set back
        // to 1 and the death-timer countdown takes over.
        if (this.getState() == DYING_STATE) return false;
        boolean bool = super.m_6469_(source, amount);
        if (this.m_21224_()) {
            this.m_21153_(1.0F);
            this.setState(DYING_STATE);
        }
        return bool;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // While m_20145_ is true, a 0.0001 by 0.0001 size replaces the pose size.
        if (this.m_20145_()) {
            return EntityDimensions.m_20398_(0.0001F, 0.0001F);
        }
        return super.m_6972_(pose);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // This runs on every synced-data change, including STATE and DEATH_TIMER, before the
        // superclass handler.
        this.m_6210_();
        super.m_7350_(key);
    }

    // Wraiths are not knocked back
    @Override
    public void m_147240_(double strength, double x, double z) {
    }

    @Override
    public void m_7334_(Entity entity) {
        // Only other Specter entities are passed to the superclass, and only while this wraith is
        // not dying; every other entity is ignored.
        if (entity instanceof Specter) {
            if (this.getState() != DYING_STATE) {
                super.m_7334_(entity);
            }
        }
    }

    protected Brain.Provider<?> m_5490_() {
        return new SmartBrainProvider<>(this);
    }

    @Override
    public List<? extends ExtendedSensor<? extends WraithEntity>> getSensors() {
        // The living-entity sensor keeps only players for which both m_7500_ and m_5833_ are
        // false, plus any IronGolem; this list is what targeting picks from.
        return ObjectArrayList.of(
                new NearbyPlayersSensor<>(),
                new NearbyLivingEntitySensor<WraithEntity>().setPredicate((target, entity) ->
                        (target instanceof Player player && (!player.m_7500_() && !target.m_5833_())) || target instanceof IronGolem
                ),
                new HurtBySensor<>(),
                new UnreachableTargetSensor<>()
        );
    }

    @Override
    public BrainActivityGroup<? extends WraithEntity> getCoreTasks() {
        // MoveToWalkTarget stops as soon as the state is above -1, so any attack, teleport or
        // dying state halts pathing; looking and floating stop only when dying.
        return BrainActivityGroup.coreTasks(
                new LookAtTarget<WraithEntity>().stopIf(entity -> entity.getState() == DYING_STATE),
                new LookAtTargetSink(40, 300),
                new FloatToSurfaceOfFluid<WraithEntity>().stopIf(entity -> entity.getState() == DYING_STATE),
                new MoveToWalkTarget<WraithEntity>().stopIf(entity -> entity.getState() > DEFAULT_STATE)
        );
    }

    @Override
    public BrainActivityGroup<? extends WraithEntity> getIdleTasks() {
        // The first applicable option wins: acquiring or retaliating against a target, then
        // looking at a player while not in the attack state, then a random look. In parallel, the
        // wraith either walks to a random spot within radius 20 or idles for a random span between
        // 130 and 250.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<WraithEntity>(
                        new TargetOrRetaliate<WraithEntity>().alertAlliesWhen((owner, attacker) -> m_5912_()),
                        new SetPlayerLookTarget<WraithEntity>().startCondition(entity -> getState() != ATTACK_STATE).stopIf(
                                target -> (target instanceof Player player && player.m_150110_().f_35934_) || (!target.m_6084_() || (target instanceof Player pPlayer && pPlayer.m_7500_()))
                        ),
                        new SetRandomLookTarget<>()
                ),
                new OneRandomBehaviour<>(
                        new SetRandomWalkTarget<WraithEntity>().setRadius(20).speedModifier(1.0f),
                        new Idle<WraithEntity>().runFor(entity -> entity.m_217043_().m_216339_(130, 250))
                )
        );
    }

    @Override
    public BrainActivityGroup<? extends WraithEntity> getFightTasks() {
        // Behaviours are tried in order: drop a target that fails m_6084_ or m_142582_, walk
        // toward it only in the default state, then one attack branch. The melee branch comes
        // first, so the teleport sequence runs only when melee cannot start, for example while
        // memory f_26373_ is present.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<WraithEntity>().invalidateIf((target, attacker) -> !target.m_6084_() || !attacker.m_142582_(target)),
                new SetWalkTargetToAttackTarget<WraithEntity>().speedMod(1.05f).startCondition((entity) -> entity.getState() == DEFAULT_STATE && entity.getState() != DYING_STATE).stopIf(entity -> entity.getState() == DYING_STATE),
                new FirstApplicableBehaviour<>(

                        new OneRandomBehaviour<WraithEntity>(
                                Pair.of(new AnimatableMeleeAttack<WraithEntity>(8).attackInterval((entity) -> 15).whenStarting(entity -> {
                                    // The attack state is set before the animation so that pathing
                                    // and horizontal travel stop for the swing. On stopping, the
                                    // state returns to -1 only after 15 countdown calls, the same
                                    // 15 as the attack interval.
                                    entity.setState(ATTACK_STATE);
                                    entity.dispatcher.attack(entity);
                                }).whenStopping(entity -> entity.setStateInTicks(DEFAULT_STATE, 15)).startCondition(entity ->  entity.getState() == DEFAULT_STATE && !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_)), 1))
                                .startCondition(entity -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_) && entity.getState() != DYING_STATE)
                                .stopIf(entity -> entity.getState() == DYING_STATE),

                        new SequentialBehaviour<>(
                                new WraithTeleportNearPlayer<WraithEntity>(20).whenStarting(entity -> {
                                    // Teleporting sets state 1 and turns on m_6842_ and m_20331_.
                                    // Stopping turns both off and moves to state 3 for the held
                                    // attack that follows in the sequence.
                                    entity.setState(TP_STATE);
                                    entity.m_6842_(true);
                                    entity.m_20331_(true);
                                }).whenStopping(entity -> {
                                    entity.m_6842_(false);
                                    entity.m_20331_(false);
                                    entity.setState(TRIPLE_ATTACK_STATE);
                                }).stopIf(entity -> entity.getState() == DYING_STATE),
                                new ConditionlessHeldAttack<WraithEntity>()
                                        .onTick(entity ->
                                        {
                                            entity.dispatcher.tripeAttack(entity);
                                            // A hit check runs only when the entity counter
                                            // f_19797_ is a multiple of 10. Over the 30-tick run
                                            // this gives about three checks, whatever the starting
                                            // tick.
                                            if (entity.f_19797_ % 10 == 0)
                                            {
                                                final LivingEntity target = BrainUtils.getMemory(entity, MemoryModuleType.f_26372_);
                                                if (target != null)
                                                {
                                                    // The normalised look direction is scaled by 2 in x
                                                    // and z, and the wraith's box is stretched that far
                                                    // forward. For example, facing +x gives (2, 0, 0),
                                                    // extending the box 2 blocks ahead. The stretched
                                                    // box is then tested against the target's box grown
                                                    // by 1 on every side.
                                                    Vec3 lookVec = entity.m_20154_().m_82541_();
                                                    final double x = lookVec.f_82479_ * 2d;
                                                    final double z = lookVec.f_82481_ * 2d;
                                                    final AABB originalBox = entity.m_20191_();
                                                    if (originalBox.m_82363_(x, 0d, z).m_82381_(target.m_20191_().m_82400_(1)))
                                                    {
                                                        // Damage is a mob-attack source using the current
                                                        // f_22281_ attribute value. The target's fields
                                                        // f_20917_, f_19802_, f_20916_ and f_19864_ are then
                                                        // reset after each hit.
                                                        target.m_6469_(entity.m_269291_().m_269333_(entity), (float) entity.m_21051_(Attributes.f_22281_).m_22135_());
                                                        target.f_20917_ = 0;
                                                        target.f_19802_ = 0;
                                                        target.f_20916_ = 0;
                                                        target.f_19864_ = false;
                                                    }
                                                }
                                            }
                                            return true;
                                        }).runFor(entity -> 30).stopIf(
                                                entity -> entity.m_5448_() == null || !entity.m_6084_() || entity.m_5448_().m_21224_() || entity.getState() == DYING_STATE
                                        )
                        ).whenStarting(entity -> entity.setState(TRIPLE_ATTACK_STATE)).whenStopping(entity -> {
                            // On stopping, the cooldown memory lasts 280 plus a random 0 to 119,
                            // that is 280 to 399. For example, a roll of 50 gives 330. The
                            // sequence's start condition requires this memory to be absent, so the
                            // teleport attack cannot repeat until it expires.
                            entity.setState(DEFAULT_STATE);
                            BrainUtils.setForgettableMemory(entity, MemoryTypesRegistry.RARE_ATTACK_COOLDOWN.get(), true, 280 + entity.f_19796_.m_188503_(120));
                        }).startCondition((entity) -> !BrainUtils.hasMemory(entity, MemoryTypesRegistry.RARE_ATTACK_COOLDOWN.get()) && entity.getState() != DYING_STATE)
                )
        );
    }
}
