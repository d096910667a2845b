// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

// Keeps the structure starts of a level and finds those that reach a chunk.
public class StructureManager {
    private final List<StructureStart> starts = new ArrayList<>();

    // startsForStructure: the starts whose pieces reach the chunk, for structures passing the predicate.
    public synchronized List<StructureStart> m_220477_(ChunkPos chunkPos, Predicate<Structure> predicate) {
        List<StructureStart> found = new ArrayList<>();
        for (StructureStart start : starts) {
            BoundingBox box = start.m_73601_();
            if (box != null && predicate.test(start.m_226861_())
                    && box.intersects(chunkPos.m_45604_(), chunkPos.m_45605_(), chunkPos.m_45608_(), chunkPos.m_45609_())) {
                found.add(start);
            }
        }
        return found;
    }
}
