// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;

/** A behaviour that runs its tick callback for as long as it is held (the callback returning false ends it). */
public abstract class HeldBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected Predicate<E> tickCallback = entity -> true;
    protected int runningTime;

    public HeldBehaviour<E> onTick(Predicate<E> tickCallback) {
        this.tickCallback = tickCallback;
        return this;
    }

    protected int getRunningTime() {
        return runningTime;
    }
}
