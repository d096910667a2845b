package pelvitix.items;

import net.minecraft.world.item.Item;

/**
 * An alchemy ingredient; recipes and loot name each one by its registry id.
 */
public class AlchemyIngredientItem extends Item {
    public AlchemyIngredientItem(Properties properties) {
        super(properties);
    }
}
