/*
 * Evicts cached sector and height tiles that no player currently occupies. It runs from the server
 * tick handler every 6000 ticks of the witcher dimension's game time. It computes each player's
 * sector with MapManager.getSector and parses sector numbers back out of MapLoader's cache keys,
 * so the key formats in both classes must agree.
 */
package pelvitix.test.map;

import pelvitix.WitcherWorld;

import java.awt.Point;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;

public class SectorCacheManager {
    /**
     * At the standard 20 ticks per second this is five minutes.
     */
    private static final long CLEAN_INTERVAL_TICKS = 6000;

    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is counted, so each tick can trigger at most one cleanup.
        if(event.phase == TickEvent.Phase.END && event.getServer() != null) {
            long gameTime = event.getServer().m_129880_(WitcherWorld.witcherDimension).m_46467_();
            // Runs only when the game time is an exact multiple of the interval; time 0 also
            // matches.
            if (gameTime % CLEAN_INTERVAL_TICKS == 0) {
                cleanUnusedSectors(event.getServer());
            }
        }
    }

    private static void cleanUnusedSectors(MinecraftServer server) {
        try {
            Set<Point> occupiedSectors = new HashSet<>();

            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                if(player.m_284548_() == null) continue;
                if (player.m_284548_() != server.m_129880_(WitcherWorld.witcherDimension)) continue;

                Point sector = MapManager.getSector(player.m_146903_(), player.m_146907_());
                occupiedSectors.add(sector);
            }

            // Removing keys while iterating a ConcurrentHashMap key set does not throw. Only the
            // exact sector a player stands in is kept; neighbouring tiles are evicted and read
            // again from disk on their next use.
            MapLoader.cache.keySet().forEach(key -> {
                Point sector = parseSectorFromKey(key, false);
                // A key that cannot be parsed yields null and is never evicted.
                if (sector != null && !occupiedSectors.contains(sector)) {
                    MapLoader.cache.remove(key);
                }
            });

            MapLoader.heightCache.keySet().forEach(key -> {
                Point sector = parseSectorFromKey(key, true);
                if (sector != null && !occupiedSectors.contains(sector)) {
                    MapLoader.heightCache.remove(key);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "sector_12_7.png" becomes "12_7" and parses to (12, 7), and "height_sector_3_4.png" with
     * isHeight gives (3, 4). "sector_-1_2.png" parses to (-1, 2). Any failure, such as too few
     * parts, returns null.
     */
    private static Point parseSectorFromKey(String key, boolean isHeight) {
        try {
            String prefix = isHeight ? "height_sector_" : "sector_";
            String clean = key.replace(prefix, "").replace(".png", "");
            String[] parts = clean.split("_");
            int x = Integer.parseInt(parts[0]);
            int z = Integer.parseInt(parts[1]);
            return new Point(x, z);
        } catch (Exception e) {
            return null;
        }
    }
}
