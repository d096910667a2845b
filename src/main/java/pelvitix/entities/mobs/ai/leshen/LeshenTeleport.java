package pelvitix.entities.mobs.ai.leshen;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.noonwraith.ai.NoonRandomTeleport;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Once the delay (the sinking animation) has passed, the entity turns invisible and invulnerable
 * and is moved onto the surface within 10 blocks of its target. It stays hidden until its owner
 * makes it visible again (the leshen does so when its attack timer runs out).
 */
public class LeshenTeleport<E extends LivingEntity> extends DelayedBehaviour<E> {
    private static final int SPREAD = 10;
    private static final int ATTEMPTS = 16;

    protected boolean requireTarget = false;
    protected LivingEntity target = null;

    public LeshenTeleport(int delayTicks) {
        super(delayTicks);
    }

    public LeshenTeleport<E> requiresTarget() {
        this.requireTarget = true;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return this.requireTarget ? List.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT)) : List.of();
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        this.target = BrainUtils.getTargetOfEntity(entity);
        return !this.requireTarget || this.target != null;
    }

    @Override
    protected void doDelayedAction(E entity) {
        if (entity.m_9236_() instanceof ServerLevel level && this.target != null) {
            entity.m_6842_(true);
            entity.m_20331_(true);
            // Each try picks a new surface spot; if all fail the entity stays where it is.
            for (int i = 0; i < ATTEMPTS; i++) {
                if (NoonRandomTeleport.randomTeleport(level, entity, this.target, SPREAD)) {
                    break;
                }
            }
        }
        super.doDelayedAction(entity);
    }
}
