// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

// Bites the living entities on its spot once, after its warmup, then goes away.
public class EvokerFangs extends Entity implements TraceableEntity {
    private int warmupDelay;
    private int lifeTicks;
    @Nullable private LivingEntity owner;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) { super(type, level); }

    @Nullable
    @Override
    public LivingEntity m_19749_() { return owner; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || --warmupDelay >= 0) return;
        if (warmupDelay == -8) {
            for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(0.2, 0.0, 0.2))) m_36944_(target);
        }
        if (++lifeTicks > 22) m_146870_();
    }

    private void m_36944_(LivingEntity target) {
        if (target.m_6084_() && !target.m_20147_() && target != owner) target.m_6469_(m_269291_().m_269425_(), 6.0F);
    }
}
