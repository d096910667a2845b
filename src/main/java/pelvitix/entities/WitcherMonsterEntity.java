package pelvitix.entities;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.tslat.smartbrainlib.api.SmartBrainOwner;

/**
 * Base of the SmartBrainLib monsters that drive their animations from a synced state, an attack
 * timer and a reset-animation flag. All three are synced so the client animators read what the
 * server set. The timer rests at -1 when no timed action runs; subclasses count it down.
 * None of them is saved, so a reloaded monster starts neutral.
 */
public abstract class WitcherMonsterEntity extends Monster implements SmartBrainOwner<WitcherMonsterEntity> {
    public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(WitcherMonsterEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> ATTACK_TIMER = SynchedEntityData.m_135353_(WitcherMonsterEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Boolean> RESET_ANIM = SynchedEntityData.m_135353_(WitcherMonsterEntity.class, EntityDataSerializers.f_135035_);

    protected WitcherMonsterEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STATE, 0);
        this.f_19804_.m_135372_(ATTACK_TIMER, -1);
        this.f_19804_.m_135372_(RESET_ANIM, false);
    }

    public int getState() {
        return this.f_19804_.m_135370_(STATE);
    }

    public void setState(int state) {
        this.f_19804_.m_135381_(STATE, state);
    }

    public boolean isSameState(int state) {
        return getState() == state;
    }

    public int getAttackTimer() {
        return this.f_19804_.m_135370_(ATTACK_TIMER);
    }

    public void setAttackTimer(int ticks) {
        this.f_19804_.m_135381_(ATTACK_TIMER, ticks);
    }

    public boolean getResetAnim() {
        return this.f_19804_.m_135370_(RESET_ANIM);
    }

    public void setResetAnim(boolean reset) {
        this.f_19804_.m_135381_(RESET_ANIM, reset);
    }

    /**
     * 20 ticks per second, rounded down: 2.5 seconds gives 50.
     */
    public int secondsToTicks(float seconds) {
        return Mth.m_14143_(seconds * 20.0F);
    }
}
