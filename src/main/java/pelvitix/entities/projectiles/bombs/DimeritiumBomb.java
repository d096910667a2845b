/*
 * Thrown bomb that, on its first hit and only on the server, plays a sound and sends 30 grey smoke
 * particles. It applies suppressMagic to each living entity within 5 blocks, except the thrower
 * and allies. It also removes every Yrden and MagicShieldEntity in the search box, then discards
 * itself. suppressMagic is public and static, so the dimeritium arrow reuses the same effect on a
 * single target.
 */
package pelvitix.entities.projectiles.bombs;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.entities.Yrden;
import pelvitix.entities.projectiles.spells.MagicShieldEntity;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

/**
 * Thrown dimeritium bomb: a cloud of dimeritium dust where it lands. Within 5 blocks it ends sign
 * and spell effects, breaks Yrden traps and magic shields, and leaves casters unable to cast for
 * a while (see {@link #suppressMagic}).
 */
public class DimeritiumBomb extends ThrowableItemProjectile {
    /**
     * Sets the box growth, the distance test (25 when squared), and the smoke spread of 2.5.
     */
    private static final double RADIUS = 5.0D;

    public DimeritiumBomb(EntityType<? extends DimeritiumBomb> type, Level level) {
        super(type, level);
    }

    public DimeritiumBomb(Level level, Player player) {
        super(ModEntities.DIMERITIUM_BOMB.get(), player, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.BASIC_DIMERITIUM_BOMB.get();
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
        // Quieter and higher-pitched than the Dancing Star's blast: 0.6 volume, 1.4 pitch.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.6F, 1.4F);
        // The colour is set on the builder before spawning, giving the smoke its grey-blue tint.
        ParticleBuilder.create(ParticleRegistry.SMOKE_PARTICLE)
                .setColor(0.55F, 0.6F, 0.7F)
                .randomOffset(RADIUS / 2.0D)
                .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.02D, 30);

        // One box serves all three searches, so entities, traps and shields are found in the same
        // area.
        AABB area = this.m_20191_().m_82400_(RADIUS);
        // May be null if the thrower is gone or was never set; then target != owner never excludes
        // anyone.
        Entity owner = this.m_19749_();
        for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, area)) {
            // The distance is taken to the bomb entity itself; a target 6 blocks away is in the
            // box but skipped, because 36 > 25.
            if (target != owner && target.m_20280_(this) <= RADIUS * RADIUS && PlayerEvents.areNotPremade(owner, target)) {
                suppressMagic(target);
            }
        }
        // Traps and shields get no sphere or owner test: any in the box is removed, including the
        // thrower's own.
        for (Yrden yrden : this.m_9236_().m_45976_(Yrden.class, area)) {
            yrden.m_146870_();
        }
        for (MagicShieldEntity shield : this.m_9236_().m_45976_(MagicShieldEntity.class, area)) {
            shield.m_146870_();
        }
    }

    /**
     * Dimeritium on a living entity: the sign and spell effects on it end; a witcher loses all
     * stamina (signs need it full) and any other caster gets at least a 10 second cooldown.
     */
    public static void suppressMagic(LivingEntity target) {
        // Five effects are removed from any living entity, player or not.
        target.m_21195_(ModMobEffect.QUEN.get());
        target.m_21195_(ModMobEffect.AXII.get());
        target.m_21195_(ModMobEffect.AXII_SMART.get());
        target.m_21195_(ModMobEffect.YRDEN.get());
        target.m_21195_(ModMobEffect.YRDEN_SPECTERS.get());
        // Only players are affected further, since the stamina and cooldown live on their class
        // capability.
        if (target instanceof Player player) {
            IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(player).orElse(null);
            // A player with no capability or no active class keeps only the removed effects.
            if (playerClass != null && playerClass.getActiveClass() != null) {
                if (playerClass.getActiveClass() instanceof WitcherClass witcherClass) {
                    witcherClass.setStamina(0);
                } else {
                    // Math.max keeps a longer cooldown: 300 stays 300, while 50 becomes 200.
                    playerClass.getActiveClass().setCd(Math.max(playerClass.getActiveClass().getCd(), 200));
                }
            }
        }
    }
}
