/*
 * Holds the blocks and entities of one pre-generated structure in two maps keyed by world
 * position, and writes them to or reads them from an NBT file. save walks both maps, encodes each
 * entry with the two codecs into a list of compound tags under "blocks" and "entities", and hands
 * the root tag to writeCompressed. load reverses this through readCompressed, rebuilding each
 * entry before adding it through addBlock or addEntity. The codecs fix the field names found
 * inside each entry's "state" tag.
 */
package pelvitix.test.pregen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.WitcherWorld;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;

/**
 * A container for the block states and the
 * full entity data for a pre-generated structure.
 * Also includes static methods for saving and loading the data to a file.
 */
public class PreGeneratedStructureData {

	/**
	 * Encodes a block info as three named fields; when "nbt" is missing on parse, the codec
	 * supplies a new empty tag instead.
	 */
	public static final Codec<StructureTemplate.StructureBlockInfo> CODEC = RecordCodecBuilder.create((instance) -> {
		return instance.group(
				BlockPos.f_121852_.fieldOf("blockpos").forGetter(StructureTemplate.StructureBlockInfo::f_74675_),
				BlockState.f_61039_.fieldOf("blockstate").forGetter(StructureTemplate.StructureBlockInfo::f_74676_),
				CompoundTag.f_128325_.optionalFieldOf("nbt", new CompoundTag()).forGetter(StructureTemplate.StructureBlockInfo::f_74677_)
		).apply(instance, (blockPos, blockState, nbt) -> {
			return new StructureTemplate.StructureBlockInfo(blockPos, blockState, nbt);
		});
	});

	// ENTITY DATA STORAGE HELPERS
	public static class StructureEntityInfo {
		/**
		 * Public final fields with no getters; ENTITY_INFO_CODEC reads them through lambdas.
		 */
		public final Vec3 pos;
		public final BlockPos blockPos;
		public final CompoundTag nbt;
		public final Rotation rotation;
		public final Mirror mirror;

		public StructureEntityInfo(Vec3 pos, BlockPos blockPos, Rotation rotation, Mirror mirror, CompoundTag nbt) {
			this.pos = pos;
			this.blockPos = blockPos;
			this.nbt = nbt;
			this.rotation = rotation;
			this.mirror = mirror;
		}
	}

	/**
	 * The apply lambda takes the fields in codec order (position, blockpos, rotation, mirror, nbt)
	 * and reorders them to match the constructor, which takes nbt last.
	 */
	public static final Codec<StructureEntityInfo> ENTITY_INFO_CODEC = RecordCodecBuilder.create((instance) -> {
		return instance.group(
				Vec3.f_231074_.fieldOf("position").forGetter(info -> info.pos),
				BlockPos.f_121852_.fieldOf("blockpos").forGetter(info -> info.blockPos),
				Rotation.f_221983_.fieldOf("rotation").forGetter(info -> info.rotation),
				Mirror.f_221524_.fieldOf("mirror").forGetter(info -> info.mirror),
				CompoundTag.f_128325_.optionalFieldOf("nbt", new CompoundTag()).forGetter(info -> info.nbt)
		).apply(instance, (Vec3 position, BlockPos blockPos, Rotation rotation, Mirror mirror, CompoundTag nbt) -> new StructureEntityInfo(position, blockPos, rotation, mirror, nbt));
	});

	// The final data we are storing
	private final Map<BlockPos, StructureTemplate.StructureBlockInfo> blocks = new HashMap<>();
	/**
	 * A later put with an equal key replaces the earlier entry, so each position holds at most one
	 * entity; the same holds for blocks.
	 */
	private final Map<BlockPos, StructureEntityInfo> entities = new HashMap<>();

	public void addBlock(BlockPos worldPos, StructureTemplate.StructureBlockInfo blockInfo) {
		this.blocks.put(worldPos.m_7949_(), blockInfo);
	}

	public void addEntity(BlockPos worldPos, StructureEntityInfo entityInfo) {
		this.entities.put(worldPos.m_7949_(), entityInfo);
	}

	/**
	 * Returns the live map rather than a copy, so a caller's changes alter this instance and what
	 * save later writes.
	 */
	public Map<BlockPos, StructureTemplate.StructureBlockInfo> getBlocks() {
		return this.blocks;
	}

	public Map<BlockPos, StructureEntityInfo> getEntities() {
		return this.entities;
	}

	/**
	 * Looks up the position exactly as given and returns empty when there is no entry.
	 */
	public Optional<StructureTemplate.StructureBlockInfo> getBlock(BlockPos worldPos) {
		return Optional.ofNullable(this.blocks.get(worldPos));
	}

	public Optional<StructureEntityInfo> getEntity(BlockPos worldPos) {
		return Optional.ofNullable(this.entities.get(worldPos));
	}

	// --- NBT Saving/Loading Logic ---

