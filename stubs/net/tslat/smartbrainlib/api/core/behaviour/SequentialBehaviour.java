// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;

/** Runs its children one after the other. */
public class SequentialBehaviour<E extends LivingEntity> extends GroupBehaviour<E> {
    @SafeVarargs
    public SequentialBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        super(List.of(behaviours));
    }
}
