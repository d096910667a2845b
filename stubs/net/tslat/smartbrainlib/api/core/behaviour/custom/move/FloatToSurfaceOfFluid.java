// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/** Swims up (a tenth of a block a tick) while in water or lava. */
public class FloatToSurfaceOfFluid<E extends Mob> extends ExtendedBehaviour<E> {
    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of();
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        return shouldKeepRunning(entity);
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return entity.m_20069_() || entity.m_20077_();
    }

    @Override
    protected void tick(E entity) {
        entity.m_6478_(MoverType.SELF, new Vec3(0, 0.1, 0));
    }
}
