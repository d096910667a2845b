// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

// A brain's sensor: ticked by the brain, it senses once every scanRate ticks (the first time at once) and fills
// its memories.
public abstract class Sensor<E extends LivingEntity> {
    private final int scanRate;
    private int timeToTick;

    public Sensor() { this(20); }

    public Sensor(int scanRate) { this.scanRate = scanRate; }

    public void tick(ServerLevel level, E entity) {
        if (--timeToTick <= 0) {
            timeToTick = scanRate;
            m_5578_(level, entity);
        }
    }

    // One sensing pass.
    protected void m_5578_(ServerLevel level, E entity) { }
}
