// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;

/** A behaviour whose action comes delayTime ticks after it starts. */
public abstract class DelayedBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected final int delayTime;
    protected Consumer<E> delayedCallback = entity -> {
    };

    protected DelayedBehaviour(int delayTicks) {
        this.delayTime = delayTicks;
    }

    public DelayedBehaviour<E> whenActivating(Consumer<E> callback) {
        this.delayedCallback = callback;
        return this;
    }

    protected void doDelayedAction(E entity) {
        delayedCallback.accept(entity);
    }
}
