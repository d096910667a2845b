package pelvitix.test.map;

import pelvitix.test.WitcherBiomes;

import java.util.Collection;
import java.util.List;

import net.minecraft.world.level.block.Blocks;

/**
 * The cave biomes WitcherBiomeSource places below y 0, each with its rock. Layers are in ascending
 * toHeight order, as the chunk generator reads them.
 */
public class CaveBiomeRegistry {
    public static final Collection<CaveBiome> EXTRA_BIOMES = List.of(
            new CaveBiome(WitcherBiomes.CAVE, new TerrainLayers()
                    .addLayer(0, Blocks.f_50069_)),
            new CaveBiome(WitcherBiomes.DEEP_CAVE, new TerrainLayers()
                    .addLayer(0, Blocks.f_152550_)),
            new CaveBiome(WitcherBiomes.STALACTITE_CAVE, new TerrainLayers()
                    .addLayer(-30, Blocks.f_152550_)
                    .addLayer(0, Blocks.f_152537_)),
            new CaveBiome(WitcherBiomes.ANDESITE_CAVE, new TerrainLayers()
                    .addLayer(0, Blocks.f_50334_)),
            new CaveBiome(WitcherBiomes.ROOTS_CAVE, new TerrainLayers()
                    .addLayer(-30, Blocks.f_152550_)
                    .addLayer(0, Blocks.f_50493_))
    );
}
