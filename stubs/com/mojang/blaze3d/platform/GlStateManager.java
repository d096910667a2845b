// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor {
        ONE, SRC_ALPHA
    }

    public enum DestFactor {
        ZERO, ONE, ONE_MINUS_SRC_ALPHA
    }
}
