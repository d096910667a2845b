// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

// The game's keyboard callback: an open screen gets the key first (and keeps it when it handles it); otherwise
// the key mappings are set and, on a press with no screen open, clicked; then Forge posts InputEvent.Key.
public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    // keyPress; action is GLFW's: 0 release, 1 press, 2 repeat
    public void m_90893_(long window, int key, int scanCode, int action, int modifiers) {
        InputConstants.setKeyDown(key, action != 0);
        Screen screen = minecraft.f_91080_;
        if (screen != null && (action == 0 ? screen.m_7920_(key, scanCode, modifiers) : screen.m_7933_(key, scanCode, modifiers))) return;
        InputConstants.Key mapped = InputConstants.m_84827_(key, scanCode);
        if (action == 0) {
            KeyMapping.m_90837_(mapped, false);
        } else if (minecraft.f_91080_ == null) {
            KeyMapping.m_90837_(mapped, true);
            KeyMapping.m_90835_(mapped);
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, scanCode, action, modifiers));
    }
}
