/*
 * Defines a mob that targets players and iron golems, with a SmartBrainLib brain that picks among
 * melee, a hiding teleport, a life drain and a rare flash-and-clone sequence, tracked through the
 * synced STATE integer. Each special behaviour sets STATE when it starts and resets it to
 * DEFAULT_STATE when it stops, and every one of the four attack choices needs DEFAULT_STATE to
 * start. setStateInTicks defers a state change, and m_8119_ counts it down. Clones are instances
 * of this class with CLONE set; the UUIDs kept in cloneList are discarded by refreshCloneState
 * once the wraith is back in DEFAULT_STATE or loses its target.
 */
package pelvitix.entities.mobs.noonwraith;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.AbstractIncorporealMonster;
import pelvitix.entities.mobs.Specter;
import pelvitix.entities.mobs.noonwraith.ai.NoonRandomTeleport;
import pelvitix.entities.mobs.noonwraith.ai.noonwraith.NoonWraithCloneAttack;
import pelvitix.events.PlayerEvents;
import pelvitix.init.DamageTypeRegistry;
import pelvitix.init.MemoryTypesRegistry;
import pelvitix.init.ModEntities;
import pelvitix.init.ModSounds;
import pelvitix.network.Networking;
import pelvitix.network.NoonWraithFlashAttackPacket;
import pelvitix.network.SendDrainVFXPacket;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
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
import net.tslat.smartbrainlib.api.core.sensor.custom.UnreachableTargetSensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

public class NoonWraithEntity extends AbstractIncorporealMonster implements SmartBrainOwner<NoonWraithEntity>, Specter {
    /**
     * DEFAULT_STATE (-1) means no special action, and 0 to 4 each mark one running attack
     * behaviour, so a check like getState() > DEFAULT_STATE matches any of them.
     */
    public static final int DEFAULT_STATE = -1;
    private static final int ATTACK_STATE = 0;
    private static final int TP_STATE = 1;
    public static final int CLONING_STATE = 2;
    private static final int DRAINING_STATE = 3;
    private static final int FLASH_STATE = 4;
    /**
     * Countdown for a deferred state change, where -1 means none is pending; m_8119_ decrements it
     * and applies changeStateTo when it reaches 0.
     */
    private int changeStateTicks;
    /**
     * The state to apply when changeStateTicks reaches 0; setState resets it to -1.
     */
    private int changeStateTo;
    /**
     * Set on each clone at spawn to the wraith that created it; it stays null on the original.
     */
    public NoonWraithEntity parent;

    /**
     * The synced current state, one of the *_STATE constants, defaulted to -1 in m_8097_; the
     * brain's start and stop conditions read it.
     */
    public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(NoonWraithEntity.class,
            EntityDataSerializers.f_135028_);
    /**
     * The synced clone flag; it selects the clone death sound and keeps a clone from starting its
     * own cloning sequence.
     */
    public static final EntityDataAccessor<Boolean> CLONE = SynchedEntityData.m_135353_(NoonWraithEntity.class,
            EntityDataSerializers.f_135035_);
    /**
     * UUIDs of this wraith's clones; saved under the "cloneList" tag, reloaded from it, and
     * emptied by refreshCloneState.
     */
    public List<UUID> cloneList = new ArrayList<>();
    public final NoonWraithAnimationDispatcher dispatcher = new NoonWraithAnimationDispatcher();
    /**
     * Supplies the horizontal-movement check that drives the walk animation.
     */
    public final MoveAnalysis moveAnalysis = new MoveAnalysis(this);

