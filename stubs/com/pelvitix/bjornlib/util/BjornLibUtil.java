// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.util;

import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BjornLibUtil {
    // True with the given chance in percent.
    public static boolean probably(double percent) {
        return ThreadLocalRandom.current().nextDouble() * 100.0 < percent;
    }

    // percent % of value.
    public static double percentValue(double percent, double value) {
        return value * percent / 100.0;
    }

    // value / max, 0 when max is 0.
    public static double fractionOfValue(double value, double max) {
        return max == 0 ? 0 : value / max;
    }

    // The nearest entity whose box, grown by inflate, the entity's line of sight crosses within range.
    public static Optional<Entity> getTargetedEntity(Entity viewer, int range, double inflate) {
        Vec3 eye = viewer.m_146892_();
        Vec3 look = viewer.m_20252_(1.0F);
        Vec3 reach = new Vec3(look.f_82479_ * range, look.f_82480_ * range, look.f_82481_ * range);
        AABB area = viewer.m_20191_().m_82369_(reach).m_82400_(1.0 + inflate);
        Entity best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Entity candidate : viewer.m_9236_().m_6249_(viewer, area, e -> e != viewer && e.m_6084_())) {
            double t = rayHit(eye, reach, candidate.m_20191_().m_82400_(inflate));
            if (t >= 0 && t < bestDistance) {
                bestDistance = t;
                best = candidate;
            }
        }
        return Optional.ofNullable(best);
    }

    // Fraction along the ray (0..1) where it enters the box, or -1 if it misses.
    private static double rayHit(Vec3 start, Vec3 dir, AABB box) {
        double[] s = {start.f_82479_, start.f_82480_, start.f_82481_};
        double[] d = {dir.f_82479_, dir.f_82480_, dir.f_82481_};
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_};
        double[] max = {box.f_82291_, box.f_82292_, box.f_82293_};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1e-9) {
                if (s[i] < min[i] || s[i] > max[i]) {
                    return -1;
                }
                continue;
            }
            double t1 = (min[i] - s[i]) / d[i], t2 = (max[i] - s[i]) / d[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) {
                return -1;
            }
        }
        return enter;
    }

    public static BlockHitResult getBlockHitResult(Level level, Player player, int range, ClipContext.Block block) {
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20252_(1.0F);
        Vec3 end = new Vec3(eye.f_82479_ + look.f_82479_ * range, eye.f_82480_ + look.f_82480_ * range, eye.f_82481_ + look.f_82481_ * range);
        return level.m_45547_(new ClipContext(eye, end, block, ClipContext.Fluid.NONE, player));
    }
}
