// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/** Remembers the living entity that lately hurt the owner, while it lives. */
public class HurtBySensor<E extends LivingEntity> extends ExtendedSensor<E> {
    @Override
    protected void m_5578_(ServerLevel level, E entity) {
        LivingEntity hurtBy = entity.getLastHurtByMob();
        if (hurtBy != null && hurtBy.m_6084_()) BrainUtils.setMemory(entity, MemoryModuleType.HURT_BY_ENTITY, hurtBy);
        else BrainUtils.clearMemory(entity, MemoryModuleType.HURT_BY_ENTITY);
    }
}
