/*
 * Block item that places the given block and adds nothing to BlockItem.
 */
package pelvitix.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class StoneChestItem extends BlockItem {
    public StoneChestItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }
}
