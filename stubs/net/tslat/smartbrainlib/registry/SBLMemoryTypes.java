// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.registry;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public final class SBLMemoryTypes {
    private static final MemoryModuleType<Boolean> SPECIAL_ATTACK_COOLDOWN_TYPE = new MemoryModuleType<>(Optional.empty());
    public static final Supplier<MemoryModuleType<Boolean>> SPECIAL_ATTACK_COOLDOWN = () -> SPECIAL_ATTACK_COOLDOWN_TYPE;

    private SBLMemoryTypes() {
    }
}
