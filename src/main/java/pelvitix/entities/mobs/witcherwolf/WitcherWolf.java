/*
 * Tameable wolf run by a SmartBrainLib brain, whose feeding is split between the two branches of
 * m_8119_. m_6071_ starts a feed by putting one food item in the main hand, recording the feeder
 * and setting EATING. Where m_9236_().f_46443_ is false, m_8119_ then counts eatingTicks down and
 * calls finishEating at zero; the other branch reads EATING to pick eat, walk or idle. EATING is
 * synced entity data, while eatingTicks and feeder are plain fields. m_7380_ and m_7378_ carry the
 * countdown and the feeder across saves.
 */
package pelvitix.entities.mobs.witcherwolf;

import pelvitix.init.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.UUID;

import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;

/**
 * A wolf that can be tamed with food. It only fights back when hurt and never turns on its owner.
 * A wild wolf takes food offered by a player into its mouth (the main hand, which the renderer
 * draws in the jaw) and eats it for EAT_TICKS; when done it heals and, with a one in three chance,
 * becomes that player's wolf.
 */
public class WitcherWolf extends TamableAnimal implements SmartBrainOwner<WitcherWolf> {
    public static final EntityDataAccessor<Boolean> EATING = SynchedEntityData.m_135353_(WitcherWolf.class, EntityDataSerializers.f_135035_);
    private static final int EAT_TICKS = 60;

    public final WitcherWolfAnimationDispatcher dispatcher = new WitcherWolfAnimationDispatcher();
    public final MoveAnalysis moveAnalysis = new MoveAnalysis(this);
    /**
     * Remaining countdown, which only matters while EATING is true and is saved as 0 otherwise.
     */
    private int eatingTicks;
    /**
     * Cleared by finishEating whether or not the taming roll succeeds.
     */
    private UUID feeder;

    public WitcherWolf(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // Always returns null, so no offspring is built here.
        return null;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(EATING, false);
    }

    public boolean isEatingFood() {
        return this.f_19804_.m_135370_(EATING);
    }

