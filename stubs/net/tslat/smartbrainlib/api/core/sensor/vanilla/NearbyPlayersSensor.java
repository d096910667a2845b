// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.Comparator;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/** Senses the nearest living player within range (spectators aside) that the owner sees. */
public class NearbyPlayersSensor<E extends LivingEntity> extends ExtendedSensor<E> {
    @Override
    protected void m_5578_(ServerLevel level, E entity) {
        double range = range(entity);
        List<Player> players = level.m_6907_().stream()
                .filter(player -> player.m_6084_() && !player.m_5833_() && player.m_20280_(entity) <= range * range)
                .sorted(Comparator.comparingDouble(entity::m_20280_)).<Player>map(player -> player).toList();
        Player visible = players.stream().filter(entity::m_142582_).findFirst().orElse(null);
        if (visible == null) BrainUtils.clearMemory(entity, MemoryModuleType.NEAREST_VISIBLE_PLAYER);
        else BrainUtils.setMemory(entity, MemoryModuleType.NEAREST_VISIBLE_PLAYER, visible);
    }
}
