// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.misc;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/** Runs the given callback when it starts. */
public class CustomBehaviour<E extends LivingEntity> extends ExtendedBehaviour<E> {
    private final Consumer<E> callback;

    public CustomBehaviour(Consumer<E> callback) {
        this.callback = callback;
    }

    @Override
    protected void start(E entity) {
        callback.accept(entity);
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of();
    }
}
