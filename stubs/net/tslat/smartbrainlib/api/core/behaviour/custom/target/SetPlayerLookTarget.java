// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Sets the look target to a nearby player. Lax generics: E names the owner, but the callbacks see it as a
 * LivingEntity (the mod's stop predicates test it against Player).
 */
public class SetPlayerLookTarget<E extends LivingEntity> extends ExtendedBehaviour<LivingEntity> {
    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26371_, MemoryStatus.VALUE_ABSENT));
    }
}
