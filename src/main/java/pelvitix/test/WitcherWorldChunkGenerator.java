package pelvitix.test;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.test.map.CaveBiome;
import pelvitix.test.map.CaveBiomeRegistry;
import pelvitix.test.map.MapBiomeRegistryPool;
import pelvitix.test.map.MapImageBiome;
import pelvitix.test.map.MapSurfaceRules;
import pelvitix.test.map.TerrainLayers;
import pelvitix.test.map.WitcherDimensionStructureTracker;
import pelvitix.test.pregen.PreGeneratedStructureData;
import pelvitix.test.pregen.PregenDataManager;
import pelvitix.test.roads.RoadManager;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.RandomSupport;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;
import net.minecraft.world.phys.Vec2;

import org.jetbrains.annotations.Nullable;

public class WitcherWorldChunkGenerator extends ChunkGenerator {
    public static final int STONE_HEIGHT = 36;
    public static final int DEEPSLATE_LEVEL = 0;
    public static final int HEIGHT = 63;
    public static final int DIRT_HEIGHT = HEIGHT + 3;
    final CaveGenerator caveGen;

    HolderGetter<Biome> biomeRegistry;

    public static final Codec<WitcherWorldChunkGenerator> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
            RegistryOps.m_255175_(Registries.f_256952_)
    ).apply(instance, instance.stable(WitcherWorldChunkGenerator::new)));

    /**
     * Builds a new mutable list on each call.
     */
    public static ArrayList<Holder<Biome>> getDimensionBiomes(HolderGetter<Biome> biomeRegistry){
        return new ArrayList<>(Arrays.asList(biomeRegistry.m_255043_(WitcherBiomes.VELEN_PLAINS), biomeRegistry.m_255043_(WitcherBiomes.VELEN_BATTLEFIELD),
                biomeRegistry.m_255043_(WitcherBiomes.VELEN_SWAMP), biomeRegistry.m_255043_(WitcherBiomes.VELEN_BURNT_FOREST), biomeRegistry.m_255043_(WitcherBiomes.VELEN_FOREST),
                biomeRegistry.m_255043_(WitcherBiomes.OCEAN), biomeRegistry.m_255043_(WitcherBiomes.RIVER), biomeRegistry.m_255043_(WitcherBiomes.CAVE),
                biomeRegistry.m_255043_(WitcherBiomes.DEEP_CAVE), biomeRegistry.m_255043_(WitcherBiomes.STALACTITE_CAVE), biomeRegistry.m_255043_(WitcherBiomes.ANDESITE_CAVE),
                biomeRegistry.m_255043_(WitcherBiomes.ROOTS_CAVE), biomeRegistry.m_255043_(WitcherBiomes.CIDARIS), biomeRegistry.m_255043_(WitcherBiomes.BROKYLON),
                biomeRegistry.m_255043_(WitcherBiomes.CINTRA), biomeRegistry.m_255043_(WitcherBiomes.KERACK), biomeRegistry.m_255043_(WitcherBiomes.NILFGAARD),
                biomeRegistry.m_255043_(WitcherBiomes.VERDEN), biomeRegistry.m_255043_(WitcherBiomes.LAKE), biomeRegistry.m_255043_(WitcherBiomes.SKELLIGE),
                biomeRegistry.m_255043_(WitcherBiomes.SKELLIGE_BEACH), biomeRegistry.m_255043_(WitcherBiomes.SKELLIGE_MOUNTAINS), biomeRegistry.m_255043_(WitcherBiomes.SKELLIGE_MOUNTAINS_SLOPE),
                biomeRegistry.m_255043_(WitcherBiomes.SKELLIGE_MOUNTAINS_TOP), biomeRegistry.m_255043_(WitcherBiomes.SKELLIGE_MOUNTAINS_PEAKS), biomeRegistry.m_255043_(WitcherBiomes.BEACH),
                biomeRegistry.m_255043_(WitcherBiomes.CLIFFS), biomeRegistry.m_255043_(WitcherBiomes.COAST), biomeRegistry.m_255043_(WitcherBiomes.POND), biomeRegistry.m_255043_(WitcherBiomes.REDANIA),
                biomeRegistry.m_255043_(WitcherBiomes.VELEN_SWAMP_SURROUND), biomeRegistry.m_255043_(WitcherBiomes.KAEDWEN), biomeRegistry.m_255043_(WitcherBiomes.AEDIRN), biomeRegistry.m_255043_(WitcherBiomes.LYRIA_RIVIA)));
    }

    public WitcherWorldChunkGenerator(HolderGetter<Biome> biomeRegistry) {
        super(new WitcherBiomeSource(getDimensionBiomes(biomeRegistry)));
        this.biomeRegistry = biomeRegistry;
        this.caveGen = new CaveGenerator();
    }

    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    // No carving step for this dimension
    public void m_213679_(WorldGenRegion worldGenRegion, long seed, RandomState randomState, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunkAccess, GenerationStep.Carving carving) {
    }

    // 2D noise for general surface height and shape
    private static final SimplexNoise baseNoise = new SimplexNoise(new WorldgenRandom(new LegacyRandomSource(98798L)));
    /**
     * Keys used in this class always have y = 0; only x and z identify a column.
     */
    static ConcurrentHashMap<BlockPos, Integer> heightMap = new ConcurrentHashMap<>();
    public static final float MIN_OFFSET = -100.0f;
    public static final float MAX_OFFSET = 300.0f;
    public static final float OFFSET_RANGE = 400.0f;
    public static final float MAX_HEIGHT_SCALE = 300.0f;
    public static final double MAX_NOISE_SCALE = 0.1;

    public record RawTerrainData(int height, int color) {}

    public static int[][] getRawHeights(int AREA_SIZE, int BLUR_RADIUS, ChunkPos chunkPos, HolderGetter<Biome> biomeRegistry) {
        List<CompletableFuture<Void>> futures = new ArrayList<>();
        int[][] rawHeights = new int[AREA_SIZE][AREA_SIZE];

        // Collect raw data for the expanded grid
        for (int x = 0; x < AREA_SIZE; x++) {
            for (int z = 0; z < AREA_SIZE; z++) {
                final int finalX = x;
                final int finalZ = z;
                // The sampled grid starts R blocks before the chunk's first block. Chunk x = 2
                // with R = 8 starts at world x = 24 and covers 24..55.
                final int worldX = chunkPos.f_45578_ * 16 - BLUR_RADIUS + finalX;
                final int worldZ = chunkPos.f_45579_ * 16 - BLUR_RADIUS + finalZ;

                CompletableFuture<Integer> heightFuture = GenHelper.getOrComputeRawHeightAsync(new BlockPos(worldX, 0, worldZ), getDimensionBiomes(biomeRegistry));
                futures.add(heightFuture.thenAccept(height -> {
                    rawHeights[finalX][finalZ] = height;
                }));
            }
        }

        // Every thenAccept stage finishes before allOf completes, so all array writes are done
        // before rawHeights is returned. A failed height future makes join throw a
        // CompletionException out of this method.
        CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).join();
        return rawHeights;
    }

    public static int[][] getFinalHeights(int[][] rawHeights, int BLUR_RADIUS) {
        int[][] finalHeights = new int[16][16];

        // Smooth the raw heights using a weighted average
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                double weightedHeightSum = 0.0;
                double totalWeight = 0.0;
                int areaX = x + BLUR_RADIUS;
                int areaZ = z + BLUR_RADIUS;

                // Each output column averages a disc of radius BLUR_RADIUS around it, so reads
                // span areaX-R to areaX+R. With R = 8 the rawHeights array must be at least 32
                // wide: column 0 reads indices 0..16 and column 15 reads 15..31.
                for (int dx = -BLUR_RADIUS; dx <= BLUR_RADIUS; dx++) {
                    for (int dz = -BLUR_RADIUS; dz <= BLUR_RADIUS; dz++) {
                        double distance = Math.sqrt(dx * dx + dz * dz);
                        if (distance <= BLUR_RADIUS) {
                            // Linear falloff: the centre weighs 1 and a sample exactly R away
                            // weighs 0. With R = 8, a neighbour at distance 4 weighs 0.5.
                            double weight = 1.0 - (distance / BLUR_RADIUS);
                            weightedHeightSum += rawHeights[areaX + dx][areaZ + dz] * weight;
                            totalWeight += weight;
                        }
                    }
                }

                // For any R > 0 the centre adds weight 1, so this branch is taken. With R = 0 the
                // centre weight is 1 - 0/0, which is NaN, so the comparison fails and the raw
                // centre height is used unchanged.
                if (totalWeight > 0) {
                    finalHeights[x][z] = (int) Math.round(weightedHeightSum / totalWeight);
                } else {
                    finalHeights[x][z] = rawHeights[areaX][areaZ];
                }
            }
        }
        return finalHeights;

    }

    public void m_214194_(WorldGenRegion region, StructureManager structureManager, RandomState randomState, ChunkAccess chunk) {
        final int chunkX = chunk.m_7697_().f_45578_;
        final int chunkZ = chunk.m_7697_().f_45579_;
        final ChunkPos chunkPos = chunk.m_7697_();

        final int BLUR_RADIUS = 8; // Sampling radius for height smoothing
        final int AREA_SIZE = 16 + BLUR_RADIUS * 2;
        int[][] rawHeights = new int[AREA_SIZE][AREA_SIZE];
        rawHeights = getRawHeights(AREA_SIZE, BLUR_RADIUS, chunkPos, biomeRegistry);
        int[][] finalHeights = getFinalHeights(rawHeights, BLUR_RADIUS);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {

                int finalHeight = finalHeights[x][z];
                int worldX = chunk.m_7697_().f_45578_ * 16 + x;
                int worldZ = chunk.m_7697_().f_45579_ * 16 + z;
                final BlockPos currentPos = new BlockPos(worldX, 0, worldZ);
                final int topY = (int) finalHeight;
                // The biome is read once per column at region.m_151558_() for surface rules and
                // water height. The fill loop below reads the biome at each y for cave layers.
                Holder<Biome> biome = region.m_204166_(new BlockPos(worldX, region.m_151558_(), worldZ));
                MapImageBiome mapImageBiome = MapBiomeRegistryPool.getFromWorldBiome(biome, worldX, worldZ);
                MapSurfaceRules surfaceRules = mapImageBiome.getTerrainBiomeData().getMapSurfaceRules();
                TerrainLayers terrainLayers = mapImageBiome.getTerrainBiomeData().getLayers();
                int bottomY = region.m_141937_();
                int waterHeight = (int) mapImageBiome.getWaterHeight();
                float slopeAngle = getTerrainSlope(worldX, worldZ);
                chunk.m_6978_(new BlockPos(x, bottomY, z), Blocks.f_50752_.m_49966_(), false);
                if (Math.random() < 0.5) {
                    chunk.m_6978_(new BlockPos(x, bottomY + 1, z), Blocks.f_50752_.m_49966_(), false);
                } else {
                    chunk.m_6978_(new BlockPos(x, bottomY + 1, z), getBlockForHeight(terrainLayers, bottomY + 1, null).m_49966_(), false);
                }
                // Fills from bottomY + 1 up to topY - 2. Rows topY - 1 and topY are set separately
                // below, and blocks here are placed only where caveGen reports solid.
                for (int y = bottomY + 1; y < topY - 1; y++) {
                    var real_biome = region.m_204166_(new BlockPos(worldX, y, worldZ));
                    Block blockToPlace = getBlockForHeight(terrainLayers, y, real_biome);
                    // Add variation with next layer if applicable
                    Block smoothed = maybeBlendWithNext(terrainLayers, y, blockToPlace);
                    if(caveGen.isSolidBlock(worldX, y, worldZ, topY-1)){
                        chunk.m_6978_(new BlockPos(x, y, z), smoothed.m_49966_(), false);
                    }
                }

                boolean isTrench = false;
                int center = finalHeights[x][z];
                int count = 0;

                // A column counts as a trench when at least three of its four neighbours are one
                // or more blocks higher. Only neighbours inside this chunk are checked, so an edge
                // column needs all three of its remaining neighbours higher. A corner column has
                // only two, so it can never qualify.
                if (x > 0 && (finalHeights[x - 1][z] - center) >= 1) count++;
                if (x < 15 && (finalHeights[x + 1][z] - center) >= 1) count++;
                if (z > 0 && (finalHeights[x][z - 1] - center) >= 1) count++;
                if (z < 15 && (finalHeights[x][z + 1] - center) >= 1) count++;

                if (count >= 3) {
                    isTrench = true;
                }
                // Fill the topmost layer and transition layer
                BlockState surfaceBlock;
                BlockState underSurfaceBlock;

                // With DIRT_HEIGHT at 66, this branch needs waterHeight to be at least topY + 67.
                if (DIRT_HEIGHT + topY < waterHeight) {
                    surfaceBlock = Blocks.f_50493_.m_49966_();
                    underSurfaceBlock = surfaceBlock;
                } else if (isTrench) {
                    // Trench columns read SlopeInfos entries 0 and 1 directly, so every surface
                    // rule set used here needs at least two entries.
                    surfaceBlock = surfaceRules.SlopeInfos.get(0).block.m_49966_();
                    underSurfaceBlock = surfaceRules.SlopeInfos.get(1).block.m_49966_();
                } else {
                    surfaceBlock = surfaceRules.resolveBlock(slopeAngle).m_49966_();
                    // The layer under the surface differs from the surface only when the resolved
                    // block's default state is Blocks.f_50440_. It compares by identity, so the
                    // match requires that exact default state.
                    underSurfaceBlock = (surfaceBlock == Blocks.f_50440_.m_49966_()) ? Blocks.f_50493_.m_49966_() : surfaceBlock;
                }

                // Requires topY - 1 > bottomY + 2, which keeps this write clear of the
                // bedrock-level rows placed at bottomY and bottomY + 1.
                if (topY - 1 > (bottomY + 2) && caveGen.isSolidBlock(worldX, topY-1, worldZ, topY - 1)) {
                    chunk.m_6978_(new BlockPos(x, topY - 1, z), underSurfaceBlock, false);
                }
                chunk.m_6978_(new BlockPos(x, topY, z), surfaceBlock, false);

                if (RoadManager.isRoadBlock(worldX, worldZ)) {
                    // A road over a column at or below water level becomes a bridge deck at
                    // waterHeight instead of a path at topY.
                    if (topY <= waterHeight) {
                        // Bridge logic
                        generateBridge(chunk, x, z, worldX, worldZ, waterHeight, region);
                    } else if (caveGen.isSolidBlock(worldX,topY, worldZ, topY)) {
                        // Land road logic
                        float randomF = region.m_213780_().m_188501_();
                        Block path = Blocks.f_50546_;
                        // Values below 0.1 give about 10% f_49994_. Values from 0.1 to 0.3 give
                        // about 20% f_50652_, and the remaining ~70% keep f_50546_.
                        if (randomF < 0.1) {
                            path = Blocks.f_49994_;
                        } else if (randomF <= 0.3) {
                            path = Blocks.f_50652_;
                        }
                        chunk.m_6978_(new BlockPos(x, topY, z), path.m_49966_(), false);
                        if (topY - 1 > region.m_141937_()) {
                            chunk.m_6978_(new BlockPos(x, topY - 1, z), Blocks.f_50493_.m_49966_(), false);
                        }
                    }
                }
                // Fill the water from the terrain height to the sea level
                for (int y = topY + 1; y <= waterHeight; y++) {
                    // Only positions that pass m_60795_ are filled, so bridge decks and
                    // decorations placed above keep their blocks.
                    if (chunk.m_8055_(new BlockPos(x, y, z)).m_60795_()) {
                        chunk.m_6978_(new BlockPos(x, y, z), Blocks.f_49990_.m_49966_(), false);
                    }
                }
            }
        }

        // Runs after the per-column fill and before structure placement, so pregenerated structure
        // blocks overwrite sculpted terrain.
        TerrainSculptor.sculptChunk(chunk, structureManager, region);


        // Only structures within 20 chunks on both axes (a square, not a circle) are considered
        // for this chunk. If there are none, the costly per-block scan below is skipped.
        List<WitcherDimensionStructureTracker.StructureData> nearbyStructures = WitcherDimensionStructureTracker.structureData.stream()
                .filter(data -> isChunkInRange(chunk.m_7697_(), data.position(), STRUCTURE_SEARCH_RADIUS_CHUNKS))
                .collect(Collectors.toList());
        if (nearbyStructures.isEmpty()) {
            // No nearby structures to place, so we can exit early.
            return;
        }

        // --- Place structures using a single pass ---
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                final int worldX = chunkPos.m_45604_() + x;
                final int worldZ = chunkPos.m_45605_() + z;

                // Every y of every column is looked up from the top down, which is 256 columns
                // times the chunk height in lookups per chunk.
                for (int y = chunk.m_151558_() - 1; y >= chunk.m_141937_(); y--) {
                    mutablePos.m_122178_(worldX, y, worldZ);

                    Optional<StructureTemplate.StructureBlockInfo> structureBlock =
                            PregenDataManager.getBlockInfo(mutablePos);

                    if (structureBlock.isPresent()) {
                        StructureTemplate.StructureBlockInfo info = structureBlock.get();
                        chunk.m_6978_(mutablePos, info.f_74676_(), false); // Set the block

                        // Handle block entities if they exist (e.g., chests, signs)
                        if (info.f_74677_() != null && !info.f_74677_().m_128456_()) {
                            CompoundTag nbt = info.f_74677_().m_6426_();
                            nbt.m_128405_("x", mutablePos.m_123341_());
                            nbt.m_128405_("y", mutablePos.m_123342_());
                            nbt.m_128405_("z", mutablePos.m_123343_());
                            chunk.m_5604_(nbt);
                        }
                    }

                    Optional<PreGeneratedStructureData.StructureEntityInfo> entityInfo = PregenDataManager.getEntityInfo(mutablePos);

                    if (entityInfo.isPresent()) {
                        PreGeneratedStructureData.StructureEntityInfo info = entityInfo.get();

                        // 1. Prepare the NBT data by adding the Pos tag
                        ListTag listtag = new ListTag();
                        CompoundTag compoundtag = info.nbt.m_6426_(); // .m_6426_() is copy()
                        listtag.add(DoubleTag.m_128500_(info.blockPos.m_252807_().f_82479_));
                        listtag.add(DoubleTag.m_128500_(info.blockPos.m_252807_().f_82480_));
                        listtag.add(DoubleTag.m_128500_(info.blockPos.m_252807_().f_82481_));
                        compoundtag.m_128365_("Pos", listtag);
                        // Without a UUID tag the loaded entity cannot reuse the stored one, so the
                        // same template entity can be placed more than once without a clash.
                        compoundtag.m_128473_("UUID");

                        // 2. Use the safe helper method to create the entity
                        Optional<Entity> optionalEntity = createEntityIgnoreException(region, compoundtag);

                        // 3. Process the created entity if it exists
                        optionalEntity.ifPresent(entity -> {
                            // Apply rotation and mirror
                            float f = entity.m_7890_(info.rotation);
                            // Combines the rotated and mirrored yaw relative to the entity's
                            // current yaw, then positions the entity at the stored point with that
                            // yaw.
                            f += entity.m_6961_(info.mirror) - entity.m_146908_();
                            entity.m_7678_(info.blockPos.m_252807_().f_82479_, info.blockPos.m_252807_().f_82480_, info.blockPos.m_252807_().f_82481_, f, entity.m_146909_());

                            // Finalize spawn for mobs
                            if (entity instanceof Mob) {
                                ((Mob) entity).m_6518_(region, region.m_6436_(BlockPos.m_274446_(info.blockPos.m_252807_())), MobSpawnType.STRUCTURE, null, null);
                            }

                            region.m_47205_(entity);
                        });
                    }
                }
            }
        }
    }

    /**
     * A safe way to create an entity from NBT data that catches any exception thrown while loading it.
     *
     * @param level The server level accessor where the entity will be added.
     * @param tag The CompoundTag containing the entity's data.
     * @return An Optional containing the Entity if successful, otherwise an empty Optional.
     */
    private static Optional<Entity> createEntityIgnoreException(ServerLevelAccessor level, CompoundTag tag) {
        // Any exception while loading the tag yields an empty Optional, so a bad entity entry is
        // skipped and placement goes on.
        try {
            // This is the core method we want to make safe.
            return EntityType.m_20642_(tag, level.m_6018_());
        } catch (Exception exception) {
            // If any exception occurs (like ArrayIndexOutOfBoundsException),
            // we catch it and return an empty Optional.
            return Optional.empty();
        }
    }
    @Override
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
        // This runs in the STRUCTURE_REFERENCES phase.
        super.m_213609_(level, chunk, structureManager);
    }

    private static final int PILLAR_SPACING = 5; // Crea un pilastro ogni 5 blocchi
    private boolean isChunkInRange(ChunkPos chunkPos, Point structurePos, int radius) {
        // Arithmetic shift floors toward negative infinity, so block x = -1 maps to chunk -1, not
        // 0. Point.y holds the world Z coordinate.
        int centerChunkX = structurePos.x >> 4;
        int centerChunkZ = structurePos.y >> 4;
        return Math.abs(chunkPos.f_45578_ - centerChunkX) <= radius && Math.abs(chunkPos.f_45579_ - centerChunkZ) <= radius;
    }

    private void generateBridge(ChunkAccess chunk, int x, int z, int worldX, int worldZ, int bridgeY, WorldGenRegion region) {
        // Place base bridge block at current position
        chunk.m_6978_(new BlockPos(x, bridgeY, z), Blocks.f_50222_.m_49966_(), false);

        // Check all four adjacent sides
        generateBridgeSide(chunk, x, z, worldX, worldZ, bridgeY, region, -1, 0); // West
        generateBridgeSide(chunk, x, z, worldX, worldZ, bridgeY, region, 1, 0);  // East
        generateBridgeSide(chunk, x, z, worldX, worldZ, bridgeY, region, 0, -1); // North
        generateBridgeSide(chunk, x, z, worldX, worldZ, bridgeY, region, 0, 1);   // South
    }

    private void generateBridgeSide(ChunkAccess chunk, int x, int z, int worldX, int worldZ, int bridgeY, WorldGenRegion region, int dirX, int dirZ) {
        int bordeWorldX = worldX + dirX;
        int bordeWorldZ = worldZ + dirZ;



        // Sides that border another road block get no rail or pillar, so decoration appears only
        // along the bridge's outer edges.
        if (RoadManager.isRoadBlock(bordeWorldX, bordeWorldZ)) return;

        int bordeX = x + dirX;
        int bordeZ = z + dirZ;

        // Calcola la condizione del pilastro.
        // shouldPlacePillar prende le coordinate del centro, che rimangono sempre le worldX/worldZ passate.
        boolean placePillarHere = shouldPlacePillar(worldX, worldZ);

        // Se il bordo si trova nello stesso chunk:
        if (bordeX >= 0 && bordeX <= 15 && bordeZ >= 0 && bordeZ <= 15) {
            placeBridgeDecoration(chunk, bordeX, bordeZ, worldX, worldZ, bridgeY, dirX, dirZ, region, placePillarHere);
        }
        // Se il bordo si trova in un chunk diverso:
        else {
            // Usa le coordinate mondo del bordo per determinare l'altro chunk
            ChunkPos targetChunkPos = new ChunkPos(bordeWorldX >> 4, bordeWorldZ >> 4);

            ChunkAccess targetChunk = region.m_6325_(targetChunkPos.f_45578_, targetChunkPos.f_45579_);

            // Calcola le coordinate locali nell'altro chunk
            int localX = bordeWorldX & 15;
            int localZ = bordeWorldZ & 15;

            // Piazza la decorazione
            placeBridgeDecoration(targetChunk, localX, localZ, worldX, worldZ, bridgeY, dirX, dirZ, region, placePillarHere);
        }
    }


