// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.util;

import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.world.level.levelgen.LegacyRandomSource;

public interface RandomSource {
    static RandomSource m_216327_() {
        // This is seeded from ThreadLocalRandom here, not from the game's unique-seed generator.
        return m_216335_(ThreadLocalRandom.current().nextLong());
    }

    static RandomSource m_216335_(long seed) {
        return new LegacyRandomSource(seed);
    }

    void m_188584_(long seed);

    int m_188503_(int bound);

    long m_188505_();

    boolean m_188499_();

    float m_188501_();

    double m_188500_();

    default int m_216339_(int min, int max) {
        return m_188503_(max - min + 1) + min;
    }
}
