// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

// Turns head and body towards the look target for minDuration to maxDuration ticks while there is one, then
// forgets it.
public class LookAtTargetSink extends Behavior<Mob> {
    public LookAtTargetSink(int minDuration, int maxDuration) {
        super(Map.of(MemoryModuleType.f_26371_, MemoryStatus.VALUE_PRESENT), minDuration, maxDuration);
    }

    @Override
    protected boolean canStillUse(ServerLevel level, Mob mob, long gameTime) {
        return mob.m_6274_().checkMemory(MemoryModuleType.f_26371_, MemoryStatus.VALUE_PRESENT);
    }

    @Override
    protected void tick(ServerLevel level, Mob mob, long gameTime) {
        mob.m_6274_().m_21874_(MemoryModuleType.f_26371_).ifPresent(spot -> mob.m_7618_(EntityAnchorArgument.Anchor.EYES, spot));
        mob.f_20885_ = mob.f_20883_ = mob.m_146908_();
    }

    @Override
    protected void stop(ServerLevel level, Mob mob, long gameTime) {
        mob.m_6274_().m_21936_(MemoryModuleType.f_26371_);
    }
}
