// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class NaturalSpawner {
    // A mob may stand in a block that is neither solid nor fluid
    public static boolean m_47056_(BlockGetter level, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type) {
        return !state.m_280555_() && fluid.m_76178_();
    }

    // Populating new chunks with mobs is world generation, not rebuilt here
    public static void m_220450_(ServerLevelAccessor level, Holder<Biome> biome, net.minecraft.world.level.ChunkPos chunk, RandomSource random) { }
}
