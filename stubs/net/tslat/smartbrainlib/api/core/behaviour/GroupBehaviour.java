// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import org.jetbrains.annotations.Nullable;

/**
 * A behaviour made of child behaviours, kept in order. It can start when, besides its own conditions, its rule
 * picks a child that can start; starting it starts that child (after the group's own start callback); it runs
 * while the child runs, and stopping it stops the child (before the group's own stop callback).
 */
public abstract class GroupBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected final List<ExtendedBehaviour<?>> behaviours;
    protected @Nullable ExtendedBehaviour<E> runningBehaviour;

    protected GroupBehaviour(List<ExtendedBehaviour<?>> behaviours) {
        this.behaviours = behaviours;
    }

    /** The child the group's rule picks to run now, among those that can start; null if none. */
    protected abstract @Nullable ExtendedBehaviour<E> pickBehaviour(ServerLevel level, E entity);

    @SuppressWarnings("unchecked")
    protected ExtendedBehaviour<E> child(int index) {
        return (ExtendedBehaviour<E>) behaviours.get(index);
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        runningBehaviour = pickBehaviour(level, entity);
        return runningBehaviour != null;
    }

    @Override
    protected void start(ServerLevel level, E entity, long gameTime) {
        super.start(level, entity, gameTime);
        runningBehaviour.begin(level, entity, gameTime);
    }

    @Override
    protected void tick(ServerLevel level, E entity, long gameTime) {
        runningBehaviour.tickOrStop(level, entity, gameTime);
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return runningBehaviour != null && runningBehaviour.isRunning();
    }

    @Override
    protected void stop(ServerLevel level, E entity, long gameTime) {
        if (runningBehaviour != null && runningBehaviour.isRunning()) runningBehaviour.doStop(level, entity, gameTime);
        super.stop(level, entity, gameTime);
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of();
    }
}
