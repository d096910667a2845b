/*
 * Checks that a structure added to WitcherDimensionStructureTracker is pregenerated into an .nbt
 * file named after it, read back by PregenDataManager, and built into its chunk when
 * WitcherWorldChunkGeneratorTest.generate runs, with a stone base under it. The tracker entry is
 * removed afterwards so the shared static list is as before.
 */
package pelvitix.test.pregen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import pelvitix.test.WitcherWorldChunkGeneratorTest;
import pelvitix.test.map.WitcherDimensionStructureTracker;

class StructurePregeneratorTest {

    @Test
    void aTrackedStructureIsPregeneratedToAFileAndBuiltIntoItsChunk(@TempDir Path folder) {
        ServerLevel level = WitcherWorldChunkGeneratorTest.witcherLevel();
        // The template (test resources): cobblestone at (0,0,0) and (1,0,0), gravel on the first
        WitcherDimensionStructureTracker.add("world2_hut", new Point(50020, 16900), false, WitcherDimensionStructureTracker.VILLAGE,
                new ResourceLocation("pregen_test", "hut"), 0);
        // The new entry is taken from the list's end so that the finally block removes that same
        // entry.
        WitcherDimensionStructureTracker.StructureData entry = WitcherDimensionStructureTracker.structureData.get(WitcherDimensionStructureTracker.structureData.size() - 1);
        try {
            StructurePregenerator.pregenerateAllStructures(level, folder);
            assertTrue(Files.isRegularFile(folder.resolve("world2_hut.nbt")));
            // Generation reads the pregenerated pieces from this folder.
            PregenDataManager.initialize(folder);

            ChunkAccess chunk = WitcherWorldChunkGeneratorTest.generate(level, 50020, 16900);
            assertEquals(Blocks.f_50652_, chunk.m_8055_(new BlockPos(50020, 80, 16900)).m_60734_());
            assertEquals(Blocks.f_50652_, chunk.m_8055_(new BlockPos(50021, 80, 16900)).m_60734_());
            assertEquals(Blocks.f_49994_, chunk.m_8055_(new BlockPos(50020, 81, 16900)).m_60734_());
            // A stone base reaches down from the piece to the ground
            int ground = chunk.m_5885_(Heightmap.Types.WORLD_SURFACE_WG, 50022 & 15, 16900 & 15);
            for (int y = ground + 2; y < 80; y++) {
                assertEquals(Blocks.f_50069_, chunk.m_8055_(new BlockPos(50020, y, 16900)).m_60734_(), "base at " + y);
            }
        } finally {
            WitcherDimensionStructureTracker.structureData.remove(entry);
        }
    }
}
