/*
 * A SmartBrainLib-driven humanoid monster with the same sensors and core tasks as the spider, but
 * only a melee attack in a fight. On m_6518_ it is given a main-hand item before the super call,
 * and checkBanditSpawnRules decides where natural spawns may happen. Each tick MoveAnalysis is
 * updated and, in the branch gated by f_46443_, the walk or idle loop is chosen. The attack
 * animation is sent from the melee behaviour's start callback instead.
 */
package pelvitix.entities.mobs.bandits;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import javax.annotation.Nullable;

import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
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

/**
 * Armed human outlaw. Attacks players (not creative or spectator) and iron golems, calling the
 * rest of its band in while it is aggressive. Spawns holding an iron sword.
 */
public class BanditEntity extends Monster implements SmartBrainOwner<BanditEntity> {
    public final BanditAnimationDispatcher dispatcher = new BanditAnimationDispatcher();
    public final MoveAnalysis moveAnalysis = new MoveAnalysis(this);

    public BanditEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // Set before super runs, so the item is in place before the superclass's own handling; it
        // replaces any main-hand item each time this runs.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Updated before the animation choice, so the walk or idle pick reflects this tick's
        // movement.
        this.moveAnalysis.update();
        if (this.m_9236_().f_46443_) {
            // Walk needs both horizontal movement and m_20096_; otherwise idle plays, even while
            // moving.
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
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.28F)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    /**
     * Unlike monsters, bandits do not need darkness: any dry, solid ground with no water at the
     * spot will do.
     */
    public static boolean checkBanditSpawnRules(EntityType<BanditEntity> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // The block below the spot must pass m_280555_, and neither it nor the spot may hold
        // water. The entity type, spawn type and random are not used, so the result depends only
        // on these two blocks.
        BlockState ground = level.m_8055_(pos.m_7495_());
        return ground.m_280555_()
                && !ground.m_60819_().m_205070_(FluidTags.f_13131_)
                && !level.m_8055_(pos).m_60819_().m_205070_(FluidTags.f_13131_);
    }

    @Override
    protected void m_8024_() {
        // Without this call the brain never ticks, and no sensor or task runs.
        tickBrain(this);
    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        // SmartBrainProvider builds the brain from getSensors and the task groups below.
        return new SmartBrainProvider<>(this);
    }

    @Override
    public List<? extends ExtendedSensor<? extends BanditEntity>> getSensors() {
        // The living-entity sensor keeps only players that pass the m_7500_ and m_5833_ checks,
        // plus iron golems.
        return ObjectArrayList.of(
                new NearbyPlayersSensor<>(),
                new NearbyLivingEntitySensor<BanditEntity>()
                        .setPredicate((target, entity) -> (target instanceof Player player && !player.m_7500_() && !player.m_5833_()) || target instanceof IronGolem),
                new HurtBySensor<>(),
                new UnreachableTargetSensor<>());
    }

    @Override
    public BrainActivityGroup<? extends BanditEntity> getCoreTasks() {
        // These run in every activity; MoveToWalkTarget follows whatever walk target the idle or
        // fight tasks set.
        return BrainActivityGroup.coreTasks(
                new LookAtTarget<>(),
                new LookAtTargetSink(40, 300),
                new FloatToSurfaceOfFluid<>(),
                new MoveToWalkTarget<>());
    }

    @Override
    public BrainActivityGroup<? extends BanditEntity> getIdleTasks() {
        // Targeting has priority over looking around, and allies are called only while m_5912_
        // holds. Each time, one of a random walk within radius 12 or an idle lasting
        // m_216339_(100, 220) ticks is picked.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<BanditEntity>(
                        new TargetOrRetaliate<BanditEntity>().alertAlliesWhen((mob, entity) -> mob.m_5912_()),
                        new SetPlayerLookTarget<>(),
                        new SetRandomLookTarget<>()),
                new OneRandomBehaviour<>(
                        new SetRandomWalkTarget<BanditEntity>().setRadius(12).speedModifier(1.0F),
                        new Idle<BanditEntity>().runFor(entity -> entity.m_217043_().m_216339_(100, 220))));
    }

    @Override
    public BrainActivityGroup<? extends BanditEntity> getFightTasks() {
        // The target is dropped once it fails m_6084_ or m_142582_. Otherwise the bandit walks to
        // it at a 1.2 speed modifier and attacks at a 20-tick interval, with the attack animation
        // sent as each attack starts.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<BanditEntity>().invalidateIf((entity, target) -> !target.m_6084_() || !entity.m_142582_(target)),
                new SetWalkTargetToAttackTarget<BanditEntity>().speedMod(1.2F),
                new AnimatableMeleeAttack<BanditEntity>(6).attackInterval(entity -> 20).whenStarting(entity -> entity.dispatcher.attack(entity)));
    }
}
