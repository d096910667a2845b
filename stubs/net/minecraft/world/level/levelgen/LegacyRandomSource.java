// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

// The 48-bit linear congruential generator of java.util.Random, seeded and reproducible.
public class LegacyRandomSource implements RandomSource {
    private static final long MULTIPLIER = 0x5DEECE66DL, MASK = (1L << 48) - 1;
    /**
     * A plain field, where Minecraft keeps the seed in an AtomicLong and throws when two threads
     * step it at once.
     */
    private long seed;

    public LegacyRandomSource(long seed) {
        m_188584_(seed);
    }

    public void m_188584_(long seed) {
        this.seed = (seed ^ MULTIPLIER) & MASK;
    }

    public int next(int bits) {
        seed = (seed * MULTIPLIER + 0xBL) & MASK;
        return (int) (seed >>> (48 - bits));
    }

    public int m_188503_(int bound) {
        if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
        if ((bound & -bound) == bound) return (int) ((long) bound * next(31) >> 31);
        int bits, val;
        do {
            bits = next(31);
            val = bits % bound;
        } while (bits - val + (bound - 1) < 0);
        return val;
    }

    public long m_188505_() {
        return ((long) next(32) << 32) + next(32);
    }

    public boolean m_188499_() {
        return next(1) != 0;
    }

    public float m_188501_() {
        return next(24) * 5.9604645E-8F;
    }

    public double m_188500_() {
        return (((long) next(26) << 27) + next(27)) * 0x1.0p-53;
    }
}
