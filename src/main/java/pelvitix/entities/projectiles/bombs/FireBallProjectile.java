/*
 * On the client each tick the ball only draws an IGNI particle at its position; the server side
 * removes it once its age passes LIFETIME. An entity hit runs the damage step in m_5790_, and
 * every hit, entity or block, reaches m_6532_, which sends the explosion particles and removes the
 * ball on the server.
 */
package pelvitix.entities.projectiles.bombs;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.events.PlayerEvents;
import pelvitix.init.DamageTypeRegistry;
import pelvitix.init.ModEntities;
import pelvitix.init.ModParticles;
import pelvitix.skills.sorcerer.fire.SorcererFireBall;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * The sorcerer's fire ball: flies straight along the caster's view without gravity and bursts on
 * the first thing it meets. A living target takes the caster's attack damage raised by the
 * SorcererFireBall percent of its level and burns for 3 seconds. Gone after 5 seconds of flight.
 */
public class FireBallProjectile extends ThrowableProjectile {
    /**
     * 100 ticks, the 5 seconds of flight the class comment gives.
     */
    private static final int LIFETIME = 100;

    public FireBallProjectile(EntityType<? extends FireBallProjectile> type, Level level) {
        super(type, level);
    }

    public FireBallProjectile(Level level, Player player) {
        super(ModEntities.FIRE_BALL.get(), player, level);
    }

    @Override
    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Particles are drawn on the client, while the lifetime check runs only on the server, so
        // only the server removes the ball.
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ModParticles.IGNI_PARTICLE.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
        } else if (this.f_19797_ > LIFETIME) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Damage needs all four: server side, a living target, an owner that is still a Player,
        // and PlayerEvents.areNotPremade passing for the pair; with no owner the ball still bursts
        // but hurts nothing.
        if (!this.m_9236_().f_46443_ && result.m_82443_() instanceof LivingEntity target && this.m_19749_() instanceof Player owner
                && PlayerEvents.areNotPremade(owner, target)) {
            // The base is the owner's attack damage attribute value; it stays unboosted when the
            // class capability is absent or SorcererFireBall is not learned.
            float damage = (float) owner.m_21051_(Attributes.f_22281_).m_22135_();
            IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(owner).orElse(null);
            if (playerClass != null && !playerClass.getAbility(SorcererFireBall.INSTANCE).isEmpty()) {
                // The level's percent goes to PlayerEvents.boostPercentDamage with the base damage
                // passed as both amounts.
                damage = (float) PlayerEvents.boostPercentDamage(SorcererFireBall.getPercentPerLevel(playerClass.getAbility(SorcererFireBall.INSTANCE).get().level), damage, damage);
            }
            // The caster's UUID is stored under "LastAttacker" and registered as attacker before
            // the damage is applied, so both are already set while the hit is processed.
            target.getPersistentData().m_128362_("LastAttacker", owner.m_20148_());
            PlayerEvents.addEntityAttacker(target, owner);
            target.m_6469_(DamageTypeRegistry.causePlayerSpellDamage(this.m_9236_().m_9598_(), owner), damage);
            // Fire is set after the damage call, so it is set even if the damage is refused.
            target.m_20254_(3);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            // Three explosion particles, scattered up to 0.5 around the burst point and sent from
            // the server level.
            ParticleBuilder.create(ModParticles.FIRE_EXPLOOSION_PARTICLE)
                    .randomOffset(0.5D)
                    .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 3);
            this.m_146870_();
        }
    }
}
