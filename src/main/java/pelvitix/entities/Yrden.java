package pelvitix.entities;

import pelvitix.entities.mobs.AbstractIncorporealMonster;
import pelvitix.entities.mobs.Specter;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModParticles;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The trap of the Yrden sign, lying where it was cast for its time. Every half second each living
 * entity inside it, except the caster and its allies, is held for one more second: specters get
 * YRDEN_SPECTERS and, if they can be incorporeal, are made corporeal; everything else gets the
 * slowing YRDEN.
 */
public class Yrden extends Entity {
    private static final int DEFAULT_DURATION = 200;
    private int duration;
    private int time;
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Player owner;

    public Yrden(EntityType<? extends Yrden> type, Level level) {
        super(type, level);
    }

    public void setOwner(Player owner) {
        this.owner = owner;
        this.ownerUUID = owner.m_20148_();
    }

    @Nullable
    public Player getOwner() {
        if (this.owner == null && this.ownerUUID != null) {
            this.owner = this.m_9236_().m_46003_(this.ownerUUID);
        }
        return this.owner;
    }

    /**
     * The base duration before sign intensity; the trap lasts that long until setTime.
     */
    public void setDefault() {
        this.duration = DEFAULT_DURATION;
        this.time = DEFAULT_DURATION;
    }

    public int getDuration() {
        return this.duration;
    }

    /**
     * Ticks the trap lasts, counted from when it was made.
     */
    public void setTime(int time) {
        this.time = time;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            // Glyphs rising along the trap
            this.m_9236_().m_7106_(ModParticles.SIGN.get(), this.m_20208_(1.0D), this.m_20186_() + 0.1D, this.m_20262_(1.0D), 0.0D, 0.02D, 0.0D);
            return;
        }
        if (this.f_19797_ >= this.time) {
            this.m_146870_();
            return;
        }
        if (this.f_19797_ % 10 == 0) {
            Player caster = this.getOwner();
            for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_())) {
                if (target == caster || !PlayerEvents.areNotPremade(caster, target)) {
                    continue;
                }
                if (target instanceof Specter) {
                    target.m_147207_(new MobEffectInstance(ModMobEffect.YRDEN_SPECTERS.get(), 20, 0), this);
                    if (target instanceof AbstractIncorporealMonster monster) {
                        monster.setCorporealTicks(20);
                    }
                } else {
                    target.m_147207_(new MobEffectInstance(ModMobEffect.YRDEN.get(), 20, 0), this);
                }
            }
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }
        this.duration = tag.m_128451_("Duration");
        this.time = tag.m_128451_("Time");
        this.f_19797_ = tag.m_128451_("Age");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
        tag.m_128405_("Duration", this.duration);
        tag.m_128405_("Time", this.time);
        tag.m_128405_("Age", this.f_19797_);
    }
}
