/*
 * Builds one biome registry key per witcherworld name when the class loads. register only returns
 * the key, and nothing here collects the keys. Keys compare by registry and name, so the holders
 * WitcherBiomeSource indexes by key match these constants only when the names agree.
 */
package pelvitix.test;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * Biome keys of the witcher dimension. Each needs a biome under data/witcherworld/worldgen/biome.
 */
public class WitcherBiomes {
    /**
     * Also the fallback of WitcherBiomeSource for a map biome that is not in the dimension's biome
     * list, so this key must resolve there.
     */
    public static final ResourceKey<Biome> OCEAN = register("ocean");
    public static final ResourceKey<Biome> REDANIA = register("redania");
    public static final ResourceKey<Biome> VELEN_PLAINS = register("velen_plains");
    public static final ResourceKey<Biome> VELEN_SWAMP = register("velen_swamp");
    public static final ResourceKey<Biome> VELEN_SWAMP_SURROUND = register("velen_swamp_surround");
    public static final ResourceKey<Biome> VELEN_FOREST = register("velen_forest");
    public static final ResourceKey<Biome> VELEN_BATTLEFIELD = register("velen_battlefield");
    public static final ResourceKey<Biome> VELEN_BURNT_FOREST = register("velen_burnt_forest");
    public static final ResourceKey<Biome> KAEDWEN = register("kaedwen");
    /**
     * WitcherBiomeSource notes this key as outside the dimension's list, so surface positions
     * mapped to it get OCEAN instead.
     */
    public static final ResourceKey<Biome> TEMERIA = register("temeria");
    public static final ResourceKey<Biome> AEDIRN = register("aedirn");
    public static final ResourceKey<Biome> LYRIA_RIVIA = register("lyria_rivia");
    public static final ResourceKey<Biome> NILFGAARD = register("nilfgaard");
    public static final ResourceKey<Biome> CINTRA = register("cintra");
    public static final ResourceKey<Biome> VERDEN = register("verden");
    public static final ResourceKey<Biome> BROKYLON = register("brokylon");
    public static final ResourceKey<Biome> KERACK = register("kerack");
    public static final ResourceKey<Biome> CIDARIS = register("cidaris");
    public static final ResourceKey<Biome> SKELLIGE = register("skellige");
    public static final ResourceKey<Biome> SKELLIGE_BEACH = register("skellige_beach");
    public static final ResourceKey<Biome> SKELLIGE_MOUNTAINS = register("skellige_mountains");
    public static final ResourceKey<Biome> SKELLIGE_MOUNTAINS_SLOPE = register("skellige_mountains_slope");
    public static final ResourceKey<Biome> SKELLIGE_MOUNTAINS_TOP = register("skellige_mountains_top");
    public static final ResourceKey<Biome> SKELLIGE_MOUNTAINS_PEAKS = register("skellige_mountains_peaks");
    public static final ResourceKey<Biome> RIVER = register("river");
    public static final ResourceKey<Biome> POND = register("pond");
    public static final ResourceKey<Biome> LAKE = register("lake");
    public static final ResourceKey<Biome> BEACH = register("beach");
    public static final ResourceKey<Biome> CLIFFS = register("cliffs");
    public static final ResourceKey<Biome> COAST = register("coast");
    // Underground biomes, chosen by WitcherBiomeSource below y 0
    public static final ResourceKey<Biome> CAVE = register("cave");
    /**
     * Chosen for any position below y -40, whatever the climate.
     */
    public static final ResourceKey<Biome> DEEP_CAVE = register("deep_cave");
    /**
     * Needs a cave temperature above 0.35, and loses to ROOTS_CAVE when humidity is also above
     * 0.35.
     */
    public static final ResourceKey<Biome> STALACTITE_CAVE = register("stalactite_cave");
    /**
     * Needs a cave temperature below -0.35 and humidity of at most 0.35.
     */
    public static final ResourceKey<Biome> ANDESITE_CAVE = register("andesite_cave");
    /**
     * Checked first among the climate caves: humidity above 0.35 picks it whatever the
     * temperature.
     */
    public static final ResourceKey<Biome> ROOTS_CAVE = register("roots_cave");

    /**
     * Every key shares the biome registry and the witcherworld namespace, so only the name tells
     * them apart; two constants with the same name would be equal keys.
     */
    private static ResourceKey<Biome> register(String name) {
        return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("witcherworld", name));
    }
}
