package pelvitix.entities.projectiles;

import pelvitix.events.PlayerEvents;
import pelvitix.init.DamageTypeRegistry;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModParticles;

import java.util.ArrayList;
import java.util.List;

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
 * The Igni wave of flame. It flies straight without gravity for a few ticks and sets every living
 * entity it sweeps through on fire once, burning it for half the caster's attack damage. It ends
 * early against a block.
 */
public class Igni extends Projectile {
    private static final int LIFETIME = 4;
    private final List<Integer> hitEntities = new ArrayList<>();

    public Igni(EntityType<? extends Igni> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = this.m_20184_();
        if (this.m_9236_().f_46443_) {
            // Flames spread over the width of the wave
            for (int i = 0; i < 8; i++) {
                this.m_9236_().m_7106_(ModParticles.IGNI_PARTICLE.get(), this.m_20208_(1.0D), this.m_20186_() + this.f_19796_.m_188500_() * 0.5D, this.m_20262_(1.0D),
                        motion.f_82479_ * 0.5D, motion.f_82480_ * 0.5D, motion.f_82481_ * 0.5D);
            }
        } else {
            for (LivingEntity target : this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82369_(motion), this::canHit)) {
                this.hit(target);
            }
        }
        HitResult blockHit = this.m_9236_().m_45547_(new ClipContext(this.m_20182_(), this.m_20182_().m_82549_(motion), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (this.f_19797_ > LIFETIME || blockHit.m_6662_() != HitResult.Type.MISS) {
            this.m_146870_();
            return;
        }
        this.m_146884_(this.m_20182_().m_82549_(motion));
    }

    private boolean canHit(LivingEntity target) {
        Entity owner = this.m_19749_();
        return target != owner && target.m_6084_() && !this.hitEntities.contains(target.m_19879_()) && PlayerEvents.areNotPremade(owner, target);
    }

    private void hit(LivingEntity target) {
        this.hitEntities.add(target.m_19879_());
        int seconds = 5;
        if (this.m_19749_() instanceof Player player) {
            // Burns longer with the general and the Igni sign intensity, in percent, as the other signs do
            int boosted = (int) (player.m_21051_(ModAttributes.SIGN_INTENSITY.get()).m_22135_() * seconds / 100.0);
            boosted = (int) ((float) boosted + (float) (player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22135_() * seconds / 100.0));
            seconds += boosted;

            target.getPersistentData().m_128362_("LastAttacker", player.m_20148_());
            PlayerEvents.addEntityAttacker(target, player);
            target.m_6469_(DamageTypeRegistry.causePlayerSpellDamage(this.m_9236_().m_9598_(), player), (float) player.m_21051_(Attributes.f_22281_).m_22135_() / 2.0F);
        }
        target.m_20254_(seconds);
    }
}
