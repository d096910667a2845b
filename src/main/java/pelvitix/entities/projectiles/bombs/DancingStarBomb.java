/*
 * Thrown bomb that blows up on the first thing it hits. On the server it plays a sound and sends
 * 12 fire-explosion particles to clients. It then hurts every living entity in a 4-block sphere
 * and sets each alight for 5 seconds, then removes itself. A player thrower is named as the damage
 * cause; with no player thrower the damage is generic.
 */
package pelvitix.entities.projectiles.bombs;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;

import pelvitix.events.PlayerEvents;
import pelvitix.init.DamageTypeRegistry;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.ModParticles;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Thrown Dancing Star: bursts into a fire explosion where it lands, hurting and setting on fire
 * every living entity within 4 blocks except the thrower and its allies.
 */
public class DancingStarBomb extends ThrowableItemProjectile {
    /**
     * Sets the search box, the sphere test (squared, 16), and the particle spread, which is half
     * of it (2 blocks).
     */
    private static final double RADIUS = 4.0D;

    public DancingStarBomb(EntityType<? extends DancingStarBomb> type, Level level) {
        super(type, level);
    }

    public DancingStarBomb(Level level, Player player) {
        super(ModEntities.DANCING_STAR.get(), player, level);
    }

    @Override
    protected Item m_7881_() {
        // The item this projectile stands for as it flies.
        return ModItems.BASIC_DANCING_STAR.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Only the server explodes, because explode casts the level to ServerLevel and deals the
        // damage.
        if (!this.m_9236_().f_46443_) {
            this.explode();
            this.m_146870_();
        }
    }

    private void explode() {
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        ParticleBuilder.create(ModParticles.FIRE_EXPLOOSION_PARTICLE)
                .randomOffset(RADIUS / 2.0D)
                .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 12);

        // Null when the thrower is not a player, so target == owner never matches and
        // areNotPremade receives null.
        Player owner = this.m_19749_() instanceof Player player ? player : null;
        // The box is the bomb's bounds grown by 4 on every side, so its corners reach past the
        // radius. The check below trims the hits to a sphere: a target offset by (3, 0, 3) is in
        // the box, but its squared distance of 18 is over 16, so it is skipped.
        for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(RADIUS))) {
            if (target == owner || !PlayerEvents.areNotPremade(owner, target) || target.m_20275_(this.m_20185_(), this.m_20186_(), this.m_20189_()) > RADIUS * RADIUS) {
                continue;
            }
            if (owner != null) {
                // The thrower is recorded on the target before the damage call, so it is already
                // in place when that damage is handled.
                target.getPersistentData().m_128362_("LastAttacker", owner.m_20148_());
                PlayerEvents.addEntityAttacker(target, owner);
                // The blast is the direct source and the thrower the cause, so the rule for a thrower's
                // bare-handed hit (0.5) stays out of it.
                target.m_6469_(new DamageSource(this.m_9236_().m_9598_().m_6632_(Registries.f_268580_).get().m_246971_(DamageTypeRegistry.SPELL), this, owner), 6.0F);
            } else {
                // With no player thrower, the 6 points come from a generic damage source.
                target.m_6469_(this.m_269291_().m_269264_(), 6.0F);
            }
            // Fire is set on every target that passed the filter, whoever threw the bomb.
            target.m_20254_(5);
        }
    }
}
