/*
 * Draws the active quest's name and its next pending steps in a panel on the left, over a
 * translucent background. The public static fields hudX, targetX, movingOut and hudWidth are
 * shared, so other code can slide the panel by changing targetX. Each draw moves hudX toward
 * targetX by speed pixels without overshooting. Once the panel has reached its target while
 * movingOut is set, nothing is drawn. The panel width is the widest step from the previous draw,
 * and the next draw uses it to wrap the title.
 */
package pelvitix;

import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.quest.types.Quest;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.init.QuestRegistry;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.FastColor;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

public class GuiPlayerQuestsHUD {

    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();
    /**
     * The current left edge in pixels; each draw changes it by at most speed until it equals
     * targetX.
     */
    public static int hudX = 3; // Posição atual da HUD
    public static int targetX = 3; // Posição onde a HUD deve estar na tela
    public static boolean movingOut = false; // Verifica se a HUD deve mover-se para fora
    private int speed = 2; // Velocidade do movimento
    /**
     * Rebuilt in every draw that has pending steps, from the widest value that renderStep returns.
     */
    public static int hudWidth = 0; // Largura atual da HUD

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        PoseStack ms = guiGraphics.m_280168_();
        IQuests playerQuest = PlayerQuestsCapability.getQuests(minecraft.f_91074_).orElse(null);
        if(playerQuest == null) return;

        Quest quest = playerQuest.getActiveQuest();
        // No active quest, or the registry's EMPTY quest, means there is no panel to draw or
        // animate.
        if (quest == null || quest.id.equals(QuestRegistry.EMPTY)) {
            return;
        }

        // Example: hudX 3 and targetX -9 give 1, -1, ... -7, then the max clamp stops it at -9
        // instead of -11.
        if (hudX != targetX) {
            if (hudX < targetX) {
                // Mover para a direita (dentro da tela)
                hudX = Math.min(hudX + speed, targetX);
            } else {
                // Mover para a esquerda
                hudX = Math.max(hudX - speed, targetX);
            }
        } else if (movingOut && hudX == targetX) {
            return; // Se a HUD está movendo-se para fora e já está fora, não renderize
        }

        Minecraft.m_91087_().m_91268_().m_85445_();
        Minecraft.m_91087_().m_91268_().m_85446_();

        ms.m_85836_();

        if(quest != null) {
            // The wrap width uses hudWidth from the previous draw, because hudWidth is only
            // recomputed below; the title therefore follows the widest step seen last time.
            List<FormattedCharSequence> cachedComponents = minecraft.f_91062_.m_92923_(quest.getName().m_6881_().m_130940_(ChatFormatting.UNDERLINE), hudWidth - 5);

            List<QuestStep> steps = quest.getNextPendingSteps(minecraft.f_91074_);
            if (!steps.isEmpty()) {
                if(minecraft.f_91074_.m_9236_().f_46443_) {
                }
                hudWidth = 0;
                // i counts rows: first the steps, then the title lines added in the loop below,
                // and the background height is built from it.
                int i = 0;
                for (QuestStep step : steps) {
                    // Steps start one blank row below the title; with a two-line title, step 0 is
                    // at y 110 and step 1 at y 120.
                    int wsize = step.renderStep(guiGraphics, hudX + 2, 80 + (cachedComponents.size() + 1) * 10 + (i * 10), 0xFFFFFF, true);
                    if(wsize > hudWidth){
                        hudWidth = wsize;
                    }
                    i++;
                }
                for (int u = 0; u < cachedComponents.size(); u++) {
                    // Title lines go at y 80, 90 and so on, in opaque white with a shadow.
                    guiGraphics.m_280649_(minecraft.f_91062_, cachedComponents.get(u), hudX + 2, 80 + (u * 10), FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);
                    i++;
                }

                ms.m_85836_();
                // The background starts 2 pixels above the first title line and uses 11 pixels per
                // row plus 8; two steps and two title lines give i = 4, height 52, covering y 78
                // to 130, where the last step row ends.
                renderBG(guiGraphics, hudX, 78, 0, hudWidth + 3, (i * 11) + 8, FastColor.ARGB32.m_13660_(120, 66, 66, 66));
                ms.m_85849_();
            }


        }
        ms.m_85849_();

    }
    /**
     * Turns a corner plus width and height into the two opposite corners that render needs.
     */
    static void renderBG(GuiGraphics guiGraphics, float x, float y, float z, float width, float height, int color) {
        render(guiGraphics, x, x + width, y, y + height, z, color);
    }
    /**
     * Builds one quad from four corners, each with a position transformed by the current pose
     * matrix and the packed ARGB color, then draws it in a single upload; blending lets an alpha
     * such as 120 show what is behind.
     */
    static void render(GuiGraphics guiGraphics, float x1, float x2, float y1, float y2, float z, int color) {
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.enableBlend();
        Matrix4f matrix4f = guiGraphics.m_280168_().m_85850_().m_252922_();
        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        bufferbuilder.m_252986_(matrix4f, x1, y1, z).m_193479_(color).m_5752_();
        bufferbuilder.m_252986_(matrix4f, x1, y2, z).m_193479_(color).m_5752_();
        bufferbuilder.m_252986_(matrix4f, x2, y2, z).m_193479_(color).m_5752_();
        bufferbuilder.m_252986_(matrix4f, x2, y1, z).m_193479_(color).m_5752_();
        BufferUploader.m_231202_(bufferbuilder.m_231175_());
        RenderSystem.disableBlend();
    }
}
