// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.memory;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<?> f_26370_ = register("walk_target");
    public static final MemoryModuleType<?> f_26371_ = register("look_target");
    public static final MemoryModuleType<LivingEntity> f_26372_ = register("attack_target");
    public static final MemoryModuleType<Boolean> f_26373_ = register("attack_cooling_down");

    private final Optional<Codec<U>> codec;

    public MemoryModuleType(Optional<Codec<U>> codec) { this.codec = codec; }

    private static <U> MemoryModuleType<U> register(String id) {
        return Registry.register(BuiltInRegistries.f_256784_, id, new MemoryModuleType<U>(Optional.empty()));
    }
}
