// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

// A block item placed standing or on a wall (torches); the mod's invoker mixin targets getPlacementState
public class StandingAndWallBlockItem extends BlockItem {
    public StandingAndWallBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    // getPlacementState: the standing block's state for this placement (no wall variant here)
    @Nullable
    protected BlockState m_5965_(BlockPlaceContext context) {
        return m_40614_().m_5573_(context);
    }
}
