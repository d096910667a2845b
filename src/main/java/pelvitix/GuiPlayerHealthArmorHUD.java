/*
 * drawHUD draws a health bar with a health number, plus an armor box above it when armor is above
 * zero. drawCustomBar fills a bar to a percentage as a light top half and a dark bottom half, each
 * through drawRect. The bar colour comes from the first case that holds: the f_19614_ effect, the
 * f_19615_ effect, m_146890_, Witcher toxicity at or above PlayerEvents.percentDamage(35.0, max),
 * and red otherwise. Nothing is drawn when the config toggle is off or when m_5833_ or m_7500_ is
 * true.
 */
package pelvitix;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.events.PlayerEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiPlayerHealthArmorHUD {
	
	@OnlyIn(Dist.CLIENT)
	private static final Minecraft minecraft = Minecraft.m_91087_();

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {

        if(!ClientConfig.playerHealthArmorHudEnabled.get())return;
        if (!minecraft.f_91074_.m_5833_() && !minecraft.f_91074_.m_7500_()) {
            IEntityLevel level = EntityLevelCapability.getLevel(minecraft.f_91074_).orElse(null);

	        PoseStack ms = guiGraphics.m_280168_();


	        int health = Mth.m_14167_(minecraft.f_91074_.m_21223_());
	        int absorption = Mth.m_14167_(minecraft.f_91074_.m_6103_());
	        int healthMax = Mth.m_14167_(minecraft.f_91074_.m_21233_());

	        // The layout comes from the window size read here, not from the screenWidth and
	        // screenHeight parameters. For width 320 and height 240, the bar starts at (70, 200).
	        int width = Minecraft.m_91087_().m_91268_().m_85445_();
	        int height = Minecraft.m_91087_().m_91268_().m_85446_();

	        int posX = width / 2 - 90;
	        int posY = height - 40;

	        // healthMax times 100 is clamped to 100 in drawCustomBar whenever healthMax is at
	        // least 1, so this draws a full-width dark background; a healthMax of 0 gives zero
	        // width.
	        drawCustomBar(ms, posX, posY, 80, 10, healthMax * 100d, 0x282828, 0x282828);

	        // Absorption layer: with health 20, absorption 4 and max 20 it fills 24/24, the full
	        // bar. The health layer drawn over it then fills 20/24, about 83 percent, which is
	        // round(0.833 * 80) = 67 px, so an 13 px gold strip remains on the right.
	        if (absorption > 0) {
	        	drawCustomBar(ms, posX, posY, 80, 10, ((double) (health + absorption) / (healthMax + absorption) * 100), 0xD4AF37, 0xD4A200);
	        }

	        if (minecraft.f_91074_.m_21023_(MobEffects.f_19614_)) {
		        drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0x8B8712,
				        0x685308);
	        } else if (minecraft.f_91074_.m_21023_(MobEffects.f_19615_)) {
		        drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0x2B2B2B,
				        0x202020);
	        } else if (minecraft.f_91074_.m_146890_()) {
		        drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0xA8F7FF,
				        0x4CBAD8);
	        } else {
		        IPlayerClass signs = PlayerClassCapability.getPlayerClass(minecraft.f_91074_).orElse(null);
		        if (signs != null && signs.getActiveClass() instanceof WitcherClass witcherClass) {
			        // The toxicity colour only applies to the WitcherClass; other classes and a
			        // missing capability fall through to plain red.
			        if (witcherClass.getToxicity() >= PlayerEvents.percentDamage(35.0,
					        witcherClass.getMaxToxicity())) {
				        drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0x9BD400,
						        0x7BA800);
			        } else {
				        drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0xFF1313,
						        0xBB1313);
			        }
		        } else {
			        drawCustomBar(ms, posX, posY, 80, 10, (double) health / (healthMax + absorption) * 100, 0xFF1313,
					        0xBB1313);
		        }
	        }

	        // The text counts absorption in the current value but not in the maximum, for example
	        // "24/20".
	        String stringHealth = (health + absorption) + "/" + healthMax;
	        guiGraphics.m_280137_(minecraft.f_91062_, stringHealth, posX + 42, posY + 1, -1);

	        int armor = minecraft.f_91074_.m_21230_();
	        if (armor > 0) {

	            ms.m_85841_(1, 1, 1);

	            // 12 px cover the icon drawn at posX + 1 and the gap before the text at posX + 12,
	            // and 2 px pad the end. A text width of 11 gives a 25 px box.
	            int armorWidth = 12 + minecraft.f_91062_.m_92895_(String.valueOf(armor)) + 2;

	            drawRect(ms, posX, posY - 9, armorWidth, 9, 0xA0000000);
	            guiGraphics.m_280488_(minecraft.f_91062_, String.valueOf(armor), posX + 12, posY - 8, -1);
	            guiGraphics.m_280218_(new ResourceLocation("textures/gui/icons.png"), posX + 1, posY - 9, 34, 9, 9, 9);

	        }

        }

    }


    public static void drawRect(PoseStack ms, int posX, int posY, int width, int height, int color) {

	    // -1 is 0xFFFFFFFF, so an opaque white rectangle is never drawn.
	    if (color == -1)return;

        float alpha;

        // Values from 0 to 0xFFFFFF carry no alpha byte and are treated as opaque; any other int
        // takes alpha from its top byte. For 0xA0000000 that is 160/255, about 0.63.
        if (color <= 16777215 && color >= 0) {
            alpha = 1.0F;
        } else {
            alpha = (FastColor.ARGB32.m_13655_(color) & 255) / 255.0F;
        }

        float red = FastColor.ARGB32.m_13665_(color) / 255.0F;
        float green = FastColor.ARGB32.m_13667_(color) / 255.0F;
        float blue = FastColor.ARGB32.m_13669_(color) / 255.0F;

        // Blending is on and depth testing off for this quad; the end of the method always turns
        // blending off and depth testing on, whatever the state was before.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        RenderSystem.setShader(GameRenderer::m_172811_);

        RenderSystem.disableDepthTest();

        BufferBuilder bufferBuilder = Tesselator.m_85913_().m_85915_();

        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        // Vertices go bottom-left, bottom-right, top-right, top-left, with posY + height as the
        // lower edge, since y grows downward on screen.
        bufferBuilder.m_252986_(ms.m_85850_().m_252922_(), posX, posY + height, 0).m_85950_(red, green, blue, alpha).m_5752_();
        bufferBuilder.m_252986_(ms.m_85850_().m_252922_(), posX + width, posY + height, 0).m_85950_(red, green, blue, alpha).m_5752_();
        bufferBuilder.m_252986_(ms.m_85850_().m_252922_(), posX + width, posY, 0).m_85950_(red, green, blue, alpha).m_5752_();
        bufferBuilder.m_252986_(ms.m_85850_().m_252922_(), posX, posY, 0).m_85950_(red, green, blue, alpha).m_5752_();
        BufferUploader.m_231202_(bufferBuilder.m_231175_());

        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();

	}

    public static void drawCustomBar(PoseStack ms, int x, int y, int width, int height, double value, int colorBarLight, int colorBarDark) {
        // value is a percentage and is clamped to 0–100 before the fill is sized.
        if (value < 0) {
            value = 0;
        } else if (value > 100) {
            value = 100;
        }

        int filledWidth = width;
        if (filledWidth < 0) {
            filledWidth = 0;
        }

        int filledHeight = height;
        if (filledHeight < 0) {
            filledHeight = 0;
        }

        // Despite its name, this is a width in pixels. For a value of 50 on an 80 px bar it is 40.
        int percentFilled = (int) (Math.round(value / 100 * filledWidth));


        // An odd height puts the extra row in the dark half. A height of 9 gives 4 light rows over
        // 5 dark rows.
        int halfedFilledHeight = filledHeight / 2;

        drawRect(ms, x, y, percentFilled, halfedFilledHeight, colorBarLight);

        drawRect(ms, x, y + halfedFilledHeight, percentFilled, filledHeight - halfedFilledHeight, colorBarDark);

    }
}
