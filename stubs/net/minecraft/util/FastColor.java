// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int m_13655_(int color) { return color >>> 24; }
        public static int m_13665_(int color) { return color >> 16 & 255; }
        public static int m_13667_(int color) { return color >> 8 & 255; }
        public static int m_13669_(int color) { return color & 255; }

        public static int m_13660_(int alpha, int red, int green, int blue) {
            return alpha << 24 | red << 16 | green << 8 | blue;
        }
    }
}
