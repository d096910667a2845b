// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

// A 16-wide column of block states, kept per 16-high section (an absent section is all air). Positions are
// taken modulo 16 on x and z, as a proto-chunk does.
public class ChunkAccess {
    private final ChunkPos chunkPos;
    private final LevelHeightAccessor levelHeightAccessor;
    private final BlockState[][] sections;
    private final Map<BlockPos, CompoundTag> pendingBlockEntities = new HashMap<>();

    public ChunkAccess(ChunkPos chunkPos, LevelHeightAccessor levelHeightAccessor) {
        this.chunkPos = chunkPos;
        this.levelHeightAccessor = levelHeightAccessor;
        this.sections = new BlockState[(levelHeightAccessor.m_141928_() + 15) >> 4][];
    }

    public ChunkPos m_7697_() {
        return chunkPos;
    }

    public int m_141937_() {
        return levelHeightAccessor.m_141937_();
    }

    public int m_151558_() {
        return levelHeightAccessor.m_141937_() + levelHeightAccessor.m_141928_();
    }

    // isUpgrading: chunks made here never carry upgrade data from older versions.
    public boolean m_187679_() {
        return false;
    }

    public LevelHeightAccessor m_183618_() {
        return levelHeightAccessor;
    }

    private int index(BlockPos pos) {
        return ((pos.m_123342_() - m_141937_()) & 15) << 8 | (pos.m_123343_() & 15) << 4 | (pos.m_123341_() & 15);
    }

    public BlockState m_8055_(BlockPos pos) {
        int y = pos.m_123342_();
        BlockState[] section = y < m_141937_() || y >= m_151558_() ? null : sections[(y - m_141937_()) >> 4];
        BlockState state = section == null ? null : section[index(pos)];
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    // Returns the state that was there before; writes outside the height range are dropped.
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) {
        BlockState old = m_8055_(pos);
        int y = pos.m_123342_();
        if (y < m_141937_() || y >= m_151558_()) return old;
        int s = (y - m_141937_()) >> 4;
        if (sections[s] == null) sections[s] = new BlockState[4096];
        sections[s][index(pos)] = state;
        return old;
    }

    // The block-entity data to load at the position given by the tag's x, y, z.
    public void m_5604_(CompoundTag tag) {
        pendingBlockEntities.put(new BlockPos(tag.m_128451_("x"), tag.m_128451_("y"), tag.m_128451_("z")), tag);
    }

    // getHeight: the y of the top block that counts for the type, or one below the bottom for an empty column.
    public int m_5885_(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (type.isOpaque().test(m_8055_(pos.m_122178_(x, y, z)))) return y;
        }
        return m_141937_() - 1;
    }
}
