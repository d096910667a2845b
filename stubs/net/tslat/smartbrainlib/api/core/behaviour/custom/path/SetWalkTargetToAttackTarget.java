// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/** Sets the walk target to the attack target. */
public class SetWalkTargetToAttackTarget<E extends Mob> extends ExtendedBehaviour<E> {
    protected float speedMod = 1;

    public SetWalkTargetToAttackTarget<E> speedMod(float speedMod) {
        this.speedMod = speedMod;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT));
    }
}
