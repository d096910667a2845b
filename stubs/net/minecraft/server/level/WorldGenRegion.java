// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.RandomState;

// The square of chunks a generation step may read and write, centred on the chunk being generated.
// Block reads and writes go to those chunks; biomes come from the level generator's biome source.
public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;
    private final Map<ChunkPos, ChunkAccess> chunks = new HashMap<>();
    private final ChunkPos center;
    private final RandomState randomState;
    private final RandomSource random;

    // The centre is the middle chunk of the list, as the list is laid out row by row around it.
    public WorldGenRegion(ServerLevel level, List<ChunkAccess> chunks, RandomState randomState) {
        this.level = level;
        for (ChunkAccess chunk : chunks) this.chunks.put(chunk.m_7697_(), chunk);
        this.center = chunks.get(chunks.size() / 2).m_7697_();
        this.randomState = randomState;
        this.random = new LegacyRandomSource(level.m_7328_() ^ center.m_45604_() * 341873128712L ^ center.m_45605_() * 132897987541L);
    }

    public ChunkPos m_143488_() {
        return center;
    }

    public ChunkAccess m_6325_(int chunkX, int chunkZ) {
        ChunkAccess chunk = chunks.get(new ChunkPos(chunkX, chunkZ));
        if (chunk == null) throw new IllegalStateException("Requested chunk " + chunkX + ", " + chunkZ + " is outside the region around " + center);
        return chunk;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_8055_(pos);
    }

    // Block entities of chunks being generated exist only as data (ChunkAccess.m_5604_).
    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return null;
    }

    // getHeight: the first free y above the column's top block of the type.
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        return m_6325_(x >> 4, z >> 4).m_5885_(type, x & 15, z & 15) + 1;
    }

    // getBiome, from the generator's biome source at the position's quart (4-block) cell.
    public Holder<Biome> m_204166_(BlockPos pos) {
        return level.m_7726_().m_8481_().m_62218_().m_203407_(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2, randomState.m_224579_());
    }

    @Override
    public int m_141928_() {
        return level.m_141928_();
    }

    @Override
    public int m_141937_() {
        return level.m_141937_();
    }

    @Override
    public long m_7328_() {
        return level.m_7328_();
    }

    @Override
    public ServerLevel m_6018_() {
        return level;
    }

    @Override
    public RandomSource m_213780_() {
        return random;
    }

    // getCurrentDifficultyAt: local difficulty carries no state in the stand-in.
    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    // Entities made during generation join the level straight away.
    @Override
    public boolean m_7967_(Entity entity) {
        return level.m_7967_(entity);
    }
}
