/*
 * Reshapes the terrain of one chunk around the jigsaw structure pieces that overlap it, during
 * world generation. sculptChunk gathers those pieces with getStructuresInChunk and sorts them by
 * terrain adjustment. Beard pieces near the surface get a levelled platform, and beard pieces deep
 * underground get a noise-carved space and a tapered foundation below them. Pieces marked BURY get
 * a solid mass added below them. Every pass writes blocks straight into the chunk, and
 * getNearbyTerrainBlock chooses the fill blocks by reading the region around each position.
 */
package pelvitix.test;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;

public class TerrainSculptor {

    /**
     * One entry per pool-element piece. The adjustment comes from the piece's structure start,
     * while the box and groundLevelDelta come from the piece itself.
     */
    private record StructureInfo(BoundingBox box, TerrainAdjustment adjustment, int groundLevelDelta) {}
    /**
     * Works only on pieces that overlap this chunk and returns early when there are none. The four
     * passes below then run on the three lists this method builds.
     */
    public static void sculptChunk(ChunkAccess chunk, StructureManager structureManager, WorldGenRegion level) {
        List<StructureInfo> allStructures = getStructuresInChunk(structureManager, chunk.m_7697_());
        if (allStructures.isEmpty()) return;

        List<StructureInfo> surfaceBeards = new ArrayList<>();
        List<StructureInfo> undergroundBeards = new ArrayList<>();
        List<StructureInfo> sculptStructures = new ArrayList<>();

        // Pieces whose adjustment is neither a beard type nor BURY go into no list and are left
        // alone.
        for (StructureInfo info : allStructures) {
            if (info.adjustment() == TerrainAdjustment.BEARD_THIN || info.adjustment() == TerrainAdjustment.BEARD_BOX) {
                // The box center is turned into a chunk-local column by subtracting the chunk
                // origin. For example, center x 37 in a chunk starting at 32 gives column 5.
                // A center outside this chunk uses the nearest column inside it.
                int surfaceY = chunk.m_5885_(Heightmap.Types.WORLD_SURFACE_WG, Mth.m_14045_(info.box.m_162394_().m_123341_() - chunk.m_7697_().m_45604_(), 0, 15), Mth.m_14045_(info.box.m_162394_().m_123343_() - chunk.m_7697_().m_45605_(), 0, 15));
                // With surfaceY 70, a box whose m_162400_ is 61 counts as underground (61 < 62),
                // while 62 counts as surface.
                if (info.box.m_162400_() < surfaceY - 8) {
                    undergroundBeards.add(info);
                } else {
                    surfaceBeards.add(info);
                }
            } else if (info.adjustment() == TerrainAdjustment.BURY) {
                sculptStructures.add(info);
            }
        }

        // --- Execute passes in order ---
        terraformBeardPlatforms(chunk, level, surfaceBeards);
        // Filling runs after carving, so foundation blocks placed in this call are not turned back
        // into air by the carve pass.
        carveSpaceWithNoise(chunk, level, undergroundBeards);
        fillUndergroundFoundations(chunk, level, undergroundBeards);
        sculptVolume(chunk, level, sculptStructures);
    }

