/*
 * Keeps the owner's attack target from the start check to the end of the delay, then places a
 * LeshenRoots at that target's coordinates and passes the target to it. The target is captured
 * once, in m_6114_, so a brain target change during the delay does not redirect the roots. The
 * position is read late, so the roots land where the target has moved to. requiresTarget makes
 * both the memory requirement and the start check demand a target; without it the behaviour can
 * start with none and then spawns nothing.
 */
package pelvitix.entities.mobs.ai.leshen;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.leshen.LeshenRoots;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Once the delay (the casting animation) has passed, roots grow under the target where it stands
 * at that moment; they hold and hurt whoever is in their block.
 */
public class RootsAttack<E extends LivingEntity> extends DelayedBehaviour<E> {
    protected boolean requireTarget = false;
    protected LivingEntity target = null;

    public RootsAttack(int delayTicks) {
        super(delayTicks);
    }

    public RootsAttack<E> requiresTarget() {
        this.requireTarget = true;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        // An empty list sets no memory condition on starting, so only m_6114_ decides whether the
        // behaviour runs.
        return this.requireTarget ? List.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT)) : List.of();
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        // Stored so that doDelayedAction, which runs delayTicks later, acts on this same entity.
        this.target = BrainUtils.getTargetOfEntity(entity);
        return !this.requireTarget || this.target != null;
    }

    @Override
    protected void doDelayedAction(E entity) {
        // The spawn is skipped if the stored target is gone or fails m_6084_ when the delay ends;
        // super is still called below, so the behaviour's own completion runs either way.
        if (!entity.m_9236_().f_46443_ && this.target != null && this.target.m_6084_()) {
            LeshenRoots roots = new LeshenRoots(entity.m_9236_());
            // Coordinates are read now, not at start, so the roots follow a target that moved
            // during the delay.
            roots.m_6034_(this.target.m_20185_(), this.target.m_20186_(), this.target.m_20189_());
            roots.setTarget(this.target.m_20148_());
            entity.m_9236_().m_7967_(roots);
        }
        super.doDelayedAction(entity);
    }
}
