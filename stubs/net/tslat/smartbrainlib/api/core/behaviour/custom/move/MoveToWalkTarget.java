// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Walks to the walk target memory (following it as it changes), with no time limit; once there the walk target is
 * forgotten. Stopping stops the walk.
 */
public class MoveToWalkTarget<E extends PathfinderMob> extends ExtendedBehaviour<E> {
    private WalkTarget walkingTo;

    public MoveToWalkTarget() {
        noTimeout();
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_PRESENT));
    }

    @Override
    protected void start(E entity) {
        walk(entity);
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return BrainUtils.hasMemory(entity, MemoryModuleType.f_26370_);
    }

    @Override
    protected void tick(E entity) {
        if (BrainUtils.getMemory(entity, MemoryModuleType.f_26370_) != walkingTo) walk(entity);
        else if (entity.m_21573_().isDone()) BrainUtils.clearMemory(entity, MemoryModuleType.f_26370_);
    }

    private void walk(E entity) {
        WalkTarget walkTarget = walkingTo = BrainUtils.getMemory(entity, MemoryModuleType.f_26370_);
        entity.m_21573_().m_26519_(walkTarget.target().f_82479_, walkTarget.target().f_82480_, walkTarget.target().f_82481_, walkTarget.speedModifier());
    }

    @Override
    protected void stop(E entity) {
        entity.m_21573_().m_26573_();
    }
}
