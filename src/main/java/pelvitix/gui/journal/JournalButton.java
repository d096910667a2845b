/*
 * Draws a button with its background from the witcherworld widgets sprite sheet and an optional
 * small icon tinted with the quest category's color. The label is scaled down to fit. A null quest
 * draws no icon and leaves the label unshifted.
 */
package pelvitix.gui.journal;

import com.pelvitix.bjornlib.quest.types.Quest;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;

import org.jetbrains.annotations.Nullable;

public class JournalButton extends Button {
    Quest quest;

    protected static final ResourceLocation SPRITES = new ResourceLocation("witcherworld", "textures/gui/widgets.png");

    public JournalButton(int x, int y, int width, int height, Component message, Button.OnPress onPress,@Nullable Quest quest) {
        super(x, y, width, height, message, onPress, f_252438_);
        this.quest=quest;
    }

    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();

        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, this.f_93625_);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        // The source row offset comes from m_274533_, which picks a different 20-pixel band of the
        // sheet for each button state.
        guiGraphics.m_280027_(SPRITES, this.m_252754_(), this.m_252907_(), this.m_5711_(), this.m_93694_(), 20, 4, 200, 20, 0, this.m_274533_());


        if(quest!=null)
        {
            // The category color's red, green and blue components are each divided by 255 to
            // become tint factors. The tint is reset to white right after the icon so later draws
            // are not colored.
            guiGraphics.m_280246_((float)FastColor.ARGB32.m_13665_(quest.getQuestCategory().getColor()) / 255.0F, (float)FastColor.ARGB32.m_13667_(quest.getQuestCategory().getColor()) / 255.0F, (float)FastColor.ARGB32.m_13669_(quest.getQuestCategory().getColor()) / 255.0F, 255f);
            guiGraphics.m_280411_(quest.getQuestCategory().getIconTexture(), this.m_252754_() + 2 , this.m_252907_() + 5, 9, 9, 0.0F, 0.0F, 16, 16, 16, 16);
            guiGraphics.m_280246_(1f, 1f, 1f, 1f);

        }

        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.getFGColor();
        this.m_280139_(guiGraphics, minecraft.f_91062_, 0);

    }
    /**
     * Returns 0 for an inactive button, 20 when active, and 40 when active and m_274382_ reports
     * true.
     */
    private int m_274533_() {
        int i = 1;
        if (!this.f_93623_) {
            i = 0;
        } else if (this.m_274382_()) {
            i = 2;
        }

        return i * 20;
    }

    protected void m_280372_(GuiGraphics guiGraphics, Font font, int margin, int color) {

        String t = this.m_6035_().getString();
        // Usable label width leaves room for the 9-pixel icon plus 6 more pixels. With width 100
        // that is 85, so a 170-pixel label gets scale 0.5; shorter labels keep scale 1.
        int buttonWidth = this.f_93618_ - 6 - 9;
        int textWidth = font.m_92895_(t);

        float scale =(textWidth > buttonWidth ? buttonWidth / (float) textWidth :  1);
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1);
        int k = this.quest==null ? 0 : 5;

        // Coordinates are divided by scale because the pose is scaled. The label is centred on the
        // button and shifted 5 pixels right when an icon is shown.
        guiGraphics.m_280614_(font, m_6035_(), (int) ((this.m_252754_() + k + this.f_93618_ / 2) / scale - (textWidth) / 2), (int) ((this.m_252907_() + 1 + (this.f_93619_ - 8) / 2 ) / scale), 0, false);

        guiGraphics.m_280168_().m_85849_();
    }

}
