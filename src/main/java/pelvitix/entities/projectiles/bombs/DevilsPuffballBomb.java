package pelvitix.entities.projectiles.bombs;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;

import pelvitix.events.PlayerEvents;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown Devil's Puffball: where it lands it bursts and stays as a poison cloud for 5 seconds.
 * Every half second each living entity within 3 blocks, except the thrower and its allies, is
 * poisoned for 5 seconds.
 */
public class DevilsPuffballBomb extends ThrowableItemProjectile {
    private static final double RADIUS = 3.0D;
    private static final int CLOUD_TIME = 100;
    /**
     * Ticks the cloud still lasts; 0 while the bomb is in flight.
     */
    private int cloudTime;

    public DevilsPuffballBomb(EntityType<? extends DevilsPuffballBomb> type, Level level) {
        super(type, level);
    }

    public DevilsPuffballBomb(Level level, Player player) {
        super(ModEntities.DEVILS_PUFFBALL.get(), player, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.BASIC_DEVILS_PUFFBALL.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.cloudTime = CLOUD_TIME;
            this.m_20256_(Vec3.f_82478_);
        }
    }

    @Override
    public void m_8119_() {
        // Once burst it no longer flies: it only counts down as a cloud.
        if (this.cloudTime > 0) {
            this.tickCloud();
            return;
        }
        super.m_8119_();
    }

    private void tickCloud() {
        this.cloudTime--;
        if (this.cloudTime % 5 == 0) {
            ParticleBuilder.create(ModParticles.POISON)
                    .randomOffset(RADIUS, 0.5D)
                    .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 0.01D, 6);
        }
        if (this.cloudTime % 10 == 0) {
            Entity owner = this.m_19749_();
            for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(RADIUS))) {
                if (target != owner && PlayerEvents.areNotPremade(owner, target) && target.m_20275_(this.m_20185_(), this.m_20186_(), this.m_20189_()) <= RADIUS * RADIUS) {
                    target.m_147207_(new MobEffectInstance(ModMobEffect.POISON.get(), 100, 0), owner);
                }
            }
        }
        if (this.cloudTime == 0) {
            this.m_146870_();
        }
    }
}
