// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.function.BiPredicate;
import net.minecraft.world.entity.LivingEntity;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/** Senses nearby living entities that pass the predicate (target, owner). */
public class NearbyLivingEntitySensor<E extends LivingEntity> extends ExtendedSensor<E> {
    protected BiPredicate<LivingEntity, E> predicate = (target, entity) -> true;

    public NearbyLivingEntitySensor<E> setPredicate(BiPredicate<LivingEntity, E> predicate) {
        this.predicate = predicate;
        return this;
    }
}
