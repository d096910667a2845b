// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;
import net.minecraft.world.entity.Mob;

public class LookAtTargetSink extends Behavior<Mob> {
    private final int minDuration;
    private final int maxDuration;

    public LookAtTargetSink(int minDuration, int maxDuration) {
        super(Map.of());
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
    }
}
