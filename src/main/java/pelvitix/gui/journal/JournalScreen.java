/*
 * Journal screen with the player's quests on the left and details of the selected quest on the
 * right. m_7856_ builds the two lists, a shortcut button that selects the player's active quest,
 * and activate and deactivate buttons at the same spot. m_88315_ draws only one of that pair,
 * depending on whether the selected quest's id matches the active quest's. The public quest field
 * is the shared selection: list rows and the shortcut write it, and rendering reads it to draw the
 * title, category and description. m_7379_ sends the local capability to the server in an
 * UpdatePlayerQuestsPacket.
 */
package pelvitix.gui.journal;

import com.pelvitix.bjornlib.quest.types.Quest;
import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.init.QuestRegistry;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerQuestsPacket;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.FormattedCharSequence;

public class JournalScreen extends Screen
{
    /**
     * Selected quest. It is null until chosen, and a quest whose id equals QuestRegistry.EMPTY
     * draws no details.
     */
    public Quest quest;
    JournalQuestsList questsList;
    public JournalQuestDescriptionList questSteps;
    ImageButton active_quest;
    /**
     * Both share one position, and m_88315_ draws at most one of them per frame.
     */
    JournalButton active;
    JournalButton deactivate;
    public JournalScreen() {
        super(Component.m_237119_());
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        // Each m_7856_ call creates new lists, placed by m_93507_ relative to the centre: quests
        // at centre minus 125, steps at centre plus 8. Both are also drawn explicitly in m_88315_.
        this.questsList = new JournalQuestsList(this, 118, 150, this.f_96541_);
        this.questsList.m_93507_(this.f_96543_ / 2 - 125);
            this.m_7787_(this.questsList);
        this.questSteps = new JournalQuestDescriptionList(this, 118, 80, this.f_96541_);
        this.questSteps.m_93507_(this.f_96543_ / 2 + 8);
        this.m_7787_(this.questSteps);

        // When the capability exists, selects the active quest if there is one. It refreshes the
        // description list either way, keeping the old selection when there is no active quest.
        this.active_quest = new ImageButton(0, 0, 23, 27, 290, 0,
                28, TEXTURE, 400, 180, button -> {
            IQuests questCap = PlayerQuestsCapability.getQuests(this.f_96541_.f_91074_).orElse(null);
           if(questCap != null) {
               Quest activeQuest = questCap.getActiveQuest();
               if(activeQuest != null)
                  quest = activeQuest;
               this.questSteps.updateDescription(this);
           }
        });
        this.active_quest.m_257544_(Tooltip.m_257550_(Component.m_237115_("witcherworld.ui.active_quest")));
        this.m_142416_(this.active_quest);
        // Sits just left of the 280-wide panel: width 400 gives 60 minus the button's 23, so 37.
        this.active_quest.m_264152_((this.f_96543_ - 280) / 2 - 23, f_96544_ / 4);

        this.active = new JournalButton(0, 0, 30, 15,
                Component.m_237113_("✔").m_130940_(ChatFormatting.DARK_GREEN), button -> {
           // Activates the current selection, then rebuilds the quest list so its rows reflect the
           // change.
           PlayerQuestsCapability.activateQuest(f_96541_.f_91074_, quest);
           questsList.updateList(this);

        }, null);
        this.active.m_257544_(Tooltip.m_257550_(Component.m_237115_("witcherworld.ui.active")));
        this.m_142416_(this.active);
        this.active.m_264152_(this.f_96543_ / 2 + 100, this.f_96544_ / 4 + 140);

        this.deactivate = new JournalButton(0, 0, 30, 15,
                Component.m_237113_("✗").m_130940_(ChatFormatting.RED), button -> {
           PlayerQuestsCapability.deactivateQuest(f_96541_.f_91074_);
           questsList.updateList(this);
        }, null);
        this.deactivate.m_257544_(Tooltip.m_257550_(Component.m_237115_("witcherworld.ui.deactivate")));
        this.m_142416_(this.deactivate);
        // Same coordinates as the activate button; render decides which one is enabled and drawn.
        this.deactivate.m_264152_(this.f_96543_ / 2 + 100, this.f_96544_ / 4 + 140);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1F,1F,1F,1F);
        // Centres the 280 by 180 panel horizontally (width 400 gives 60). Its top is a quarter of
        // the height minus 20, and the text offsets below use the same quarter-height base.
        int edgeSpacingX = (this.f_96543_ - 280) / 2;
        int edgeSpacingY = (this.f_96544_ - 180) / 2;
        guiGraphics.m_280163_(TEXTURE, edgeSpacingX, this.f_96544_ / 4 - 20, 0.0F, 0.0F,
                280, 180, 400, 180);

