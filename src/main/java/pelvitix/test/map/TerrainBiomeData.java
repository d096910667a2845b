/*
 * Holds a biome key together with the slope rules and depth layers used for it. The three
 * references are stored as given and cannot be reassigned, but the rules and layers objects
 * themselves can still change.
 */
package pelvitix.test.map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class TerrainBiomeData {
    private final ResourceKey<Biome> biomeResourceKey;
    private final MapSurfaceRules mapSurfaceRules;
    private final TerrainLayers layers;

    public TerrainBiomeData(ResourceKey<Biome> biomeResourceKey, MapSurfaceRules mapSurfaceRules, TerrainLayers layers) {
        this.biomeResourceKey = biomeResourceKey;
        this.mapSurfaceRules = mapSurfaceRules;
        this.layers = layers;
    }

    public ResourceKey<Biome> getBiomeRegistryKey() {
        return biomeResourceKey;
    }

    public MapSurfaceRules getMapSurfaceRules() {
        return mapSurfaceRules;
    }

    public TerrainLayers getLayers() {
        return layers;
    }



}
