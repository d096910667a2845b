/*
 * SmartBrainLib sensor that looks up kikimore-egg points of interest within 16 blocks of the
 * entity. It pairs each with its current block state, orders them nearest first, and stores the
 * list in NEARBY_BLOCKS for the brain's behaviours to read. When no egg is found the memory is
 * cleared instead, so a stale list never outlives the eggs.
 */
package pelvitix.entities.mobs.ai.kikimore;

import com.mojang.datafixers.util.Pair;

import pelvitix.init.ModPOI;
import pelvitix.init.ModSensors;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.block.state.BlockState;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Finds the kikimore eggs (the kikimore_egg point of interest) within 16 blocks and remembers them
 * in NEARBY_BLOCKS, nearest first; the memory is cleared when there are none.
 */
public class KikimoreEggSensor<E extends LivingEntity> extends ExtendedSensor<E> {
    /**
     * Search radius in blocks around the entity's block position.
     */
    private static final int RADIUS = 16;

    public List<MemoryModuleType<?>> memoriesUsed() {
        return List.of(SBLMemoryTypes.NEARBY_BLOCKS.get());
    }

    public SensorType<? extends ExtendedSensor<?>> type() {
        return ModSensors.KIKIMORE_EGG_SENSOR.get();
    }

    @Override
    protected void m_5578_(ServerLevel level, E entity) {
        BlockPos origin = entity.m_20183_();
        // Occupancy ANY counts every egg point regardless of whether something has claimed it.
        // Sorting uses squared distance, which gives the same order as true distance.
        List<Pair<BlockPos, BlockState>> eggs = level.m_8904_()
                .m_27181_(holder -> holder.m_203334_() == ModPOI.KIKIMORE_EGG.get(), origin, RADIUS, PoiManager.Occupancy.ANY)
                .sorted(Comparator.comparingDouble(pos -> pos.m_123331_(origin)))
                .map(pos -> Pair.of(pos, level.m_8055_(pos)))
                .toList();

        // An empty result clears the memory rather than storing an empty list, so behaviours can
        // check for the memory's presence alone.
        if (eggs.isEmpty()) {
            BrainUtils.clearMemory(entity, SBLMemoryTypes.NEARBY_BLOCKS.get());
        } else {
            // The list is forgotten after 100 ticks unless a later scan replaces it first.
            BrainUtils.setForgettableMemory(entity, SBLMemoryTypes.NEARBY_BLOCKS.get(), eggs, 100);
        }
    }
}
