package pelvitix.test.pregen;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import pelvitix.WitcherWorld;
import pelvitix.test.map.MapLoader;
import pelvitix.test.map.WitcherDimensionStructureTracker;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

/**
 * Manages the lifecycle of the pre-generated structure data.
 * It uses a cache for on-demand loading of structure files and provides
 * a seamless way to get block information for any coordinate in the world.
 */
public class PregenDataManager {

	private static final Map<BlockPos, StructureTemplate.StructureBlockInfo> pregeneratedBlocks = new ConcurrentHashMap<>();
	private static boolean isLoaded = false;

	private record StructureMetadata(String name, Path filePath, ChunkPos originChunk) {
	}

	/**
	 * This list is filled by initialize and shrinks at runtime when a structure fails to load. Its
	 * order decides which structure answers when several hold the same position.
	 */
	private static final List<StructureMetadata> structureRegistry = new ArrayList<>();

	// The radius in chunks around a structure's origin within which it is queried.
	private static final int LOAD_RADIUS_CHUNKS = 100;

	/**
	 * At most 10 structure files stay in memory, and any untouched for 5 minutes are dropped. A
	 * dropped file is read from disk again on its next lookup.
	 */
	private static final LoadingCache<String, PreGeneratedStructureData> structureCache = CacheBuilder.newBuilder()
			.maximumSize(10) // Keep up to 10 structure files in memory.
			.expireAfterAccess(5, TimeUnit.MINUTES) // If a structure isn't used for 5 minutes, remove it.
			.removalListener(notification -> System.out.println("Structure downloaded from cache: " + ((String) notification.getKey())))
			.build(new CacheLoader<String, PreGeneratedStructureData>() {
				@Override
				public @NotNull PreGeneratedStructureData load(@NotNull String structureName) throws IOException {
					System.out.println("Loading structure to cache: " + structureName);
					// Find the path from our metadata registry.
					Path path = structureRegistry.stream()
							.filter(meta -> meta.name().equals(structureName))
							.findFirst()
							.orElseThrow(() -> new IOException("No metadata found for " + structureName))
							.filePath();
					return PreGeneratedStructureData.load(path);
				}
			});

	/**
	 *  Initializes the manager by scanning the directory for file metadata.
	 */
	public static void initialize(Path dataDirectory) {
		// A non-empty registry counts as initialized, so a scan that found nothing is redone on
		// the next call.
		if (!structureRegistry.isEmpty()) {
			return; // Already initialized.
		}

		System.out.println("Initializing structure manager and scanning metadata...");
		List<WitcherDimensionStructureTracker.StructureData> trackedStructures = WitcherDimensionStructureTracker.structureData;

		// The walk includes subfolders. An I/O error during the walk is only printed, and the
		// entries registered so far are kept.
		try (Stream<Path> paths = Files.walk(dataDirectory)) {
			paths.filter(path -> path.toString().endsWith(".nbt"))
					.forEach(path -> {
						String fileName = path.getFileName().toString();
						// The name is the file name minus its last extension, so "castle.v2.nbt"
						// gives "castle.v2". Files with no tracker entry of that name are skipped.
						String structureName = fileName.substring(0, fileName.lastIndexOf('.'));

						// Find the matching structure in our tracker to get its position.
						trackedStructures.stream()
								.filter(s -> s.name().equals(structureName))
								.findFirst()
								.ifPresent(structureInfo -> {
									// The tracker's x and y are used as world X and Z. Y is 0
									// because only the chunk is kept.
									BlockPos origin = new BlockPos(structureInfo.position().x, 0, structureInfo.position().y);
									structureRegistry.add(new StructureMetadata(structureName, path, new ChunkPos(origin)));
									System.out.println("Registered structure '" + structureName + "' in " + origin);
								});
					});
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("Metadata record complete. " + structureRegistry.size() + " structures found.");
	}


	/**
	 * Retrieves the pre-generated block information for a given world position.
	 * This method uses a cache to load structure files on-demand if they are close to the position.
	 *
	 * @param pos The world position to query.
	 * @return An Optional containing the block info if found, otherwise empty.
	 */
	public static Optional<StructureTemplate.StructureBlockInfo> getBlockInfo(BlockPos pos) {
		// Prevents lookups before initialization.
		if (structureRegistry.isEmpty()) {
			return Optional.empty();
		}

		ChunkPos currentChunkPos = new ChunkPos(pos);

		// Iterate through all known structures to find one near the queried position.
		for (Iterator<StructureMetadata> iterator = structureRegistry.iterator(); iterator.hasNext(); ) {
			StructureMetadata meta = iterator.next();
			// Calculate the distance from the queried position to the structure's origin in chunks.
			if (meta.originChunk().m_45594_(currentChunkPos) <= LOAD_RADIUS_CHUNKS) {
				// Only ExecutionException is handled here. Unchecked errors thrown while loading
				// reach the caller as Guava's UncheckedExecutionException.
				try {
					// If the structure is close, get it from the cache.
					// This will automatically load it from disk if it's not already in memory.
					PreGeneratedStructureData data = structureCache.get(meta.name());

					// Check if this pre-generated structure has info for the requested block.
					Optional<StructureTemplate.StructureBlockInfo> blockInfo = data.getBlock(pos);
					if (blockInfo.isPresent()) {
						return blockInfo; // Found it!
					}
				} catch (ExecutionException e) {
					// The failed structure is dropped for the rest of the run, since initialize
					// does not refill a non-empty registry.
					System.err.println("Error loading cache structure: " + meta.name());
					e.printStackTrace();
					// Remove the faulty structure from the registry to avoid repeated errors
					iterator.remove();
				}
			}
		}

		// No pre-generated block was found for this position.
		return Optional.empty();
	}

	/**
	 * Retrieves the pre-generated entity information for a given world position.
	 */
	public static Optional<PreGeneratedStructureData.StructureEntityInfo> getEntityInfo(BlockPos pos) {
		if (structureRegistry.isEmpty()) {
			return Optional.empty();
		}

		ChunkPos currentChunkPos = new ChunkPos(pos);

		for (Iterator<StructureMetadata> iterator = structureRegistry.iterator(); iterator.hasNext(); ) {
			StructureMetadata meta = iterator.next();
			// This is the same radius and removal rule as getBlockInfo, applied to entities.
			if (meta.originChunk().m_45594_(currentChunkPos) <= LOAD_RADIUS_CHUNKS) {
				try {
					PreGeneratedStructureData data = structureCache.get(meta.name());
					Optional<PreGeneratedStructureData.StructureEntityInfo> entityInfo = data.getEntity(pos);
					if (entityInfo.isPresent()) {
						return entityInfo;
					}
				} catch (ExecutionException e) {
					System.err.println("Error loading cache structure: " + meta.name());
					e.printStackTrace();
					iterator.remove();
				}
			}
		}

		return Optional.empty();
	}

	@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class ManagerEvents {

		/**
		 * Fired when the server is starting up.
		 */
		@SubscribeEvent
		public static void onServerStarting(ServerStartingEvent event) {
			// Pregeneration must come first, because initialize only registers .nbt files that
			// already exist in this folder.
			Path output = Paths.get(MapLoader.DATA_FOLDER, "generated_structures");

				// Now, call the singular pregeneration method.
				StructurePregenerator.pregenerateAllStructures(event.getServer().m_129880_(WitcherWorld.witcherDimension), output);

				// After generation is complete, scan the directory to populate the metadata.
				PregenDataManager.initialize(output);

		}

	}
}
