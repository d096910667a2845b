// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package com.mojang.blaze3d.platform;

public class Lighting {
    // Lighting set-up for item rendering: nothing is drawn, so nothing to set.
    public static void m_84930_() {
    }

    public static void m_84931_() {
    }
}
