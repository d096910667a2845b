/*
 * Draws a button whose background comes from a widget sprite sheet, choosing one 20-pixel-tall row
 * by the button's state. It then draws the label on top, tinted with the button's alpha. The
 * public static text routine centers the label when it fits. When it is too wide, it slides the
 * label back and forth inside a clipped box.
 */
package pelvitix.gui.abilities.ears;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EarSelectorButton extends Button {



    protected static final ResourceLocation SPRITES = new ResourceLocation("witcherworld","textures/gui/widgets.png");


    protected EarSelectorButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress,f_252438_);
    }

    @Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, this.f_93625_);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        // The source is a 200 by 20 region at U 0, with its V row taken from m_274533_. It is
        // drawn at the button's own position and size.
        guiGraphics.m_280027_(SPRITES, this.m_252754_(), this.m_252907_(), this.m_5711_(), this.m_93694_(), 20, 4, 200, 20, 0, this.m_274533_());
        // Resets the tint to opaque white so the button's alpha does not fade later draws.
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        int i = this.getFGColor();
        // Alpha goes into the top byte of the colour. For example, alpha 1.0 gives 255, so bits 24
        // to 31 become 0xFF and are OR'd over the foreground colour.
        this.m_280139_(guiGraphics, minecraft.f_91062_, i | Mth.m_14167_(this.f_93625_ * 255.0F) << 24);
    }

    // V offset in the sprite sheet: disabled, normal or hovered state
    private int m_274533_() {
        int i = 4;
        if (!this.f_93623_) {
            i = 3;
        } else if (this.m_274382_()) {
            i = 5;
        }

        // The rows 3, 4 and 5 give V offsets 60, 80 and 100. A hovered, active button returns 5 *
        // 20 = 100.
        return i * 20;
    }

    protected void m_280372_(GuiGraphics guiGraphics, Font font, int padding, int color) {
        int i = this.m_252754_() + padding;
        // Both edges are inset by the padding, so the text area is the width minus twice the
        // padding.
        int j = this.m_252754_() + this.m_5711_() - padding;
        m_280138_(guiGraphics, font, this.m_6035_(), i, this.m_252907_(), j, this.m_252907_() + this.m_93694_(), color);
    }

    // Draws the text centered, or scrolls it back and forth when it is wider than the area
    public static void m_280138_(GuiGraphics guiGraphics, Font font, Component text, int minX, int minY, int maxX, int maxY, int color) {
        int i = font.m_92852_(text);
        // Centers a 9-pixel line vertically. With minY 0 and maxY 20 this gives (20 - 9) / 2 + 1 =
        // 6.
        int j = (minY + maxY - 9) / 2 + 1;
        int k = maxX - minX;
        if (i > k) {
            // l is how far the text overflows. It becomes the full sliding range.
            int l = i - k;
            double d0 = (double) Util.m_137550_() / 1000.0D;
            // The period grows with the overflow, with a floor of 3. For text 150 wide in a
            // 100-wide area, l is 50 and d1 is 25.
            double d1 = Math.max((double) l * 0.5D, 3.0D);
            // d2 swings smoothly between 0 and 1 as the clock (divided by 1000) advances, and
            // lingers near each end.
            double d2 = Math.sin((Math.PI / 2D) * Math.cos((Math.PI * 2D) * d0 / d1)) / 2.0D + 0.5D;
            double d3 = Mth.m_14139_(d2, 0.0D, l);
            // Clipping to the area hides the shifted text outside it. The clip is removed again
            // right after the draw.
            guiGraphics.m_280588_(minX, minY, maxX, maxY);
            guiGraphics.m_280430_(font, text, minX - (int) d3, j, color);
            guiGraphics.m_280618_();
        } else {
            FormattedCharSequence formattedcharsequence = text.m_7532_();
            // Centers using the sequence's own width and draws without a shadow.
            guiGraphics.drawString(font, formattedcharsequence, (minX + maxX) / 2 - font.m_92724_(formattedcharsequence) / 2, j, color, false);
        }

    }
}
