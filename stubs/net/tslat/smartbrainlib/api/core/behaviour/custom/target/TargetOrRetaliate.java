// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.BiPredicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;
import org.jetbrains.annotations.Nullable;

/**
 * When the mob has no attack target, targets the one that hurt it, else the nearest seen living entity its
 * sensor reported, either only if it may be attacked (alive, not a creative or spectator player, within follow
 * range). When the predicate (owner, target) holds, the mob's allies (mobs of its type within follow range
 * without a target) take the same target.
 */
public class TargetOrRetaliate<E extends Mob> extends ExtendedBehaviour<E> {
    protected BiPredicate<E, Entity> alertAlliesPredicate = (owner, attacker) -> false;
    protected @Nullable LivingEntity toTarget = null;

    public TargetOrRetaliate<E> alertAlliesWhen(BiPredicate<E, Entity> predicate) {
        this.alertAlliesPredicate = predicate;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_ABSENT));
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        TargetingConditions attackable = TargetingConditions.m_148352_().m_26883_(entity.m_21133_(Attributes.f_22277_));
        LivingEntity hurtBy = BrainUtils.getMemory(entity, MemoryModuleType.HURT_BY_ENTITY);
        List<LivingEntity> seen = BrainUtils.getMemory(entity, MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES);
        toTarget = hurtBy != null && attackable.m_26885_(entity, hurtBy) ? hurtBy
                : seen == null ? null : seen.stream().filter(target -> attackable.m_26885_(entity, target)).findFirst().orElse(null);
        return toTarget != null;
    }

    @Override
    protected void start(E entity) {
        BrainUtils.setTargetOfEntity(entity, toTarget);
        if (!alertAlliesPredicate.test(entity, toTarget)) return;
        double range = entity.m_21133_(Attributes.f_22277_);
        for (Mob ally : entity.m_9236_().m_6443_(Mob.class, entity.m_20191_().m_82400_(range),
                mob -> mob != entity && mob.m_6095_() == entity.m_6095_() && !BrainUtils.hasMemory(mob, MemoryModuleType.f_26372_))) {
            BrainUtils.setTargetOfEntity(ally, toTarget);
        }
    }
}