    /**
     * For each column, finds the surface beard with the strongest influence there and rebuilds
     * that column up to a height taken from the structure's floor. Other beards in range do not
     * affect that column.
     */
    private static void terraformBeardPlatforms(ChunkAccess chunk, WorldGenRegion level, List<StructureInfo> beardStructures) {
        if (beardStructures.isEmpty()) return;
        ChunkPos chunkPos = chunk.m_7697_();
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int worldX = chunkPos.m_45604_() + x;
                int worldZ = chunkPos.m_45605_() + z;

                // When several structures tie, the first one in the list wins, because only a
                // strictly greater influence replaces the current one.
                double strongestInfluence = 0.0;
                StructureInfo dominantStructure = null;
                int originalSurfaceY = chunk.m_5885_(Heightmap.Types.WORLD_SURFACE_WG, x, z);

                for (StructureInfo info : beardStructures) {
                    BoundingBox box = info.box;
                    BlockPos boxCenter = box.m_162394_();
                    // BEARD_BOX adds a margin of 12 blocks and BEARD_THIN adds 8. A box with
                    // m_71056_ 20 under BEARD_BOX gives radiusX 10 + 12 = 22.
                    float radiusX = (box.m_71056_() / 2.0f) + (info.adjustment == TerrainAdjustment.BEARD_BOX ? 12.0f : 8.0f);
                    float radiusZ = (box.m_71058_() / 2.0f) + (info.adjustment == TerrainAdjustment.BEARD_BOX ? 12.0f : 8.0f);

                    // Skips structures whose radius is not positive, which keeps the divisions
                    // below finite.
                    if (radiusX <= 0 || radiusZ <= 0) continue;

                    double normX = (worldX - boxCenter.m_123341_()) / radiusX;
                    double normZ = (worldZ - boxCenter.m_123343_()) / radiusZ;
                    // A column 11 blocks east of the centre, on the same z, with radiusX 22 gives
                    // a distance of 0.5, so it lies inside the ellipse.
                    double ellipticalDist = Math.sqrt(normX * normX + normZ * normZ);

                    // Only columns strictly inside the ellipse, with a distance below 1.0, get any
                    // influence.
                    if (ellipticalDist < 1.0) {
                        double influence = Mth.m_14089_((float) (ellipticalDist * Math.PI * 0.5));
                        if (influence > strongestInfluence) {
                            strongestInfluence = influence;
                            dominantStructure = info;
                        }
                    }
                }

                if (strongestInfluence > 0 && dominantStructure != null) {
                    // The target height is the structure's m_162396_ raised or lowered by the
                    // piece's groundLevelDelta.
                    int platformY = dominantStructure.box.m_162396_() + dominantStructure.groundLevelDelta;
                    // The (int) cast truncates toward zero.
                    int finalY = (int) Mth.m_14139_(strongestInfluence, originalSurfaceY, platformY);
                    // One fill block is chosen per column, from the original surface height, and
                    // it is used for every block filled in that column.
                    BlockState fillBlock = getNearbyTerrainBlock(new BlockPos(worldX, originalSurfaceY, worldZ), level, chunk);

                    float verticalMargin = (dominantStructure.box.m_71057_() / 2.0f) + 8.0f;
                    // Only a vertical window around the box centre is rewritten, clamped to the
                    // level's height limits. A centre at y 64 with m_71057_ 10 gives a margin of
                    // 13, so y runs from 51 up to, but not including, 77.
                    int startY = Math.max(level.m_141937_(), (int)(dominantStructure.box.m_162394_().m_123342_() - verticalMargin));
                    int endY = Math.min(level.m_151558_(), (int)(dominantStructure.box.m_162394_().m_123342_() + verticalMargin));

                    for (int y = startY; y < endY; y++) {
                        mutablePos.m_122178_(x, y, z);
                        BlockState currentState = chunk.m_8055_(mutablePos);

                        // Above finalY, anything not already air is cleared. At or below it, only
                        // air or blocks passing m_278721_ are replaced, so existing solid ground
                        // stays.
                        if (y > finalY) {
                            if (!currentState.m_60795_()) {
                                chunk.m_6978_(mutablePos, Blocks.f_50016_.m_49966_(), false);
                            }
                        } else if (currentState.m_60795_() || currentState.m_278721_()) {
                            chunk.m_6978_(mutablePos, fillBlock, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Visits every block from the level's minimum height up to its maximum in all 256 columns. The
     * cost therefore grows with the world height times the number of underground beards.
     */
    private static void carveSpaceWithNoise(ChunkAccess chunk, WorldGenRegion level, List<StructureInfo> beardStructures) {
        if (beardStructures.isEmpty()) return;
        ChunkPos chunkPos = chunk.m_7697_();
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                    mutablePos.m_122178_(chunkPos.m_45604_() + x, y, chunkPos.m_45605_() + z);

                    double combinedCarveStrength = 0.0;

                    for (StructureInfo info : beardStructures) {
                        // Only positions above floorY are considered, so the carve never cuts into
                        // the structure's own floor level or below it.
                        int floorY = info.box.m_162396_() + info.groundLevelDelta - 1;
                        if (mutablePos.m_123342_() > floorY) {
                            BlockPos center = info.box.m_162394_();

                            // BEARD_BOX widens the carving ellipsoid by 16 blocks on every axis,
                            // and other beards by 10.
                            float margin = info.adjustment == TerrainAdjustment.BEARD_BOX ? 16.0f : 10.0f;

                            float radiusX = (info.box.m_71056_() / 2.0f) + margin;
                            float radiusY = (info.box.m_71057_() / 2.0f) + margin;
                            float radiusZ = (info.box.m_71058_() / 2.0f) + margin;

                            if (radiusX <= 0 || radiusY <= 0 || radiusZ <= 0) continue;

                            double normX = (mutablePos.m_123341_() - center.m_123341_()) / radiusX;
                            double normY = (mutablePos.m_123342_() - center.m_123342_()) / radiusY;
                            double normZ = (mutablePos.m_123343_() - center.m_123343_()) / radiusZ;

                            double ellipticalDist = Math.sqrt(normX * normX + normY * normY + normZ * normZ);

                            if (ellipticalDist < 1.0) {
                                double shapeFactor = Mth.m_14089_((float) (ellipticalDist * Math.PI * 0.5));

                                double noiseScale = 0.05;
                                // The last argument is the centre's x plus z, so a centre at (100,
                                // 64, -40) passes 60.
                                double noiseValue = CaveSimplexNoise.noise(mutablePos.m_123341_() * noiseScale, mutablePos.m_123342_() * noiseScale, mutablePos.m_123343_() * noiseScale, center.m_123341_() + center.m_123343_());

                                double carveThreshold = 0.4;

                                // A larger shapeFactor lowers the bar: with shapeFactor 0.3, any
                                // noise value above 0.1 counts.
                                if (noiseValue > carveThreshold - shapeFactor) {
                                    combinedCarveStrength += shapeFactor; // Use shapeFactor to control intensity
                                }
                            }
                        }
                    }

                    // Set to air immediately
                    if (combinedCarveStrength > 0.1) { // A low threshold for any carving effect
                        // The summed strength must exceed 0.1. A single structure contributing
                        // 0.05 carves nothing, but three overlapping ones contributing 0.05 each
                        // (0.15) do.
                        chunk.m_6978_(mutablePos.m_122178_(x,y,z), Blocks.f_50016_.m_49966_(), false);
                    }
                }
            }
        }
    }

    /**
     * Under each underground beard, stacks one layer per depth step below the box, shrinking each
     * layer by one block per side and rounding its corners. Only blocks inside this chunk are
     * written.
     */
    private static void fillUndergroundFoundations(ChunkAccess chunk, WorldGenRegion level, List<StructureInfo> undergroundBeards) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        for (StructureInfo info : undergroundBeards) {
            BoundingBox box = info.box();
            TerrainAdjustment adjustment = info.adjustment;
            int groundLevelDelta = info.groundLevelDelta();

            int cornerRadiusBase = 4;
            int totalDepth;
            double taperRate;

            // BEARD_BOX goes 4 layers deeper than groundLevelDelta. For other beards a
            // groundLevelDelta of zero or less adds no layers at all.
            if (adjustment == TerrainAdjustment.BEARD_BOX) {
                totalDepth = groundLevelDelta + 4;
                taperRate = 1.0;
            } else {
                totalDepth = groundLevelDelta;
                taperRate = 1.0;
            }

            for (int yOffset = 0; yOffset < totalDepth; yOffset++) {
                // The first layer sits directly below the box's m_162396_, and each further layer
                // is one block lower.
                int currentY = box.m_162396_() - 1 - yOffset;

                // With taperRate 1.0, a box spanning x 10 to 30 covers x 13 to 27 at yOffset 3.
                int shrinkage = (int) (yOffset * taperRate);
                int minX = box.m_162395_() + shrinkage;
                int maxX = box.m_162399_() - shrinkage;
                int minZ = box.m_162398_() + shrinkage;
                int maxZ = box.m_162401_() - shrinkage;

                // Layers stop once the shrinking bounds cross. A box 21 blocks wide covers x 10 to
                // 30, and at yOffset 11 the bounds become 21 to 19, so the loop ends there.
                if (minX > maxX || minZ > maxZ) break;

                float halfWidth = (maxX - minX) / 2.0f;
                float halfHeight = (maxZ - minZ) / 2.0f;
                float centerX = minX + halfWidth;
                float centerZ = minZ + halfHeight;

                // Dynamically shrink the corner radius as the layer gets smaller
                int cornerRadius = (int) Math.min(cornerRadiusBase, Math.min(halfWidth, halfHeight));

                for (int x = minX; x <= maxX; x++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        // Check if the point is within the rounded rectangle
                        float dx = Math.abs(x - centerX) - (halfWidth - cornerRadius);
                        float dz = Math.abs(z - centerZ) - (halfHeight - cornerRadius);
                        float qx = Math.max(0, dx);
                        float qz = Math.max(0, dz);

                        if ((qx * qx + qz * qz) <= cornerRadius * cornerRadius) {
                            // The upper bounds are inclusive, so writes are limited to this
                            // chunk's 16 by 16 area.
                            if (x >= chunk.m_7697_().m_45604_() && x <= chunk.m_7697_().m_45608_() &&
                                    z >= chunk.m_7697_().m_45605_() && z <= chunk.m_7697_().m_45609_()) {

                                mutablePos.m_122178_(x, currentY, z);
                                // The fill block is chosen again for each block, so the random
                                // sampling in getNearbyTerrainBlock can mix materials within one
                                // layer.
                                chunk.m_6978_(mutablePos, getNearbyTerrainBlock(mutablePos, level, chunk), false);
                            }
                        }
                    }
                }
            }
        }
    }
    // Erosion pass
    private static void erodeChunkEdges(ChunkAccess chunk) {
        // Positions are collected first and removed afterwards, so clearing one block does not
        // change the air counts of blocks checked later in the same pass.
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos neighborPos = new BlockPos.MutableBlockPos();
        List<BlockPos> toRemove = new ArrayList<>();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = chunk.m_141937_(); y < chunk.m_151558_(); y++) {
                    mutablePos.m_122178_(x, y, z);
                    if (chunk.m_8055_(mutablePos).m_60795_()) continue;

                    int airNeighbors = 0;
                    // Counts the six face neighbours, reusing neighborPos for each lookup.
                    if (chunk.m_8055_(neighborPos.m_122154_(mutablePos, 0, 1, 0)).m_60795_()) airNeighbors++;
                    if (chunk.m_8055_(neighborPos.m_122154_(mutablePos, 0, -1, 0)).m_60795_()) airNeighbors++;
                    if (chunk.m_8055_(neighborPos.m_122154_(mutablePos, 1, 0, 0)).m_60795_()) airNeighbors++;
                    if (chunk.m_8055_(neighborPos.m_122154_(mutablePos, -1, 0, 0)).m_60795_()) airNeighbors++;
                    if (chunk.m_8055_(neighborPos.m_122154_(mutablePos, 0, 0, 1)).m_60795_()) airNeighbors++;
                    if (chunk.m_8055_(neighborPos.m_122154_(mutablePos, 0, 0, -1)).m_60795_()) airNeighbors++;

                    boolean isFloating = chunk.m_8055_(neighborPos.m_122154_(mutablePos, 0, 1, 0)).m_60795_() && chunk.m_8055_(neighborPos.m_122154_(mutablePos, 0, -1, 0)).m_60795_();

                    // A block is removed when at least 5 of its 6 neighbours are air. It is also
                    // removed when air lies both above and below it plus at least one side, which
                    // gives 3 air neighbours.
                    if (airNeighbors >= 5 || (isFloating && airNeighbors >= 3)) {
                        toRemove.add(mutablePos.m_7949_());
                    }
                }
            }
        }
        for (BlockPos pos : toRemove) {
            chunk.m_6978_(pos, Blocks.f_50016_.m_49966_(), false);
        }
    }


    /**
     * Walks each column from the minimum height up to the surface height read from the level, and
     * changes blocks where air lies directly above a non-air block. Below a depth of 6 it may also
     * change blocks at random.
     */
    private static void naturalizeCeilings(ChunkAccess chunk, WorldGenLevel level) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos blockBelowPos = new BlockPos.MutableBlockPos();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // The surface height comes from the level using world coordinates, while the chunk
                // reads below use column-local coordinates.
                int originalSurfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, chunk.m_7697_().m_45604_() + x, chunk.m_7697_().m_45605_() + z);
                for (int y = level.m_141937_(); y < originalSurfaceY; y++) {
                    mutablePos.m_122178_(x, y, z);
                    if (chunk.m_8055_(mutablePos).m_60795_()) {
                        blockBelowPos.m_122154_(mutablePos, 0, -1, 0);
                        BlockState blockBelow = chunk.m_8055_(blockBelowPos);

                        if (!blockBelow.m_60795_()) {
                            BlockState ceilingBlock = chunk.m_8055_(mutablePos);
                            y = mutablePos.m_123342_();
                            // A position 5 blocks under the surface falls in the shallow branch,
                            // and one 6 blocks under falls in the deep branch.
                            int depth = originalSurfaceY - y;

                            if (depth < 6) { // SHALLOW AREA
                                if (ceilingBlock.m_60713_(Blocks.f_50069_)) {
                                    chunk.m_6978_(mutablePos, Blocks.f_50493_.m_49966_(), false);
                                }
                            } else { // DEEP AREA - More natural variety
                                if (ceilingBlock.m_60713_(Blocks.f_50069_)) {
                                    double noise = level.m_213780_().m_188500_();
                                    if (noise < 0.1) { // 10% chance for a ceiling patch
                                        chunk.m_6978_(mutablePos, Blocks.f_152537_.m_49966_(), false);
                                        if (level.m_213780_().m_188499_()) {
                                            chunk.m_6978_(mutablePos.m_122184_(0, -1, 0), Blocks.f_152588_.m_49966_(), false);
                                        }
                                    } else if (noise < 0.3) { // 20% chance for another patch
                                        chunk.m_6978_(mutablePos, Blocks.f_50652_.m_49966_(), false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds up the density of every BURY piece at each position and fills air or m_278721_ blocks
     * wherever the sum exceeds 0.5.
     */
    private static void sculptVolume(ChunkAccess chunk, WorldGenRegion level, List<StructureInfo> sculptStructures) {
        if (sculptStructures.isEmpty()) return;
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        ChunkPos chunkPos = chunk.m_7697_();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                    mutablePos.m_122178_(chunkPos.m_45604_() + x, y, chunkPos.m_45605_() + z);

                    double density = 0.0;
                    for (StructureInfo info : sculptStructures) {
                        density += calculate3DDensity(mutablePos, info);
                    }

                    // Because densities are summed, two overlapping structures contributing 0.3
                    // each reach 0.6 and fill, even though neither would alone.
                    if (density > 0.5) {
                        if (chunk.m_8055_(mutablePos).m_60795_() || chunk.m_8055_(mutablePos).m_278721_()) {
                            chunk.m_6978_(mutablePos, getNearbyTerrainBlock(mutablePos, level, chunk), false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives density only for BURY pieces, and only more than 3 blocks below the box's m_162400_.
     * Every other case returns 0.0.
     */
    private static double calculate3DDensity(BlockPos worldPos, StructureInfo info) {
        BoundingBox box = info.box;
        switch (info.adjustment) {
            case BURY:
                if (worldPos.m_123342_() < box.m_162400_() - 3) {
                    double distToCenter = Math.sqrt(box.m_162394_().m_123331_(worldPos));
                    // The radius is 0.35 of the larger horizontal span. Spans of 20 and 30 give
                    // 10.5.
                    double boxRadius = Math.max(box.m_71056_(), box.m_71058_()) * 0.35;
                    double distFromEdge = distToCenter - boxRadius;
                    return Mth.m_144851_(distFromEdge, 0, 10, 0.8, 0.0);
                }
                break;
        }
        return 0.0;
    }

    /**
     * Starts are first filtered to those whose structure has an adjustment other than NONE. Only
     * pieces that are PoolElementStructurePiece and pass m_73411_ for this chunk with 16 become
     * entries, so other piece types are skipped.
     */
    private static List<StructureInfo> getStructuresInChunk(StructureManager structureManager, ChunkPos chunkPos) {
        List<StructureInfo> foundStructures = new ArrayList<>();
        structureManager.m_220477_(chunkPos, s -> s.m_226620_() != TerrainAdjustment.NONE)
            .forEach(start -> {
                for (StructurePiece piece : start.m_73602_()) {
                    if (piece.m_73411_(chunkPos, 16) && piece instanceof PoolElementStructurePiece psp) {
                        foundStructures.add(new StructureInfo(psp.m_73547_(), start.m_226861_().m_226620_(), psp.m_72647_()));
                    }
                }
            });
        return foundStructures;
    }

    /**
     * Near the surface, returns one of two fixed blocks, chosen by the tag of the block at the
     * surface. Deeper down, it tries up to 10 random nearby positions and returns the first block
     * carrying either tag. When all attempts fail it falls back to Blocks.f_50069_.
     */
    private static BlockState getNearbyTerrainBlock(BlockPos pos, WorldGenRegion level, ChunkAccess chunk) {
        int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, pos.m_123341_(), pos.m_123343_());
        // With surface height 70, y 65 takes the surface branch, while y 64 goes on to random
        // sampling.
        if (pos.m_123342_() >= surfaceY - 5) {
            BlockState surfaceState = level.m_8055_(new BlockPos(pos.m_123341_(), surfaceY, pos.m_123343_()));
            return surfaceState.m_204336_(BlockTags.f_13029_) ? Blocks.f_49992_.m_49966_() : Blocks.f_50440_.m_49966_();
        }

        final int SEARCH_RADIUS = 5;
        final int ATTEMPTS = 10;
        for (int i = 0; i < ATTEMPTS; i++) {
            // Subtracting SEARCH_RADIUS centres the horizontal offsets on pos, across 11 possible
            // values.
            int dx = level.m_213780_().m_188503_(SEARCH_RADIUS * 2 + 1) - SEARCH_RADIUS;
            int dy = level.m_213780_().m_188503_(SEARCH_RADIUS) - SEARCH_RADIUS; // Always searches below
            int dz = level.m_213780_().m_188503_(SEARCH_RADIUS * 2 + 1) - SEARCH_RADIUS;
            BlockPos checkPos = pos.m_7918_(dx, dy, dz);
            // A sample that fails ensureCanWrite is skipped but still uses up one of the 10
            // attempts.
            if (ensureCanWrite(level, chunk, checkPos)) {
                BlockState state = level.m_8055_(checkPos);
                if (state.m_204336_(BlockTags.f_13061_) || state.m_204336_(BlockTags.f_144274_)) {
                    return state;
                }
            }
        }
        return Blocks.f_50069_.m_49966_();
    }

    /**
     * Accepts pos when both values derived from its x and z lie within 20 of the fields of
     * level.m_143488_(). When chunk.m_187679_() holds, y must also lie from m_141937_ up to, but
     * not including, m_151558_ of the chunk's height accessor.
     */
    private static boolean ensureCanWrite(WorldGenRegion level, ChunkAccess chunk, BlockPos pos) {
        int sectionX = SectionPos.m_123171_(pos.m_123341_());
        int sectionZ = SectionPos.m_123171_(pos.m_123343_());
        ChunkPos chunkPos = level.m_143488_();
        int distX = Math.abs(chunkPos.f_45578_ - sectionX);
        int distZ = Math.abs(chunkPos.f_45579_ - sectionZ);
        if (distX <= 20 && distZ <= 20) {
            if (chunk.m_187679_()) {
                LevelHeightAccessor heightAccessor = chunk.m_183618_();
                if (pos.m_123342_() < heightAccessor.m_141937_() || pos.m_123342_() >= heightAccessor.m_151558_()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
