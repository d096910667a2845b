// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/** Sets the look target to a random spot around the mob's eyes (within 4 blocks), when it has none. */
public class SetRandomLookTarget<E extends Mob> extends ExtendedBehaviour<E> {
    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26371_, MemoryStatus.VALUE_ABSENT));
    }

    @Override
    protected void start(E entity) {
        Vec3 spot = entity.m_146892_().m_82520_(entity.m_217043_().m_188500_() * 8 - 4, entity.m_217043_().m_188500_() * 2 - 1, entity.m_217043_().m_188500_() * 8 - 4);
        BrainUtils.setMemory(entity, MemoryModuleType.f_26371_, spot);
    }
}
