// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Power joins the speed before the move here; the game moves with the old speed first, and drags
 * by 0.8 in water.
 */
public abstract class Fireball extends Projectile {
    private Vec3 power = Vec3.f_82478_;

    public Fireball(EntityType<? extends Fireball> type, Level level) { super(type, level); }

    public Fireball(EntityType<? extends Fireball> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(type, level);
        m_7678_(x, y, z, m_146908_(), m_146909_());
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len != 0.0) power = new Vec3(dx / len * 0.1, dy / len * 0.1, dz / len * 0.1);
    }

    public Fireball(EntityType<? extends Fireball> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dx, dy, dz, level);
        m_5602_(shooter);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_20256_(m_20184_().m_82549_(power));
        moveAndHit(0.95, 0.0);
    }

    @Override
    protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
        if (!m_9236_().f_46443_) m_146870_();
    }
}
