// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

// A number a loot roll draws (a count, a number of rolls).
public interface NumberProvider {
    float m_142688_(LootContext context);

    default int m_142683_(LootContext context) {
        return Math.round(m_142688_(context));
    }
}
