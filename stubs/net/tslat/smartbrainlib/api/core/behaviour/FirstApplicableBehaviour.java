// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;

/** Runs the first child that can start. Children of any owner type are accepted (lax generics). */
public class FirstApplicableBehaviour<E extends LivingEntity> extends GroupBehaviour<E> {
    public FirstApplicableBehaviour(ExtendedBehaviour<?>... behaviours) {
        super(List.of(behaviours));
    }
}
