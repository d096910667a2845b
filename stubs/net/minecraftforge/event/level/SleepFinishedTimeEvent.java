// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.event.level;

import net.minecraft.server.level.ServerLevel;

// Posted when all players have slept, with the day time the level moves to.
public class SleepFinishedTimeEvent extends LevelEvent {
    private final long newTime;

    public SleepFinishedTimeEvent(ServerLevel level, long newTime, long minTime) {
        super(level);
        this.newTime = newTime;
    }

    public long getNewTime() { return newTime; }
}
