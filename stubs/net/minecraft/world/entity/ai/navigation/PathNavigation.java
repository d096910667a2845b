// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// Keeps where the mob was told to go and how fast. No path is searched: each tick the mob steps straight toward
// the spot at its speed times the factor, turned that way (on the ground at its own height, flying in all
// directions), until it is there.
public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable private Vec3 target;
    private double speedModifier;
    private boolean canFloat;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        speedModifier = speed;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) { return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); }

    public void m_26573_() { target = null; }

    public void m_7008_(boolean canFloat) { this.canFloat = canFloat; }

    public boolean isDone() { return target == null; }

    protected boolean canFly() { return false; }

    public void tick() {
        if (target == null) return;
        Vec3 from = f_26494_.m_20182_();
        Vec3 delta = new Vec3(target.f_82479_, canFly() ? target.f_82480_ : from.f_82480_, target.f_82481_).m_82546_(from);
        double distance = delta.m_82553_();
        double step = f_26494_.m_6113_() * speedModifier;
        if (delta.f_82479_ != 0 || delta.f_82481_ != 0) {
            float yaw = (float) Math.toDegrees(Math.atan2(delta.f_82481_, delta.f_82479_)) - 90.0F;
            f_26494_.m_146922_(yaw);
            f_26494_.f_20883_ = yaw;
        }
        if (distance <= step) {
            f_26494_.m_6478_(MoverType.SELF, delta);
            target = null;
        } else {
            f_26494_.m_6478_(MoverType.SELF, delta.m_82490_(step / distance));
        }
    }
}
