// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class Structure {
    private final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public TerrainAdjustment m_226620_() {
        return settings.terrainAdaptation();
    }

    // findGenerationPoint: where (if anywhere) the structure starts for the context's chunk.
    public abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    public abstract StructureType<?> m_213658_();

    // simpleCodec: the codec of a structure type whose JSON holds only the common settings.
    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
        return StructureSettings.CODEC.xmap(factory, structure -> ((Structure) structure).settings).codec();
    }

    // Reads "biomes", "step" and "terrain_adaptation" (default none); "spawn_overrides" is read past.
    public record StructureSettings(HolderSet<Biome> biomes, GenerationStep.Decoration step, TerrainAdjustment terrainAdaptation) {
        /**
         * JSON without "spawn_overrides" still decodes here, while Minecraft reports the field as
         * missing.
         */
        static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                RegistryCodecs.m_206277_(Registries.f_256952_).fieldOf("biomes").forGetter(StructureSettings::biomes),
                lowerCaseName(GenerationStep.Decoration.values()).fieldOf("step").forGetter(StructureSettings::step),
                lowerCaseName(TerrainAdjustment.values()).optionalFieldOf("terrain_adaptation", TerrainAdjustment.NONE).forGetter(StructureSettings::terrainAdaptation)
        ).apply(i, StructureSettings::new));

        private static <E extends Enum<E>> Codec<E> lowerCaseName(E[] values) {
            return Codec.STRING.comapFlatMap(name -> Arrays.stream(values).filter(e -> e.name().toLowerCase(Locale.ROOT).equals(name)).findFirst()
                    .map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown name: " + name)), e -> e.name().toLowerCase(Locale.ROOT));
        }
    }

    public record GenerationContext(RegistryAccess registryAccess, ChunkGenerator chunkGenerator, BiomeSource biomeSource,
                                    RandomState randomState, StructureTemplateManager structureTemplateManager, WorldgenRandom random,
                                    long seed, ChunkPos chunkPos, LevelHeightAccessor heightAccessor, Predicate<Holder<Biome>> validBiome) {
    }

    /**
     * Only the consumer form is kept; Minecraft's record holds an Either that can instead carry a
     * prebuilt pieces builder.
     */
    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }
}
