package pelvitix.entities.projectiles;

import pelvitix.init.ModEntities;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A lump of web spat by a spider-like monster. A living entity it hits is entangled: slowed hard
 * for 3 seconds and hurt a little. It is gone on the first hit.
 */
public class CobwebProjectile extends ThrowableProjectile {
    public CobwebProjectile(EntityType<? extends CobwebProjectile> type, Level level) {
        super(type, level);
    }

    public CobwebProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.COBWEB.get(), shooter, level);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_ && result.m_82443_() instanceof LivingEntity target) {
            target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 3), this.m_19749_());
            if (this.m_19749_() instanceof LivingEntity shooter) {
                target.m_6469_(this.m_269291_().m_269333_(shooter), 2.0F);
            }
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }
}
