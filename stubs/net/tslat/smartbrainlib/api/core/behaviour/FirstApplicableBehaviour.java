// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

/** Runs the first child, in order, that can start. Children of any owner type are accepted (lax generics). */
public class FirstApplicableBehaviour<E extends LivingEntity> extends GroupBehaviour<E> {
    public FirstApplicableBehaviour(ExtendedBehaviour<?>... behaviours) {
        super(List.of(behaviours));
    }

    @Override
    protected @Nullable ExtendedBehaviour<E> pickBehaviour(ServerLevel level, E entity) {
        for (int i = 0; i < behaviours.size(); i++) {
            if (child(i).canStart(level, entity)) return child(i);
        }
        return null;
    }
}
