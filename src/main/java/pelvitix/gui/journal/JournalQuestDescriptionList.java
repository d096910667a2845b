/*
 * Shows the journal's selected quest as a single scrolling entry that lists the quest's next
 * pending steps for the local player. The constructor places the list relative to the screen
 * height and fills it through updateDescription, which can be called again to rebuild the entry.
 * Rendering is done by hand: a background texture, the entries, then a scrollbar whose size
 * derives from a fixed value of 1000.
 */
package pelvitix.gui.journal;

import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.narration.NarrationThunk;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class JournalQuestDescriptionList extends ContainerObjectSelectionList<JournalQuestDescriptionList.Entry>  {
    final JournalScreen journalScreen;

    public JournalQuestDescriptionList(JournalScreen screen, int width, int height, Minecraft minecraft) {
        super(minecraft, width, height, screen.f_96544_/4+60, (screen.f_96544_/4) +160, 100);
        this.journalScreen = screen;
        this.m_93473_(false, 0);
        updateDescription(journalScreen);

    }


    /**
     * Does nothing while journalScreen.quest is null, so the list keeps whatever entry it last
     * held. Otherwise the single QuestEntry is rebuilt from the current pending steps.
     */
    public  void updateDescription(JournalScreen screen){
        if(journalScreen.quest!=null){
            m_93516_();
            List<QuestStep> steps = journalScreen.quest.getNextPendingSteps(Minecraft.m_91087_().f_91074_);
            QuestEntry l = new QuestEntry(steps);
            this.m_7085_(l);

        }
    }

    @Override
    protected int m_5756_() {
        return 899989898;
    }

    @Override
    protected int m_5775_() {
        // Fixed value that the scrollbar math in m_88315_ uses as the divisor for thumb length.
        return 1000;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_7733_(graphics);
        int i = this.m_5756_();
        // The scrollbar is 6 pixels wide and starts at the x returned by m_5756_.
        int j = i + 6;

        // The hovered entry is cleared when the mouse is outside the list.
        this.f_168789_ = this.m_5953_(mouseX, mouseY) ? this.m_93412_(mouseX, mouseY) : null;
        RenderSystem.enableBlend();

        ResourceLocation resourcelocation = new ResourceLocation("witcherworld", "textures/gui/bestiary_list_background.png");
        graphics.m_280163_(resourcelocation, this.f_93393_, this.f_93390_, this.getRight(), this.getBottom() + (int)this.m_93517_(), this.getWidth(), this.getHeight(), 32, 32);
        RenderSystem.disableBlend();
        this.m_5747_();

        int k = this.f_93390_ + 4 - (int)this.m_93517_();

        this.m_280310_(graphics);
        this.m_239227_(graphics, mouseX, mouseY, partialTick);

        graphics.m_280618_();
        int l = this.m_93518_();
        if (l > 0) {
            // Thumb length is the list's height squared over 1000, clamped between 32 and the
            // height minus 8. For a 100-pixel list, 10000/1000 gives 10, which is raised to 32.
            int i1 = (int)((float)((this.f_93391_ - this.f_93390_) * (this.f_93391_ - this.f_93390_)) / (float)this.m_5775_());
            i1 = Mth.m_14045_(i1, 32, this.f_93391_ - this.f_93390_ - 8);
            // The thumb's top moves down from the list top in proportion to the scroll amount over
            // l, and is never placed above the top.
            int j1 = (int)this.m_93517_() * (this.f_93391_ - this.f_93390_ - i1) / l + this.f_93390_;
            if (j1 < this.f_93390_) {
                j1 = this.f_93390_;
            }

            // Three fills: the full-height track, the thumb, and a lighter inner thumb one pixel
            // narrower and one pixel shorter.
            graphics.m_280509_(i, this.f_93390_, j, this.f_93391_, -16777216);
            graphics.m_280509_(i, j1, j, j1 + i1, -8355712);
            graphics.m_280509_(i, j1, j - 1, j1 + i1 - 1, -4144960);
        }

        this.m_7154_(graphics, mouseX, mouseY);

        RenderSystem.disableBlend();

    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {

           return super.m_6050_(mouseX,mouseY,delta);

    }

    @OnlyIn(Dist.CLIENT)
    public abstract static class Entry extends ContainerObjectSelectionList.Entry<JournalQuestDescriptionList.Entry> {
    }

    @OnlyIn(Dist.CLIENT)
    public class QuestEntry extends JournalQuestDescriptionList.Entry {
        private final List<QuestStep> steps;

        public QuestEntry(List<QuestStep> steps) {
            this.steps=steps;

        }
        @Override
        public void m_6311_(GuiGraphics graphics, int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTicks) {

            float f = (float)y;

            // Steps are stacked vertically, and f carries the running y from one step to the next.
            for (QuestStep step : steps){
                graphics.m_280168_().m_85836_();

                // Text is drawn at 0.7 scale. Each line's translation therefore divides the target
                // position by the scale so the line lands at unscaled coordinates, and the
                // translation is undone after each line.
                float scale = .7f;
                graphics.m_280168_().m_85841_(scale, scale, scale);
                int k = 170;

                // Descriptions wrap at width 170, and at most 13 lines are shown per step.
                List<FormattedCharSequence> list = Minecraft.m_91087_().f_91062_.m_92923_(step.getDescription(), k);
                for (int i = 0, listSize = Math.min(13, list.size()); i < listSize; ++i) {
                    FormattedCharSequence orderedtext = list.get(i);

                    float a = (journalScreen.f_96543_/2+10)/scale;
                    float b = f/scale;
                    graphics.m_280168_().m_252880_(a,b,0);
                    // A blank description draws nothing but still advances f by about 6.3 for each
                    // wrapped line.
                    if(!step.getDescription().getString().isBlank())
                    graphics.m_280649_(f_93386_.f_91062_, orderedtext, (int)0,(int) 0 , 0x000000,false);
                    graphics.m_280168_().m_252880_(-a,-b,0);
                    f += 6.2999997f;
                }
                graphics.m_280168_().m_85849_();
                // Subtracting -3.7 adds a gap before the step renders itself; the y that
                // renderStepWithMargin returns becomes the new f.
                f-=-3.7000003f;
                f=step.renderStepWithMargin(graphics,(journalScreen.f_96543_/2+10),(int)f,0,false,(int)118,0.65f);
                f+=6;
                // After adding 6, f is multiplied by 0.65 before the next step. For example, a
                // returned 130 becomes 136 and then 88.4.
                f*=0.65f;
            }

        }

        public boolean changeFocus(boolean focused) {
            return false;
        }

        /**
         * The entry has no interactive children, so clicks on it reach no widget.
         */
        public List<? extends GuiEventListener> m_6702_() {
            return ImmutableList.of();
        }

        public List<? extends NarratableEntry> m_142437_() {
            return ImmutableList.of(new NarratableEntry() {
                public NarratableEntry.NarrationPriority m_142684_() {
                    return NarratableEntry.NarrationPriority.HOVERED;
                }

                public void m_142291_(NarrationElementOutput output) {
                    output.m_142549_(NarratedElementType.TITLE, NarrationThunk.f_169153_);
                }
            });
        }
    }
}
