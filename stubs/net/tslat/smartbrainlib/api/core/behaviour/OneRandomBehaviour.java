// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

/**
 * Runs one child picked at random by weight (1 each unless given) among those that can start. Children of any
 * owner type are accepted (lax generics).
 */
public class OneRandomBehaviour<E extends LivingEntity> extends GroupBehaviour<E> {
    private final List<Integer> weights = new ArrayList<>();

    public OneRandomBehaviour(ExtendedBehaviour<?>... behaviours) {
        super(List.of(behaviours));
        weights.addAll(Collections.nCopies(behaviours.length, 1));
    }

    @SafeVarargs
    public OneRandomBehaviour(Pair<? extends ExtendedBehaviour<?>, Integer>... behaviours) {
        super(Arrays.stream(behaviours).<ExtendedBehaviour<?>>map(Pair::getFirst).toList());
        for (Pair<? extends ExtendedBehaviour<?>, Integer> pair : behaviours) {
            weights.add(pair.getSecond());
        }
    }

    @Override
    protected @Nullable ExtendedBehaviour<E> pickBehaviour(ServerLevel level, E entity) {
        List<Integer> startable = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < behaviours.size(); i++) {
            if (child(i).canStart(level, entity)) {
                startable.add(i);
                total += weights.get(i);
            }
        }
        if (total <= 0) return null;
        int roll = entity.m_217043_().m_188503_(total);
        for (int i : startable) {
            roll -= weights.get(i);
            if (roll < 0) return child(i);
        }
        return null;
    }
}
