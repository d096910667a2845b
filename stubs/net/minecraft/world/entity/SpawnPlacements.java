// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;

/**
 * Keeps each entity type's placement, heightmap and predicate in one static map read by m_217074_;
 * OR and AND wrap the earlier predicate and keep its placement and heightmap, and REPLACE
 * overwrites all three.
 */
public class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    private record Data(Type placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) { }

    // What Forge's SpawnPlacementRegisterEvent does with each registration: OR/AND join an earlier predicate.
    @SuppressWarnings("unchecked")
    public static <T extends Entity> void register(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate, SpawnPlacementRegisterEvent.Operation operation) {
        Data old = DATA.get(type);
        SpawnPredicate<T> combined = predicate;
        if (old != null && operation != SpawnPlacementRegisterEvent.Operation.REPLACE) {
            SpawnPredicate<T> first = (SpawnPredicate<T>) old.predicate();
            combined = operation == SpawnPlacementRegisterEvent.Operation.OR
                    ? (t, l, s, p, r) -> first.m_217080_(t, l, s, p, r) || predicate.m_217080_(t, l, s, p, r)
                    : (t, l, s, p, r) -> first.m_217080_(t, l, s, p, r) && predicate.m_217080_(t, l, s, p, r);
            placement = old.placement();
            heightmap = old.heightmap();
        }
        DATA.put(type, new Data(placement, heightmap, combined));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Data data = DATA.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate()).m_217080_(type, level, spawnType, pos, random);
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }

    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS }
}
