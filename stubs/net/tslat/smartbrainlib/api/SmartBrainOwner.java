// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/** A mob whose brain comes from a SmartBrainProvider built from these sensors and behaviour groups. */
public interface SmartBrainOwner<T extends LivingEntity> {
    List<? extends ExtendedSensor<? extends T>> getSensors();

    BrainActivityGroup<? extends T> getCoreTasks();

    BrainActivityGroup<? extends T> getIdleTasks();

    BrainActivityGroup<? extends T> getFightTasks();

    @SuppressWarnings("unchecked")
    default void tickBrain(T entity) {
        if (entity.m_9236_() instanceof ServerLevel level) {
            ((Brain<T>) entity.m_6274_()).m_21865_(level, entity);
        }
    }
}
