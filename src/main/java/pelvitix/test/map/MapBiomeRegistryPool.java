/*
 * Keeps a static table that maps each colour found in the world map image to two records. A
 * MapImageBiome holds height and terrain generation settings, and a TerrainBiomeData holds surface
 * rules and layers. initialize() must run once before any lookup, because it fills the table, sets
 * fallbackBiome and oceanCoast, and builds the biome-key groups. Lookups go either from a pixel
 * colour through getByColor, or backwards from a Minecraft biome by scanning every entry for a
 * matching key. The backward lookups fall back to fallbackBiome, while getByColor and
 * getTerrainBiomeData throw instead.
 */
package pelvitix.test.map;

import pelvitix.test.WitcherBiomes;
import pelvitix.test.map.MapData.Layers;
import pelvitix.test.map.MapData.SurfaceRules;
import pelvitix.test.map.MapData.Terrain;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class MapBiomeRegistryPool {

    /**
     * Binds one map colour to both records of a biome; the colour is kept in the entry as well, so
     * an entry read from values() still carries it.
     */
    public record MapBiomeEntry(Color colorInMap, MapImageBiome mapImageBiome, TerrainBiomeData terrainBiomeData) {
    }

    /**
     * Keyed by java.awt.Color, whose equals compares the packed ARGB value, so colours built from
     * the same RGB int match. Registering an equal colour again replaces the earlier entry.
     * HashMap iteration order is unspecified, and the stream lookups below inherit that order.
     */
    public static final Map<Color, MapBiomeEntry> mapBiomeEntries = new HashMap<>();

    /**
     * The key groups start empty and stay empty until initialize fills them.
     */
    public static final List<ResourceKey<Biome>> riverTypes = new ArrayList<>();
    public static final List<ResourceKey<Biome>> oceanTypes = new ArrayList<>();
    public static final List<ResourceKey<Biome>> pondTypes = new ArrayList<>();
    public static List<ResourceKey<Biome>> shoresTypes = new ArrayList<>();
    public static List<ResourceKey<Biome>> velenSwampsTypes = new ArrayList<>();
    /**
     * Union of the river, ocean, pond and swamp keys, copied in during initialize; shore keys are
     * not part of it.
     */
    public static List<ResourceKey<Biome>> waterTypes = new ArrayList<>();
    public static final Color DEFAULT_BIOME_COLOR = new Color(0x375ac3);
    /**
     * Null until initialize runs; the holder and key lookups return it when no entry matches, so
     * before initialize they return null.
     */
    public static MapImageBiome fallbackBiome;
    /**
     * The same instance that initialize stores under its own colour in the table, kept here for
     * direct access.
     */
    public static MapImageBiome oceanCoast;

    public static void register(Color colorInMap, MapImageBiome mapImageBiome, TerrainBiomeData terrainBiomeData) {
        mapBiomeEntries.put(colorInMap, new MapBiomeEntry(colorInMap, mapImageBiome, terrainBiomeData));
    }

    /**
     * Color(int) ignores the top byte and makes the colour opaque, so pixels 0x800e9c8a and
     * 0xff0e9c8a both find the VELEN_SWAMP entry at 0x0e9c8a. An unregistered colour throws, and
     * the message prints the value as a decimal int.
     */
    public static MapImageBiome getByColor(int rgb) {
        Color color = new Color(rgb);
        if (mapBiomeEntries.containsKey(color)) {
            return mapBiomeEntries.get(color).mapImageBiome;
        }
        throw new RuntimeException(String.format("BiomeRegistryPool: No biome assigned to color %s", rgb));
    }

    /**
     * Calling this again re-registers the same colours, replacing map entries, but appends every
     * key to the group lists a second time.
     */
    public static void initialize() {
        fallbackBiome = new MapImageBiome(
                WitcherBiomes.OCEAN, -30,
                Terrain.ocean
        );
        // OCEAN is registered under two colours, this one and 0x2a38a3, with equal height and
        // terrain, so key-based lookups may land on either instance.
        register(DEFAULT_BIOME_COLOR, fallbackBiome, new TerrainBiomeData(
                WitcherBiomes.OCEAN, SurfaceRules.ocean, Layers.stone
        ));

        register(new Color(0xb79900), new MapImageBiome(
                WitcherBiomes.REDANIA, 10,
                Terrain.plains
        ), new TerrainBiomeData(
                WitcherBiomes.REDANIA, SurfaceRules.plains, Layers.stone));

        // VELEN_PLAINS and VELEN_SWAMP_SURROUND each name the other in withBlendFactorToBiome,
        // both at 0.1.
        register(new Color(0xd29860), new MapImageBiome(
                WitcherBiomes.VELEN_PLAINS, 10,
                Terrain.plains.withBlendFactorToBiome(WitcherBiomes.VELEN_SWAMP_SURROUND, 0.1f)
        ), new TerrainBiomeData(
                WitcherBiomes.VELEN_PLAINS, SurfaceRules.plains, Layers.stone));

        register(new Color(0x0e9c8a), new MapImageBiome(
                WitcherBiomes.VELEN_SWAMP, 8,
                Terrain.plains.withBlendFactor(0.8f)
        ), new TerrainBiomeData(
                WitcherBiomes.VELEN_SWAMP, SurfaceRules.plains, Layers.stone));

        register(new Color(0x0e786a), new MapImageBiome(
                WitcherBiomes.VELEN_SWAMP_SURROUND, 0,
                Terrain.swampSurround.withBlendFactorToBiome(WitcherBiomes.VELEN_PLAINS, 0.1f)
        ), new TerrainBiomeData(
                WitcherBiomes.VELEN_SWAMP_SURROUND, SurfaceRules.plains, Layers.stone));

        register(new Color(0x28ac68), new MapImageBiome(
                WitcherBiomes.VELEN_FOREST, 12,
                Terrain.forest
        ), new TerrainBiomeData(
                WitcherBiomes.VELEN_FOREST, SurfaceRules.plains, Layers.stone));

        register(new Color(0x94ba77), new MapImageBiome(
                WitcherBiomes.KAEDWEN, 0,
                Terrain.plains
        ), new TerrainBiomeData(
                WitcherBiomes.KAEDWEN, SurfaceRules.plains, Layers.stone));

        register(new Color(0x7aa38e), new MapImageBiome(
                WitcherBiomes.TEMERIA, 10,
                Terrain.plains
        ), new TerrainBiomeData(
                WitcherBiomes.TEMERIA, SurfaceRules.plains, Layers.stone));

        register(new Color(0xb4b08e), new MapImageBiome(
                WitcherBiomes.AEDIRN, 10,
                Terrain.plains
        ), new TerrainBiomeData(
                WitcherBiomes.AEDIRN, SurfaceRules.plains, Layers.stone));

        register(new Color(0xb2a37c), new MapImageBiome(
                WitcherBiomes.LYRIA_RIVIA, 10,
                Terrain.plains
        ), new TerrainBiomeData(
                WitcherBiomes.LYRIA_RIVIA, SurfaceRules.plains, Layers.stone));

        register(new Color(0x8581be), new MapImageBiome(
                WitcherBiomes.NILFGAARD, 20,
                Terrain.plateau
        ), new TerrainBiomeData(
                WitcherBiomes.NILFGAARD, SurfaceRules.plains, Layers.stone));

        register(new Color(0x8e6c44), new MapImageBiome(
                WitcherBiomes.CINTRA, 18,
                Terrain.plateau
        ), new TerrainBiomeData(
                WitcherBiomes.CINTRA, SurfaceRules.plains, Layers.stone));

        register(new Color(0x8e6f69), new MapImageBiome(
                WitcherBiomes.VERDEN, 10,
                Terrain.plateau
        ), new TerrainBiomeData(
                WitcherBiomes.VERDEN, SurfaceRules.plains, Layers.stone));

        register(new Color(0x698373), new MapImageBiome(
                WitcherBiomes.BROKYLON, 15,
                Terrain.plateau
        ), new TerrainBiomeData(
                WitcherBiomes.BROKYLON, SurfaceRules.plains, Layers.stone));

        register(new Color(0x96baa4), new MapImageBiome(
                WitcherBiomes.KERACK, 10,
                Terrain.plateau
        ), new TerrainBiomeData(
                WitcherBiomes.KERACK, SurfaceRules.plains, Layers.stone));

        register(new Color(0xb29860), new MapImageBiome(
                WitcherBiomes.CIDARIS, 10,
                Terrain.plateau
        ), new TerrainBiomeData(
                WitcherBiomes.CIDARIS, SurfaceRules.plains, Layers.stone));

        register(new Color(0x919fa3), new MapImageBiome(
                WitcherBiomes.SKELLIGE, 10,
                Terrain.mountains.withBlendFactor(0.8f)
        ), new TerrainBiomeData(
                WitcherBiomes.SKELLIGE, SurfaceRules.plains, Layers.stone));

        register(new Color(0x72858a), new MapImageBiome(
                WitcherBiomes.SKELLIGE_BEACH, 6,
                Terrain.beach
        ), new TerrainBiomeData(
                WitcherBiomes.SKELLIGE_BEACH, SurfaceRules.plains, Layers.stone));


        // Shared by the four Skellige mountain entries. SKELLIGE_BASE is the lowest entry's height
        // and every entry's mountainBaseHeight, and SKELLIGE_PEAK is every entry's pillarHeight
        // and mountainPeakHeight.
        final float SKELLIGE_BASE = 30.6f;
        final float SKELLIGE_PEAK = 190f;
        final int SKELLIGE_PILLAR_RADIUS = 1000;

        // After the terrain, the arguments are isHeightPillar, pillarRadius, pillarHeight,
        // isMountain, mountainBaseHeight and mountainPeakHeight. Here the pillar is off with
        // radius 0, and the mountain range runs from 30.6 to 190.
        register(new Color(0xc4cdd0), new MapImageBiome(
                WitcherBiomes.SKELLIGE_MOUNTAINS,
                SKELLIGE_BASE,
                Terrain.mountains.withBlendFactor(0.9f),
                false,
                0,
                SKELLIGE_PEAK, true, SKELLIGE_BASE, SKELLIGE_PEAK
        ), new TerrainBiomeData(
                WitcherBiomes.SKELLIGE_MOUNTAINS, SurfaceRules.plains, Layers.stone));

        // Heights step up across the four mountain entries (30.6, 70.6, 100, 190), while the
        // mountain range passed in stays 30.6 to 190 for all of them.
        register(new Color(0xc8d1ff), new MapImageBiome(
                WitcherBiomes.SKELLIGE_MOUNTAINS_SLOPE,
                70.6f,
                Terrain.mountains.withBlendFactor(0.05f),
                false,
                0,
                SKELLIGE_PEAK, true, SKELLIGE_BASE, SKELLIGE_PEAK
        ), new TerrainBiomeData(
                WitcherBiomes.SKELLIGE_MOUNTAINS_SLOPE, SurfaceRules.plains, Layers.stone));

        // The top and peaks entries use SurfaceRules.peaks rather than plains.
        register(new Color(0xd9dffa), new MapImageBiome(
                WitcherBiomes.SKELLIGE_MOUNTAINS_TOP,
                100f,
                Terrain.mountains.withNoiseScale(0.087).withBlendFactor(0.05f),
                false,
                0,
                SKELLIGE_PEAK, true, SKELLIGE_BASE, SKELLIGE_PEAK
        ), new TerrainBiomeData(
                WitcherBiomes.SKELLIGE_MOUNTAINS_TOP, SurfaceRules.peaks, Layers.stone));

        // The only entry with isHeightPillar true and a nonzero pillarRadius (1000); its height
        // equals the peak, 190.
        register(new Color(0xe6eafc), new MapImageBiome(
                WitcherBiomes.SKELLIGE_MOUNTAINS_PEAKS,
                SKELLIGE_PEAK,
                Terrain.mountains.withHeightScale(6).withNoiseScale(0.89).withBlendFactor(0.05f),
                true,
                SKELLIGE_PILLAR_RADIUS,
                SKELLIGE_PEAK, true, SKELLIGE_BASE, SKELLIGE_PEAK
        ), new TerrainBiomeData(
                WitcherBiomes.SKELLIGE_MOUNTAINS_PEAKS, SurfaceRules.peaks, Layers.stone));

        register(new Color(0x399fcc), new MapImageBiome(
                WitcherBiomes.RIVER, -15,
                Terrain.river
        ), new TerrainBiomeData(
                WitcherBiomes.RIVER, SurfaceRules.river, Layers.stone));
        // 0x8193 is read as 0x008193, since Color(int) takes the low 24 bits as RGB.
        register(new Color(0x8193), new MapImageBiome(
                WitcherBiomes.POND, -13,
                Terrain.river
        ), new TerrainBiomeData(
                WitcherBiomes.POND, SurfaceRules.river, Layers.stone));
        register(new Color(0x28c6cc), new MapImageBiome(
                WitcherBiomes.LAKE, -15,
                Terrain.ocean
        ), new TerrainBiomeData(
                WitcherBiomes.LAKE, SurfaceRules.ocean, Layers.stone));
        register(new Color(0x2a38a3), new MapImageBiome(
                WitcherBiomes.OCEAN, -30,
                Terrain.ocean
        ), new TerrainBiomeData(
                WitcherBiomes.OCEAN, SurfaceRules.ocean, Layers.stone));
        register(new Color(0xd9e0b2), new MapImageBiome(
                WitcherBiomes.BEACH, 6,
                Terrain.beach
        ), new TerrainBiomeData(
                WitcherBiomes.BEACH, SurfaceRules.beach, Layers.beach));

        register(new Color(0x4e4e4e), new MapImageBiome(
                WitcherBiomes.CLIFFS, 45,
                Terrain.cliffs
        ), new TerrainBiomeData(
                WitcherBiomes.CLIFFS, SurfaceRules.cliffs, Layers.stone));

        oceanCoast = new MapImageBiome(
                WitcherBiomes.COAST, -10,
                Terrain.ocean.withBlendFactor(0.1f)
        );
        register(new Color(0x3f4ebe), oceanCoast, new TerrainBiomeData(
                WitcherBiomes.COAST, SurfaceRules.coast, Layers.stone));


        // The groups hold biome keys, not entries, and are filled only after every colour is
        // registered.
        shoresTypes.add(WitcherBiomes.BEACH);
        shoresTypes.add(WitcherBiomes.CLIFFS);
        shoresTypes.add(WitcherBiomes.SKELLIGE_BEACH);

        riverTypes.add(WitcherBiomes.RIVER);
        pondTypes.add(WitcherBiomes.LAKE);
        pondTypes.add(WitcherBiomes.POND);

        oceanTypes.add(WitcherBiomes.OCEAN);
        oceanTypes.add(WitcherBiomes.COAST);

        velenSwampsTypes.add(WitcherBiomes.VELEN_SWAMP);
        velenSwampsTypes.add(WitcherBiomes.VELEN_SWAMP_SURROUND);

        // Must follow the four lists above, because addAll copies what they hold at this point;
        // keys added to them later will not reach waterTypes.
        waterTypes.addAll(riverTypes);
        waterTypes.addAll(oceanTypes);
        waterTypes.addAll(pondTypes);
        waterTypes.addAll(velenSwampsTypes);


    }

    /**
     * Scans every entry for a TerrainBiomeData whose key's m_135782_ value equals the argument;
     * with no match, orElseThrow throws NoSuchElementException. For OCEAN, which of its two
     * records comes first depends on HashMap order.
     */
    public static TerrainBiomeData getTerrainBiomeData(ResourceLocation biome) {
        return mapBiomeEntries.values()
                .stream().map(mapBiomeEntry -> mapBiomeEntry.terrainBiomeData)
                .filter(terrainBiomeData -> terrainBiomeData.getBiomeRegistryKey().m_135782_().equals(biome))
                .findFirst().orElseThrow();
    }

    /**
     * Takes the first entry whose key passes the holder's m_203565_ check, or fallbackBiome. When
     * several entries share a key, as OCEAN does, the entry at (x, z) settles which one is
     * returned, rather than map order. If the key differs from the map at that spot, the scanned
     * result is still returned.
     */
    public static MapImageBiome getFromWorldBiome(Holder<Biome> biomeHolder, int x, int z) {
        MapImageBiome result = mapBiomeEntries.values()
                .stream().map(mapBiomeEntry -> mapBiomeEntry.mapImageBiome)
                .filter(b -> biomeHolder.m_203565_(b.getBiomeKey()))
                .findFirst().orElse(fallbackBiome);

        // Prefer the map's own entry at this position when it shares the same biome key
        MapImageBiome mapBiome = MapManager.getBiomeAt(x, z);
        if (mapBiome.getBiomeKey().equals(result.getBiomeKey()))
            return mapBiome;

        return result;
    }

    /**
     * Same scan as getFromWorldBiome but with no position, so among entries sharing a key the one
     * returned depends on HashMap order.
     */
    public static MapImageBiome getFromHolderBiome(Holder<Biome> biomeHolder) {
        MapImageBiome result = mapBiomeEntries.values()
                .stream().map(mapBiomeEntry -> mapBiomeEntry.mapImageBiome)
                .filter(b -> biomeHolder.m_203565_(b.getBiomeKey()))
                .findFirst().orElse(fallbackBiome);
        return result;
    }

    /**
     * Compares the m_135782_ values of both keys instead of going through a holder; no match gives
     * fallbackBiome.
     */
    public static MapImageBiome getFromResourceKeyBiome(ResourceKey<Biome> biomeHolder) {
        MapImageBiome result = mapBiomeEntries.values()
                .stream().map(mapBiomeEntry -> mapBiomeEntry.mapImageBiome)
                .filter(b -> biomeHolder.m_135782_().equals(b.getBiomeKey().m_135782_()))
                .findFirst().orElse(fallbackBiome);
        return result;
    }

}
