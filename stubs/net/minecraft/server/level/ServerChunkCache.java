// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.server.level;

import javax.annotation.Nullable;
import net.minecraft.world.level.chunk.ChunkGenerator;

// Only the level's chunk generator is kept; chunk loading is the engine's
public class ServerChunkCache {
    @Nullable private final ChunkGenerator generator;

    public ServerChunkCache(@Nullable ChunkGenerator generator) { this.generator = generator; }

    @Nullable
    public ChunkGenerator m_8481_() { return generator; }
}
