// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.util;

import com.pelvitix.bjornlib.client.screen.AbilitySlot;
import net.minecraft.client.gui.GuiGraphics;

public class BjornLibGuiUtil {
    // Draws the line as a run of small filled squares of the given width.
    public static void drawLine(GuiGraphics graphics, int x1, int y1, int x2, int y2, float width, int color) {
        int size = Math.max(1, Math.round(width));
        int steps = Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1));
        for (int i = 0; i <= steps; i++) {
            int x = steps == 0 ? x1 : x1 + (x2 - x1) * i / steps;
            int y = steps == 0 ? y1 : y1 + (y2 - y1) * i / steps;
            graphics.m_280509_(x, y, x + size, y + size, color);
        }
    }

    public static boolean isMouseOverAbilitySlot(int mouseX, int mouseY, AbilitySlot slot, int width, int height) {
        return mouseX >= slot.x && mouseX < slot.x + width && mouseY >= slot.y && mouseY < slot.y + height;
    }
}
