// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

// A brain task. The brain starts it when its memory conditions and extra start conditions hold, then each tick
// it goes on while it can still be used and has not run out of time, else it stops.
public abstract class Behavior<E extends LivingEntity> {
    protected final Map<MemoryModuleType<?>, MemoryStatus> f_22522_;
    private final int minDuration;
    private final int maxDuration;
    private boolean running;
    private long endTimestamp;

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition) { this(entryCondition, 60, 60); }

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, int minDuration, int maxDuration) {
        this.f_22522_ = entryCondition;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
    }

    protected boolean m_6114_(ServerLevel level, E owner) { return true; }

    public boolean isRunning() { return running; }

    public boolean canStart(ServerLevel level, E owner) { return hasRequiredMemories(owner) && m_6114_(level, owner); }

    public boolean tryStart(ServerLevel level, E owner, long gameTime) {
        if (!canStart(level, owner)) return false;
        begin(level, owner, gameTime);
        return true;
    }

    // Starts without checking again (the caller has just checked canStart).
    public void begin(ServerLevel level, E owner, long gameTime) {
        running = true;
        endTimestamp = gameTime + (maxDuration > minDuration ? minDuration + owner.m_217043_().m_188503_(maxDuration + 1 - minDuration) : minDuration);
        start(level, owner, gameTime);
    }

    public void tickOrStop(ServerLevel level, E owner, long gameTime) {
        if (!timedOut(gameTime) && canStillUse(level, owner, gameTime)) tick(level, owner, gameTime);
        else doStop(level, owner, gameTime);
    }

    public void doStop(ServerLevel level, E owner, long gameTime) {
        running = false;
        stop(level, owner, gameTime);
    }

    protected boolean hasRequiredMemories(E owner) {
        for (Map.Entry<MemoryModuleType<?>, MemoryStatus> entry : f_22522_.entrySet()) {
            if (!owner.m_6274_().checkMemory(entry.getKey(), entry.getValue())) return false;
        }
        return true;
    }

    protected void start(ServerLevel level, E owner, long gameTime) { }
    protected void tick(ServerLevel level, E owner, long gameTime) { }
    protected void stop(ServerLevel level, E owner, long gameTime) { }
    protected boolean canStillUse(ServerLevel level, E owner, long gameTime) { return false; }
    protected boolean timedOut(long gameTime) { return gameTime > endTimestamp; }
}