        questsList.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        questSteps.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // Looked up after the lists are drawn. If it is absent the screen closes and nothing else
        // is drawn this frame.
        IQuests questCap = PlayerQuestsCapability.getQuests(this.f_96541_.f_91074_).orElse(null);
       if(questCap == null) {
         m_7379_();
         return;
       }
       Quest activeQuest = questCap.getActiveQuest();
       // Both flags are true only when an active quest exists and its id is not
       // QuestRegistry.EMPTY.
       active_quest.f_93624_ = !(activeQuest == null || activeQuest.id.equals(QuestRegistry.EMPTY));
       active_quest.f_93623_ = !(activeQuest == null || activeQuest.id.equals(QuestRegistry.EMPTY));
         active_quest.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        if(quest!= null && !quest.id.equals(QuestRegistry.EMPTY))
        {
            Quest playerActiveQuest = questCap.getActiveQuest();
            // Compared by id, so a different Quest object with the same id still counts as active.
            if(playerActiveQuest != null && playerActiveQuest.id.equals(quest.id)){
                deactivate.f_93623_ = true;
                active.f_93623_ = false;
                this.deactivate.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            }
            else {
                deactivate.f_93623_ = false;
                active.f_93623_ = true;
                this.active.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            }
            // Title shrinks to fit 110 pixels and is centred on the screen centre plus 65. For
            // example, a 220-wide name gets scale 0.5 and starts 55 pixels left of that point.
            guiGraphics.m_280168_().m_85836_();

            int maxWidth = 110;
            int textWidth = this.f_96547_.m_92724_(quest.getName().m_7532_());
            float scale = (textWidth > maxWidth) ? (float) maxWidth / textWidth : 1.0f;

            guiGraphics.m_280168_().m_252880_(this.f_96543_ / 2 + 65 - (textWidth * scale) / 2f, this.f_96544_ / 4 - 10, 0);
            guiGraphics.m_280168_().m_85841_(scale, scale, 1);
            guiGraphics.m_280614_(this.f_96547_, quest.getName().m_6881_()
                    .m_130940_(ChatFormatting.UNDERLINE), 0, 0, 9, false);

            guiGraphics.m_280168_().m_85849_();

            // Every m_85836_ in this block has a matching m_85849_: one after the category name,
            // one after the description, and the last at the end of the block.
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85836_();
            // Tints the category icon with three channels of the category colour, each scaled to
            // 0..1; the call after the icon restores white.
            guiGraphics.m_280246_(FastColor.ARGB32.m_13665_(quest.getQuestCategory().getColor())  / 255F,
                    FastColor.ARGB32.m_13667_(quest.getQuestCategory().getColor()) / 255F,
                    FastColor.ARGB32.m_13669_(quest.getQuestCategory().getColor()) / 255F, 1F);
            guiGraphics.m_280411_(quest.getQuestCategory().getIconTexture(), this.f_96543_ / 2 + 8, this.f_96544_ / 4, 7, 7, 0.0F, 0.0F, 16, 16, 16, 16);

            guiGraphics.m_280246_(1F, 1F, 1F, 1F);
            guiGraphics.m_280168_().m_85841_(0.7F, 0.7F, 0.7F);
            // The offset is divided by 0.7 to cancel the 0.7 factor applied just before. The
            // category name therefore lands at the centre plus 18, and at quarter-height plus 1.
            guiGraphics.m_280168_().m_252880_((this.f_96543_/2 + 18) / 0.7F, (this.f_96544_ / 4 + 10 - 9) / 0.7F, 0F);
            guiGraphics.m_280649_(this.f_96547_, quest.getQuestCategory().getName().m_6881_().m_130938_(style -> style.m_178520_(quest.getQuestCategory().getColor())).m_7532_(), 0, 0, 0, false);

            guiGraphics.m_280168_().m_85849_();

            float textWidthScale = 0.5F;
            // Wrapping at 238 units equals 119 screen pixels at half scale; at most 28 wrapped
            // lines are drawn.
            int wrapWidth = (int) (119 / textWidthScale);
            float lastY = this.f_96544_ / 4 + 10;

            List<FormattedCharSequence> cachedPageComponents = this.f_96547_.m_92923_(quest.getDescription(), wrapWidth);
            int lineCount = Math.min(28, cachedPageComponents.size());

            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(textWidthScale, textWidthScale, textWidthScale);

            for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                FormattedCharSequence line = cachedPageComponents.get(lineIndex);
                float x = (this.f_96543_ / 2 + 10) / textWidthScale;
                // Lines are 5 screen pixels apart from quarter-height plus 10 (the third line,
                // index 2, is at plus 20). Coordinates are divided by the scale, and each offset
                // is undone after drawing so offsets don't accumulate.
                lastY = (this.f_96544_ / 4 + 10 + lineIndex * 5) / textWidthScale;


                guiGraphics.m_280168_().m_252880_(x, lastY, 0.0f);
                guiGraphics.m_280649_(this.f_96541_.f_91062_, line, 0, 0, 0, false);
                guiGraphics.m_280168_().m_252880_(-x, -lastY, 0.0f);
            }
            guiGraphics.m_280168_().m_85849_();
            lastY = (lastY + 20) * textWidthScale;



            guiGraphics.m_280168_().m_85849_();

        }
    }

    @Override
    public void m_7379_()
    {
        // Sends the whole local capability with the player's m_20148_ value, and sends nothing
        // when the capability is absent.
        super.m_7379_();
        IQuests questCap = PlayerQuestsCapability.getQuests(this.f_96541_.f_91074_).orElse(null);
        if(questCap != null)
            Networking.sendToServer(new UpdatePlayerQuestsPacket(this.f_96541_.f_91074_.m_20148_(), questCap));

    }

    /**
     * Sheet declared as 400 by 180: the panel uses its 280 by 180 area at 0,0, and the shortcut
     * button reads from u 290.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld",
                "textures/gui/journal.png");
}