    public NoonWraithEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }
    
	protected SoundEvent m_7515_() {
		return ModSounds.NOONWRAITH_AMBIENT.get();
	}

	/**
	 * A clone uses a different death sound from the original.
	 */
	protected SoundEvent m_5592_() {
		if(!this.isAClone()) {
			return ModSounds.NOONWRAITH_DEAD.get();
		}
		return ModSounds.NOONWRAITH_CLON_DEAD.get();
	}
	
	@Override
	protected SoundEvent m_7975_(final DamageSource damageSourceIn) {
		// isCorporeal comes from the superclass; the HIT_INV sound plays while it returns false.
		if(this.isCorporeal()) {
			return ModSounds.NOONWRAITH_HIT.get();
		}
		return ModSounds.NOONWRAITH_HIT_INV.get();
	}
	
	@Override
	public int m_8100_() {
		return super.m_8100_();
	}
	
    public int getState() {
        return f_19804_.m_135370_(STATE);
    }

    /**
     * The argument is a state value, not a time. A direct set also cancels any change scheduled by
     * setStateInTicks, so an earlier schedule can't overwrite it later.
     */
    public void setState(int time) {
        changeStateTicks = -1;
        changeStateTo = -1;
        f_19804_.m_135381_(STATE, time);
    }

    /**
     * Only stores the change; m_8119_ applies it on the call where the count reaches 0, so ticks
     * must be at least 1, because with 0 the first decrement goes to -1 and the change never
     * fires. Melee uses this to hold ATTACK_STATE for 15 more ticks after the swing.
     */
    public void setStateInTicks(int state, int ticks) {
        this.changeStateTicks = ticks;
        this.changeStateTo = state;
    }

    public Boolean isAClone() {
        return f_19804_.m_135370_(CLONE);
    }

    public void setIsClone(boolean val) {
        f_19804_.m_135381_(CLONE, val);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STATE, -1);
        this.f_19804_.m_135372_(CLONE, false);
    }

    @Override
    public void m_8119_() {
        // Updated first so the walk check below reads fresh movement data.
        this.moveAnalysis.update();
        // Animation commands are sent only when the level's f_46443_ is set; the clone and state
        // bookkeeping below runs on both sides.
        if (this.m_9236_().f_46443_) {
            boolean isMovingOnGround = this.moveAnalysis.isMovingHorizontally() && this.m_20096_();
            // Idle is sent on every call while alive, and moving on the ground adds the walk
            // command on its own legs controller.
            if (!this.f_20890_ && !this.m_21224_())
                this.dispatcher.idle(this);
            Runnable animationRunner = null;
            if (isMovingOnGround) {
                animationRunner = () -> this.dispatcher.walk(this);
            }
            if (animationRunner != null)
                animationRunner.run();

        }
        // Clones are torn down as soon as the wraith is in DEFAULT_STATE with any left in
        // cloneList, for example right after the cloning sequence's closing teleport resets the
        // state.
        if (this.getState() == DEFAULT_STATE && !this.cloneList.isEmpty())
            refreshCloneState();
        // Also tears clones down during an attack when the target is gone. refreshCloneState
        // always empties cloneList, so this never runs twice in one call.
        if ((!this.cloneList.isEmpty() && (this.m_5448_() == null || !BrainUtils.hasMemory(this, MemoryModuleType.f_26372_))))
            refreshCloneState();
        // Example: after setStateInTicks(DEFAULT_STATE, 15), the change applies on the 15th call.
        if (this.changeStateTicks > -1) {
            this.changeStateTicks--;
            if (this.changeStateTicks == 0)
                setState(changeStateTo);
        }
        super.m_8119_();
    }

    /**
     * Removes every clone UUID and discards (m_146870_) each clone entity still found in the
     * level; the lookup runs only when f_46443_ is false, which guards the ServerLevel cast. It
     * then undoes the m_6842_ and m_20331_ flags set when cloning starts, sets
     * RARE_ATTACK_COOLDOWN for 200 ticks and returns to DEFAULT_STATE.
     */
    private void refreshCloneState() {
        // Walks backwards so a removal doesn't shift indexes not yet visited. Removing by value
        // drops the first equal UUID, so the list still shrinks by one each step even when it
        // holds duplicates.
        for (int i = this.cloneList.size() - 1; i >= 0; i--) {
            if (!this.m_9236_().f_46443_ && ((ServerLevel) (this.m_9236_())).m_8791_(this.cloneList.get(i)) != null) {
                ((ServerLevel) (this.m_9236_())).m_8791_(this.cloneList.get(i)).m_146870_();
            }
            this.cloneList.remove(this.cloneList.get(i));
        }
        this.m_20331_(false);
        this.m_6842_(false);
        BrainUtils.setForgettableMemory(this, MemoryTypesRegistry.RARE_ATTACK_COOLDOWN.get(), true, 200);
        setState(DEFAULT_STATE);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Only vertical movement is allowed while a special state is active
        if (this.getState() == DEFAULT_STATE) {
            super.m_7023_(travelVector);
        } else {
            // Example: a travel vector of (0.3, 0.1, 0.5) becomes (0.0, 0.1, 0.0).
            super.m_7023_(travelVector.m_82542_(0.0, 1.0, 0.0));
        }
    }

    /**
     * The f_22277_ value of 35 also sets how far the cloning step lets the target get before it
     * ends: 35 × 0.75 = 26.25.
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return (Mob.m_21552_())
                .m_22268_(Attributes.f_22277_, 35)
                .m_22268_(Attributes.f_22276_, 30D)
                .m_22268_(Attributes.f_22279_, (double) 0.24F)
                .m_22268_(Attributes.f_22281_, 3D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // isClone is always written, but the list only when it is non-empty, with each UUID stored
        // as its string form.
        compound.m_128379_("isClone", isAClone());
        if (!cloneList.isEmpty()) {
            ListTag uuidTagList = new ListTag();

            for (UUID uuid : cloneList) {
                uuidTagList.add(StringTag.m_129297_(uuid.toString()));
            }

            compound.m_128365_("cloneList", uuidTagList);
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Cleared first so a reload never appends to UUIDs already held.
        this.cloneList.clear();
        if (compound.m_128441_("isClone"))
            this.setIsClone(compound.m_128471_("isClone"));
        // 9 and 8 are the NBT list and string tag ids, matching the ListTag of StringTag that
        // m_7380_ writes; a missing tag leaves cloneList empty.
        if (compound.m_128425_("cloneList", 9)) {
            ListTag uuidTagList = compound.m_128437_("cloneList", 8);

            for(int i = 0; i < uuidTagList.size(); ++i) {
                String uuidString = uuidTagList.m_128778_(i);
                // UUID.fromString throws IllegalArgumentException on a malformed entry.
                this.cloneList.add(UUID.fromString(uuidString));
            }
        }
    }

    // No goals are registered; the AI runs on the brain
    @Override
    protected void m_8034_()
    {
    }

    @Override
    protected void m_8024_()
    {
        super.m_8024_();
        // Runs the SmartBrainLib sensors and behaviours built from getSensors and the get*Tasks
        // methods.
        this.tickBrain(this);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // While m_20145_ is true the box shrinks to 0.0001 × 0.0001 instead of zero.
        if(this.m_20145_()) {
            return EntityDimensions.m_20398_(0.0001F, 0.0001F);
        }
        return super.m_6972_(pose);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Any synced data change, STATE and CLONE included, calls m_6210_ before the superclass
        // handles the key.
        this.m_6210_();
        super.m_7350_(key);
    }

    // Ignores knockback
    @Override
    public void m_147240_(double strength, double x, double z) {

    }

    // Cannot be pushed by other entities
    @Override
    public void m_7334_(Entity p_19475_) {

    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        // The SmartBrainLib provider builds the brain from this class's getSensors and task
        // groups.
        return new SmartBrainProvider<>(this);
    }

    @Override
    public List<? extends ExtendedSensor<? extends NoonWraithEntity>> getSensors() {
        // The predicate picks the candidate targets among nearby living entities: iron golems, and
        // players for whom both m_7500_ and m_5833_ are false.
        return ObjectArrayList.of(
                new NearbyPlayersSensor<>(),
                new NearbyLivingEntitySensor<NoonWraithEntity>()
                        .setPredicate((target, entity) -> (target instanceof Player && !((Player) target).m_7500_() && !target.m_5833_()) || target instanceof IronGolem),
                new HurtBySensor<>(),
                new UnreachableTargetSensor<>()
        );
    }

    @Override
    public BrainActivityGroup<? extends NoonWraithEntity> getCoreTasks() {
        // MoveToWalkTarget stops whenever the state is above DEFAULT_STATE, ATTACK_STATE 0
        // included. Together with m_7023_, this keeps every special action stationary apart from
        // vertical motion.
        return BrainActivityGroup.coreTasks(
                new LookAtTarget<>(),
                new LookAtTargetSink(40, 300),
                new FloatToSurfaceOfFluid(),
                new MoveToWalkTarget<NoonWraithEntity>().stopIf(e -> e.getState() > DEFAULT_STATE)
        );
    }

    @Override
    public BrainActivityGroup<? extends NoonWraithEntity> getIdleTasks() {
        // The first of these that can start wins: acquiring a target (alerting allies while
        // m_5912_ is true), then looking at a player unless in ATTACK_STATE, then a random look.
        // Alongside it, one of a radius-20 random walk or an idle pause of m_216339_(130, 250)
        // ticks is picked.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<NoonWraithEntity>(
                        new TargetOrRetaliate<>()
                                .alertAlliesWhen((mob, entity) -> this.m_5912_()),
                        new SetPlayerLookTarget<>()
                                .startCondition(e -> this.getState() != ATTACK_STATE)
                                .stopIf(target -> (target instanceof Player player && player.m_150110_().f_35934_) || !target.m_6084_() || (target instanceof Player && ((Player) target).m_7500_())),
                        new SetRandomLookTarget<>()
                ),

                new OneRandomBehaviour<>(
                        new SetRandomWalkTarget<NoonWraithEntity>().setRadius(20).speedModifier(1f),
                        new Idle<NoonWraithEntity>().runFor(entity -> entity.m_217043_().m_216339_(130, 250))
                )
        );
    }

    /**
     * The attack choice is one pick by weight among melee 60, teleport 30, drain 29 and
     * flash-and-clone 1, out of 120 in all, so melee has half the share and cloning 1/120. The
     * whole choice needs f_26373_ to be absent.
     */
    @Override
    public BrainActivityGroup<? extends NoonWraithEntity> getFightTasks() {
        // The target is dropped once it fails m_6084_ or m_142582_, and the walk target follows it
        // only in DEFAULT_STATE. Melee sets ATTACK_STATE and plays the attack animation, then
        // keeps that state 15 ticks after stopping, which blocks the other choices for that time.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<NoonWraithEntity>()
                        .invalidateIf((target, entity) -> !target.m_6084_() || !entity.m_142582_(target)),
                new SetWalkTargetToAttackTarget<NoonWraithEntity>()
                        .speedMod(1.05f)
                        .startCondition(e -> e.getState() == DEFAULT_STATE),
                new FirstApplicableBehaviour<NoonWraithEntity>(
                        new OneRandomBehaviour<NoonWraithEntity>(
                                Pair.of(new AnimatableMeleeAttack<NoonWraithEntity>(10).attackInterval(entity -> 15)
                                        .whenStarting(e -> {e.setState(ATTACK_STATE); e.dispatcher.attack(e);})
                                        .whenStopping(e -> e.setStateInTicks(DEFAULT_STATE, 15))
                                        .startCondition(e -> e.getState() == DEFAULT_STATE && !BrainUtils.hasMemory(e, MemoryModuleType.f_26373_) && !BrainUtils.hasMemory(e, MemoryTypesRegistry.NOON_CLONING.get())), 60),
                                Pair.of(new NoonRandomTeleport<NoonWraithEntity>(20).whenStarting(e -> {
                                    // The teleport applies m_6842_(true) and m_20331_(true) for
                                    // its duration; whenStopping reverses both and returns to
                                    // DEFAULT_STATE.
                                    e.setState(TP_STATE);
                                    e.m_6842_(true);
                                    e.m_20331_(true);
                                }).whenStopping(e -> {
                                    e.setState(DEFAULT_STATE);
                                    e.m_6842_(false);
                                    e.m_20331_(false);
                                }).startCondition(
                                        e -> e.getState() == DEFAULT_STATE
                                                && !BrainUtils.hasMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get())
                                                && !BrainUtils.hasMemory(e, MemoryTypesRegistry.NOON_CLONING.get())
                                ), 30),
                                Pair.of(new ConditionlessHeldAttack<NoonWraithEntity>().requiresTarget().onTick(e -> {
                                    // The drain visual packet goes, on each tick while m_5776_ is
                                    // false, to clients within 150 of the wraith.
                                    if (!e.m_9236_().m_5776_())
                                        Networking.sendToNear(new SendDrainVFXPacket(e.m_5448_().m_20182_().m_252839_(), e.m_20182_().m_252839_()), e, 150);
                                    // A pulse fires when f_19797_ is a multiple of 30: it heals
                                    // the wraith by PlayerEvents.percentDamage(20, m_21233_()) and
                                    // deals 2 health-drain damage to the target.
                                    if (e.f_19797_ % 30 == 0) {
                                        e.m_5634_((float) PlayerEvents.percentDamage(20, e.m_21233_()));
                                        e.m_5448_().m_6469_(DamageTypeRegistry.causeHealthDrainDamage(e.m_9236_().m_9598_(), e), 2);
                                    }
                                    // Returning true keeps the drain going until its 60-tick limit
                                    // or the stopIf below ends it (no target, dead target, more
                                    // than 18 away or out of sight).
                                    return true;
                                })
                                        .runFor(e -> 60)
                                        .stopIf(e -> e.m_5448_() == null || !e.m_6084_() || e.m_5448_().m_21224_() || e.m_20270_(e.m_5448_()) > 18 || !e.m_142582_(e.m_5448_()))
                                        .whenStarting(e -> e.setState(DRAINING_STATE))
                                        .whenStopping(e -> {
                                            e.setState(DEFAULT_STATE);
                                            // The cooldown is 120 plus m_216339_(20, 80) ticks,
                                            // for example 120 + 50 = 170, and it keeps both the
                                            // teleport and another drain from starting until it
                                            // expires.
                                            BrainUtils.setForgettableMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 120 + (e.m_217043_().m_216339_(20, 80)));
                                        })
                                        .startCondition(
                                                e -> e.getState() == DEFAULT_STATE
                                                        && !BrainUtils.hasMemory(e, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get())
                                                        && e.m_5448_() != null
                                                        && e.m_20270_(e.m_5448_()) <= 18
                                                        && e.m_142582_(e.m_5448_())
                                                        && !BrainUtils.hasMemory(e, MemoryTypesRegistry.NOON_CLONING.get())
                                        ), 29
                                ),
                                Pair.of(new SequentialBehaviour<>(
                                        new CustomBehaviour<NoonWraithEntity>(e -> {
                                            // The sequence starts only in DEFAULT_STATE for a
                                            // non-clone with an empty cloneList and no
                                            // RARE_ATTACK_COOLDOWN. This first step sets
                                            // FLASH_STATE; when f_46443_ is false, each player
                                            // that the 84-range targeting conditions find inside
                                            // the wraith's box grown by 54 gets a
                                            // NoonWraithFlashAttackPacket.
                                            if (!e.m_9236_().f_46443_) {
                                                List<Player> players = e.m_9236_().m_45955_(TargetingConditions.m_148352_().m_26883_(84D), e, e.m_20191_().m_82400_(54D));
                                                for (Player player : players) {
                                                    Networking.sendTo(new NoonWraithFlashAttackPacket(), (ServerPlayer) player);
                                                }
                                            }
                                        }).whenStarting(e -> e.setState(FLASH_STATE)).whenStopping(e -> {}
                                        ),
                                        new ConditionlessHeldAttack<NoonWraithEntity>().requiresTarget().onTick(e -> {
                                            // Returning false on an empty list ends this held
                                            // step, and the sequence moves on to the closing
                                            // teleport. Otherwise clones that are missing or fail
                                            // m_6084_ are pruned, walking backwards so indexes
                                            // stay valid.
                                            if (e.cloneList.isEmpty()) return false;
                                            if (!e.m_9236_().m_5776_()) {
                                                for (int i = e.cloneList.size() - 1; i >= 0; i--) {
                                                    if (((ServerLevel) e.m_9236_()).m_8791_(e.cloneList.get(i)) == null || !((ServerLevel) e.m_9236_()).m_8791_(e.cloneList.get(i)).m_6084_()) {
                                                        e.cloneList.remove(i);
                                                    }
                                                }
                                            }
                                            return true;
                                        })
                                                .noTimeout()
                                                .stopIf(entity -> {
                                                    // The cloning step ends when the target memory is
                                                    // gone or the squared distance exceeds (0.75 ×
                                                    // f_22277_)². With the registered 35 that limit is
                                                    // 26.25² ≈ 689.06.
                                                    LivingEntity target = BrainUtils.getMemory(entity, MemoryModuleType.f_26372_);
                                                    if (target == null) {
                                                        return true;
                                                    }
                                                    double dist = target.m_20280_(entity);
                                                    double distance = entity.m_21133_(Attributes.f_22277_) * 0.75;
                                                    return dist > distance * distance;
                                                })
                                                .whenStarting(e -> {
                                                    // The wraith enters CLONING_STATE and applies
                                                    // m_6842_(true) and m_20331_(true), then spawns 3
                                                    // clones.
                                                    e.setState(CLONING_STATE);
                                                    e.m_6842_(true);
                                                    e.m_20331_(true);
                                                    for (int i = 0; i < 3; i++) {
                                                        NoonWraithEntity clon = new NoonWraithEntity(ModEntities.NOONWRAITH.get(), e.m_9236_());
                                                        // Each clone gets the CLONE flag, a f_22276_ base of
                                                        // 20, a parent link, and SPECIAL_ATTACK_COOLDOWN for
                                                        // 40 plus m_216339_(20, 80) ticks, so it can't
                                                        // teleport or drain right away.
                                                        clon.setIsClone(true);
                                                        clon.m_21051_(Attributes.f_22276_).m_22100_(20F);
                                                        // Set after the base change so the clone starts at
                                                        // full health for the new maximum.
                                                        clon.m_21153_(clon.m_21233_());
                                                        clon.parent = e;
                                                        BrainUtils.setForgettableMemory(clon, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 40 + (e.m_217043_().m_216339_(20, 80)));
                                                        // Placement is retried a bounded number of times;
                                                        // otherwise the clone stands at the wraith's position.
                                                        boolean placed = false;
                                                        // Calls NoonWraithCloneAttack.randomteleport up to
                                                        // 64 times and stops at the first call that returns
                                                        // true.
                                                        for (int attempt = 0; attempt < 64 && !placed; attempt++)
                                                            placed = NoonWraithCloneAttack.randomteleport(e, clon);
                                                        // Only a clone that failed every attempt is placed
                                                        // at the wraith's position and recorded in cloneList
                                                        // here.
                                                        if (!placed) {
                                                            clon.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_());
                                                            e.cloneList.add(clon.m_20148_());
                                                        }
                                                        // Each clone is added to the level whether or not
                                                        // placement succeeded.
                                                        e.m_9236_().m_7967_(clon);
                                                    }
                                                }),
                                        new NoonRandomTeleport<NoonWraithEntity>(20).whenStarting(e -> e.setState(TP_STATE)).whenStopping(e -> {
                                            // The closing teleport restores DEFAULT_STATE and
                                            // clears the m_6842_ and m_20331_ flags still set from
                                            // cloning. It also sets RARE_ATTACK_COOLDOWN for 400
                                            // ticks and clears NOON_CLONING. Being back in
                                            // DEFAULT_STATE then lets m_8119_ discard any clones
                                            // still listed.
                                            e.setState(DEFAULT_STATE);
                                            e.m_6842_(false);
                                            e.m_20331_(false);
                                            BrainUtils.setForgettableMemory(e, MemoryTypesRegistry.RARE_ATTACK_COOLDOWN.get(), true, 400);
                                            BrainUtils.clearMemory(e, MemoryTypesRegistry.NOON_CLONING.get());
                                        }
                                        )
                                ).startCondition(e -> e.getState() == DEFAULT_STATE && !e.isAClone() && e.cloneList.isEmpty() && !BrainUtils.hasMemory(e, MemoryTypesRegistry.RARE_ATTACK_COOLDOWN.get())), 1)
                        )
                ).startCondition(entity -> !BrainUtils.hasMemory(entity, MemoryModuleType.f_26373_))
        );
    }
}
