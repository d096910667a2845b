// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

/**
 * A behaviour set up by chaining. It starts once its cooldown has passed, when its memory requirements, its start
 * condition and its extra start conditions hold: the start callback runs, then start. Each tick after, it goes on
 * while it should keep running (by default it does its work on starting and is done), its stop condition is false
 * and its run time (60 ticks unless set) lasts; on stopping, stop runs, then the stop callback, and the cooldown
 * begins.
 */
public abstract class ExtendedBehaviour<E extends LivingEntity> extends Behavior<E> {
    protected Predicate<E> startCondition = entity -> true;
    protected Predicate<E> stopCondition = entity -> false;
    protected Consumer<E> taskStartCallback = entity -> {
    };
    protected Consumer<E> taskStopCallback = entity -> {
    };
    protected ToIntFunction<E> runtimeProvider = entity -> 60;
    protected ToIntFunction<E> cooldownProvider = entity -> 0;
    private long endTime;
    private long cooldownEnd;

    protected ExtendedBehaviour() {
        super(Map.of());
    }

    public ExtendedBehaviour<E> startCondition(Predicate<E> startCondition) {
        this.startCondition = startCondition;
        return this;
    }

    public ExtendedBehaviour<E> stopIf(Predicate<E> stopCondition) {
        this.stopCondition = stopCondition;
        return this;
    }

    public ExtendedBehaviour<E> whenStarting(Consumer<E> callback) {
        this.taskStartCallback = callback;
        return this;
    }

    public ExtendedBehaviour<E> whenStopping(Consumer<E> callback) {
        this.taskStopCallback = callback;
        return this;
    }

    public ExtendedBehaviour<E> runFor(ToIntFunction<E> runtimeProvider) {
        this.runtimeProvider = runtimeProvider;
        return this;
    }

    public ExtendedBehaviour<E> cooldownFor(ToIntFunction<E> cooldownProvider) {
        this.cooldownProvider = cooldownProvider;
        return this;
    }

    public ExtendedBehaviour<E> noTimeout() {
        return runFor(entity -> Integer.MAX_VALUE);
    }

    @Override
    public boolean canStart(ServerLevel level, E entity) {
        return level.m_46467_() >= cooldownEnd && hasRequiredMemories(entity) && startCondition.test(entity) && m_6114_(level, entity);
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        return true;
    }

    @Override
    protected boolean hasRequiredMemories(E entity) {
        for (Pair<MemoryModuleType<?>, MemoryStatus> requirement : getMemoryRequirements()) {
            if (!entity.m_6274_().checkMemory(requirement.getFirst(), requirement.getSecond())) return false;
        }
        return true;
    }

    @Override
    protected void start(ServerLevel level, E entity, long gameTime) {
        endTime = gameTime + runtimeProvider.applyAsInt(entity);
        taskStartCallback.accept(entity);
        start(entity);
    }

    @Override
    protected boolean canStillUse(ServerLevel level, E entity, long gameTime) {
        return shouldKeepRunning(entity) && !stopCondition.test(entity);
    }

    @Override
    protected boolean timedOut(long gameTime) {
        return gameTime > endTime;
    }

    @Override
    protected void tick(ServerLevel level, E entity, long gameTime) {
        tick(entity);
    }

    @Override
    protected void stop(ServerLevel level, E entity, long gameTime) {
        cooldownEnd = gameTime + cooldownProvider.applyAsInt(entity);
        stop(entity);
        taskStopCallback.accept(entity);
    }

    protected void start(E entity) {
    }

    protected boolean shouldKeepRunning(E entity) {
        return false;
    }

    protected void tick(E entity) {
    }

    protected void stop(E entity) {
    }

    protected abstract List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements();
}
