// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Optional;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;

// Decides in which chunks the structures of a structure set may start. The locate offset,
// frequency reduction and exclusion zone are the engine's structure search, not rebuilt here.
public abstract class StructurePlacement {
    protected StructurePlacement(Vec3i locateOffset, FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt, Optional<ExclusionZone> exclusionZone) {
    }

    // isPlacementChunk
    protected abstract boolean m_214090_(ChunkGeneratorStructureState state, int chunkX, int chunkZ);

    public abstract StructurePlacementType<?> m_203443_();

    public enum FrequencyReductionMethod {
        DEFAULT
    }

    // Another structure set whose starts keep this one's away.
    public static final class ExclusionZone {
    }
}
