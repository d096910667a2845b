// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

/**
 * Runs its children one after the other: it starts when the first can, and when a child stops the next one starts
 * if it can; the sequence ends after the last child, or when the next one can't start.
 */
public class SequentialBehaviour<E extends LivingEntity> extends GroupBehaviour<E> {
    private int index;

    @SafeVarargs
    public SequentialBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        super(List.of(behaviours));
    }

    @Override
    protected @Nullable ExtendedBehaviour<E> pickBehaviour(ServerLevel level, E entity) {
        index = 0;
        return child(0).canStart(level, entity) ? child(0) : null;
    }

    @Override
    protected void tick(ServerLevel level, E entity, long gameTime) {
        super.tick(level, entity, gameTime);
        if (!runningBehaviour.isRunning() && index + 1 < behaviours.size() && child(index + 1).canStart(level, entity)) {
            runningBehaviour = child(++index);
            runningBehaviour.begin(level, entity, gameTime);
        }
    }
}
