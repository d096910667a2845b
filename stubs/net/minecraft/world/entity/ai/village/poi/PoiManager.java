// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

// The points of interest of a level by position, each with its free tickets (how many more may claim it).
public class PoiManager {
    private final Map<BlockPos, Poi> pois = new HashMap<>();

    private static final class Poi {
        final Holder<PoiType> type;
        int freeTickets;

        Poi(Holder<PoiType> type) {
            this.type = type;
            this.freeTickets = type.m_203334_().maxTickets();
        }
    }

    public Stream<BlockPos> m_27181_(Predicate<Holder<PoiType>> type, BlockPos center, int radius, Occupancy occupancy) {
        return inRange(type, center, radius, occupancy).map(Map.Entry::getKey);
    }

    private Stream<Map.Entry<BlockPos, Poi>> inRange(Predicate<Holder<PoiType>> type, BlockPos center, int radius, Occupancy occupancy) {
        long r2 = (long) radius * radius;
        return pois.entrySet().stream().filter(e -> type.test(e.getValue().type) && occupancy.test(e.getValue()) && e.getKey().m_123331_(center) <= r2);
    }

    // add / remove: a block of a point-of-interest type was placed / taken away there
    public void add(BlockPos pos, Holder<PoiType> type) { pois.put(pos.m_7949_(), new Poi(type)); }
    public void remove(BlockPos pos) { pois.remove(pos); }

    public Optional<Holder<PoiType>> getType(BlockPos pos) { return Optional.ofNullable(pois.get(pos)).map(p -> p.type); }

    // take: claims a ticket of the nearest point of the type that has one free
    public Optional<BlockPos> take(Predicate<Holder<PoiType>> type, BlockPos center, int radius) {
        Optional<Map.Entry<BlockPos, Poi>> nearest = inRange(type, center, radius, Occupancy.HAS_SPACE)
                .min(Comparator.comparingDouble(e -> e.getKey().m_123331_(center)));
        nearest.ifPresent(e -> e.getValue().freeTickets--);
        return nearest.map(Map.Entry::getKey);
    }

    // release: gives a claimed ticket back
    public void release(BlockPos pos) {
        Poi poi = pois.get(pos);
        if (poi != null && poi.freeTickets < poi.type.m_203334_().maxTickets()) poi.freeTickets++;
    }

    public enum Occupancy {
        HAS_SPACE, IS_OCCUPIED, ANY;

        boolean test(Poi poi) {
            return switch (this) {
                case HAS_SPACE -> poi.freeTickets > 0;
                case IS_OCCUPIED -> poi.freeTickets < poi.type.m_203334_().maxTickets();
                case ANY -> true;
            };
        }
    }
}
