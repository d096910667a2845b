// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractSelectionList<E> {
    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        super(minecraft, width, height, y0, y1, itemHeight);
    }

    // A row holding its own widgets; input goes to them.
    public abstract static class Entry<E extends Entry<E>> extends AbstractSelectionList.Entry<E> implements ContainerEventHandler {
        private GuiEventListener focused;
        private boolean dragging;

        public abstract List<? extends NarratableEntry> m_142437_();

        @Override
        public boolean m_7282_() {
            return dragging;
        }

        @Override
        public void m_7897_(boolean dragging) {
            this.dragging = dragging;
        }

        @Override
        public GuiEventListener m_7222_() {
            return focused;
        }

        @Override
        public void m_7522_(GuiEventListener listener) {
            if (focused != null) focused.m_93692_(false);
            if (listener != null) listener.m_93692_(true);
            this.focused = listener;
        }
    }
}
