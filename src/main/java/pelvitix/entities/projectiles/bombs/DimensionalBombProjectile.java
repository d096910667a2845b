/*
 * Thrown spell projectile that bursts on its first hit, only on the server. It always plays a
 * sound and sends 24 particles. With a player caster it also deals damage to each living entity in
 * a 3-block sphere, except the caster and allies. That damage is the caster's attack damage,
 * raised by NoxiousFields. Each such target is then moved to a random nearby spot.
 */
package pelvitix.entities.projectiles.bombs;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.events.PlayerEvents;
import pelvitix.init.DamageTypeRegistry;
import pelvitix.init.ModEntities;
import pelvitix.init.ModParticles;
import pelvitix.skills.human.elder.dimensionalbomb.NoxiousFields;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * The Old Blood's dimensional bomb. Where it lands it tears space: every living entity within 3
 * blocks, except the caster and its allies, takes the caster's attack damage (more with
 * NoxiousFields) and is thrown to a random spot up to 8 blocks away.
 */
public class DimensionalBombProjectile extends ThrowableProjectile {
    /**
     * Sets the box growth, the sphere test (9 when squared), and the particle spread of 1.5.
     */
    private static final double RADIUS = 3.0D;

    public DimensionalBombProjectile(EntityType<? extends DimensionalBombProjectile> type, Level level) {
        super(type, level);
    }

    public DimensionalBombProjectile(Level level, Player player) {
        super(ModEntities.DIMENSIONAL_BOMB.get(), player, level);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The burst runs only server-side, since it casts the level to ServerLevel and changes
        // entities.
        if (!this.m_9236_().f_46443_) {
            this.burst();
            this.m_146870_();
        }
    }

    private void burst() {
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 0.8F);
        ParticleBuilder.create(ModParticles.DIMENSIONAL_BOMB_PARTICLE)
                .randomOffset(RADIUS / 2.0D)
                .randomVelocity(0.2D)
                .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.2D, 24);

        // Without a player caster the burst stops after the sound and particles: nobody is hurt or
        // moved.
        if (!(this.m_19749_() instanceof Player owner)) {
            return;
        }
        // Read once, before the loop, so every target takes the same amount.
        float damage = (float) owner.m_21051_(Attributes.f_22281_).m_22135_();
        IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(owner).orElse(null);
        // The bonus applies only when the caster's class holds the ability; the level stored on it
        // picks the percent.
        if (playerClass != null && !playerClass.getAbility(NoxiousFields.INSTANCE).isEmpty()) {
            // NoxiousFields adds 0/20/50 percent
            damage = (float) PlayerEvents.boostPercentDamage(NoxiousFields.getDmgPercentPerLevel(playerClass.getAbility(NoxiousFields.INSTANCE).get().level), damage, damage);
        }

        // Box first, then the squared-distance test, so only entities whose position lies within 3
        // blocks of the bomb count.
        for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(RADIUS))) {
            if (target == owner || !PlayerEvents.areNotPremade(owner, target) || target.m_20275_(this.m_20185_(), this.m_20186_(), this.m_20189_()) > RADIUS * RADIUS) {
                continue;
            }
            target.getPersistentData().m_128362_("LastAttacker", owner.m_20148_());
            PlayerEvents.addEntityAttacker(target, owner);
            // Damage comes before the move, so the target is hit where it stood.
            target.m_6469_(DamageTypeRegistry.causePlayerSpellDamage(this.m_9236_().m_9598_(), owner), damage);
            // Up to 16 tries for a free spot, as a chorus fruit does
            for (int i = 0; i < 16; i++) {
                // (random - 0.5) * 16 spans -8 to 8 blocks; a random of 0.75 moves the target 4
                // blocks along x. The same holds for z.
                double x = target.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 16.0D;
                // The integer draw of 0 to 15 minus 8 gives a height offset of -8 to 7.
                double y = target.m_20186_() + (double) (this.f_19796_.m_188503_(16) - 8);
                double z = target.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 16.0D;
                // A true result means the move worked and the tries stop; if all 16 fail, the
                // target stays where it is.
                if (target.m_20984_(x, y, z, true)) {
                    break;
                }
            }
        }
    }
}
