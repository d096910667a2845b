// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

// Keeps queued toasts; render shows up to five, each told how long it has been visible, and drops
// those that answer HIDE.
public class ToastComponent {
    private final Minecraft minecraft;
    private final List<ToastInstance> visible = new ArrayList<>();
    private final Deque<Toast> queued = new LinkedList<>();

    public ToastComponent(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void m_94922_(Toast toast) {
        queued.add(toast);
    }

    @SuppressWarnings("unchecked")
    public <T extends Toast> T m_94926_(Class<? extends T> type, Object token) {
        for (ToastInstance instance : visible) {
            if (type.isInstance(instance.toast) && token.equals(instance.toast.m_7283_())) return (T) instance.toast;
        }
        for (Toast toast : queued) {
            if (type.isInstance(toast) && token.equals(toast.m_7283_())) return (T) toast;
        }
        return null;
    }

    public Minecraft m_94929_() {
        return minecraft;
    }

    public double m_264542_() {
        return minecraft.f_91066_.m_264038_().m_231551_();
    }

    private record ToastInstance(Toast toast, long start) {
    }
}
