// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.sensor;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.sensing.Sensor;

/** A sensor of a SmartBrainLib brain; the vanilla-like sensors sense within the owner's follow range. */
public abstract class ExtendedSensor<E extends LivingEntity> extends Sensor<E> {
    protected double range(E entity) {
        return entity.m_21133_(Attributes.f_22277_);
    }
}
