// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.sensing;

import java.util.function.Supplier;

public class SensorType<U extends Sensor<?>> {
    private final Supplier<U> factory;

    public SensorType(Supplier<U> factory) { this.factory = factory; }
}
