// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.HeldBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;
import org.jetbrains.annotations.Nullable;

/** A held attack with no built-in condition; it may require an attack target, which it keeps on starting. */
public class ConditionlessHeldAttack<E extends LivingEntity> extends HeldBehaviour<E> {
    protected boolean requireTarget = false;
    protected @Nullable LivingEntity target = null;

    public ConditionlessHeldAttack<E> requiresTarget() {
        this.requireTarget = true;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return requireTarget ? List.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT)) : List.of();
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        target = BrainUtils.getTargetOfEntity(entity);
        return !requireTarget || target != null;
    }
}
