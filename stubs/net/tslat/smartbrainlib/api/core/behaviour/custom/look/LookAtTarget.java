// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.look;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/** Turns head and body towards the look target while there is one, and forgets it when done. */
public class LookAtTarget<E extends Mob> extends ExtendedBehaviour<E> {
    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26371_, MemoryStatus.VALUE_PRESENT));
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return BrainUtils.hasMemory(entity, MemoryModuleType.f_26371_);
    }

    @Override
    protected void tick(E entity) {
        Vec3 spot = BrainUtils.getMemory(entity, MemoryModuleType.f_26371_);
        entity.m_7618_(EntityAnchorArgument.Anchor.EYES, spot);
        entity.f_20885_ = entity.f_20883_ = entity.m_146908_();
    }

    @Override
    protected void stop(E entity) {
        BrainUtils.clearMemory(entity, MemoryModuleType.f_26371_);
    }
}