// --- Helper Methods ---

    private void placeBridgeDecoration(ChunkAccess chunk, int localX, int localZ, int worldX, int worldZ, int bridgeY, int dirX, int dirZ, WorldGenRegion region, boolean placePillarHere) {
        // Parity comes from the deck column, not the edge block, so all four sides of one deck
        // column choose alike. Along a straight edge, blocks with stairs alternate with f_50609_.
        boolean putBlock = ((worldX + worldZ) & 1) == 0;


        // Piazza il blocco del ponte
        chunk.m_6978_(new BlockPos(localX, bridgeY, localZ), Blocks.f_50222_.m_49966_(), false);
        BlockPos decorationBase = new BlockPos(localX, bridgeY + 1 , localZ);

        if (putBlock) {
            chunk.m_6978_(decorationBase, Blocks.f_50222_.m_49966_(), false);
            // Usa dirX e dirZ per determinare l'orientamento
            Direction facing = getFacingTowardsCenter(dirX, dirZ);
            // Assicurati che l'orientamento sia rivolto verso il centro del blocco
            BlockState stair = Blocks.f_50194_.m_49966_()
                    .m_61124_(StairBlock.f_56841_, facing)
                    .m_61124_(StairBlock.f_56842_, Half.BOTTOM);
            // The stair sits two above the deck, on top of the raised block, in its bottom half,
            // facing back toward the deck column.
            chunk.m_6978_(decorationBase.m_7494_(), stair, false);
        } else {
            chunk.m_6978_(decorationBase, Blocks.f_50609_.m_49966_(), false);
        }

        // Costruisci il pilastro
        if (placePillarHere) {
            buildPillar(chunk, localX, localZ, bridgeY, region);
        }
    }

    private Direction getFacingTowardsCenter(int dirX, int dirZ) {
        if (dirX == -1) return Direction.EAST;  // Bordo a Ovest, scala deve guardare a Est
        if (dirX == 1) return Direction.WEST;   // Bordo a Est, scala deve guardare a Ovest
        if (dirZ == -1) return Direction.SOUTH; // Bordo a Nord, scala deve guardare a Sud
        if (dirZ == 1) return Direction.NORTH;  // Bordo a Sud, scala deve guardare a Nord
        return Direction.NORTH; // Valore di fallback (non dovrebbe mai accadere)
    }

    /**
     * Determina se un pilastro deve essere costruito in questa posizione,
     * in base alle coordinate mondo del BLOCCO centrale.
     */
    private boolean shouldPlacePillar(int worldX, int worldZ) {
        // Java's % keeps the sign, so negative sums still give 0 on multiples of 5 (-5 % 5 == 0,
        // -3 % 5 == -3). Pillars fall on every fifth diagonal.
        return (worldX + worldZ) % PILLAR_SPACING == 0;
    }

    /**
     * Builds a pillar of bridge blocks downwards from the deck level.
     * The pillar stops when it reaches the seabed or when it hits another bridge deck.
     */
    private void buildPillar(ChunkAccess chunk, int x, int z, int bridgeY, WorldGenRegion region) {
        // The loop stops one above region.m_141937_(), so the lowest row is never written. It
        // writes in local coordinates of whichever chunk was passed in, which may be a neighbour.
        for (int y = bridgeY - 1; y > region.m_141937_(); y--) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = chunk.m_8055_(pos);

            // Stop at the first block that is neither air nor holding a fluid
            if (!state.m_60795_() && state.m_60819_().m_76178_()) {
                break;
            }

            // Build the pillar
            chunk.m_6978_(pos, Blocks.f_50222_.m_49966_(), false);
        }
    }

    /**
     * Calculates the height from Fractal Brownian Motion (FBM).
     * This creates much more realistic mountain ranges than a single noise map.
     *
     * @param x X-coordinate in world space
     * @param z Z-coordinate in world space
     * @param heightScale The final height of the terrain
     * @param noiseScale The base frequency of the noise
     * @return The terrain height at the given coordinates
     */
    static double calculateFBMRelief(double x, double z, float heightScale, double noiseScale) {
        // Parameters for the FBM algorithm
        final int OCTAVES = 4;       // Number of noise passes (more octaves = more detail)
        // Frequencies grow as noiseScale × 1, 1.8, 3.24, 5.832, and amplitudes as 1, 0.5, 0.25,
        // 0.125.
        final double LACUNARITY = 1.8; // Frequency multiplier for each octave (adds roughness)
        final double PERSISTENCE = 0.5;// Amplitude multiplier for each octave (controls detail influence)

        double total = 0.0;
        double amplitude = 1.0;
        double frequency = noiseScale; // Start with the base noise frequency

        double maxAmplitude = 0.0; // Used for normalization

        // Loop through each octave to add layers of detail
        for (int i = 0; i < OCTAVES; i++) {
            // Get the raw noise value for this octave
            double raw = baseNoise.m_75464_(x * frequency, z * frequency);

            // Sine warp gives sharper ridges per octave
            double shaped = Math.sin(raw * Math.PI);

            total += shaped * amplitude;

            // Move to the next octave
            maxAmplitude += amplitude;
            amplitude *= PERSISTENCE;
            frequency *= LACUNARITY;
        }

        // Avoid division by zero if maxAmplitude is somehow zero
        if (maxAmplitude == 0) return 0.0;

        // Normalize the total value to fit the [-1, 1] range
        double normalized = total / maxAmplitude;

        // Scale the final height
        return normalized * heightScale;
    }

    public static final int BORDER = 16;

    public static final int WATER_HEIGHT = 64;

    private static final int STRUCTURE_SEARCH_RADIUS_CHUNKS = 20; // Look for structures within this many chunks of the current one

    /**
     * Calculate the terrain slope at the given block coordinates
     * - Read the cached height of the block and of the blocks 3 to the east and 3 to the south
     * - Average the height differences per block
     * - Convert the average gradient to an angle in degrees, capped at 70
     *
     * @param worldX The x coordinate of the block
     * @param worldZ The z coordinate of the block
     * @return The slope angle in degrees (higher means steeper)
     */
    private float getTerrainSlope(int worldX, int worldZ) {
        final int intervalLong = 3;


        // Get the height of the current block
        Integer currentHeight = heightMap.getOrDefault(new BlockPos(worldX, 0, worldZ), 64);

        // Check east neighbor
        Integer eastHeight = heightMap.getOrDefault(new BlockPos(worldX + intervalLong, 0, worldZ), currentHeight);
        // Check south neighbor
        Integer southHeight = heightMap.getOrDefault(new BlockPos(worldX, 0, worldZ + intervalLong), currentHeight);


        // Calculate the slope angle based on the height difference
        float eastSlope = Math.abs(eastHeight - currentHeight) / (float) intervalLong;
        float southSlope = Math.abs(southHeight - currentHeight) / (float) intervalLong;
        // Only east and south are checked, 3 blocks away. Example: east differs by 6 and south by
        // 0, giving gradients 2 and 0 with a mean of 1, so atan(1) = 45°. The 70° cap applies once
        // the mean gradient exceeds about 2.75.
        float slopeAngle = Math.min(70, (float) Math.toDegrees(Math.atan((eastSlope + southSlope) / 2)));

        return slopeAngle;
    }


    /**
     * Apply a Gaussian blur using a 5x5 kernel to smooth the warped coordinates
     *
     * @param x The x coordinate
     * @param z The z coordinate
     * @return The smoothed warped coordinates
     */
    public static Vec2 getWarpedCoords(double x, double z) {
        final int RADIUS = 2;
        final int SIZE = RADIUS * 2 + 1;
        // Gaussian kernel (5x5)
        final int[][] kernel = {
                {1, 4, 7, 4, 1},
                {4, 16, 26, 16, 4},
                {7, 26, 41, 26, 7},
                {4, 16, 26, 16, 4},
                {1, 4, 7, 4, 1}
        };
        double totalWarpX = 0.0;
        double totalWarpZ = 0.0;
        double totalWeight = 0.0;
        for (int dz = -RADIUS; dz <= RADIUS; dz++) {
            for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                double sampleX = x + dx;
                double sampleZ = z + dz;

                // get the raw warp offsets
                double warpX = WitcherBiomeSource.getWarpOffset(sampleX, sampleZ, SIZE, 1 / 100.0, 40.0);
                // The +5000 shift samples the Z warp from a different part of the noise than the X
                // warp, so the two offsets differ.
                double warpZ = WitcherBiomeSource.getWarpOffset(sampleX + 5000.0, sampleZ + 5000.0, SIZE, 1 / 100.0, 40.0);

                // The kernel is symmetric, so the [dx][dz] index order does not matter. Its
                // weights sum to 273.
                int weight = kernel[dx + RADIUS][dz + RADIUS];
                // The dx and dz offsets cancel under the symmetric kernel, so the result equals
                // (x, z) plus the weighted mean of the warp offsets.
                totalWarpX += (sampleX + warpX) * weight;
                totalWarpZ += (sampleZ + warpZ) * weight;
                totalWeight += weight;
            }
        }

        float smoothedX = (float) (totalWarpX / totalWeight);
        float smoothedZ = (float) (totalWarpZ / totalWeight);
        return new Vec2(smoothedX, smoothedZ);
    }

    private Block getBlockForHeight(TerrainLayers layers, int y, @Nullable Holder<Biome> real_biome) {

        // A null biome skips the cave lookup; the bottomY + 1 call relies on this. The first
        // EXTRA_BIOMES entry whose key matches wins.
        var caveBiome = (real_biome == null ? Optional.<CaveBiome>empty() :
                CaveBiomeRegistry.EXTRA_BIOMES.stream().filter(
                        b -> b.getBiomeKey().equals(real_biome.m_203543_().get()))
                        .findFirst());
        Block fallback = Blocks.f_50069_;
        if(caveBiome.isPresent()){
            for (TerrainLayers.LayerEntry entry : caveBiome.get().getLayers().getEntries()) {
                // Takes the first entry with toHeight >= y, so entries must be in ascending
                // toHeight order. Heights above every entry get f_50069_.
                if (y <= entry.toHeight) return entry.block;
            }
            return fallback;
        } else {
            for (TerrainLayers.LayerEntry entry : layers.getEntries()) {
                if (y <= entry.toHeight) return entry.block;
            }
            return fallback;
        }
    }

    private Block maybeBlendWithNext(TerrainLayers layers, int y, Block currentBlock) {
        for (int i = 0; i < layers.getEntries().size(); i++) {
            TerrainLayers.LayerEntry current = layers.getEntries().get(i);
            // Blending happens only on the exact boundary row of a layer, with a 50/50 choice
            // against the next layer. The last layer blends with itself. Boundaries come from the
            // layers passed in, not from a cave biome's layers.
            if (y == current.toHeight) {
                Block nextBlock = (i + 1 < layers.getEntries().size()) ? layers.getEntries().get(i + 1).block : current.block;
                return Math.random() < 0.5 ? currentBlock : nextBlock;
            }
        }
        return currentBlock;
    }

    public void m_6929_(WorldGenRegion worldGenRegion) {
        ChunkPos chunkpos = worldGenRegion.m_143488_();
        Holder<Biome> holder = worldGenRegion.m_204166_(chunkpos.m_45615_().m_175288_(worldGenRegion.m_151558_() - 1));
        WorldgenRandom worldgenrandom = new WorldgenRandom(new LegacyRandomSource(RandomSupport.m_224599_()));
        // Spawn randomness is seeded from the region seed and the chunk's first block coordinates.
        worldgenrandom.m_64690_(worldGenRegion.m_7328_(), chunkpos.m_45604_(), chunkpos.m_45605_());
        NaturalSpawner.m_220450_(worldGenRegion, holder, chunkpos, worldgenrandom);
    }

    public int m_6331_() {
        return 0;
    }

    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunkAccess) {
        // Returns the chunk unchanged; terrain blocks are placed in m_214194_.
        return CompletableFuture.completedFuture(chunkAccess);
    }

    public int m_6337_() {
        return 64;
    }

    public int m_142062_() {
        return -4;
    }

    public int m_214096_(int x, int z, Heightmap.Types types, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        try {
            BlockPos pos = new BlockPos(x, 0, z); // Use y=0, as we only need x/z for terrain height
            CompletableFuture<Integer> heightFuture = GenHelper.getOrComputeRawHeightAsync(pos, getDimensionBiomes(biomeRegistry));
            // This method is sync but our async method returns a future.
            // Use join() and not get() as get() throws checked exceptions.
            return heightFuture.join().intValue() + 1;
        } catch (Exception e) {
            // Fallback for safety
            return 60;
        }
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        // Returns an empty column starting at y 0.
        return new NoiseColumn(0, new BlockState[0]);
    }

    public void m_213600_(List<String> list, RandomState randomState, BlockPos blockPos) {
        float[] climate = WitcherBiomeSource.sampleCaveClimate(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        float temp = climate[0];
        float hum = climate[1];
        list.add("Cave Noise:  Temperature: " + temp + " Humidity: " + hum);
    }

    @Override
    public void m_255037_(RegistryAccess registryAccess, ChunkGeneratorStructureState structureState, StructureManager structureManager, ChunkAccess chunk, StructureTemplateManager structureTemplateManager) {
        super.m_255037_(registryAccess, structureState, structureManager, chunk, structureTemplateManager);

    }
}
