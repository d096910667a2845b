/*
 * Draws a timed flash overlay on the HUD. Other code sets the static flashTime counter. Each
 * drawHUD call lowers the counter by one and passes it to LevelEvent.renderOverlay, until it
 * reaches zero.
 */
package pelvitix.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.events.LevelEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class NoonWraithFlashHUD {
    /** The mc instance */
    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();
    /**
     * Shared by all instances; setting it to 20 gives 20 draws, which pass the values 19 down to
     * 0.
     */
    public static int flashTime = 0;

    public NoonWraithFlashHUD() {}

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight)  {
        // The counter stays at zero or below, and nothing is drawn.
        if(flashTime <= 0) return;
        flashTime--;
        guiGraphics.m_280168_().m_85836_();
        // Blending is turned on only around the overlay and turned off right after.
        RenderSystem.enableBlend();
        LevelEvent.renderOverlay(guiGraphics, TEXTURE, flashTime,true);
        RenderSystem.disableBlend();
        guiGraphics.m_280168_().m_85849_();
    }
    private final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/overlay/noonwraith_flash.png");
}
