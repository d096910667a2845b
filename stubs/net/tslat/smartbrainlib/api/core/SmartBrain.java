// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/**
 * The brain of a SmartBrainOwner. Each tick: memories age; the sensors sense at their scan rate; the activity is
 * fight while an attack target is remembered, else idle (a mob is aggressive while it fights), and switching
 * stops the behaviours of the activity left; then the core behaviours and those of the activity start when they
 * can and tick while they run, in the order given.
 */
public class SmartBrain<E extends LivingEntity> extends Brain<E> {
    private final List<ExtendedSensor<? super E>> sensors = new ArrayList<>();
    private final List<Behavior<? super E>> core;
    private final List<Behavior<? super E>> idle;
    private final List<Behavior<? super E>> fight;
    private boolean fighting;

    @SuppressWarnings("unchecked")
    public SmartBrain(List<? extends ExtendedSensor<?>> sensors, List<BrainActivityGroup<?>> taskGroups) {
        for (ExtendedSensor<?> sensor : sensors) this.sensors.add((ExtendedSensor<? super E>) sensor);
        this.core = behaviours(taskGroups, "core");
        this.idle = behaviours(taskGroups, "idle");
        this.fight = behaviours(taskGroups, "fight");
    }

    @SuppressWarnings("unchecked")
    private static <E extends LivingEntity> List<Behavior<? super E>> behaviours(List<BrainActivityGroup<?>> groups, String activity) {
        List<Behavior<? super E>> out = new ArrayList<>();
        for (BrainActivityGroup<?> group : groups) {
            if (group.getActivity().equals(activity)) {
                for (Behavior<?> behaviour : group.getBehaviours()) out.add((Behavior<? super E>) behaviour);
            }
        }
        return out;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_21865_(ServerLevel level, E entity) {
        super.m_21865_(level, entity);
        for (ExtendedSensor<? super E> sensor : sensors) ((ExtendedSensor<E>) sensor).tick(level, entity);
        long gameTime = level.m_46467_();
        boolean fight = checkMemory(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT);
        if (fight != fighting) {
            for (Behavior<? super E> behaviour : fighting ? this.fight : idle) {
                if (behaviour.isRunning()) ((Behavior<E>) behaviour).doStop(level, entity, gameTime);
            }
            fighting = fight;
            if (entity instanceof Mob mob) mob.m_21561_(fight);
        }
        List<Behavior<? super E>> active = new ArrayList<>(core);
        active.addAll(fighting ? this.fight : idle);
        for (Behavior<? super E> behaviour : active) {
            if (!behaviour.isRunning()) ((Behavior<E>) behaviour).tryStart(level, entity, gameTime);
        }
        for (Behavior<? super E> behaviour : active) {
            if (behaviour.isRunning()) ((Behavior<E>) behaviour).tickOrStop(level, entity, gameTime);
        }
    }
}
