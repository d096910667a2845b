// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Holder;

public abstract class BiomeSource {
    private Set<Holder<Biome>> possibleBiomes;

    protected abstract Codec<? extends BiomeSource> m_5820_();

    // collectPossibleBiomes
    protected abstract Stream<Holder<Biome>> m_274359_();

    // getNoiseBiome, in quart (4-block) coordinates.
    public abstract Holder<Biome> m_203407_(int quartX, int quartY, int quartZ, Climate.Sampler sampler);
}
