// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

/** A behaviour made of child behaviours, kept in order. */
public abstract class GroupBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    protected final List<ExtendedBehaviour<?>> behaviours;

    protected GroupBehaviour(List<ExtendedBehaviour<?>> behaviours) {
        this.behaviours = behaviours;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of();
    }
}
