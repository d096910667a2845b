// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package com.mojang.blaze3d.platform;

public final class Window {
    private final int width;
    private final int height;
    private final int guiScale;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
        // The automatic GUI scale: the largest that keeps at least 320x240 scaled pixels.
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        this.guiScale = scale;
    }

    public int m_85443_() {
        return width;
    }

    public int m_85444_() {
        return height;
    }

    public int m_85445_() {
        int w = width / guiScale;
        return width % guiScale != 0 ? w + 1 : w;
    }

    public int m_85446_() {
        int h = height / guiScale;
        return height % guiScale != 0 ? h + 1 : h;
    }
}
