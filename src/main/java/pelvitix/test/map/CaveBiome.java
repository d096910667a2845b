package pelvitix.test.map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/**
 * An underground biome and the rock layers the chunk generator fills it with.
 */
public class CaveBiome {
    private final ResourceKey<Biome> biomeKey;
    private final TerrainLayers layers;

    public CaveBiome(ResourceKey<Biome> biomeKey, TerrainLayers layers) {
        this.biomeKey = biomeKey;
        this.layers = layers;
    }

    public ResourceKey<Biome> getBiomeKey() {
        return biomeKey;
    }

    public TerrainLayers getLayers() {
        return layers;
    }
}
