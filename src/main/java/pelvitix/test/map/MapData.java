/*
 * Holds the shared presets that biome registration draws on: surface blocks paired with
 * thresholds, depth layers, and terrain generation settings. Each preset is a static object built
 * once by chained calls when the class loads. One preset can be referenced by several biomes, so a
 * change to it reaches every biome that uses it.
 */
package pelvitix.test.map;

import net.minecraft.world.level.block.Blocks;

public class MapData {
    /**
     * Each rule set lists three thresholds in rising order, always ending at 90, and pairs each
     * with a block.
     */
    public static class SurfaceRules {
        public static MapSurfaceRules plains = new MapSurfaceRules()
                .addSlopeInfo(40, Blocks.f_50440_)
                .addSlopeInfo(60, Blocks.f_50493_)
                .addSlopeInfo(90, Blocks.f_50069_)
                ;

        /**
         * peaks, like cliffs below, gives the same block at all three thresholds, so these
         * thresholds do not change its surface.
         */
        public static MapSurfaceRules peaks = new MapSurfaceRules()
                .addSlopeInfo(40, Blocks.f_50127_)
                .addSlopeInfo(60, Blocks.f_50127_)
                .addSlopeInfo(90, Blocks.f_50127_)
                ;

        public static MapSurfaceRules river = new MapSurfaceRules()
                .addSlopeInfo(30, Blocks.f_49992_)
                .addSlopeInfo(36, Blocks.f_50493_)
                .addSlopeInfo(90, Blocks.f_50069_)
                ;

        public static MapSurfaceRules ocean = new MapSurfaceRules()
                .addSlopeInfo(30, Blocks.f_49994_)
                .addSlopeInfo(36, Blocks.f_49992_)
                .addSlopeInfo(90, Blocks.f_50069_)
                ;
        public static MapSurfaceRules coast = new MapSurfaceRules()
                .addSlopeInfo(20, Blocks.f_49992_)
                .addSlopeInfo(30, Blocks.f_49994_)
                .addSlopeInfo(90, Blocks.f_50069_)
                ;


        public static MapSurfaceRules beach = new MapSurfaceRules()
                .addSlopeInfo(27, Blocks.f_49992_)
                .addSlopeInfo(80, Blocks.f_50062_)
                .addSlopeInfo(90, Blocks.f_50069_)
                ;

        public static MapSurfaceRules cliffs = new MapSurfaceRules()
                .addSlopeInfo(27, Blocks.f_50069_)
                .addSlopeInfo(80, Blocks.f_50069_)
                .addSlopeInfo(90, Blocks.f_50069_)
                ;
    }
    /**
     * Each layer pairs a number with a block; stone and andesite differ only in the block added at
     * 36.
     */
    public static class Layers {
        public static TerrainLayers stone = new TerrainLayers()
                .addLayer(0, Blocks.f_152550_)
                .addLayer(36, Blocks.f_50069_);
        public static TerrainLayers andesite = new TerrainLayers()
                .addLayer(0, Blocks.f_152550_)
                .addLayer(36, Blocks.f_50334_);

        public static TerrainLayers beach = new TerrainLayers()
                .addLayer(66, Blocks.f_50062_)
                .addLayer(0, Blocks.f_152550_)
                .addLayer(26, Blocks.f_50069_);
    }

    /**
     * Unlike the surface and layer presets, these fields are final, so the references cannot be
     * reassigned; registration derives variants from them with the with... methods.
     */
    public static class Terrain {
        public static final BiomeGenData plains = new BiomeGenData()
                .withHeightScale(12f)
                .withNoiseScale(8e-4)
                .withBlendFactor(0.6f)
                ;
        public static final BiomeGenData swampSurround = new BiomeGenData()
                .withHeightScale(23f)
                .withNoiseScale(.03)
                .withBlendFactor(.05f)
                ;
        public static final BiomeGenData forest = new BiomeGenData()
                .withHeightScale(14f)
                .withNoiseScale(0.001)
                .withBlendFactor(0.7f)
                ;
        public static final BiomeGenData mountains = new BiomeGenData()
                .withHeightScale(0.5)
                .withNoiseScale(0.036)
                .withBlendFactor(1f)
                ;
        public static final BiomeGenData ocean = new BiomeGenData()
                .withHeightScale(3f)
                .withNoiseScale(8e-3f)
                .withBlendFactor(0.7f)
                ;
        public static final BiomeGenData river = new BiomeGenData()
                .withHeightScale(6f)
                .withNoiseScale(4e-3f)
                .withBlendFactor(0.9f)
                ;

        public static final BiomeGenData beach = new BiomeGenData()
                .withHeightScale(1f)
                .withNoiseScale(7e-4f)
                .withBlendFactor(0.8f)
                ;
        public static final BiomeGenData cliffs = new BiomeGenData()
                .withHeightScale(12f)
                .withNoiseScale(0.0006)
                .withBlendFactor(0.2f)
                ;


        /**
         * Sets no blend factor, so it keeps whatever value BiomeGenData starts with.
         */
        public static final BiomeGenData plateau = new BiomeGenData()
                .withHeightScale(12)
                .withNoiseScale(0.03)
                ;

    }
}
