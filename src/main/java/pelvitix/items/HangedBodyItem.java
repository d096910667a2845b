/*
 * A block item whose placement check only defers to BlockItem.
 */
package pelvitix.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class HangedBodyItem extends BlockItem {
    public HangedBodyItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    protected boolean m_7429_(BlockPlaceContext context, BlockState state) {


        // The result is whatever the superclass returns for this context and state.
        return super.m_7429_(context, state);

    }
}
