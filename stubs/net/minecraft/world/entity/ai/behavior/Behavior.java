// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

// A brain task: keeps its memory conditions; running it is the brain's AI loop, not rebuilt.
public abstract class Behavior<E extends LivingEntity> {
    protected final Map<MemoryModuleType<?>, MemoryStatus> f_22522_;

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition) { this.f_22522_ = entryCondition; }

    protected boolean m_6114_(ServerLevel level, E owner) { return true; }
}
