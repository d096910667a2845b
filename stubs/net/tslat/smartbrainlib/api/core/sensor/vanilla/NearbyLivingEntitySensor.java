// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiPredicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Senses the other living entities within range that pass the predicate (target, owner) and that the owner sees,
 * nearest first.
 */
public class NearbyLivingEntitySensor<E extends LivingEntity> extends ExtendedSensor<E> {
    protected BiPredicate<LivingEntity, E> predicate = (target, entity) -> true;

    public NearbyLivingEntitySensor<E> setPredicate(BiPredicate<LivingEntity, E> predicate) {
        this.predicate = predicate;
        return this;
    }

    @Override
    protected void m_5578_(ServerLevel level, E entity) {
        double range = range(entity);
        List<LivingEntity> nearby = level.m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(range),
                        target -> target != entity && target.m_6084_() && target.m_20280_(entity) <= range * range && predicate.test(target, entity))
                .stream().sorted(Comparator.comparingDouble(entity::m_20280_)).toList();
        BrainUtils.setMemory(entity, MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES, nearby.stream().filter(entity::m_142582_).toList());
    }
}
