// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/** The brain provider of a SmartBrainOwner: makes a SmartBrain of the owner's sensors and behaviour groups. */
public class SmartBrainProvider<E extends LivingEntity & SmartBrainOwner<?>> extends Brain.Provider<E> {
    private final List<? extends ExtendedSensor<?>> sensors;
    private final List<BrainActivityGroup<?>> taskGroups;

    public SmartBrainProvider(E owner) {
        this.sensors = owner.getSensors();
        this.taskGroups = List.of(owner.getCoreTasks(), owner.getIdleTasks(), owner.getFightTasks());
    }

    @Override
    public Brain<E> m_22073_() {
        return new SmartBrain<>(sensors, taskGroups);
    }
}
