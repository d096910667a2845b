// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.util.RandomSource;

// 2D simplex noise over a permutation table shuffled by the given random; values lie in about [-1, 1].
public class SimplexNoise {
    private static final int[][] GRADIENT = {{1, 1}, {-1, 1}, {1, -1}, {-1, -1}, {1, 0}, {-1, 0}, {1, 0}, {-1, 0},
            {0, 1}, {0, -1}, {0, 1}, {0, -1}};
    private static final double F2 = 0.5 * (Math.sqrt(3.0) - 1.0), G2 = (3.0 - Math.sqrt(3.0)) / 6.0;
    private final int[] p = new int[512];
    private final double xo, yo;

    public SimplexNoise(RandomSource random) {
        // The game draws a third offset (z) before shuffling, so one seed yields a different
        // permutation table here.
        xo = random.m_188500_() * 256.0;
        yo = random.m_188500_() * 256.0;
        for (int i = 0; i < 256; i++) p[i] = i;
        for (int i = 0; i < 256; i++) {
            int j = random.m_188503_(256 - i) + i;
            int t = p[i];
            p[i] = p[j];
            p[j] = t;
        }
        System.arraycopy(p, 0, p, 256, 256);
    }

    private double corner(int gradientIndex, double x, double y) {
        double t = 0.5 - x * x - y * y;
        if (t <= 0) return 0.0;
        int[] g = GRADIENT[gradientIndex % 12];
        t *= t;
        return t * t * (g[0] * x + g[1] * y);
    }

    public double m_75464_(double x, double y) {
        // The game's 2D value leaves these offsets to its callers, while this one always adds
        // them.
        x += xo;
        y += yo;
        double s = (x + y) * F2;
        int i = (int) Math.floor(x + s), j = (int) Math.floor(y + s);
        double t = (i + j) * G2;
        double x0 = x - (i - t), y0 = y - (j - t);
        int i1 = x0 > y0 ? 1 : 0, j1 = 1 - i1;
        double x1 = x0 - i1 + G2, y1 = y0 - j1 + G2;
        double x2 = x0 - 1.0 + 2.0 * G2, y2 = y0 - 1.0 + 2.0 * G2;
        int ii = i & 255, jj = j & 255;
        double n = corner(p[ii + p[jj]], x0, y0) + corner(p[ii + i1 + p[jj + j1]], x1, y1) + corner(p[ii + 1 + p[jj + 1]], x2, y2);
        return 70.0 * n;
    }
}
