// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.sensor;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.sensing.Sensor;

/** A sensor that keeps its settings; sensing itself (the brain's AI loop) is not rebuilt. */
public abstract class ExtendedSensor<E extends LivingEntity> extends Sensor<E> {
}
