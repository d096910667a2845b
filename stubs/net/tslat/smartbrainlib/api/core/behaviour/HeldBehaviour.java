// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.function.Predicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/**
 * A behaviour that runs its tick callback each tick for as long as it is held (the callback returning false ends
 * it); the running time counts its ticks from 0.
 */
public abstract class HeldBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected Predicate<E> tickCallback = entity -> true;
    protected int runningTime;
    private boolean released;

    public HeldBehaviour<E> onTick(Predicate<E> tickCallback) {
        this.tickCallback = tickCallback;
        return this;
    }

    protected int getRunningTime() {
        return runningTime;
    }

    @Override
    protected void start(ServerLevel level, E entity, long gameTime) {
        runningTime = 0;
        released = false;
        super.start(level, entity, gameTime);
    }

    @Override
    protected void tick(ServerLevel level, E entity, long gameTime) {
        super.tick(level, entity, gameTime);
        if (!tickCallback.test(entity)) released = true;
        runningTime++;
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return !released;
    }
}
