/*
 * For a player whose active class is WitcherClass, draws the potion slot stack left of the hotbar
 * centre, with a backing sprite and the stack's "potionUses" count as white text. Nothing is drawn
 * when the capability is absent, the slot is null or the copied stack is empty.
 */
package pelvitix;

import com.mojang.blaze3d.vertex.PoseStack;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiInventoryItemsHUD {

    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {

        IPlayerClass signs = PlayerClassCapability.getPlayerClass(minecraft.f_91074_).orElse(null);
        if (signs == null) return;
        if (signs.getActiveClass() instanceof WitcherClass witcherClass) {
            if(witcherClass.getPotionSlot() == null)return;
            // The work is done on the m_41777_ result of the slot stack rather than on the slot
            // stack itself.
            ItemStack itemStack = witcherClass.getPotionSlot().m_41777_();
            if (itemStack.m_41619_()) return;

            // Positions hang off the horizontal centre. For a width of 320, xPos is 160, so the
            // sprite sits at x 16, the item at x 19 and the count at x 38.
            int xPos = screenWidth / 2;
            int yPos = screenHeight - 57;

            PoseStack PoseStack = guiGraphics.m_280168_();
            PoseStack.m_85836_();
            PoseStack.m_252880_(0.0F, 0.0F, -90.0F);
            // The sprite is drawn inside its own m_85836_/m_85849_ pair after a -90 offset on the
            // pose's third axis, which is kept apart from the item and text drawn next.
            guiGraphics.m_280218_(AbstractWidget.f_93617_, xPos - 91 - 53, screenHeight - 23, 24, 22, 29, 24);
            PoseStack.m_85849_();

            PoseStack PoseStack2 = guiGraphics.m_280168_();
            PoseStack2.m_85836_();
            guiGraphics.m_280203_(itemStack, xPos - 91 - 50, screenHeight - 19);

            int count = itemStack.m_41784_().m_128451_("potionUses");

            // The count text is drawn after a 1000 offset on the third axis of the second pose
            // pair, applied after the item is drawn.
            PoseStack2.m_252880_(0.0F, 0.0F, 1000.0F);

            guiGraphics.m_280488_(minecraft.f_91062_, String.valueOf(count), xPos - 91 - 38, screenHeight - 9, 16777215);

            PoseStack2.m_85849_();
        }
    }

}
