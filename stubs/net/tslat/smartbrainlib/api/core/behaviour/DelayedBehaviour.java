// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.function.Consumer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/** A behaviour whose action comes delayTime ticks after it starts; it runs until then. */
public abstract class DelayedBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected final int delayTime;
    protected Consumer<E> delayedCallback = entity -> {
    };
    private long actionTime;
    private boolean acted;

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

    @Override
    protected void start(ServerLevel level, E entity, long gameTime) {
        actionTime = gameTime + delayTime;
        acted = false;
        super.start(level, entity, gameTime);
    }

    @Override
    protected void tick(ServerLevel level, E entity, long gameTime) {
        super.tick(level, entity, gameTime);
        if (!acted && gameTime >= actionTime) {
            acted = true;
            doDelayedAction(entity);
        }
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return !acted;
    }
}
