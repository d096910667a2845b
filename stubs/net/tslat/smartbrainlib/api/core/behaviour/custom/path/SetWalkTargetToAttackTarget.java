// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Looks at the attack target and sets the walk target to where it is, at the speed factor; once the target is in
 * melee reach the walk target is dropped instead.
 */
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

    @Override
    protected void start(E entity) {
        LivingEntity target = BrainUtils.getTargetOfEntity(entity);
        BrainUtils.setMemory(entity, MemoryModuleType.f_26371_, target.m_146892_());
        if (AnimatableMeleeAttack.isInReach(entity, target)) BrainUtils.clearMemory(entity, MemoryModuleType.f_26370_);
        else BrainUtils.setMemory(entity, MemoryModuleType.f_26370_, new WalkTarget(target.m_20182_(), speedMod));
    }
}
