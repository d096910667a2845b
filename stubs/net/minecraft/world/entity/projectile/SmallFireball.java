// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class SmallFireball extends Fireball {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }

    public SmallFireball(Level level, LivingEntity shooter, double dx, double dy, double dz) { super(EntityType.f_20527_, shooter, dx, dy, dz, level); }

    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) { super(EntityType.f_20527_, x, y, z, dx, dy, dz, level); }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        if (m_9236_().f_46443_) return;
        // The game restores the old burn time if hurting fails; here the 5 seconds stay.
        hit.m_82443_().m_20254_(5);
        hit.m_82443_().m_6469_(m_269291_().m_269453_(this, m_19749_()), 5.0F);
    }
}
