// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;

/** Runs one child picked at random by weight. Children of any owner type are accepted (lax generics). */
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
}
