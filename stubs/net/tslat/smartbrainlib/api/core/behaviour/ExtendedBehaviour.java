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

/** A behaviour that keeps its callbacks and timings; the brain's AI loop that would run it is not rebuilt. */
public abstract class ExtendedBehaviour<E extends LivingEntity> extends Behavior<E> {
    protected Predicate<E> startCondition = entity -> true;
    protected Predicate<E> stopCondition = entity -> false;
    protected Consumer<E> taskStartCallback = entity -> {
    };
    protected Consumer<E> taskStopCallback = entity -> {
    };
    protected ToIntFunction<E> runtimeProvider = entity -> 60;
    protected ToIntFunction<E> cooldownProvider = entity -> 0;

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
    protected boolean m_6114_(ServerLevel level, E entity) {
        return true;
    }

    protected void start(E entity) {
    }

    protected abstract List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements();
}
