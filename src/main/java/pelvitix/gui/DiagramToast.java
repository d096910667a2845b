/*
 * Shows a toast for a learned diagram, looking the diagram id up in ModRecipes. For the first 1500
 * ms it shows a translated heading. After that it shows the recipe item's name, centred and scaled
 * to fit 125 pixels, and the item icon fading in. A blank or unknown id hides the toast at once.
 * Otherwise the toast stays until DISPLAY_TIME times toastComponent's m_264542_ value has passed.
 */
package pelvitix.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.data.crafting.ModRecipes;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class DiagramToast implements Toast {
    /**
     * Drawn from a 160x32 texture.
     */
    private static final ResourceLocation BACKGROUND_SPRITE = new ResourceLocation("witcherworld", "textures/gui/quest.png");
    /**
     * Milliseconds, compared against timeSinceLastVisible after scaling by m_264542_.
     */
    public static final int DISPLAY_TIME = 5000;
    private final String diagram;
    private boolean playedSound;

    public DiagramToast(String diagram) {
        this.diagram = diagram;
    }

    @Override
    public Visibility m_7172_(GuiGraphics guiGraphics, ToastComponent toastComponent, long timeSinceLastVisible) {
        // The background is drawn before the id check, so even a toast that hides at once draws it
        // on this call.
        guiGraphics.m_280163_(BACKGROUND_SPRITE, 0, 0, 0.0F, 0.0F, this.m_7828_(), this.m_94899_(), 160, 32);
        // A blank or unregistered id returns HIDE without drawing any text.
        if(!diagram.isBlank() && ModRecipes.getById(this.diagram).isPresent()) {
            ModRecipes recipe = ModRecipes.getById(this.diagram).get();
            int color = 0;
            if (timeSinceLastVisible < 1500L) {
                // Alpha stays at 255 until about 1200 ms, then falls to 0 at 1500 ms, with t =
                // 1350 giving 0.5 × 255 ≈ 127; it is shifted into the top byte, and ORing 67108864
                // sets a bit inside that byte, so alpha never reaches zero.
                int fadeInAlpha = Mth.m_14143_(Mth.m_14036_(((float) (1500L - timeSinceLastVisible) / 300.0F), 0.0F, 1.0F) * 255.0F) << 24 | 67108864;
                guiGraphics.m_280614_(toastComponent.m_94929_().f_91062_, Component.m_237115_("ui.toast.witcherworld.diagram_learned"), 12, 11, color | fadeInAlpha, false);
            } else {
                // The reverse ramp: alpha rises from 0 at 1500 ms to 252 at 1800 ms, keeping the
                // same bit set.
                int fadeOutAlpha = Mth.m_14143_(Mth.m_14036_(((float) (timeSinceLastVisible - 1500L) / 300.0F), 0.0F, 1.0F) * 252.0F) << 24 | 67108864;
                guiGraphics.m_280168_().m_85836_();
                int maxWidth = 125;
                int textWidth = toastComponent.m_94929_().f_91062_.m_92724_(recipe.getItem().m_41786_().m_7532_());
                // Long names shrink to fit, e.g. a width of 250 gives a scale of 125 / 250 = 0.5,
                // while names up to 125 pixels keep scale 1.
                float scaleFactor = textWidth > maxWidth ? (float) maxWidth / textWidth : 1.0F;
                // The scaled text is centred on a point 11 pixels right of the toast's middle and
                // placed 4 pixels above its vertical middle.
                guiGraphics.m_280168_().m_252880_(m_7828_() / 2 + 11 - textWidth * scaleFactor / 2, m_94899_() / 2 - 4, 0.0F);
                guiGraphics.m_280168_().m_85841_(scaleFactor, scaleFactor, 1.0F);
                guiGraphics.m_280614_(toastComponent.m_94929_().f_91062_, recipe.getItem().m_41786_().m_6881_().m_130940_(ChatFormatting.BLACK).m_130940_(ChatFormatting.UNDERLINE), 0, 0, color | fadeOutAlpha, false);
                guiGraphics.m_280168_().m_85849_();

                if (!this.playedSound && timeSinceLastVisible > 0L) {
                    this.playedSound = true;
                }
                // The icon uses the same 1500–1800 ms ramp as the name text.
                float alpha = Mth.m_14036_((float) (timeSinceLastVisible - 1500L) / 300.0F, 0.0F, 1.0F);
                guiGraphics.m_280168_().m_85836_();
                // The colour is reset after the item is drawn, so later drawing is not left faded.
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);
                guiGraphics.m_280203_(recipe.getItem(), 8, 8);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                guiGraphics.m_280168_().m_85849_();
            }
            // A larger m_264542_ value stretches how long the toast stays visible.
            return timeSinceLastVisible >= DISPLAY_TIME * toastComponent.m_264542_() ? Visibility.HIDE : Visibility.SHOW;
        }
        else return Visibility.HIDE;

    }
}
