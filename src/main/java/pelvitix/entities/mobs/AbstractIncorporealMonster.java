/*
 * Gives a monster a synced corporeal flag that decides whether incoming damage is scaled down. A
 * tick countdown, started by setCorporealSeconds or setCorporealTicks, turns the flag on and
 * clears it at zero. FORCE_CORPOREAL pins the flag and pauses the countdown. Both flags and the
 * countdown are written to saved data and read back from it.
 */
package pelvitix.entities.mobs;

import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class AbstractIncorporealMonster extends Monster {
    /**
     * While this is false, the amount passed to m_6469_ is first run through
     * PlayerEvents.percentDamage.
     */
    public static final EntityDataAccessor<Boolean> CORPOREAL = SynchedEntityData.m_135353_(AbstractIncorporealMonster.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> FORCE_CORPOREAL = SynchedEntityData.m_135353_(AbstractIncorporealMonster.class, EntityDataSerializers.f_135035_);
    /**
     * Despite the name, this holds ticks: setCorporealSeconds stores seconds times 20, and
     * tickCorporeal takes one off per tick.
     */
    protected int corporealSeconds;

    protected AbstractIncorporealMonster(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both flags start false, so a new monster takes scaled damage until something makes it
        // corporeal.
        this.f_19804_.m_135372_(CORPOREAL, false);
        this.f_19804_.m_135372_(FORCE_CORPOREAL, false);
    }

    public boolean isCorporeal() {
        return this.f_19804_.m_135370_(CORPOREAL);
    }

    public boolean isForceCorporeal() {
        return this.f_19804_.m_135370_(FORCE_CORPOREAL);
    }

    public void setCorporealState(boolean state) {
        this.f_19804_.m_135381_(CORPOREAL, state);
    }

    public void setForceCorporealState(boolean state) {
        // This also writes CORPOREAL, so clearing the force ends the corporeal state at once, even
        // with ticks left on the countdown.
        this.f_19804_.m_135381_(FORCE_CORPOREAL, state);
        this.f_19804_.m_135381_(CORPOREAL, state);
    }

    public void setCorporealSeconds(int corporealSeconds) {
        // Seconds become ticks, so 3 gives 60 countdown steps; zero or a negative value leaves the
        // flag untouched.
        this.corporealSeconds = Mth.m_14143_((float)corporealSeconds * 20.0F);
        if (corporealSeconds > 0 && !this.m_9236_().f_46443_)
            setCorporealState(true);
    }

    public void setCorporealTicks(int corporealTicks) {
        this.corporealSeconds = corporealTicks;
        if (this.corporealSeconds > 0 && !this.m_9236_().f_46443_)
            setCorporealState(true);
    }

    public boolean m_7301_(MobEffectInstance potioneffect) {
        return (potioneffect.m_19544_() != ModMobEffect.BLEED.get() && super.m_7301_(potioneffect));
    }

    public void m_8119_() {
        super.m_8119_();
        tickCorporeal();
    }

    protected void tickCorporeal() {
        // The countdown is frozen while forced, so any remaining ticks resume once the force is
        // cleared.
        if (!isForceCorporeal() && this.corporealSeconds > 0) {
            this.corporealSeconds--;
            if (this.corporealSeconds == 0 && !this.m_9236_().f_46443_)
                setCorporealState(false);
        }
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("corporealSeconds", this.corporealSeconds);
        compound.m_128379_("corporeal", isCorporeal());
        compound.m_128379_("forceCorporeal", isForceCorporeal());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Order matters: the last call also writes CORPOREAL, so after loading, CORPOREAL equals
        // the saved forceCorporeal value.
        setCorporealTicks(compound.m_128451_("corporealSeconds"));
        setCorporealState(compound.m_128471_("corporeal"));
        setForceCorporealState(compound.m_128471_("forceCorporeal"));
    }

    protected float IncorporealDamageReduction() {
        return 45.0F;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // A corporeal monster takes the full amount; otherwise percentDamage receives the 45 from
        // IncorporealDamageReduction along with the amount.
        return super.m_6469_(source, isCorporeal() ? amount : (float)PlayerEvents.percentDamage(IncorporealDamageReduction(), amount));
    }
}
