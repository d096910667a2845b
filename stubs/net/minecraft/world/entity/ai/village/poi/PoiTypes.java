// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Optional;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class PoiTypes {
    public static Set<BlockState> m_218073_(Block block) { return Set.copyOf(block.m_49965_().m_61056_()); }

    // forState: the registered point-of-interest type whose blocks hold this state, if any
    public static Optional<Holder<PoiType>> forState(BlockState state) {
        Registry<PoiType> types = BuiltInRegistries.f_256941_;
        return types.m_123024_().filter(type -> type.matchingStates().contains(state)).findFirst().map(types::m_263177_);
    }
}
