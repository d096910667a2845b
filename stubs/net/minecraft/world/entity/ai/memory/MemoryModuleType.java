// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.memory;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<WalkTarget> f_26370_ = register("walk_target");
    // Where to look: a spot (the position of what is looked at when it was set).
    public static final MemoryModuleType<Vec3> f_26371_ = register("look_target");
    public static final MemoryModuleType<LivingEntity> f_26372_ = register("attack_target");
    public static final MemoryModuleType<Boolean> f_26373_ = register("attack_cooling_down");
    // Filled by the sensors, nearest first.
    public static final MemoryModuleType<Player> NEAREST_VISIBLE_PLAYER = register("nearest_visible_player");
    public static final MemoryModuleType<List<LivingEntity>> NEAREST_VISIBLE_LIVING_ENTITIES = register("visible_mobs");
    public static final MemoryModuleType<LivingEntity> HURT_BY_ENTITY = register("hurt_by_entity");

    private final Optional<Codec<U>> codec;

    public MemoryModuleType(Optional<Codec<U>> codec) { this.codec = codec; }

    private static <U> MemoryModuleType<U> register(String id) {
        return Registry.register(BuiltInRegistries.f_256784_, id, new MemoryModuleType<U>(Optional.empty()));
    }
}
