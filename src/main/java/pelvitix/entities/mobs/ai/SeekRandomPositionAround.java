package pelvitix.entities.mobs.ai;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.harpy.HarpyEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Idle wandering tied to a fixed point instead of the mob's current position: each run picks a
 * random free spot within the radii of that point and paths there. The point is a harpy's
 * originPosition, or the mob's own position for any other mob.
 */
public class SeekRandomPositionAround<E extends PathfinderMob> extends ExtendedBehaviour<E> {
    private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = List.of(
            Pair.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT));

    protected int radiusXZ = 10;
    protected int radiusY = 7;
    protected float speedModifier = 1.0F;

    public SeekRandomPositionAround<E> setRadius(int radiusXZ, int radiusY) {
        this.radiusXZ = radiusXZ;
        this.radiusY = radiusY;
        return this;
    }

    public SeekRandomPositionAround<E> speedModifier(float speedModifier) {
        this.speedModifier = speedModifier;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void start(E entity) {
        BlockPos pos = findPosition(entity);
        if (pos != null) {
            entity.m_21573_().m_26519_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, this.speedModifier);
        }
    }

    /**
     * Up to ten tries for an air block inside the box around the centre; null when none is found.
     */
    protected BlockPos findPosition(E entity) {
        BlockPos center = entity instanceof HarpyEntity harpy && harpy.originPosition != null ? harpy.originPosition : entity.m_20183_();
        for (int i = 0; i < 10; i++) {
            BlockPos pos = center.m_7918_(
                    entity.m_217043_().m_216339_(-this.radiusXZ, this.radiusXZ),
                    entity.m_217043_().m_216339_(-this.radiusY, this.radiusY),
                    entity.m_217043_().m_216339_(-this.radiusXZ, this.radiusXZ));
            if (entity.m_9236_().m_8055_(pos).m_60795_()) {
                return pos;
            }
        }
        return null;
    }
}
