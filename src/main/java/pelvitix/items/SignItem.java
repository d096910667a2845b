/*
 * Plain item with no behavior added to Item.
 */
package pelvitix.items;

import net.minecraft.world.item.Item;

public class SignItem extends Item {
    public SignItem(Properties properties) {
        super(properties);
    }
}
