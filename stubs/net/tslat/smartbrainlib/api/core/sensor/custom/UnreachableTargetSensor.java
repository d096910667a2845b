// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.sensor.custom;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Remembers when the owner's attack target can't be reached: a walking owner keeps its height, so a target more
 * than a block above or below it is out of its way.
 */
public class UnreachableTargetSensor<E extends LivingEntity> extends ExtendedSensor<E> {
    @Override
    protected void m_5578_(ServerLevel level, E entity) {
        LivingEntity target = BrainUtils.getMemory(entity, MemoryModuleType.f_26372_);
        PathNavigation navigation = entity instanceof Mob mob ? mob.m_21573_() : null;
        boolean walks = navigation != null && !(navigation instanceof FlyingPathNavigation);
        if (target != null && walks && Math.abs(target.m_20186_() - entity.m_20186_()) > 1.0) {
            BrainUtils.setMemory(entity, SBLMemoryTypes.TARGET_UNREACHABLE.get(), true);
        } else {
            BrainUtils.clearMemory(entity, SBLMemoryTypes.TARGET_UNREACHABLE.get());
        }
    }
}
