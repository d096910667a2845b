/*
 * A goal-based monster whose movement animation follows water contact and motion. The choice
 * pauses while the synced ATTACKING_STATE counter is above zero. Outside the f_46443_ branch the
 * counter drops by one per tick until it reaches 0, while inside that branch it is only read.
 * setAttackingState is the way to start a strike's countdown. checkDrownerSpawnRules allows spawns
 * in water, or on a block below that is neither m_60795_ nor water when water lies beside the spot
 * or beside that block.
 */
package pelvitix.entities.mobs.drowned;

import pelvitix.init.ModSounds;

import mod.azure.azurelib.util.MoveAnalysis;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * The drowner: a goal-driven water monster. In water it swims at its target (DrownedSwimAttack),
 * on land it circles and strikes (DrownedMeleeAttack). The synced attacking state counts down
 * the ticks of a strike, during which the client plays no movement loop.
 */
public class DrownedEntity extends Monster {
    public static final EntityDataAccessor<Integer> ATTACKING_STATE = SynchedEntityData.m_135353_(DrownedEntity.class, EntityDataSerializers.f_135028_);

    public final DrownedAnimationDispatcher dispatcher = new DrownedAnimationDispatcher();
    public final MoveAnalysis moveAnalysis = new MoveAnalysis(this);

    public DrownedEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers have higher priority, so the swim attack is tried before the land melee,
        // and strolling comes last.
        this.f_21345_.m_25352_(1, new DrownedSwimAttack(this, 1.0D, true));
        this.f_21345_.m_25352_(2, new DrownedMeleeAttack(this));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8D));
        // Only players are sought as targets.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defined after super and before any get or set call; it starts at 0, meaning no strike in
        // progress.
        this.f_19804_.m_135372_(ATTACKING_STATE, 0);
    }

    public int getAttackingState() {
        return this.f_19804_.m_135370_(ATTACKING_STATE);
    }

    /**
     * The value is a number of ticks; 0 means not attacking.
     */
    public void setAttackingState(int ticks) {
        this.f_19804_.m_135381_(ATTACKING_STATE, ticks);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.DROWNER_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.DROWNER_HIT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.DROWNER_DEAD.get();
    }

    /**
     * In water a drowner swims, sprinting or not: the swim animation and DrownedSwimAttack go by
     * this flag. The server sets it; the client keeps the value synced from there.
     */
    @Override
    public void m_5844_() {
        if (!this.m_9236_().f_46443_) {
            this.m_20282_(this.m_20069_());
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.moveAnalysis.update();
        if (this.m_9236_().f_46443_) {
            // While a strike counts down, no loop command is sent, so the strike's animation is
            // left alone until the counter is back to 0.
            if (getAttackingState() == 0) {
                if (this.m_6069_()) {
                    this.dispatcher.swim(this);
                } else if (this.moveAnalysis.isMovingHorizontally() && this.m_20096_()) {
                    this.dispatcher.walk(this);
                } else {
                    this.dispatcher.idle(this);
                }
            }
        } else if (getAttackingState() > 0) {
            // Never goes below 0: a strike set to 10 ticks reaches 0 after 10 ticks, and the
            // synced 0 then lets the loops resume.
            setAttackingState(getAttackingState() - 1);
        }
    }

    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.25F)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    /**
     * Drowners spawn in water, or on solid ground at the water's edge (water beside the spot).
     */
    public static boolean checkDrownerSpawnRules(EntityType<DrownedEntity> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Water at the spot itself is enough, whatever lies below.
        if (isWater(level, pos)) {
            return true;
        }
        BlockPos below = pos.m_7495_();
        // A block below that is m_60795_ or holds water rules out a land spawn.
        if (level.m_8055_(below).m_60795_() || isWater(level, below)) {
            return false;
        }
        // Eight positions are checked, four around the spot and four around the block below; the
        // first with water allows the spawn, and with none the spawn is refused.
        for (BlockPos side : new BlockPos[]{pos.m_122012_(), pos.m_122019_(), pos.m_122029_(), pos.m_122024_(),
                below.m_122012_(), below.m_122019_(), below.m_122029_(), below.m_122024_()}) {
            if (isWater(level, side)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isWater(ServerLevelAccessor level, BlockPos pos) {
        // Shared by every water test above, so all of them use the same fluid tag.
        return level.m_8055_(pos).m_60819_().m_205070_(FluidTags.f_13131_);
    }
}
