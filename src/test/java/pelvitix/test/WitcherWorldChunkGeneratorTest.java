/*
 * Builds chunks of the witcher dimension by running the level's own generator steps, and checks
 * heights, surface blocks, biomes and caves against MapManager's map data. The helpers are static
 * so other tests reuse them: generate for whole chunks, biome for the biome source's answer,
 * baseHeight and relief for the height map's decoding. Chunks are made fresh on each call, so
 * tests can run in any order.
 */
package pelvitix.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.WitcherWorld;
import pelvitix.test.map.MapManager;

/** Chunks of the witcher dimension made by its generator's own steps, checked against the map data. */
public class WitcherWorldChunkGeneratorTest {
    private static final Set<ResourceKey<Biome>> CAVE_BIOMES = Set.of(WitcherBiomes.CAVE, WitcherBiomes.DEEP_CAVE,
            WitcherBiomes.STALACTITE_CAVE, WitcherBiomes.ANDESITE_CAVE, WitcherBiomes.ROOTS_CAVE);

    public static ServerLevel witcherLevel() {
        return TestGame.get().server.m_129880_(WitcherWorld.witcherDimension);
    }

    /** The chunk holding the block column, through the steps the game runs: noise, surface, carvers (3×3 region). */
    public static ChunkAccess generate(ServerLevel level, int blockX, int blockZ) {
        ChunkGenerator generator = level.m_7726_().m_8481_();
        List<ChunkAccess> chunks = new ArrayList<>();
        for (int dz = -1; dz <= 1; dz++) {
            for (int dx = -1; dx <= 1; dx++) {
                // Rows of z outside, x inside, so index 4 is the centre chunk; >> 4 floors, so
                // negative blocks get the right chunk.
                chunks.add(new ChunkAccess(new ChunkPos((blockX >> 4) + dx, (blockZ >> 4) + dz), level));
            }
        }
        ChunkAccess chunk = chunks.get(4);
        // A new RandomState each call; the chunk does not depend on earlier calls.
        RandomState randomState = new RandomState();
        WorldGenRegion region = new WorldGenRegion(level, chunks, randomState);
        StructureManager structures = new StructureManager();
        // Runnable::run makes the noise fill run on this thread, and join waits for it before the
        // surface step, which needs the filled terrain.
        generator.m_213974_(Runnable::run, null, randomState, structures, chunk).join();
        generator.m_214194_(region, structures, randomState, chunk);
        // Carvers come last, with the level's seed, cutting through the surface already built.
        generator.m_213679_(region, level.m_7328_(), randomState, null, structures, chunk, GenerationStep.Carving.AIR);
        return chunk;
    }

    // The biome step asks the generator's biome source, by quart position
    static ResourceKey<Biome> biome(ServerLevel level, int x, int y, int z) {
        // The biome source takes quart positions, block >> 2: block 50003 asks quart 12500.
        Holder<Biome> biome = level.m_7726_().m_8481_().m_62218_().m_203407_(x >> 2, y >> 2, z >> 2, new RandomState().m_224579_());
        // unwrapKey is empty for an unregistered holder, and then orElseThrow fails the test.
        return biome.m_203543_().orElseThrow();
    }

    // The base height and relief amplitude the height map gives the column (GenHelper's decoding)
    static float baseHeight(int x, int z) {
        // Red 0 gives −40 and red 255 gives 360; red 70 gives about 69.8, 60 plus Redania's 10.
        return 60.0F - 100.0F + MapManager.getHeightMapColor(x, z).getRed() / 255.0F * 400.0F;
    }

    static float relief(int x, int z) {
        // Green 0 to 255 gives a relief of 0 to 300 blocks.
        return MapManager.getHeightMapColor(x, z).getGreen() / 255.0F * 300.0F;
    }

