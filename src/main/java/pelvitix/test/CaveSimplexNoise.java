/*
 * Each call takes the seed's permutation table from PERMUTATIONS, skews the point to find its
 * simplex cell and picks the four corners of its tetrahedron. It then sums one gradient term per
 * corner from corner. The table is built by permutation the first time a seed is used; the
 * three-argument overload uses seed 0.
 */
package pelvitix.test;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 3D simplex noise for caves, values in about [-1, 1]. Each seed gets its own shuffled permutation
 * table, made once and shared across threads.
 */
public class CaveSimplexNoise {
    /**
     * Twelve cube-edge directions; corner picks one by hash % 12, and hash is a table entry in
     * 0..255, so the index is never negative.
     */
    private static final int[][] GRAD3 = {{1, 1, 0}, {-1, 1, 0}, {1, -1, 0}, {-1, -1, 0}, {1, 0, 1}, {-1, 0, 1},
            {1, 0, -1}, {-1, 0, -1}, {0, 1, 1}, {0, -1, 1}, {0, 1, -1}, {0, -1, -1}};
    private static final double F3 = 1.0 / 3.0;
    private static final double G3 = 1.0 / 6.0;
    /**
     * computeIfAbsent on a ConcurrentHashMap builds each seed's table at most once under parallel
     * calls; entries are never removed.
     */
    private static final Map<Integer, int[]> PERMUTATIONS = new ConcurrentHashMap<>();

    public static double noise(double x, double y, double z) {
        return noise(x, y, z, 0);
    }

    public static double noise(double x, double y, double z, int seed) {
        int[] perm = PERMUTATIONS.computeIfAbsent(seed, CaveSimplexNoise::permutation);

        // Skew into the simplex grid to find the cell, then unskew back for the cell origin
        double s = (x + y + z) * F3;
        // floor, not a cast, so negative inputs round down: x + s = -0.5 gives cell -1, where a
        // cast would give 0.
        int i = (int) Math.floor(x + s);
        int j = (int) Math.floor(y + s);
        int k = (int) Math.floor(z + s);
        double t = (i + j + k) * G3;
        double x0 = x - (i - t);
        double y0 = y - (j - t);
        double z0 = z - (k - t);

        // Which of the six tetrahedra of the cube the point lies in
        int i1, j1, k1, i2, j2, k2;
        // Example: x0 = 0.5, y0 = 0.3, z0 = 0.1 takes the first branch, so the second corner steps
        // in x (1,0,0) and the third in x and y (1,1,0).
        if (x0 >= y0) {
            if (y0 >= z0) { i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 1; k2 = 0; }
            else if (x0 >= z0) { i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 0; k2 = 1; }
            else { i1 = 0; j1 = 0; k1 = 1; i2 = 1; j2 = 0; k2 = 1; }
        } else {
            if (y0 < z0) { i1 = 0; j1 = 0; k1 = 1; i2 = 0; j2 = 1; k2 = 1; }
            else if (x0 < z0) { i1 = 0; j1 = 1; k1 = 0; i2 = 0; j2 = 1; k2 = 1; }
            else { i1 = 0; j1 = 1; k1 = 0; i2 = 1; j2 = 1; k2 = 0; }
        }

        // Masking to 0..255 keeps every nested lookup at most 255 + 1 + 255 = 511, inside the
        // doubled table.
        int ii = i & 255;
        int jj = j & 255;
        int kk = k & 255;
        double n0 = corner(perm[ii + perm[jj + perm[kk]]], x0, y0, z0);
        double n1 = corner(perm[ii + i1 + perm[jj + j1 + perm[kk + k1]]], x0 - i1 + G3, y0 - j1 + G3, z0 - k1 + G3);
        double n2 = corner(perm[ii + i2 + perm[jj + j2 + perm[kk + k2]]], x0 - i2 + 2.0 * G3, y0 - j2 + 2.0 * G3, z0 - k2 + 2.0 * G3);
        double n3 = corner(perm[ii + 1 + perm[jj + 1 + perm[kk + 1]]], x0 - 1.0 + 3.0 * G3, y0 - 1.0 + 3.0 * G3, z0 - 1.0 + 3.0 * G3);
        return 32.0 * (n0 + n1 + n2 + n3);
    }

    private static double corner(int hash, double x, double y, double z) {
        // Beyond radius sqrt(0.6) a corner adds nothing; inside, its weight falls off as t to the
        // fourth power.
        double t = 0.6 - x * x - y * y - z * z;
        if (t < 0) return 0.0;
        int[] g = GRAD3[hash % 12];
        t *= t;
        return t * t * (g[0] * x + g[1] * y + g[2] * z);
    }

    private static int[] permutation(int seed) {
        // The second half copies the first, so an index up to 511 needs no extra wrap.
        int[] p = new int[512];
        for (int i = 0; i < 256; i++) p[i] = i;
        Random random = new Random(seed);
        // The Fisher-Yates shuffle is seeded, so one seed always gives the same table.
        for (int i = 255; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int swap = p[i];
            p[i] = p[j];
            p[j] = swap;
        }
        System.arraycopy(p, 0, p, 256, 256);
        return p;
    }
}
