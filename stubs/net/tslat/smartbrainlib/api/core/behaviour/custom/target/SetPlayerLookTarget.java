// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.player.Player;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Sets the look target to the nearest player the owner sees, when it has none. Lax generics: E names the owner,
 * but the callbacks see it as a LivingEntity (the mod's stop predicates test it against Player).
 */
public class SetPlayerLookTarget<E extends LivingEntity> extends ExtendedBehaviour<LivingEntity> {
    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26371_, MemoryStatus.VALUE_ABSENT), Pair.of(MemoryModuleType.NEAREST_VISIBLE_PLAYER, MemoryStatus.VALUE_PRESENT));
    }

    @Override
    protected void start(LivingEntity entity) {
        Player player = BrainUtils.getMemory(entity, MemoryModuleType.NEAREST_VISIBLE_PLAYER);
        BrainUtils.setMemory(entity, MemoryModuleType.f_26371_, player.m_146892_());
    }
}
