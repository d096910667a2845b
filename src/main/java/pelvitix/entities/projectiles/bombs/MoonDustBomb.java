/*
 * Only the server reacts to a hit: it plays the burst sound, sends a pale wisp cloud and reveals
 * nearby specters, then removes the bomb. The client copy does nothing on impact.
 */
package pelvitix.entities.projectiles.bombs;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.entities.mobs.AbstractIncorporealMonster;
import pelvitix.entities.mobs.Specter;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Thrown Moon Dust: a cloud of silver dust where it lands. Every specter within 5 blocks is shown
 * (invisibility ends) and, if it can be incorporeal, is held corporeal for 20 seconds so that it
 * takes full damage.
 */
public class MoonDustBomb extends ThrowableItemProjectile {
    /**
     * The same value bounds the search box and, halved to 2.5, the particle spread.
     */
    private static final double RADIUS = 5.0D;

    public MoonDustBomb(EntityType<? extends MoonDustBomb> type, Level level) {
        super(type, level);
    }

    public MoonDustBomb(Level level, Player player) {
        super(ModEntities.MOON_DUST_BOMB.get(), player, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.BASIC_MOON_DUST_BOMB.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.burst();
            this.m_146870_();
        }
    }

    private void burst() {
        // Volume 0.6 and pitch 1.6 at the impact point.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.6F, 1.6F);
        // Thirty wisps in a near-white blue (0.85, 0.9, 1.0), scattered up to 2.5 blocks.
        ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                .setColor(0.85F, 0.9F, 1.0F)
                .randomOffset(RADIUS / 2.0D)
                .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.02D, 30);

        // The search box is the bomb's box grown by 5 on every side, a cube rather than a sphere,
        // so a specter near a corner, about 8.7 blocks away, is still caught. Living entities that
        // are not Specter are skipped.
        for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(RADIUS))) {
            if (target instanceof Specter) {
                // Both the invisibility effect and the entity's own invisible flag are cleared.
                target.m_21195_(MobEffects.f_19609_);
                target.m_6842_(false);
                if (target instanceof AbstractIncorporealMonster monster) {
                    // Only specters that are also AbstractIncorporealMonster get the 20 corporeal
                    // seconds; other specters are only revealed.
                    monster.setCorporealSeconds(20);
                }
            }
        }
    }
}
