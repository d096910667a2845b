// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.registry;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.level.block.state.BlockState;

public final class SBLMemoryTypes {
    private static final MemoryModuleType<Boolean> SPECIAL_ATTACK_COOLDOWN_TYPE = new MemoryModuleType<>(Optional.empty());
    public static final Supplier<MemoryModuleType<Boolean>> SPECIAL_ATTACK_COOLDOWN = () -> SPECIAL_ATTACK_COOLDOWN_TYPE;

    private static final MemoryModuleType<List<Pair<BlockPos, BlockState>>> NEARBY_BLOCKS_TYPE = new MemoryModuleType<>(Optional.empty());
    public static final Supplier<MemoryModuleType<List<Pair<BlockPos, BlockState>>>> NEARBY_BLOCKS = () -> NEARBY_BLOCKS_TYPE;

    // Set while the attack target can't be reached (UnreachableTargetSensor).
    private static final MemoryModuleType<Boolean> TARGET_UNREACHABLE_TYPE = new MemoryModuleType<>(Optional.empty());
    public static final Supplier<MemoryModuleType<Boolean>> TARGET_UNREACHABLE = () -> TARGET_UNREACHABLE_TYPE;

    private SBLMemoryTypes() {
    }
}
