package pelvitix.test;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.test.map.MapManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

/**
 * Surface biomes come from the map image at the warped column; below y 0 a cave biome is picked by
 * depth and a 3D climate noise.
 */
public class WitcherBiomeSource extends BiomeSource {
    public static final Codec<WitcherBiomeSource> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
            RegistryOps.m_255175_(Registries.f_256952_)
    ).apply(instance, instance.stable(biomeRegistry -> new WitcherBiomeSource(WitcherWorldChunkGenerator.getDimensionBiomes(biomeRegistry)))));

    /**
     * Runs the raw height computations of GenHelper. Daemon threads, so they never keep the
     * process alive.
     */
    public static final Executor threadPool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
        Thread thread = new Thread(runnable, "WitcherWorld-Terrain");
        thread.setDaemon(true);
        return thread;
    });

    private static final SimplexNoise warpNoise = new SimplexNoise(new WorldgenRandom(new LegacyRandomSource(31337L)));
    public static final int CAVE_TOP_Y = 0;
    public static final int DEEP_CAVE_Y = -40;
    private static final double CLIMATE_SCALE_H = 180.0;
    private static final double CLIMATE_SCALE_V = 60.0;
    private static final float CAVE_CLIMATE_THRESHOLD = 0.35f;

    private final ArrayList<Holder<Biome>> biomes;
    private final Map<ResourceKey<Biome>, Holder<Biome>> biomesByKey = new HashMap<>();

    public WitcherBiomeSource(ArrayList<Holder<Biome>> biomes) {
        this.biomes = biomes;
        for (Holder<Biome> biome : biomes) {
            biome.m_203543_().ifPresent(key -> biomesByKey.put(key, biome));
        }
    }

    protected Codec<? extends BiomeSource> m_5820_() {
        return CODEC;
    }

    protected Stream<Holder<Biome>> m_274359_() {
        return biomes.stream();
    }

    public Holder<Biome> m_203407_(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        int x = quartX << 2;
        int y = quartY << 2;
        int z = quartZ << 2;
        if (y < CAVE_TOP_Y) {
            return getCaveBiome(x, y, z);
        }
        // Same warp as the height lookup in WitcherWorldChunkGenerator.getWarpedCoords, without
        // its 5x5 smoothing
        int warpedX = (int) (x + getWarpOffset(x, z, 5, 1 / 100.0, 40.0));
        int warpedZ = (int) (z + getWarpOffset(x + 5000.0, z + 5000.0, 5, 1 / 100.0, 40.0));
        ResourceKey<Biome> key = MapManager.getBiomeAt(warpedX, warpedZ).getBiomeKey();
        // A map biome outside the dimension's list (TEMERIA) falls back to the ocean
        return biomesByKey.getOrDefault(key, biomesByKey.get(WitcherBiomes.OCEAN));
    }

    private Holder<Biome> getCaveBiome(int x, int y, int z) {
        float[] climate = sampleCaveClimate(x, y, z);
        ResourceKey<Biome> key;
        if (y < DEEP_CAVE_Y) {
            key = WitcherBiomes.DEEP_CAVE;
        } else if (climate[1] > CAVE_CLIMATE_THRESHOLD) {
            key = WitcherBiomes.ROOTS_CAVE;
        } else if (climate[0] > CAVE_CLIMATE_THRESHOLD) {
            key = WitcherBiomes.STALACTITE_CAVE;
        } else if (climate[0] < -CAVE_CLIMATE_THRESHOLD) {
            key = WitcherBiomes.ANDESITE_CAVE;
        } else {
            key = WitcherBiomes.CAVE;
        }
        return biomesByKey.get(key);
    }

    /**
     * Fractal simplex offset: octaves start at frequency and double it, each at half the weight of
     * the one before, normalised to [-amplitude, amplitude].
     */
    public static double getWarpOffset(double x, double z, int octaves, double frequency, double amplitude) {
        double total = 0.0;
        double weight = 1.0;
        double weights = 0.0;
        for (int i = 0; i < octaves; i++) {
            total += warpNoise.m_75464_(x * frequency, z * frequency) * weight;
            weights += weight;
            weight *= 0.5;
            frequency *= 2.0;
        }
        return weights == 0.0 ? 0.0 : total / weights * amplitude;
    }

    /**
     * Temperature and humidity of the underground at a block, each in about [-1, 1].
     */
    public static float[] sampleCaveClimate(int x, int y, int z) {
        float temperature = (float) CaveSimplexNoise.noise(x / CLIMATE_SCALE_H, y / CLIMATE_SCALE_V, z / CLIMATE_SCALE_H, 1);
        float humidity = (float) CaveSimplexNoise.noise(x / CLIMATE_SCALE_H, y / CLIMATE_SCALE_V, z / CLIMATE_SCALE_H, 2);
        return new float[]{temperature, humidity};
    }
}
