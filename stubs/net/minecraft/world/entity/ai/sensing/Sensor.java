// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

// The sensing work belongs to the brain's AI loop, which is not rebuilt.
public abstract class Sensor<E extends LivingEntity> {
    // One sensing pass, which the brain's AI loop would run.
    protected void m_5578_(ServerLevel level, E entity) { }
}