    public void setEatingFood(boolean eating) {
        this.f_19804_.m_135381_(EATING, eating);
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

    /**
     * A wild wolf that is not already eating takes one of the food the player holds.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Three cases fall back to the superclass: m_21805_() is set, a feed is already running,
        // or the held stack fails m_41614_(). An owned wolf therefore never takes food here.
        if (this.m_21805_() != null || isEatingFood() || !stack.m_41614_()) {
            return super.m_6071_(player, hand);
        }
        // State changes only on this branch; the other branch just returns the result below.
        if (!this.m_9236_().f_46443_) {
            // Copying before shrinking keeps the food even when the player hands over their last
            // item. With 5 held, the wolf gets 1 and the player keeps 4, or keeps all 5 when
            // m_7500_() is true.
            ItemStack food = stack.m_41777_();
            food.m_41764_(1);
            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }
            this.m_8061_(EquipmentSlot.MAINHAND, food);
            this.feeder = player.m_20148_();
            this.eatingTicks = EAT_TICKS;
            setEatingFood(true);
        }
        // m_19078_ takes f_46443_, so both sides return a result from the same call even though
        // only one changed anything.
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.moveAnalysis.update();
        // Eat is checked first, so a wolf that moves while eating still shows eat.
        if (this.m_9236_().f_46443_) {
            if (isEatingFood()) {
                this.dispatcher.eat(this);
            } else if (this.moveAnalysis.isMovingHorizontally() && this.m_20096_()) {
                this.dispatcher.walk(this);
            } else {
                this.dispatcher.idle(this);
            }
        } else if (isEatingFood() && --this.eatingTicks <= 0) {
            // The decrement only happens while eating. Starting at 60, the count reaches 0 on the
            // 60th such call, and finishEating runs then.
            finishEating();
        }
    }

    /**
     * Empties the main hand with f_41583_, applies m_5634_(4.0F), clears EATING, and then rolls
     * for taming.
     */
    private void finishEating() {
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_5634_(4.0F);
        setEatingFood(false);
        // The roll only happens with a known feeder, so a wolf loaded without a Feeder key skips
        // it.
        if (this.feeder != null && this.m_217043_().m_188503_(3) == 0) {
            this.m_21816_(this.feeder);
        }
        // Cleared in every case, so the next feed records its own feeder.
        this.feeder = null;
    }

    /**
     * A wolf saved while eating keeps the food in its mouth (saved with the hand items) and goes on
     * eating it after loading; the feeder is saved so the taming roll still counts.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // A wolf saved while not eating gets 0, which m_7378_ reads back as not eating.
        tag.m_128405_("EatingTicks", isEatingFood() ? this.eatingTicks : 0);
        // When there is no feeder no key is written, and m_7378_ maps the missing key back to
        // null.
        if (this.feeder != null) {
            tag.m_128362_("Feeder", this.feeder);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.eatingTicks = tag.m_128451_("EatingTicks");
        this.feeder = tag.m_128403_("Feeder") ? tag.m_128342_("Feeder") : null;
        // The flag is rebuilt from the count, so a save with 25 left loads as eating and finishes
        // 25 calls later.
        setEatingFood(this.eatingTicks > 0);
    }

    /**
     * Same f_22277_ and f_22279_ as WolfEntity (24, 0.3), with higher f_22276_, f_22281_ and
     * f_22284_ (30, 5, 2 against 20, 4, 1).
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.3F)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    @Override
    protected void m_8024_() {
        tickBrain(this);
    }

    @Override
    protected Brain.Provider<?> m_5490_() {
        return new SmartBrainProvider<>(this);
    }

    /**
     * No living-entity sensor, so the only targets it takes are those that hurt it.
     */
    @Override
    public List<? extends ExtendedSensor<? extends WitcherWolf>> getSensors() {
        return ObjectArrayList.of(new NearbyPlayersSensor<>(), new HurtBySensor<>());
    }

    @Override
    public BrainActivityGroup<? extends WitcherWolf> getCoreTasks() {
        // stopIf ends any walk once isEatingFood() is true, so the wolf stops as soon as a feed
        // starts.
        return BrainActivityGroup.coreTasks(
                new LookAtTarget<>(),
                new LookAtTargetSink(40, 300),
                new FloatToSurfaceOfFluid<>(),
                new MoveToWalkTarget<WitcherWolf>().stopIf(WitcherWolf::isEatingFood));
    }

    @Override
    public BrainActivityGroup<? extends WitcherWolf> getIdleTasks() {
        // Unlike WolfEntity, TargetOrRetaliate sets no alertAlliesWhen. The radius-12 random walk
        // only starts while not eating, and idle lasts m_216339_(60, 160).
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<WitcherWolf>(
                        new TargetOrRetaliate<WitcherWolf>(),
                        new SetPlayerLookTarget<>(),
                        new SetRandomLookTarget<>()),
                new OneRandomBehaviour<>(
                        new SetRandomWalkTarget<WitcherWolf>().setRadius(12).speedModifier(1.0F).startCondition(entity -> !entity.isEatingFood()),
                        new Idle<WitcherWolf>().runFor(entity -> entity.m_217043_().m_216339_(60, 160))));
    }

    @Override
    public BrainActivityGroup<? extends WitcherWolf> getFightTasks() {
        // Drops the target when !m_6084_() holds or the target's UUID equals m_21805_(). For a
        // wolf with no owner m_21805_() is null, equals returns false, and only the first check
        // applies. There is no m_142582_ check as in WolfEntity.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<WitcherWolf>().invalidateIf((entity, target) -> !target.m_6084_() || target.m_20148_().equals(entity.m_21805_())),
                new SetWalkTargetToAttackTarget<WitcherWolf>().speedMod(1.3F),
                new AnimatableMeleeAttack<WitcherWolf>(8).attackInterval(entity -> 20).whenStarting(entity -> entity.dispatcher.attack(entity)));
    }
}
