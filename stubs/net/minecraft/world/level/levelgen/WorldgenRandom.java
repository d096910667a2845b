// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

// Draws its bits from the wrapped source, so reseeding it reseeds the wrapped one.
public class WorldgenRandom extends LegacyRandomSource {
    private final RandomSource randomSource;

    public WorldgenRandom(RandomSource randomSource) {
        super(0L);
        this.randomSource = randomSource;
    }

    @Override
    public int next(int bits) {
        if (randomSource instanceof LegacyRandomSource legacy) return legacy.next(bits);
        return (int) (long) (randomSource.m_188500_() * (1L << bits));
    }

    @Override
    public void m_188584_(long seed) {
        if (randomSource != null) randomSource.m_188584_(seed);
    }

    // setDecorationSeed: one seed per chunk origin, derived from the level seed.
    public long m_64690_(long levelSeed, int minBlockX, int minBlockZ) {
        m_188584_(levelSeed);
        long a = m_188505_() | 1L;
        long b = m_188505_() | 1L;
        long seed = (long) minBlockX * a + (long) minBlockZ * b ^ levelSeed;
        m_188584_(seed);
        return seed;
    }
}
