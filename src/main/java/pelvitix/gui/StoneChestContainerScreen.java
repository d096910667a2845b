/*
 * Sizes and draws a chest screen for however many rows the ChestMenu reports by taking two pieces
 * from the mod texture. The container piece grows with the row count, while the inventory piece
 * keeps a fixed size. The background and labels are drawn first, then WitcherScreen draws the
 * slots and the carried item, and the hovered tooltip goes last so it sits on top.
 */
package pelvitix.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

/**
 * The stone chest's screen: a chest of any row count drawn from the mod's own texture, laid out
 * as the vanilla chest is (rows on top, then the player inventory).
 */
public class StoneChestContainerScreen extends WitcherScreen<ChestMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/gui/stone_chest.png");
    private final int containerRows;

    public StoneChestContainerScreen(ChestMenu menu, Inventory inv, Component title) {
        super(menu, title);
        this.containerRows = menu.m_39265_();
        // The 114 covers the title strip and the player inventory. For example, 3 rows give 114 +
        // 54 = 168, and 6 rows give 222.
        this.imageHeight = 114 + this.containerRows * 18;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        // The top piece is a 17 px title strip plus 18 px per row, taken from the top of the
        // texture.
        guiGraphics.m_280218_(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.containerRows * 18 + 17);
        // The bottom piece is always read from v=126 and is 96 px tall, whatever the row count,
        // and it is placed directly under the last row.
        guiGraphics.m_280218_(TEXTURE, this.leftPos, this.topPos + this.containerRows * 18 + 17, 0, 126, this.imageWidth, 96);
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.leftPos + 8, this.topPos + 6, 0x404040, false);
        // imageHeight - 94 keeps the inventory label at the same distance above the inventory for
        // any row count.
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("container.inventory"), this.leftPos + 8, this.topPos + this.imageHeight - 94, 0x404040, false);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
