package pelvitix.entities.projectiles;

import pelvitix.events.PlayerEvents;
import pelvitix.init.DamageTypeRegistry;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModParticles;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The Aard wave. It flies straight without gravity for a few ticks and knocks down every living
 * entity it sweeps through once: a push along its flight, the AARD effect, and with ShockWave
 * some damage. It ends early against a block.
 */
public class Aard extends Projectile {
    /**
     * Percent of the caster's attack damage dealt on hit; 0 deals none (ShockWave sets 40-200).
     */
    public float damage;
    /**
     * FarReachingAard level; each level adds a tick of flight (3 blocks at the cast speed).
     */
    private int range;
    private final List<Integer> hitEntities = new ArrayList<>();

    public Aard(EntityType<? extends Aard> type, Level level) {
        super(type, level);
    }

    /**
     * Values without any Aard upgrade.
     */
    public void setDefault() {
        this.damage = 0;
        this.range = 0;
    }

    public void setRange(int range) {
        this.range = range;
    }

    private int getLifetime() {
        return 3 + this.range;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = this.m_20184_();
        if (this.m_9236_().f_46443_) {
            // Air spread over the width of the wave
            for (int i = 0; i < 6; i++) {
                this.m_9236_().m_7106_(ModParticles.AARD_PARTICLE.get(), this.m_20208_(1.0D), this.m_20186_() + this.f_19796_.m_188500_() * 0.5D, this.m_20262_(1.0D),
                        motion.f_82479_ * 0.5D, motion.f_82480_ * 0.5D, motion.f_82481_ * 0.5D);
            }
        } else {
            for (LivingEntity target : this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82369_(motion), this::canHit)) {
                this.hit(target, motion);
            }
        }
        HitResult blockHit = this.m_9236_().m_45547_(new ClipContext(this.m_20182_(), this.m_20182_().m_82549_(motion), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (this.f_19797_ > this.getLifetime() || blockHit.m_6662_() != HitResult.Type.MISS) {
            this.m_146870_();
            return;
        }
        this.m_146884_(this.m_20182_().m_82549_(motion));
    }

    private boolean canHit(LivingEntity target) {
        Entity owner = this.m_19749_();
        return target != owner && target.m_6084_() && !this.hitEntities.contains(target.m_19879_()) && PlayerEvents.areNotPremade(owner, target);
    }

    private void hit(LivingEntity target, Vec3 motion) {
        this.hitEntities.add(target.m_19879_());
        Vec3 direction = motion.m_82541_();
        target.m_147240_(1.5D, -direction.f_82479_, -direction.f_82481_);
        // So the new motion of a player reaches its client
        target.f_19864_ = true;

        int time = 40;
        if (this.m_19749_() instanceof Player player) {
            // Lengthened by the general and the Aard sign intensity, in percent, as the other signs do
            int boostedTime = (int) (player.m_21051_(ModAttributes.SIGN_INTENSITY.get()).m_22135_() * time / 100.0);
            boostedTime = (int) ((float) boostedTime + (float) (player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22135_() * time / 100.0));
            time += boostedTime;

            if (this.damage > 0) {
                float amount = (float) PlayerEvents.percentDamage(this.damage, (float) player.m_21051_(Attributes.f_22281_).m_22135_());
                target.getPersistentData().m_128362_("LastAttacker", player.m_20148_());
                PlayerEvents.addEntityAttacker(target, player);
                target.m_6469_(DamageTypeRegistry.causePlayerSpellDamage(this.m_9236_().m_9598_(), player), amount);
            }
        }
        target.m_7292_(new MobEffectInstance(ModMobEffect.AARD.get(), time, 0));
    }
}
