// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.util;

public class Mth {
    public static final float f_13994_ = (float) Math.sqrt(2.0);
    public static final float f_14134_ = (float) (Math.PI / 180.0);

    /**
     * Sine and cosine are exact here, while the game's versions read a lookup table, so results
     * can differ slightly.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }
    public static float m_14089_(float value) { return (float) Math.cos(value); }
    public static float m_14116_(float value) { return (float) Math.sqrt(value); }
    public static int m_14143_(float value) { return (int) Math.floor(value); }
    public static int m_14167_(float value) { return (int) Math.ceil(value); }
    /**
     * This is exact Math.atan2, while the game's version is a table-based approximation.
     */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static double m_14008_(double value, double min, double max) { return value < min ? min : Math.min(value, max); }

    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }

    // Maps value from [fromMin, fromMax] to [toMin, toMax], clamped to the target range.
    public static double m_144851_(double value, double fromMin, double fromMax, double toMin, double toMax) {
        return m_14139_(m_14008_((value - fromMin) / (fromMax - fromMin), 0.0, 1.0), toMin, toMax);
    }

    public static double m_216263_(RandomSource random, double min, double max) {
        return min >= max ? min : random.m_188500_() * (max - min) + min;
    }
}
