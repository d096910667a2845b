/*
 * Describes one biome as drawn on the map: its Minecraft biome key, base height, water level and
 * terrain generation settings, plus optional pillar and mountain parameters. The four constructors
 * combine an optional water level with optional pillar and mountain settings. The short forms set
 * water to 64 and leave the rest false or zero. getTerrainBiomeData looks back into
 * MapBiomeRegistryPool, so it works only once that registry holds an entry with this key.
 */
package pelvitix.test.map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class MapImageBiome {
    private final ResourceKey<Biome> biomeResourceKey;
    private final float height;
    private final float waterHeight;
    private final BiomeGenData biomeGenData;
    /**
     * Water level set by the two constructors that take no waterY.
     */
    public static final int DEFAULT_WATER_HEIGHT = 64;

    /**
     * Public finals that only the long constructors set; the short constructors leave them false
     * and zero.
     */
    public final boolean isHeightPillar;
    public final int pillarRadius;
    public final float pillarHeight;

    public final boolean isMountain;
    public final float mountainBaseHeight;
    public final float mountainPeakHeight;

    public MapImageBiome(ResourceKey<Biome> biomeResourceKey, float height, BiomeGenData biomeGenData) {
        this.biomeResourceKey = biomeResourceKey;
        this.height = height;
        this.waterHeight = DEFAULT_WATER_HEIGHT;
        this.biomeGenData = biomeGenData;
        isHeightPillar = false;
        pillarRadius = 0;
        pillarHeight = 0;
        isMountain = false;
        mountainBaseHeight = 0;
        mountainPeakHeight = 0;
    }

    public MapImageBiome(ResourceKey<Biome> biomeResourceKey, float height, BiomeGenData biomeGenData, boolean isHeightPillar, int pillarRadius, float pillarHeight, boolean isMountain, float mountainBaseHeight, float mountainPeakHeight) {
        this.biomeResourceKey = biomeResourceKey;
        this.height = height;
        this.waterHeight = DEFAULT_WATER_HEIGHT;
        this.biomeGenData = biomeGenData;
        this.isHeightPillar = isHeightPillar;
        this.pillarRadius = pillarRadius;
        this.pillarHeight = pillarHeight;
        this.isMountain = isMountain;
        this.mountainBaseHeight = mountainBaseHeight;
        this.mountainPeakHeight = mountainPeakHeight;
    }

    /**
     * waterY is an int but is stored in the float waterHeight.
     */
    public MapImageBiome(ResourceKey<Biome> biomeResourceKey, float height, int waterY, BiomeGenData biomeGenData) {
        this.biomeResourceKey = biomeResourceKey;
        this.height = height;
        this.waterHeight = waterY;
        this.biomeGenData = biomeGenData;
        isHeightPillar = false;
        pillarRadius = 0;
        pillarHeight = 0;
        isMountain = false;
        mountainBaseHeight = 0;
        mountainPeakHeight = 0;
    }

    public MapImageBiome(ResourceKey<Biome> biomeResourceKey, float height, int waterY, BiomeGenData biomeGenData, boolean isHeightPillar, int pillarRadius, float pillarHeight, boolean isMountain, float mountainBaseHeight, float mountainPeakHeight) {
        this.biomeResourceKey = biomeResourceKey;
        this.height = height;
        this.waterHeight = waterY;
        this.biomeGenData = biomeGenData;
        this.isHeightPillar = isHeightPillar;
        this.pillarRadius = pillarRadius;
        this.pillarHeight = pillarHeight;
        this.isMountain = isMountain;
        this.mountainBaseHeight = mountainBaseHeight;
        this.mountainPeakHeight = mountainPeakHeight;
    }

    public ResourceKey<Biome> getBiomeKey() {
        return this.biomeResourceKey;
    }

    /**
     * Not stored here: each call scans the registry by this key's m_135782_ value and throws
     * NoSuchElementException if no entry matches.
     */
    public TerrainBiomeData getTerrainBiomeData() {
        return MapBiomeRegistryPool.getTerrainBiomeData(this.biomeResourceKey.m_135782_());
    }

    public float getHeight() {
        return this.height;
    }

    public float getWaterHeight() {
        return this.waterHeight;
    }

    public BiomeGenData getBiomeData() {
        return biomeGenData;
    }
}
