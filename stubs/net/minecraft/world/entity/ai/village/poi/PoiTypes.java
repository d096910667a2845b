// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class PoiTypes {
    public static Set<BlockState> m_218073_(Block block) { return Set.copyOf(block.m_49965_().m_61056_()); }
}
