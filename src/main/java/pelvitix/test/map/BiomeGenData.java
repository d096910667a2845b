package pelvitix.test.map;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/**
 * Relief settings of a map biome: the FBM amplitude and frequency, and how strongly the height map
 * blends it with neighbouring biomes (0 keeps a hard edge, 1 blends fully). Immutable: every with*
 * call returns a changed copy, so the shared presets in MapData stay as they are.
 */
public class BiomeGenData {
    public static final float DEFAULT_BLEND_FACTOR = 0.5f;

    private final double heightScale;
    private final double noiseScale;
    private final float blendFactor;
    private final Map<ResourceKey<Biome>, Float> blendFactorToBiome;

    public BiomeGenData() {
        this(0.0, 0.0, DEFAULT_BLEND_FACTOR, Map.of());
    }

    private BiomeGenData(double heightScale, double noiseScale, float blendFactor, Map<ResourceKey<Biome>, Float> blendFactorToBiome) {
        this.heightScale = heightScale;
        this.noiseScale = noiseScale;
        this.blendFactor = blendFactor;
        this.blendFactorToBiome = blendFactorToBiome;
    }

    public BiomeGenData withHeightScale(double heightScale) {
        return new BiomeGenData(heightScale, noiseScale, blendFactor, blendFactorToBiome);
    }

    public BiomeGenData withNoiseScale(double noiseScale) {
        return new BiomeGenData(heightScale, noiseScale, blendFactor, blendFactorToBiome);
    }

    public BiomeGenData withBlendFactor(float blendFactor) {
        return new BiomeGenData(heightScale, noiseScale, blendFactor, blendFactorToBiome);
    }

    /**
     * Overrides the blend factor toward one neighbouring biome only.
     */
    public BiomeGenData withBlendFactorToBiome(ResourceKey<Biome> biome, float factor) {
        Map<ResourceKey<Biome>, Float> factors = new HashMap<>(blendFactorToBiome);
        factors.put(biome, factor);
        return new BiomeGenData(heightScale, noiseScale, blendFactor, Map.copyOf(factors));
    }

    public double getHeightScale() {
        return heightScale;
    }

    public double getNoiseScale() {
        return noiseScale;
    }

    public float getBlendFactorTo(ResourceKey<Biome> biome) {
        return blendFactorToBiome.getOrDefault(biome, blendFactor);
    }
}
