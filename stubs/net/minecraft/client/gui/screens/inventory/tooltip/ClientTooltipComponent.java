// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.gui.screens.inventory.tooltip;

import org.joml.Matrix4f;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;

public interface ClientTooltipComponent {
    int m_142103_();

    int m_142069_(Font font);

    default void m_142440_(Font font, int x, int y, Matrix4f matrix, MultiBufferSource.BufferSource bufferSource) {
    }

    default void m_183452_(Font font, int x, int y, GuiGraphics graphics) {
    }
}
