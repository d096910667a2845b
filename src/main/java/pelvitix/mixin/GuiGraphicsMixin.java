/*
 * Draws a use count over item slots at the start of renderItemDecorations, before vanilla draws
 * its own decorations. The count comes from the stack's "potionUses" tag, or from "oilUses" for
 * OilItem stacks. The shadowed pose stack and text method are the GuiGraphics instance's own, so
 * the number is drawn with its current state.
 */
package pelvitix.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import pelvitix.items.OilItem;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.IForgeGuiGraphics;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@OnlyIn(Dist.CLIENT)
@Mixin(GuiGraphics.class)
public abstract class GuiGraphicsMixin implements IForgeGuiGraphics {

    /**
     * Binds to the target class's own PoseStack field, so the offsets below act on the real render
     * state.
     */
    @Shadow
    PoseStack f_279612_;

    /**
     * Binds to the target's text-drawing method, which takes font, text, x, y, color and a shadow
     * flag.
     */
    @Shadow abstract int m_280056_(Font pFont, @Nullable String pText, int pX, int pY, int pColor, boolean pDropShadow);

    /**
     * The injection cannot cancel, so vanilla decorations still render after the count.
     */
    @Inject(method = "renderItemDecorations(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V", at = @At("HEAD"))
    public void renderItemDecorations(Font pFont, ItemStack pStack, int pXOffset, int pYOffset, @Nullable String pText, CallbackInfo info) {

        // Nothing is drawn when m_41619_() reports true for the stack.
        if (!pStack.m_41619_()) {

            // "potionUses" is checked first and on any item, so a stack with both tags shows only
            // its potion count.
            if (pStack.m_41784_().m_128441_("potionUses")) {

                this.f_279612_.m_85836_();

                String s = String.valueOf(pStack.m_41784_().m_128451_("potionUses"));

                // The shift of 200 on the third coordinate is wrapped between m_85836_ and
                // m_85849_, so it does not leak into later drawing.
                this.f_279612_.m_252880_(0.0F, 0.0F, 200.0F);
                // The text's right edge sits 17 pixels from pXOffset. For a 6-pixel-wide string, x
                // = pXOffset + 11 and y = pYOffset + 9.
                this.m_280056_(pFont, s, pXOffset + 19 - 2 - pFont.m_92895_(s), pYOffset + 6 + 3, 16777215, true);
                this.f_279612_.m_85849_();

            } else if (pStack.m_41720_() instanceof OilItem && pStack.m_41784_().m_128441_("oilUses")) {

                this.f_279612_.m_85836_();

                String s = String.valueOf(pStack.m_41784_().m_128451_("oilUses"));

                this.f_279612_.m_252880_(0.0F, 0.0F, 200.0F);
                this.m_280056_(pFont, s, pXOffset + 19 - 2 - pFont.m_92895_(s), pYOffset + 6 + 3, 16777215, true);
                this.f_279612_.m_85849_();
            }
        }
    }
}
