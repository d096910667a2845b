package pelvitix.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * Places the deer post block; its animated look comes from the item renderer.
 */
public class DeerPostItem extends BlockItem {
    public DeerPostItem(Block block, Properties properties) {
        super(block, properties);
    }
}