	public void save(java.nio.file.Path path) throws IOException {
		net.minecraft.nbt.CompoundTag rootTag = new net.minecraft.nbt.CompoundTag();

		// Save blocks
		net.minecraft.nbt.ListTag blockList = new net.minecraft.nbt.ListTag();
		for (Map.Entry<BlockPos, StructureTemplate.StructureBlockInfo> entry : blocks.entrySet()) {
			net.minecraft.nbt.CompoundTag blockTag = new net.minecraft.nbt.CompoundTag();
			// The map key goes under "pos" while the whole block info, including its own position
			// and nbt, goes under "state"; getOrThrow(false, ...) passes any encoding error to the
			// logger and then throws, which aborts the save.
			blockTag.m_128365_("pos", BlockPos.f_121852_.encodeStart(NbtOps.f_128958_, entry.getKey()).getOrThrow(false, WitcherWorld.LOGGER::error));
			blockTag.m_128365_("state", CODEC.encodeStart(NbtOps.f_128958_, entry.getValue()).getOrThrow(false, WitcherWorld.LOGGER::error));
			// Block-entity data is written a second time under "nbt" only when non-null; load
			// takes it from this tag, not from the copy inside "state".
			if (entry.getValue().f_74677_() != null) {
				blockTag.m_128365_("nbt", entry.getValue().f_74677_());
			}
			blockList.add(blockTag);
		}
		rootTag.m_128365_("blocks", blockList);

		// Save entities
		ListTag entitiesList = new ListTag();
		for (Map.Entry<BlockPos, StructureEntityInfo> entry : entities.entrySet()) {
			CompoundTag entityTag = new CompoundTag();
			// As with blocks, the map key is stored under "blockpos" next to the full encoded info
			// under "state".
			entityTag.m_128365_("blockpos", BlockPos.f_121852_.encodeStart(NbtOps.f_128958_, entry.getKey()).getOrThrow(false, WitcherWorld.LOGGER::error));
			entityTag.m_128365_("state", ENTITY_INFO_CODEC.encodeStart(NbtOps.f_128958_, entry.getValue()).getOrThrow(false, WitcherWorld.LOGGER::error));
			entitiesList.add(entityTag);
		}
		rootTag.m_128365_("entities", entitiesList);

		// Nothing reaches disk until both lists are fully built, so an encoding error above leaves
		// any existing file untouched.
		PreGeneratedStructureData.writeCompressed(rootTag, path);
	}

	public static PreGeneratedStructureData load(java.nio.file.Path path) throws IOException {
		net.minecraft.nbt.CompoundTag rootTag = PreGeneratedStructureData.readCompressed(path, net.minecraft.nbt.NbtAccounter.f_128917_);
		PreGeneratedStructureData data = new PreGeneratedStructureData();

		// Load blocks
		net.minecraft.nbt.ListTag blockList = rootTag.m_128437_("blocks", 10);
		for (int i = 0; i < blockList.size(); i++) {
			net.minecraft.nbt.CompoundTag blockTag = blockList.m_128728_(i);
			BlockPos pos = BlockPos.f_121852_.parse(NbtOps.f_128958_, blockTag.m_128423_("pos")).getOrThrow(false, WitcherWorld.LOGGER::error);

			StructureTemplate.StructureBlockInfo blockInfo = CODEC.parse(NbtOps.f_128958_, blockTag.m_128423_("state")).getOrThrow(false, WitcherWorld.LOGGER::error);
			// The block entity data is taken from the separate "nbt" tag, or null if absent.
			CompoundTag nbt = blockTag.m_128441_("nbt") ? blockTag.m_128469_("nbt") : null;
			// Keeps the position and state parsed from "state" but swaps in the separate nbt, so a
			// block saved without block-entity data gets back null rather than the codec's empty
			// default.
			blockInfo = new StructureTemplate.StructureBlockInfo(blockInfo.f_74675_(), blockInfo.f_74676_(), nbt);

			// The map key comes from the outer "pos" entry, not from the position stored inside
			// the block info.
			data.addBlock(pos, blockInfo);
		}

		// Load entities
		ListTag entitiesList = rootTag.m_128437_("entities", 10);
		for (int i = 0; i < entitiesList.size(); i++) {
			CompoundTag entityTag = entitiesList.m_128728_(i);
			BlockPos pos = BlockPos.f_121852_.parse(NbtOps.f_128958_, entityTag.m_128423_("blockpos")).getOrThrow(false, WitcherWorld.LOGGER::error);
			StructureEntityInfo info = ENTITY_INFO_CODEC.parse(NbtOps.f_128958_, entityTag.m_128423_("state")).getOrThrow(false, WitcherWorld.LOGGER::error);
			// Replaces the blockPos parsed from "state" with the outer "blockpos" key, so the
			// stored info and its map key always agree.
			StructureEntityInfo finalInfo = new StructureEntityInfo(info.pos, pos, info.rotation, info.mirror, info.nbt);
			data.addEntity(pos, finalInfo);
		}

		return data;
	}

	// --- I/O Helpers ---

	private static final OpenOption[] SYNC_OUTPUT_OPTIONS = new OpenOption[]{StandardOpenOption.SYNC, StandardOpenOption.WRITE, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING};

	public static void writeCompressed(net.minecraft.nbt.CompoundTag compoundTag, java.nio.file.Path path) throws IOException {
		// CREATE with TRUNCATE_EXISTING replaces any earlier file at the path, and SYNC makes each
		// write reach the storage device before it returns.
		try (OutputStream outputstream = Files.newOutputStream(path, SYNC_OUTPUT_OPTIONS)) {
			// The inner try closes the buffered stream first, which flushes its buffer into the
			// file stream before that stream is closed.
			try (OutputStream outputstream1 = new BufferedOutputStream(outputstream)) {
				NbtIo.m_128947_(compoundTag, outputstream1);
			}
		}
	}

	public static net.minecraft.nbt.CompoundTag readCompressed(java.nio.file.Path path, net.minecraft.nbt.NbtAccounter accounter) throws IOException {
		net.minecraft.nbt.CompoundTag compoundtag;
		try (InputStream inputstream = Files.newInputStream(path)) {
			try (InputStream inputstream1 = new net.minecraft.util.FastBufferedInputStream(inputstream)) {
				// Reads a single root compound tag; both streams are closed before the tag is
				// returned, even when reading throws.
				compoundtag = net.minecraft.nbt.NbtIo.m_128939_(inputstream1);
			}
		}
		return compoundtag;
	}
}
