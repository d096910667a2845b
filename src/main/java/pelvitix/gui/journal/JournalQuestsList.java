/*
 * Scrollable list on the journal screen with one button row for each quest in the local player's
 * quest capability. The constructor sizes the list from the owning screen's height and calls
 * updateList, which rebuilds the rows from the capability. When the capability is absent,
 * updateList calls the screen's m_7379_ instead. Clicking a row stores that quest in the screen's
 * public quest field, calls m_93410_(0) on the description list and refreshes it, so both lists
 * share that field. Rendering draws a tiled background, the rows and three rectangles whose size
 * and offset come from m_93517_ and m_93518_.
 */
package pelvitix.gui.journal;

import com.pelvitix.bjornlib.quest.types.Quest;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class JournalQuestsList extends ContainerObjectSelectionList<JournalQuestsList.Entry>
{
    /**
     * Owning screen: entry buttons write its quest field and refresh its questSteps, and
     * updateList calls back into it.
     */
    final JournalScreen journalScreen;

    public JournalQuestsList(JournalScreen screen, int width, int height, Minecraft minecraft)
    {
        // Both bounds derive from a quarter of the screen height: a 240-high screen gives 50 and
        // 180, with 20-pixel rows.
        super(minecraft, width, height, screen.f_96544_ / 4 - 10, screen.f_96544_ / 4 + 120, 20);
        this.journalScreen = screen;
        this.m_93473_(false, 0);
        // Must run after journalScreen is assigned, because updateList can call
        // journalScreen.m_7379_.
        updateList(screen);
    }

    /**
     * Called from the constructor and after the activate and deactivate clicks. It adds one
     * QuestEntry per quest in the capability's list order.
     */
    public void updateList(JournalScreen screen)
    {
        this.m_93516_();
        IQuests questCap = PlayerQuestsCapability.getQuests(f_93386_.f_91074_).orElse(null);
        // With no capability the screen's m_7379_ runs and no rows are added.
        if(questCap == null) {
                   journalScreen.m_7379_();
                   return;
        }
        List<Quest> questList = questCap.getQuests();
            questList.forEach(quest -> {
                this.m_7085_(new QuestEntry(quest));
            });

    }

    /**
     * Also used as the x of the rectangles drawn in m_88315_.
     */
    protected int m_5756_() {
        return 99999999;
    }

    @Override
    protected void m_7733_(GuiGraphics guiGraphics) {
        super.m_7733_(guiGraphics);
    }

    @Override
    protected void m_7154_(GuiGraphics guiGraphics, int p_93470_, int p_93471_) {
        super.m_7154_(guiGraphics, p_93470_, p_93471_);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        this.m_7733_(guiGraphics);

        int i = this.m_5756_();
        int j = i + 6;
        // f_168789_ holds the entry under the mouse only when m_5953_ accepts the coordinates, and
        // null otherwise.
        this.f_168789_ = this.m_5953_(mouseX, mouseY) ? (Entry)this.m_93412_(mouseX, mouseY) : null;
        RenderSystem.enableBlend();
        ResourceLocation background = new ResourceLocation("witcherworld", "textures/gui/bestiary_list_background.png");
        guiGraphics.m_280163_(background, this.f_93393_, this.f_93390_, this.getRight(), this.getBottom() + (int)this.m_93517_(), this.getWidth(), this.getHeight(), 32, 32);

        RenderSystem.disableBlend();
        this.m_5747_();
        int k = this.f_93390_ + 4 - (int)this.m_93517_();
        m_280310_(guiGraphics);

        m_239227_(guiGraphics, mouseX, mouseY, partialTick);


        guiGraphics.m_280618_();
        int maxScroll = this.m_93518_();
        if (maxScroll > 0) {
            // Length is the span squared over m_5775_. For example, a span of 130 (f_93391_ minus
            // f_93390_) with m_5775_ of 260 gives 65. It is then clamped to between 32 and the
            // span minus 8.
            int scroll = (int)((float)((this.f_93391_ - this.f_93390_) * (this.f_93391_ - this.f_93390_)) / (float)this.m_5775_());
            scroll = Mth.m_14045_(scroll, 32, this.f_93391_ - this.f_93390_ - 8);
            // Maps m_93517_ from 0..maxScroll onto the free track. With span 130, length 65 and
            // maxScroll 130, a value of 65 gives 65*65/130 = 32 pixels below f_93390_.
            int k1 = (int)this.m_93517_() * (this.f_93391_ - this.f_93390_ - scroll) / maxScroll + this.f_93390_;

            // Keeps the moving rectangle from starting above f_93390_ when m_93517_ is negative.
            if (k1 < this.f_93390_) {
                k1 = this.f_93390_;
            }

            // Drawn in order, each over the previous: the full-height track, the moving part, then
            // a copy one pixel narrower and shorter.
            guiGraphics.m_280509_(i, this.f_93390_, j, this.f_93391_, -16777216);
            guiGraphics.m_280509_(i, k1, j, k1 + scroll, -8355712);
            guiGraphics.m_280509_(i, k1, j - 1, k1 + scroll - 1, -4144960);
        }

        m_7154_(guiGraphics, mouseX, mouseY);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean m_6375_(double p_93442_, double p_93443_, int p_93444_)
    {
        return super.m_6375_(p_93442_, p_93443_, p_93444_);
    }

    @Override
    public boolean m_6050_(double p_93420_, double p_93421_, double p_93422_) {
        return super.m_6050_(p_93420_, p_93421_, p_93422_);
    }

    @OnlyIn(Dist.CLIENT)
    public static abstract class Entry extends ContainerObjectSelectionList.Entry<JournalQuestsList.Entry> {
    }


    @OnlyIn(Dist.CLIENT)
    public class QuestEntry extends Entry {

        private final JournalButton entryButton;
        private final Quest quest;

        public QuestEntry(Quest quest) {
            this.quest = quest;
            // Created at 0,0 because m_6311_ sets its position every frame. The click makes this
            // quest the screen's selection and refreshes the description list.
            this.entryButton = new JournalButton(0, 0,
                    114, 20, quest.getName().m_6881_(), button -> {
                journalScreen.quest = quest;
                journalScreen.questSteps.m_93410_(0);
                journalScreen.questSteps.updateDescription(journalScreen);

            }, quest);
        }

        @Override
        public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean p_194156_, float partialTick) {
            // X is fixed from the screen centre (width 400 gives 77). Y is 18 above the row
            // bottom, so a 20-high row starts the button 2 pixels below its top.
            entryButton.m_252865_(journalScreen.f_96543_ / 2 - 123);
            entryButton.m_253211_(top + height - 18);
            entryButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        }

        /**
         * Rejects focus in both directions.
         */
        public boolean changeFocus(boolean p_94717_) {
            return false;
        }

        @Override
        public List<? extends GuiEventListener> m_6702_() {
            return ImmutableList.of(entryButton);
        }

        @Override
        public List<? extends NarratableEntry> m_142437_() {
            // Narrates the quest name as the title, with hovered priority.
            return ImmutableList.of(new NarratableEntry() {
                @Override
                public NarrationPriority m_142684_() {
                    return NarrationPriority.HOVERED;
                }

                @Override
                public void m_142291_(NarrationElementOutput narrationOutput) {
                    narrationOutput.m_169146_(NarratedElementType.TITLE, quest.getName());
                }
            });
        }
    }
}
