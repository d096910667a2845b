// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client;

public class MouseHandler {
    private double xpos;
    private double ypos;

    public double m_91589_() {
        return xpos;
    }

    public double m_91594_() {
        return ypos;
    }

    // For whoever feeds input: the cursor position in window pixels.
    public void moveTo(double x, double y) {
        this.xpos = x;
        this.ypos = y;
    }
}
