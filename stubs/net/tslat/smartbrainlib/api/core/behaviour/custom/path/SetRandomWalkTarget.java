// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/** Sets the walk target to a random spot within the radii around the mob, when it has none. */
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

    @Override
    protected void start(E entity) {
        // Each axis gets a uniform offset within ±radius, with no check that the spot is on land
        // or reachable, unlike SmartBrainLib, which picks the spot through LandRandomPos.
        Vec3 spot = entity.m_20182_().m_82520_(offset(entity, radiusXZ), offset(entity, radiusY), offset(entity, radiusXZ));
        BrainUtils.setMemory(entity, MemoryModuleType.f_26370_, new WalkTarget(spot, speedModifier));
    }

    private static double offset(PathfinderMob entity, double radius) {
        return (entity.m_217043_().m_188500_() * 2 - 1) * radius;
    }
}
