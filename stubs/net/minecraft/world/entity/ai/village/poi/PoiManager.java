// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.village.poi;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

// The points of interest of a level by position (free tickets are not tracked).
public class PoiManager {
    private final Map<BlockPos, Holder<PoiType>> pois = new HashMap<>();

    public Stream<BlockPos> m_27181_(Predicate<Holder<PoiType>> type, BlockPos center, int radius, Occupancy occupancy) {
        long r2 = (long) radius * radius;
        return pois.entrySet().stream().filter(e -> type.test(e.getValue()) && e.getKey().m_123331_(center) <= r2).map(Map.Entry::getKey);
    }

    public enum Occupancy { HAS_SPACE, IS_OCCUPIED, ANY }
}
