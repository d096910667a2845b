// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import org.jetbrains.annotations.Nullable;

/** Reads and writes the memories of the entity's brain. */
public final class BrainUtils {
    private BrainUtils() {
    }

    public static boolean hasMemory(LivingEntity entity, MemoryModuleType<?> memory) {
        return entity.m_6274_().m_21874_(memory).isPresent();
    }

    public static <T> @Nullable T getMemory(LivingEntity entity, MemoryModuleType<T> memory) {
        return entity.m_6274_().m_21874_(memory).orElse(null);
    }

    public static <T> void setMemory(LivingEntity entity, MemoryModuleType<T> memory, T value) {
        entity.m_6274_().setMemory(memory, value);
    }

    public static <T> void setForgettableMemory(LivingEntity entity, MemoryModuleType<T> memory, T value, int expirationTicks) {
        entity.m_6274_().m_21882_(memory, value, expirationTicks);
    }

    public static void clearMemory(LivingEntity entity, MemoryModuleType<?> memory) {
        entity.m_6274_().m_21936_(memory);
    }

    public static @Nullable LivingEntity getTargetOfEntity(LivingEntity entity) {
        return getMemory(entity, MemoryModuleType.f_26372_);
    }

    /** Sets (or with null clears) the attack target memory and, for a mob, its target. */
    public static void setTargetOfEntity(LivingEntity entity, @Nullable LivingEntity target) {
        if (target == null) clearMemory(entity, MemoryModuleType.f_26372_);
        else setMemory(entity, MemoryModuleType.f_26372_, target);
        if (entity instanceof Mob mob) mob.m_6710_(target);
    }
}
