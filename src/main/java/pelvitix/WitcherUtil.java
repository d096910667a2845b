package pelvitix;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class WitcherUtil {

    /**
     * Keeps an element of the given width inside the scaled screen: x is clamped to 0 ..
     * screen width - width. Client side only.
     */
    public static int getScreenWidthLimit(int x, int width) {
        int screenWidth = Minecraft.m_91087_().m_91268_().m_85445_();
        return Math.max(0, Math.min(x, screenWidth - width));
    }

    /**
     * Keeps an element of the given height inside the scaled screen: y is clamped to 0 ..
     * screen height - height. Client side only.
     */
    public static int getScreenHeightLimit(int y, int height) {
        int screenHeight = Minecraft.m_91087_().m_91268_().m_85446_();
        return Math.max(0, Math.min(y, screenHeight - height));
    }

    /**
     * First main-inventory slot holding the same item as stack (tags are ignored, so a crafted
     * or upgraded piece still counts as the ingredient), or -1 if there is none.
     */
    public static int findSlotMatchingItem(Inventory inventory, ItemStack stack) {
        for (int i = 0; i < inventory.f_35974_.size(); i++) {
            ItemStack slot = inventory.f_35974_.get(i);
            if (!slot.m_41619_() && ItemStack.m_41656_(slot, stack)) {
                return i;
            }
        }
        return -1;
    }
}