    static Block block(ChunkAccess chunk, int x, int y, int z) {
        return chunk.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    @Test
    void aLandChunkHasTheMapsHeightBiomeAndRoadWithCavesBelowAndTheSeaFillsAnOceanChunk() {
        ServerLevel level = witcherLevel();
        assertInstanceOf(WitcherWorldChunkGenerator.class, level.m_7726_().m_8481_());
        assertInstanceOf(WitcherBiomeSource.class, level.m_7726_().m_8481_().m_62218_());

        // Velen plains, crossed by the map's east-west road (paths.png row 50, about z 16833)
        ChunkAccess land = generate(level, 50000, 16840);
        int caveAir = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int worldX = 50000 + x, worldZ = 16832 + z;
                int top = land.m_5885_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
                // The top may stray from the base by the relief plus 3 blocks.
                assertTrue(Math.abs(top - baseHeight(worldX, worldZ)) <= relief(worldX, worldZ) + 3, "height " + top + " at " + x + "," + z);
                // The road covers the chunk's first five rows, z 16832 to 16836.
                boolean road = worldZ <= 16836;
                Block surface = block(land, x, top, z);
                assertTrue(road ? surface == Blocks.f_50546_ || surface == Blocks.f_49994_ || surface == Blocks.f_50652_ : surface == Blocks.f_50440_, surface + " at " + x + "," + z);
                assertEquals(Blocks.f_50493_, block(land, x, top - 1, z));
                // The lowest layer, at y −64, must be the floor block in every column.
                assertEquals(Blocks.f_50752_, block(land, x, -64, z));
                assertEquals(WitcherBiomes.VELEN_PLAINS, biome(level, worldX, top, worldZ));
                assertEquals(MapManager.getBiomeAt(worldX, worldZ).getBiomeKey(), biome(level, worldX, top, worldZ));
                // Under land, the biome source must give one of the cave biomes at y −30.
                assertTrue(CAVE_BIOMES.contains(biome(level, worldX, -30, worldZ)));
                // Air counted from −62 up to 5 below the top, so only cave air, not a dip in the
                // surface, makes the count.
                for (int y = -62; y < top - 5; y++) {
                    if (land.m_8055_(new BlockPos(x, y, z)).m_60795_()) caveAir++;
                }
            }
        }
        assertTrue(caveAir > 0, "no caves");

        // Open sea: the seabed lies at the map's ocean height, with water up to the sea level
        ChunkAccess sea = generate(level, 600000, 600000);
        for (int x = 0; x < 16; x += 5) {
            for (int z = 0; z < 16; z += 5) {
                int floor = sea.m_5885_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
                assertTrue(Math.abs(floor - baseHeight(600000 + x, 600000 + z)) <= relief(600000 + x, 600000 + z) + 3, "seabed " + floor);
                assertEquals(Blocks.f_49994_, block(sea, x, floor, z));
                assertEquals(Blocks.f_49990_, block(sea, x, floor + 1, z));
                // Water reaches y 64 and air begins at 65, so 64 is the top water block.
                assertEquals(Blocks.f_49990_, block(sea, x, 64, z));
                assertTrue(sea.m_8055_(new BlockPos(x, 65, z)).m_60795_());
                assertEquals(WitcherBiomes.OCEAN, biome(level, 600000 + x, 64, 600000 + z));
            }
        }
    }

    @Test
    void aMountainSlopeRisesAboveItsHeightMapBaseTowardTheIslandsPeak() {
        ServerLevel level = witcherLevel();
        // The Skellige island's slope ring (map pixels about 2280, 2250), whose height map relief is flat
        ChunkAccess slope = generate(level, 760000, 750000);
        for (int x = 0; x < 16; x += 5) {
            for (int z = 0; z < 16; z += 5) {
                int top = slope.m_5885_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
                // With flat relief the height map cannot explain a rise of over 50 blocks.
                assertTrue(top > baseHeight(760000 + x, 750000 + z) + 50, "mountain height " + top);
                assertEquals(WitcherBiomes.SKELLIGE_MOUNTAINS_SLOPE, biome(level, 760000 + x, top, 750000 + z));
            }
        }
    }
}
