// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

// A mob spawner's logic (the mod's own spawner extends it); vanilla spawning is not rebuilt.
public abstract class BaseSpawner {
    // broadcastEvent: the spawner's block event, sent to the clients watching it
    public abstract void m_142523_(Level level, BlockPos pos, int eventId);
}
