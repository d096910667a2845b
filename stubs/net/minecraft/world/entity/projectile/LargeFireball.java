// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

// Hits for 6; the explosion on impact is the engine's and is left out.
public class LargeFireball extends Fireball {
    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        if (!m_9236_().f_46443_) hit.m_82443_().m_6469_(m_269291_().m_269453_(this, m_19749_()), 6.0F);
    }
}
