// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;

// A scrolling column of rows: entries, scrolling, hit-testing and click routing as in the game.
public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractContainerEventHandler implements Renderable, NarratableEntry {
    protected final Minecraft f_93386_;
    protected final int f_93387_;
    private final List<E> children = new ArrayList<>();
    protected int f_93388_;
    protected int f_93389_;
    protected int f_93390_;
    protected int f_93391_;
    protected int f_93392_;
    protected int f_93393_;
    private double scrollAmount;
    private boolean renderHeader;
    private int headerHeight;
    private boolean renderBackground = true;
    private boolean renderTopAndBottom = true;
    protected E f_168789_;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.f_93386_ = minecraft;
        this.f_93388_ = width;
        this.f_93389_ = height;
        this.f_93390_ = y0;
        this.f_93391_ = y1;
        this.f_93387_ = itemHeight;
        this.f_93393_ = 0;
        this.f_93392_ = width;
    }

    protected void m_93473_(boolean renderHeader, int headerHeight) {
        this.renderHeader = renderHeader;
        this.headerHeight = renderHeader ? headerHeight : 0;
    }

    public void m_93488_(boolean renderBackground) {
        this.renderBackground = renderBackground;
    }

    public void m_93496_(boolean renderTopAndBottom) {
        this.renderTopAndBottom = renderTopAndBottom;
    }

    public void m_93507_(int left) {
        this.f_93393_ = left;
        this.f_93392_ = left + f_93388_;
    }

    @Override
    public List<E> m_6702_() {
        return children;
    }

    protected void m_93516_() {
        children.clear();
    }

    protected int m_7085_(E entry) {
        children.add(entry);
        entry.f_93521_ = this;
        return children.size() - 1;
    }

    protected int m_5773_() {
        return children.size();
    }

    public int m_5759_() {
        return 220;
    }

    protected int m_5747_() {
        return f_93393_ + f_93388_ / 2 - m_5759_() / 2 + 2;
    }

    protected int m_7610_(int index) {
        return f_93390_ + 4 - (int) scrollAmount + index * f_93387_ + headerHeight;
    }

    protected int m_5756_() {
        return f_93388_ / 2 + 124;
    }

    protected int m_5775_() {
        return m_5773_() * f_93387_ + headerHeight;
    }

    public int m_93518_() {
        return Math.max(0, m_5775_() - (f_93391_ - f_93390_ - 4));
    }

    public double m_93517_() {
        return scrollAmount;
    }

    public void m_93410_(double scroll) {
        this.scrollAmount = Math.max(0, Math.min(scroll, m_93518_()));
    }

    protected final E m_93412_(double mouseX, double mouseY) {
        int half = m_5759_() / 2;
        int center = f_93393_ + f_93388_ / 2;
        int rowY = (int) Math.floor(mouseY - f_93390_) - headerHeight + (int) scrollAmount - 4;
        int index = rowY / f_93387_;
        return mouseX < m_5756_() && mouseX >= center - half && mouseX <= center + half && index >= 0 && rowY >= 0 && index < m_5773_()
                ? children.get(index) : null;
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseY >= f_93390_ && mouseY <= f_93391_ && mouseX >= f_93393_ && mouseX <= f_93392_;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7733_(graphics);
        f_168789_ = m_5953_(mouseX, mouseY) ? m_93412_(mouseX, mouseY) : null;
        m_280310_(graphics);
        m_239227_(graphics, mouseX, mouseY, partialTick);
        // Between setting the scissor and drawing the rows, the game also calls renderHeader when
        // a header is turned on; this stub draws no header, although headerHeight still shifts the
        // rows and their hit-testing.
        graphics.m_280618_();
        m_7154_(graphics, mouseX, mouseY);
    }

    protected void m_7733_(GuiGraphics graphics) {
    }

    protected void m_7154_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    protected void m_280310_(GuiGraphics graphics) {
        graphics.m_280588_(f_93393_, f_93390_, f_93392_, f_93391_);
    }

    protected void m_239227_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int left = m_5747_();
        int width = m_5759_();
        for (int i = 0; i < m_5773_(); i++) {
            int top = m_7610_(i);
            if (top + f_93387_ >= f_93390_ && top <= f_93391_) {
                E entry = children.get(i);
                entry.m_6311_(graphics, i, top, left, width, f_93387_ - 4, mouseX, mouseY, Objects.equals(f_168789_, entry), partialTick);
            }
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The game refuses any button but the left one before doing anything, can start dragging
        // the scrollbar, and on a left click that hits no row calls clickedHeader and returns
        // true. This stub passes every button to the hit row and has no scrollbar. When a row is
        // hit but does not take the click, it returns false where the game returns whether the
        // scrollbar is being dragged.
        if (!m_5953_(mouseX, mouseY)) return false;
        E entry = m_93412_(mouseX, mouseY);
        if (entry != null && entry.m_6375_(mouseX, mouseY, button)) {
            if (m_7222_() != entry && m_7222_() instanceof ContainerEventHandler old) old.m_7522_(null);
            m_7522_(entry);
            m_7897_(true);
            return true;
        }
        return entry == null && button == 0;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        m_93410_(scrollAmount - delta * f_93387_ / 2.0);
        return true;
    }

    public int getWidth() {
        return f_93388_;
    }

    public int getHeight() {
        return f_93389_;
    }

    public int getLeft() {
        return f_93393_;
    }

    public int getRight() {
        return f_93392_;
    }

    public int getBottom() {
        return f_93391_;
    }

    @Override
    public NarrationPriority m_142684_() {
        if (m_93696_()) return NarrationPriority.FOCUSED;
        return f_168789_ != null ? NarrationPriority.HOVERED : NarrationPriority.NONE;
    }

    @Override
    public void m_142291_(NarrationElementOutput output) {
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        AbstractSelectionList<E> f_93521_;

        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick);

        @Override
        public boolean m_5953_(double mouseX, double mouseY) {
            return Objects.equals(f_93521_.m_93412_(mouseX, mouseY), this);
        }

        @Override
        public void m_93692_(boolean focused) {
        }

        @Override
        public boolean m_93696_() {
            return f_93521_.m_7222_() == this;
        }
    }
}
