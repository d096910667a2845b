/*
 * Builds each structure listed in WitcherDimensionStructureTracker.structureData in memory and
 * writes it to "<name>.nbt" in the output directory, skipping names whose file already exists.
 * Pieces are handled breadth-first from a queue. generatePieceInMemory places one template's
 * blocks and entities into a shared PreGeneratedStructureData and queues the pieces its connector
 * blocks point to, while a set of seen requests stops repeats. After each piece, generateBase
 * fills gaps under blocks down to the sampled terrain surface. A failure in one structure is
 * logged and the loop moves on to the next.
 */
package pelvitix.test.pregen;

import pelvitix.init.ModBlocks;
import pelvitix.mixin.AccessorStructureTemplate;
import pelvitix.test.WitcherWorldChunkGenerator;
import pelvitix.test.map.WitcherDimensionStructureTracker;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntBinaryOperator;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class StructurePregenerator {

    /**
     * Pre-generates all structures and saves them as NBT files.
     */
    public static void pregenerateAllStructures(ServerLevel serverLevel, Path outputDirectory) {
        System.out.println("Starting pre-generation of structures...");
        try {
            // If the directory cannot be created, the method returns before any structure is
            // generated.
            Files.createDirectories(outputDirectory);
        } catch (IOException e) {
            System.err.println("The output directory could not be created: " + outputDirectory);
            e.printStackTrace();
            return;
        }

        for (WitcherDimensionStructureTracker.StructureData structure : WitcherDimensionStructureTracker.structureData) {
            System.out.println("Pre-generating structure:  " + structure.name());

            try {
                Path outputPath = outputDirectory.resolve(structure.name() + ".nbt");
                // Existing output is never overwritten, so a structure is rebuilt only after its
                // file is deleted.
                if(Files.exists(outputPath)){
                    System.out.println("The structure exists, omitting :  " + outputPath);
                }else {
                    PreGeneratedStructureData structureData = new PreGeneratedStructureData();
                    Queue<PendingPieceRequest> pieceQueue = new LinkedList<>();
                    // Requests are compared on all four record fields, so a connector chain
                    // leading back to the same piece, origin, rotation and flag is queued only
                    // once, which keeps cyclic connections from looping forever.
                    Set<PendingPieceRequest> processedRequests = new HashSet<>();

                    // World anchor
                    BlockPos structureOrigin = new BlockPos(structure.position().x, 80, structure.position().y);

                    // ÚNICO CHEQUEO: Buscamos "path" en la ruta de la pieza inicial.
                    boolean adapts = structure.mainPiece().m_135815_().contains("path");

                    // The first piece starts unrotated at Y 80, with x from position().x and z
                    // from position().y. That Y matters only when the piece does not adapt, since
                    // adapting pieces take their height from the terrain.
                    PendingPieceRequest initialRequest = new PendingPieceRequest(structure.mainPiece(), structureOrigin, Rotation.NONE, adapts);
                    pieceQueue.add(initialRequest);
                    processedRequests.add(initialRequest);

                    // The queue grows while pieces are generated, so the loop ends only once no
                    // piece adds an unseen request.
                    while (!pieceQueue.isEmpty()) {
                        PendingPieceRequest currentPiece = pieceQueue.poll();
                        // Usamos la bandera de cada pieza.
                        generatePieceInMemory(serverLevel, currentPiece.pieceLocation, currentPiece.origin, currentPiece.rotation, currentPiece.adaptToTerrain, structureData, pieceQueue, processedRequests, serverLevel.m_9598_().m_255025_(Registries.f_256952_));
                    }

                    structureData.save(outputPath);
                    System.out.println("Structure '" + structure.name() + "' saved in " + outputPath);
                }

            } catch (Exception e) {
                // The catch is per structure, so the next structure still runs, and an error
                // raised before save leaves no file for this one.
                System.err.println("Error pre-generating the structure: " + structure.name());
                e.printStackTrace();
            }
        }
        System.out.println("Pre-generation completed.");
    }

    /**
     * Serves both as a queue entry and as a HashSet key, relying on the record's field-by-field
     * equals and hashCode.
     */
    private record PendingPieceRequest(ResourceLocation pieceLocation, BlockPos origin, Rotation rotation, boolean adaptToTerrain) {
    }

    /**
     * Places one piece. Each block and entity position is transformed with this piece's rotation,
     * moved to world coordinates and, when adaptToTerrain is set, lifted onto the sampled surface.
     * Connector blocks queue follow-up pieces and are swapped for a placeholder state, and
     * generateBase runs at the end.
     */
    private static void generatePieceInMemory(ServerLevel serverLevel, ResourceLocation pieceLocation, BlockPos pieceOrigin, Rotation rotation,
                                              boolean adaptToTerrain, PreGeneratedStructureData outputData,
                                              Queue<PendingPieceRequest> pieceQueue, Set<PendingPieceRequest> processedRequests,
                                              HolderGetter<Biome> biomeRegistry) {
        // A piece that cannot be loaded adds nothing and its connectors are never followed, but
        // the rest of the structure continues.
        StructureTemplate template = serverLevel.m_215082_().m_230407_(pieceLocation).orElse(null);
        if (template == null) {
            System.err.println("The structure piece for pre-generation could not be loaded: " + pieceLocation);
            return;
        }

        final int BLUR_RADIUS = 8;
        final int AREA_SIZE = 32;
        // The cache lives only for this call, so each piece samples its chunks afresh. Within the
        // call, computeIfAbsent computes a chunk's heights at most once, shared by blocks,
        // entities and the base fill.
        final ConcurrentHashMap<ChunkPos, int[][]> heightMapCache = new ConcurrentHashMap<>();

        // Only the first palette is used. A template with no palettes throws here, which fails the
        // whole structure in the caller's catch.
        StructureTemplate.Palette palette = ((AccessorStructureTemplate) template).getPalettes().get(0);
        List<StructureTemplate.StructureBlockInfo> sortedBlocks = palette.m_74652_().stream()
                .sorted(Comparator.comparingInt(blockInfo -> blockInfo.f_74675_().m_123342_()))
                .collect(Collectors.toList());

        // Overwritten per column with that column's sampled surface. generateBase samples the
        // surface of each column on its own.
        int surfaceY = 60;

        // 1. Translate blocks to world coordinates
        for (StructureTemplate.StructureBlockInfo blockInfo : sortedBlocks) {
            BlockPos relativePos = StructureTemplate.m_74593_(blockInfo.f_74675_(), Mirror.NONE, rotation, BlockPos.f_121853_);
            int worldX = pieceOrigin.m_123341_() + relativePos.m_123341_();
            int worldZ = pieceOrigin.m_123343_() + relativePos.m_123343_();

            // The arithmetic shift rounds toward negative infinity, so worldX -1 lands in chunk -1
            // and, through & 15, in column 15 of that chunk's height array.
            ChunkPos chunkPos = new ChunkPos(worldX >> 4, worldZ >> 4);
            final int[][] finalHeights = heightMapCache.computeIfAbsent(chunkPos, cp -> {
                int[][] raw = WitcherWorldChunkGenerator.getRawHeights(AREA_SIZE, BLUR_RADIUS, cp, biomeRegistry);
                return WitcherWorldChunkGenerator.getFinalHeights(raw, BLUR_RADIUS);
            });

            surfaceY = finalHeights[worldX & 15][worldZ & 15];

            BlockPos worldPos;
            // Adapting pieces ignore the origin's Y: relative Y 2 over a surface of 64 gives world
            // Y 66. Otherwise the whole origin, Y included, is added to the transformed offset.
            if (adaptToTerrain) {
                worldPos = new BlockPos(worldX, surfaceY + relativePos.m_123342_(), worldZ);
            } else {
                worldPos = pieceOrigin.m_121955_(relativePos);
            }

            CompoundTag nbt = blockInfo.f_74677_();

            // A block counts as a connector only when its state matches ModBlocks.CONNECTOR, it
            // carries a tag, and the tag's id equals the connector id. Anything else is copied
            // like an ordinary block.
            if (blockInfo.f_74676_().m_60713_(ModBlocks.CONNECTOR.get()) && nbt != null && "witcherworld:witcher_connector".equals(nbt.m_128461_("id"))) {
                ResourceLocation nextPieceLoc = ResourceLocation.m_135820_(nbt.m_128461_("NextPiece"));

                if (nextPieceLoc != null) {
                    // Missing offset keys default to 0, so a connector without offsets starts the
                    // next piece at its own world position.
                    int anchorX = nbt.m_128441_("posX") ? nbt.m_128451_("posX") : 0;
                    int anchorY = nbt.m_128441_("posY") ? nbt.m_128451_("posY") : 0;
                    int anchorZ = nbt.m_128441_("posZ") ? nbt.m_128451_("posZ") : 0;

                    BlockPos connectorOffset = new BlockPos(anchorX, anchorY, anchorZ);
                    // The offset is added as stored, not rotated. For example, a connector at
                    // (100, 66, 200) with offset (0, 0, 5) gives the origin (100, 66, 205)
                    // whatever this piece's rotation is.
                    BlockPos nextPieceOrigin = worldPos.m_121955_(connectorOffset);

                    // ÚNICO CHEQUEO: Buscamos "path" al crear la siguiente pieza en la cola.
                    boolean nextPieceAdapts = nextPieceLoc.m_135815_().contains("path");

                    // The stored text sets the next piece's rotation directly, not relative to
                    // this piece. It must be exactly a Rotation constant name, or valueOf throws
                    // and the whole structure fails.
                    PendingPieceRequest nextRequest = new PendingPieceRequest(nextPieceLoc, nextPieceOrigin, Rotation.valueOf(nbt.m_128461_("rotation")), nextPieceAdapts);
                    if (!processedRequests.contains(nextRequest)) {
                        pieceQueue.add(nextRequest);
                        processedRequests.add(nextRequest);
                    }
                }

                // The connector's position is kept but written as the default state of
                // Blocks.f_50016_ with an empty tag, so the connector block itself never reaches
                // the output.
                StructureTemplate.StructureBlockInfo connectorBlockInfo = new StructureTemplate.StructureBlockInfo(worldPos, Blocks.f_50016_.m_49966_().m_60717_(rotation), new CompoundTag());
                outputData.addBlock(worldPos, connectorBlockInfo);
            } else {
                // Blocks without a tag get an empty one, so every stored entry carries a tag.
                if(nbt == null){
                    nbt = new CompoundTag();
                }
                StructureTemplate.StructureBlockInfo finalBlockInfo = new StructureTemplate.StructureBlockInfo(worldPos, blockInfo.f_74676_().m_60717_(rotation), nbt);
                outputData.addBlock(worldPos, finalBlockInfo);
            }
        }

        List<StructureTemplate.StructureEntityInfo> entities = ((AccessorStructureTemplate) template).getEntities();
        for (StructureTemplate.StructureEntityInfo entityInfo : entities) {
            // Entities follow the same transform and terrain rule as blocks, reading the same
            // cached heights.
            BlockPos relativePos = StructureTemplate.m_74593_(entityInfo.f_74684_, Mirror.NONE, rotation, BlockPos.f_121853_);
            int worldX = pieceOrigin.m_123341_() + relativePos.m_123341_();
            int worldZ = pieceOrigin.m_123343_() + relativePos.m_123343_();

            ChunkPos chunkPos = new ChunkPos(worldX >> 4, worldZ >> 4);
            final int[][] finalHeights = heightMapCache.computeIfAbsent(chunkPos, cp -> {
                int[][] raw = WitcherWorldChunkGenerator.getRawHeights(AREA_SIZE, BLUR_RADIUS, cp, biomeRegistry);
                return WitcherWorldChunkGenerator.getFinalHeights(raw, BLUR_RADIUS);
            });

            surfaceY = finalHeights[worldX & 15][worldZ & 15];

            BlockPos worldPos;
            if (adaptToTerrain) {
                worldPos = new BlockPos(worldX, surfaceY + relativePos.m_123342_(), worldZ);
            } else {
                worldPos = pieceOrigin.m_121955_(relativePos);
            }

            PreGeneratedStructureData.StructureEntityInfo entityInfo1 = new PreGeneratedStructureData.StructureEntityInfo(entityInfo.f_74683_, worldPos, rotation,  Mirror.NONE, entityInfo.f_74685_);
            outputData.addEntity(worldPos, entityInfo1);
        }

        // The surface lookup is backed by the same cache. generateBase scans every block already
        // in outputData, earlier pieces included, not just this piece's.
        generateBase(outputData, (x, z) -> heightMapCache.computeIfAbsent(new ChunkPos(x >> 4, z >> 4), cp ->
                WitcherWorldChunkGenerator.getFinalHeights(WitcherWorldChunkGenerator.getRawHeights(AREA_SIZE, BLUR_RADIUS, cp, biomeRegistry), BLUR_RADIUS))[x & 15][z & 15]);
    }

    /**
     * Fills the gap below every block that passes both state checks with a column of the base
     * block. The column stops at the first present block or at its surface, whichever is reached
     * first. For example, a block at Y 70 over empty space with surface 64 gets base at Y 69 down
     * to 65.
     */
    private static void generateBase(PreGeneratedStructureData outputData, IntBinaryOperator surfaceAt) {
        // Positions are collected first and added after the scan, so getBlocks is not changed
        // while it is being iterated.
        Set<BlockPos> baseBlocks = new HashSet<>();

        BlockState baseBlockState = Blocks.f_50069_.m_49966_();

        for (Map.Entry<BlockPos, StructureTemplate.StructureBlockInfo> entry : outputData.getBlocks().entrySet()) {
            BlockPos blockPos = entry.getKey();
            BlockState blockState = entry.getValue().f_74676_();

            if (blockState.m_280296_() && blockState.m_60838_(EmptyBlockGetter.INSTANCE, blockPos)) {
                BlockPos posBelow = blockPos.m_7495_();
                // A block already supported directly below starts no column, so in a stack only
                // the bottom block can grow a base.
                if (!outputData.getBlock(posBelow).isPresent()) {
                    BlockPos currentPos = posBelow;
                    int columnSurface = surfaceAt.applyAsInt(blockPos.m_123341_(), blockPos.m_123343_());
                    // If the position below is already at or under the surface, nothing is added.
                    // The set merges positions claimed by several blocks.
                    while (!outputData.getBlock(currentPos).isPresent() && currentPos.m_123342_() > columnSurface) {
                        baseBlocks.add(currentPos);
                        currentPos = currentPos.m_7495_();
                    }
                }
            }
        }

        // La base siempre se genera.
        for (BlockPos pos : baseBlocks) {
            outputData.addBlock(pos, new StructureTemplate.StructureBlockInfo(pos, baseBlockState, new CompoundTag()));
        }
    }
}
