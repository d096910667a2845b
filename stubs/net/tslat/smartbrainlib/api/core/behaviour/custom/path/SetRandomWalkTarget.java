// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/** Picks a random walk target within the radius. */
public class SetRandomWalkTarget<E extends PathfinderMob> extends ExtendedBehaviour<E> {
    protected double radiusXZ = 10;
    protected double radiusY = 7;
    protected float speedModifier = 1;

    public SetRandomWalkTarget<E> setRadius(double radius) {
        return setRadius(radius, radius);
    }

    public SetRandomWalkTarget<E> setRadius(double radiusXZ, double radiusY) {
        this.radiusXZ = radiusXZ;
        this.radiusY = radiusY;
        return this;
    }

    public SetRandomWalkTarget<E> speedModifier(float speedModifier) {
        this.speedModifier = speedModifier;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT));
    }
}
