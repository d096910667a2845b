// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;

/**
 * The behaviours a brain runs for one activity (core, idle or fight), in priority order. Behaviours for any owner
 * type are accepted (lax generics: the mod puts subtype-specific behaviours into supertype groups).
 */
public class BrainActivityGroup<T extends LivingEntity> {
    private final String activity;
    private final List<Behavior<?>> behaviours;

    private BrainActivityGroup(String activity, Behavior<?>[] behaviours) {
        this.activity = activity;
        this.behaviours = List.of(behaviours);
    }

    public static <T extends LivingEntity> BrainActivityGroup<T> coreTasks(Behavior<?>... behaviours) {
        return new BrainActivityGroup<>("core", behaviours);
    }

    public static <T extends LivingEntity> BrainActivityGroup<T> idleTasks(Behavior<?>... behaviours) {
        return new BrainActivityGroup<>("idle", behaviours);
    }

    public static <T extends LivingEntity> BrainActivityGroup<T> fightTasks(Behavior<?>... behaviours) {
        return new BrainActivityGroup<>("fight", behaviours);
    }

    public String getActivity() {
        return activity;
    }

    public List<Behavior<?>> getBehaviours() {
        return behaviours;
    }
}
