// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

// Per-player item cooldowns, counted in the owner's ticks.
public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public void m_41524_(Item item, int ticks) { endTicks.put(item, tickCount + ticks); }

    public void m_41518_() {
        tickCount++;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}
