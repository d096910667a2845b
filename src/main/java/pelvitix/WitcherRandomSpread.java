package pelvitix;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.init.ModStructurePlacementType;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

/**
 * Structure-set placement "witcherworld:witcher_random_spread": the world is cut into square cells
 * of spacing chunks, and each cell holds one start at a seeded random chunk, at least separation
 * chunks from the cell's far edges. JSON: {"type": ..., "spacing": int, "separation": int,
 * "salt": int}.
 */
public class WitcherRandomSpread extends StructurePlacement {
    public static final Codec<WitcherRandomSpread> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("spacing").forGetter(WitcherRandomSpread::spacing),
            Codec.INT.fieldOf("separation").forGetter(WitcherRandomSpread::separation),
            Codec.INT.fieldOf("salt").forGetter(WitcherRandomSpread::salt)
    ).apply(instance, WitcherRandomSpread::new));

    private final int spacing;
    private final int separation;
    private final int salt;

    public WitcherRandomSpread(int spacing, int separation, int salt) {
        super(Vec3i.f_123288_, StructurePlacement.FrequencyReductionMethod.DEFAULT, 1.0F, salt, Optional.empty());
        this.spacing = spacing;
        this.separation = separation;
        this.salt = salt;
    }

    public int spacing() {
        return spacing;
    }

    public int separation() {
        return separation;
    }

    public int salt() {
        return salt;
    }

    @Override
    protected boolean m_214090_(ChunkGeneratorStructureState state, int chunkX, int chunkZ) {
        int cellX = Math.floorDiv(chunkX, spacing);
        int cellZ = Math.floorDiv(chunkZ, spacing);
        // The same seed for every chunk of a cell, so all of them agree on the one start.
        WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
        random.m_188584_((long) cellX * 341873128712L + (long) cellZ * 132897987541L + state.m_254887_() + (long) salt);
        int range = spacing - separation;
        int startX = cellX * spacing + random.m_188503_(range);
        int startZ = cellZ * spacing + random.m_188503_(range);
        return chunkX == startX && chunkZ == startZ;
    }

    @Override
    public StructurePlacementType<?> m_203443_() {
        return ModStructurePlacementType.WITCHER_RANDOM_SPREAD.get();
    }
}
