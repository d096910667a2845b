package pelvitix.gui.bestiary;

import net.minecraft.world.item.ItemStack;

/**
 * A screen-only slot: an item drawn at x, y that screens hit-test and fill themselves. It belongs
 * to no menu, so nothing is synced through it.
 */
public class UsefulSlot {
    public int x;
    public int y;
    private ItemStack item;
    private boolean recipeIngredient = false;

    public UsefulSlot(ItemStack item, int x, int y) {
        this.item = item;
        this.x = x;
        this.y = y;
    }

    public UsefulSlot(int x, int y) {
        this(ItemStack.f_41583_, x, y);
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    public void updatePosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public UsefulSlot setAsIngredientSlot() {
        this.recipeIngredient = true;
        return this;
    }

    public boolean isRecipeIngredient() {
        return recipeIngredient;
    }
}
