// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.ToIntFunction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;
import org.jetbrains.annotations.Nullable;

/**
 * A melee hit delayed to match its animation: it starts on a seen attack target in reach; after the delay the
 * mob swings and hits the target if it is still in reach, and the attack cools down for the interval.
 */
public class AnimatableMeleeAttack<E extends Mob> extends DelayedBehaviour<E> {
    protected ToIntFunction<E> attackIntervalSupplier = entity -> 20;
    protected @Nullable LivingEntity target = null;

    public AnimatableMeleeAttack(int delayTicks) {
        super(delayTicks);
    }

    public AnimatableMeleeAttack<E> attackInterval(ToIntFunction<E> attackIntervalSupplier) {
        this.attackIntervalSupplier = attackIntervalSupplier;
        return this;
    }

    /** Whether the target is within the attacker's melee reach: (twice its width) squared plus the target's width. */
    public static boolean isInReach(LivingEntity attacker, LivingEntity target) {
        double reach = attacker.m_20205_() * 2.0F * attacker.m_20205_() * 2.0F + target.m_20205_();
        return attacker.m_20280_(target) <= reach;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT), Pair.of(MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        target = BrainUtils.getTargetOfEntity(entity);
        return target != null && entity.m_21574_().m_148306_(target) && isInReach(entity, target);
    }

    @Override
    protected void start(E entity) {
        entity.m_21391_(target, 30.0F, 30.0F);
    }

    @Override
    protected void doDelayedAction(E entity) {
        BrainUtils.setForgettableMemory(entity, MemoryModuleType.f_26373_, true, attackIntervalSupplier.applyAsInt(entity));
        if (target.m_6084_() && isInReach(entity, target)) {
            entity.m_6674_(InteractionHand.MAIN_HAND);
            entity.m_7327_(target);
        }
        super.doDelayedAction(entity);
    }
}
