/*
 * Replaces the title screen's widget setup and its drawing. init adds four 150x20 buttons stacked
 * 24 px apart, and render stretches the background over the window, draws the logo and then each
 * renderable. Neither override calls the parent, so only the widgets added here and what render
 * draws by hand appear on screen.
 */
package pelvitix.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * The mod's title screen (ClientConfig.customMainMenu): its own background and logo, with the
 * usual singleplayer, multiplayer, options and quit buttons in a column on the left.
 */
public class WitcherMainMenu extends TitleScreen {
    private static final ResourceLocation BACKGROUND = new ResourceLocation("witcherworld", "textures/gui/main_menu.png");
    private static final ResourceLocation LOGO = new ResourceLocation("witcherworld", "textures/gui/main_menu_logo.png");

    public WitcherMainMenu() {
        super();
    }

    @Override
    protected void m_7856_() {
        int x = 30;
        // The column starts 10 px above the vertical centre. For example, a 240 px tall window
        // puts the first button at y 110 and the last one at y 182.
        int y = this.f_96544_ / 2 - 10;
        // Each screen opened from here is given this menu as its parent.
        this.m_142416_(Button.m_253074_(Component.m_237115_("menu.singleplayer"), button -> this.f_96541_.m_91152_(new SelectWorldScreen(this)))
                .m_252987_(x, y, 150, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("menu.multiplayer"), button -> this.f_96541_.m_91152_(new JoinMultiplayerScreen(this)))
                .m_252987_(x, y + 24, 150, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("menu.options"), button -> this.f_96541_.m_91152_(new OptionsScreen(this, this.f_96541_.f_91066_)))
                .m_252987_(x, y + 48, 150, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("menu.quit"), button -> this.f_96541_.m_91395_())
                .m_252987_(x, y + 72, 150, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background is mapped to the window's width and height, so it stretches whenever the
        // window is resized.
        guiGraphics.m_280163_(BACKGROUND, 0, 0, 0, 0, this.f_96543_, this.f_96544_, this.f_96543_, this.f_96544_);
        // The logo is drawn at a fixed 256x64 at 20,20 and is not scaled with the window.
        guiGraphics.m_280163_(LOGO, 20, 20, 0, 0, 256, 64, 256, 64);
        // The renderables are drawn by hand because the parent's render is not called. Without
        // this loop the buttons would be invisible.
        for (Renderable renderable : this.f_169369_) renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
