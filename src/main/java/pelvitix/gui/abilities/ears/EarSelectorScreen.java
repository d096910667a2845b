/*
 * Screen that hosts the ear list, centered by placing its 100-wide left edge at half the screen
 * width minus 50. Each frame it draws a darkened stone background, a centered title, then the
 * list. Scroll input is forwarded straight to the list and always reported as handled.
 */
package pelvitix.gui.abilities.ears;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.gui.abilities.CustomizationScreen;
import pelvitix.gui.abilities.races.ClassRaceSelectorScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EarSelectorScreen extends CustomizationScreen {

    private EarSelectorList earSelectorList;

    public EarSelectorScreen(ClassRaceSelectorScreen lastScreen) {
        super(lastScreen);
    }

    @Override
    public void m_7856_() {
        // The list is rebuilt on every init and sized from the screen's current height.
        this.earSelectorList = new EarSelectorList(this, 100, 500, f_96541_);
        this.earSelectorList.m_93507_(f_96543_ / 2 - 50);
        this.m_7787_(this.earSelectorList);
    }


    @Override
    public boolean m_6050_(double pMouseX, double pMouseY, double pDelta) {
        earSelectorList.m_6050_(pMouseX,pMouseY,pDelta);
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // A 0.25 tint darkens the background. It is reset to white before the title is drawn.
        graphics.m_280246_(0.25F, 0.25F, 0.25F, 1.0F);
        this.renderMenuBackgroundTexture(graphics, new ResourceLocation("textures/block/stone.png"), 0, 0, 0, 0, this.f_96543_, this.f_96544_);

        graphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);

        // The title is centered from its measured string width, 110 pixels above the screen's
        // middle, in white (16777215 is 0xFFFFFF).
        graphics.m_280430_(this.f_96547_,Component.m_237115_("witcherworld.ui.select_ears"), this.f_96543_ / 2 - this.f_96547_.m_92895_(Component.m_237115_("witcherworld.ui.select_ears").getString()) / 2, this.f_96544_ / 2 - 110, 16777215);
        this.earSelectorList.m_88315_(graphics, mouseX, mouseY, partialTick);

    }

    public static void renderMenuBackgroundTexture(GuiGraphics guiGraphics, ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height) {
        RenderSystem.enableBlend();
        // The whole given area is drawn from the texture, with the texture's size passed as 32 by
        // 32. Blending is on only for this draw.
        guiGraphics.m_280398_(texture, x, y, 0, uOffset, vOffset, width, height, 32, 32);
        RenderSystem.disableBlend();
    }


}
