// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() { }

    // The nearest entity in the box (passing the filter) whose bounding box the segment start-end crosses.
    @Nullable
    public static EntityHitResult m_37287_(Entity shooter, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter, double maxDistSqr) {
        double best = maxDistSqr;
        Entity found = null;
        Vec3 foundAt = null;
        for (Entity e : shooter.m_9236_().m_6249_(shooter, box, filter)) {
            AABB bb = e.m_20191_().m_82400_(0.3);
            Vec3 at = clip(bb, start, end);
            if (at == null) continue;
            double d = start.m_82557_(at);
            if (d < best) {
                best = d;
                found = e;
                foundAt = at;
            }
        }
        return found == null ? null : new EntityHitResult(found, foundAt);
    }

    // Slab test: where the segment enters the box (the start when it begins inside), or null.
    @Nullable
    private static Vec3 clip(AABB bb, Vec3 a, Vec3 b) {
        double[] from = {a.f_82479_, a.f_82480_, a.f_82481_}, dir = {b.f_82479_ - a.f_82479_, b.f_82480_ - a.f_82480_, b.f_82481_ - a.f_82481_};
        double[] min = {bb.f_82288_, bb.f_82289_, bb.f_82290_}, max = {bb.f_82291_, bb.f_82292_, bb.f_82293_};
        double tMin = 0.0, tMax = 1.0;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(dir[i]) < 1.0E-9) {
                if (from[i] < min[i] || from[i] > max[i]) return null;
                continue;
            }
            double t1 = (min[i] - from[i]) / dir[i], t2 = (max[i] - from[i]) / dir[i];
            tMin = Math.max(tMin, Math.min(t1, t2));
            tMax = Math.min(tMax, Math.max(t1, t2));
            if (tMin > tMax) return null;
        }
        return a.m_82520_(dir[0] * tMin, dir[1] * tMin, dir[2] * tMin);
    }
}
