/*
 * A button that keeps the player class it was built for and draws it as a class card: a stretched
 * background sprite, the button's message near the top and one line per component of the class's
 * classSelectorInfo below it. Builder collects the message, press handler, bounds, tooltip,
 * narration and class. build passes the builder to the protected constructor, which copies those
 * values and sets the tooltip.
 */
package pelvitix.gui.abilities.races;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.classes.AbstractPlayerClass;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SelectClassButton extends Button {
    /**
     * The selector screen reads this to choose which start image to show. It comes from the
     * builder and stays null if playerClass was never called there.
     */
    protected final AbstractPlayerClass playerClass;

    protected SelectClassButton(Builder pBuilder) {
        this(pBuilder.x, pBuilder.y, pBuilder.width, pBuilder.height, pBuilder.message, pBuilder.onPress, pBuilder.createNarration, pBuilder.playerClass);
        this.m_257544_(pBuilder.tooltip);
    }

    protected SelectClassButton(int pX, int pY, int pWidth, int pHeight, Component pMessage, OnPress pOnPress, CreateNarration pCreateNarration, AbstractPlayerClass playerClass) {
        super(pX, pY, pWidth, pHeight, pMessage, pOnPress, pCreateNarration);
        this.playerClass = playerClass;
    }

    public static SelectClassButton.Builder buttonBuilder(Component pMessage, OnPress pOnPress) {
        return new Builder(pMessage, pOnPress);
    }

    protected void m_87963_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, this.f_93625_);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        // The sprite's v coordinate comes from m_274533_, so the background changes with the
        // button's state.
        pGuiGraphics.m_280027_(f_93617_, this.m_252754_(), this.m_252907_(), this.m_5711_(), this.m_93694_(), 20, 4, 200, 20, 0, this.m_274533_());
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        int i = this.getFGColor();
        // The alpha f_93625_ is scaled to the 0 to 255 range and shifted into bits 24 to 31 of the
        // text colour; at 1.0 the product is 255 before m_14167_.
        this.m_280139_(pGuiGraphics, minecraft.f_91062_, i | Mth.m_14167_(this.f_93625_ * 255.0F) << 24);
    }

    protected void m_280372_(GuiGraphics pGuiGraphics, Font pFont, int pWidth, int pColor) {
        // i and j inset the text pWidth pixels from each side: with x = 100, width 120 and pWidth
        // 2, the text spans 102 to 218.
        int i = this.m_252754_() + pWidth;
        int j = this.m_252754_() + this.m_5711_() - pWidth;
        m_280138_(pGuiGraphics, pFont, this.m_6035_(), i, this.m_252907_(), j, this.m_252907_() + 22, pColor);
        int k = 0;
        for(Component component : playerClass.classSelectorInfo()){
            // Info lines start 35 pixels below the top and step 18 apart, so the third component
            // (k = 2) uses y + 71.
            m_280138_(pGuiGraphics, pFont, component, i, this.m_252907_(), j, this.m_252907_() + 35 + (18*k), pColor);
            k++;
        }
    }

    /**
     * Gets the Y-position of the texture atlas for the button's background.
     */
    private int m_274533_() {
        // The state picks v = 46 + i * 20: 46 when f_93623_ is false, 86 when m_198029_ is true,
        // and 66 otherwise.
        int i = 1;
        if (!this.f_93623_) {
            i = 0;
        } else if (this.m_198029_()) {
            i = 2;
        }

        return 46 + i * 20;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        @Nullable
        private Tooltip tooltip;
        private int x;
        private int y;
        /**
         * The 150 by 20 size is kept unless size, width or bounds is called; x and y default to 0.
         */
        private int width = 150;
        private int height = 20;
        private CreateNarration createNarration = f_252438_;
        private AbstractPlayerClass playerClass;

        public Builder(Component pMessage, OnPress pOnPress) {
            this.message = pMessage;
            this.onPress = pOnPress;
        }

        public Builder pos(int pX, int pY) {
            this.x = pX;
            this.y = pY;
            return this;
        }

        public Builder width(int pWidth) {
            this.width = pWidth;
            return this;
        }

        public Builder size(int pWidth, int pHeight) {
            this.width = pWidth;
            this.height = pHeight;
            return this;
        }

        public Builder bounds(int pX, int pY, int pWidth, int pHeight) {
            return this.pos(pX, pY).size(pWidth, pHeight);
        }

        public Builder tooltip(@Nullable Tooltip pTooltip) {
            this.tooltip = pTooltip;
            return this;
        }

        public Builder playerClass(AbstractPlayerClass playerClass) {
            this.playerClass = playerClass;
            return this;
        }

        public Builder createNarration(CreateNarration pCreateNarration) {
            this.createNarration = pCreateNarration;
            return this;
        }

        public SelectClassButton build() {
            return this.build(SelectClassButton::new);
        }

        /**
         * The function receives this builder, and build() uses the constructor, so every builder
         * field is read at that moment.
         */
        public SelectClassButton build(Function<Builder, SelectClassButton> pBuilder) {
            return pBuilder.apply(this);
        }
    }
}
