/*
 * Checks the map files unpacked at the game's start and MapManager's lookups over them: world and
 * map pixel conversion both ways, biome by map colour, height map colour and the ocean off the
 * map. A second test fills the tile caches and ticks the server until the cache cleanup drops
 * sectors with no player in them.
 */
package pelvitix.test.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.WitcherWorld;
import pelvitix.network.TpPacket;
import pelvitix.test.WitcherBiomes;

/** The map data the start unpacks (tiles, height map) and the lookups over it. */
class MapDataTest {

    @Test
    void theUnpackedTilesAndHeightMapAnswerForTheMapsPixels() throws IOException {
        // Only for its side effect: starting the game unpacks the data files read below.
        TestGame.get();
        BufferedImage map = ImageIO.read(new File(MapLoader.DATA_FOLDER, "map.png"));
        BufferedImage heights = ImageIO.read(new File(MapLoader.DATA_FOLDER, "height/height_map.png"));
        assertTrue(new File(MapLoader.DATA_FOLDER, "paths.png").isFile());
        assertTrue(new File(MapLoader.DATA_FOLDER, "tiles/sector_99_99.png").isFile());
        assertTrue(new File(MapLoader.DATA_FOLDER, "height/height_sector_99_99.png").isFile());

        // Velen's lake, forest and swamp, Redania, the open sea and the Skellige island's peak (x and z differ)
        int[][] pixels = {{150, 50}, {150, 900}, {500, 300}, {850, 800}, {1850, 550}, {550, 1850}, {2250, 2250}};
        for (int[] pixel : pixels) {
            Point world = MapManager.mapPixelToWorld(pixel[0], pixel[1]);
            // A point 100 and 150 blocks inside the pixel's area must still map back to the same
            // pixel.
            world.translate(100, 150);
            assertEquals(new Point(pixel[0], pixel[1]), MapManager.worldToMapPixel(world.x, world.y));
            assertEquals(MapBiomeRegistryPool.getByColor(map.getRGB(pixel[0], pixel[1])), MapManager.getBiomeAt(world.x, world.y));
            // Only the RGB bits are compared, since the alpha byte may differ.
            assertEquals(heights.getRGB(pixel[0], pixel[1]) & 0xFFFFFF, MapManager.getHeightMapColor(world.x, world.y).getRGB() & 0xFFFFFF);
        }
        assertEquals(WitcherBiomes.REDANIA, MapManager.getBiomeAt(616700, 183400).getBiomeKey());
        // Inside a region the height map's red channel is the biome's base height (Redania: 10 over 60)
        int red = MapManager.getHeightMapColor(616700, 183400).getRed();
        // −100 + 70/255 × 400 ≈ 9.8, so only red 70 is within the tolerance of 1.
        assertEquals(10, -100 + red / 255.0 * 400, 1.0);
        // Off the map: the ocean
        assertEquals(MapBiomeRegistryPool.fallbackBiome, MapManager.getBiomeAt(-1, 5000));
    }

    @Test
    void serverTicksDropTheCachedTilesOfSectorsNoPlayerIsIn() {
        Main game = TestGame.get();
        ServerLevel startLevel = game.player.m_284548_();
        Vec3 startPos = game.player.m_20182_();
        ServerLevel witcher = game.server.m_129880_(WitcherWorld.witcherDimension);
        try {
            TpPacket.teleportPlayerToMe(game.player, new Vector3d(50010, 0, 16900), false);
            MapManager.getBiomeAt(50010, 16900);
            MapManager.getBiomeAt(750000, 750000);
            MapManager.getHeightMapColor(750000, 750000);
            // sector_99_99 and the 3000-px map give 30 pixels a sector: pixel 2250 is sector 75
            // and the player's pixel (150, 50) is sector 5_1.
            assertTrue(MapLoader.cache.containsKey("sector_75_75.png"));
            // do-while ticks at least once, so a start already on a multiple of 6000 still waits
            // for the next one.
            do {
                game.tick();
            } while (witcher.m_46467_() % 6000 != 0);
            assertFalse(MapLoader.cache.containsKey("sector_75_75.png"));
            assertFalse(MapLoader.heightCache.containsKey("height_sector_75_75.png"));
            assertTrue(MapLoader.cache.containsKey("sector_5_1.png"));
            assertTrue(MapLoader.heightCache.containsKey("height_sector_5_1.png"));
        } finally {
            game.player.m_8999_(startLevel, startPos.f_82479_, startPos.f_82480_, startPos.f_82481_, 0, 0);
        }
    }
}
