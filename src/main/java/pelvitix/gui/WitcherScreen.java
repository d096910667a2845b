package pelvitix.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Base of the mod's menu screens. It draws the menu's slots and the carried stack over whatever
 * the subclass drew, and turns clicks on a slot into menu clicks (shift = quick move). Subclasses
 * draw their own background before calling render, and their own tooltip after it.
 */
public abstract class WitcherScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    protected final T menu;
    protected Slot hoveredSlot;

    public WitcherScreen(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    public T m_6262_() {
        return menu;
    }

    @Override
    protected void m_7856_() {
        this.leftPos = (this.f_96543_ - this.imageWidth) / 2;
        this.topPos = (this.f_96544_ - this.imageHeight) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.hoveredSlot = null;
        for (Slot slot : this.menu.f_38839_) {
            int x = this.leftPos + slot.f_40220_;
            int y = this.topPos + slot.f_40221_;
            guiGraphics.m_280480_(slot.m_7993_(), x, y);
            guiGraphics.m_280370_(this.f_96547_, slot.m_7993_(), x, y);
            if (isHovering(slot, mouseX, mouseY)) {
                this.hoveredSlot = slot;
                renderSlotHighlight(guiGraphics, x, y, 0, 0x80FFFFFF);
            }
        }
        ItemStack carried = this.menu.m_142621_();
        if (!carried.m_41619_()) {
            guiGraphics.m_280480_(carried, mouseX - 8, mouseY - 8);
            guiGraphics.m_280370_(this.f_96547_, carried, mouseX - 8, mouseY - 8);
        }
    }

    /** The hovered slot's item tooltip, shown only while nothing is carried. */
    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (this.menu.m_142621_().m_41619_() && this.hoveredSlot != null && this.hoveredSlot.m_6657_()) {
            guiGraphics.m_280153_(this.f_96547_, this.hoveredSlot.m_7993_(), mouseX, mouseY);
        }
    }

    /** The translucent 16x16 square drawn over a hovered slot. */
    public static void renderSlotHighlight(GuiGraphics guiGraphics, int x, int y, int blitOffset, int color) {
        guiGraphics.m_280509_(x, y, x + 16, y + 16, color);
    }

    protected boolean isHovering(Slot slot, double mouseX, double mouseY) {
        double x = mouseX - this.leftPos;
        double y = mouseY - this.topPos;
        return x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 17 && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 17;
    }

    protected Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : this.menu.f_38839_) {
            if (isHovering(slot, mouseX, mouseY)) return slot;
        }
        return null;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        Slot slot = findSlot(mouseX, mouseY);
        if (slot == null || (button != 0 && button != 1)) return false;
        slotClicked(slot, slot.f_40219_, button, Screen.m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        return true;
    }

    /** Sends the click to the server's menu, as the game does for every container screen. */
    protected void slotClicked(Slot slot, int slotId, int button, ClickType type) {
        this.f_96541_.f_91072_.m_171799_(this.menu.f_38840_, slotId, button, type, this.f_96541_.f_91074_);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_7379_() {
        this.f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }

    @Override
    public void m_7861_() {
        if (this.f_96541_.f_91074_ != null) this.menu.m_6877_(this.f_96541_.f_91074_);
    }
}
