/*
 * Builds a scrolling list of six fixed elf ear choices, added in top-to-bottom display order. Each
 * entry owns a button, and the button's position is set only while the entry is drawn. Pressing a
 * button reads the local player's class capability and sets the chosen ears when the selected race
 * is an ElveRace. It then closes the owning screen. Entries expose no child listeners, so the list
 * routes clicks to the buttons itself through its mouse-click override.
 */
package pelvitix.gui.abilities.ears;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.PlayerRaceRegistry;
import pelvitix.races.AbstractPlayerRace;
import pelvitix.races.ElveRace;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EarSelectorList extends ContainerObjectSelectionList<EarSelectorList.Entry> {


    final EarSelectorScreen earSelectorScreen;

    public EarSelectorList(EarSelectorScreen earSelectorScreen, int width, int height, Minecraft client) {
        // The top and bottom bounds come from the screen height, with 40 as the last argument. A
        // screen 240 high gives a top of 42 and a bottom of 200.
        super(client, width, height, earSelectorScreen.f_96544_/4 - 18, earSelectorScreen.f_96544_/4 + 140, 40);
        this.earSelectorScreen = earSelectorScreen;

        this.m_93473_(false, 0);
        this.m_93488_(false);
        this.m_93496_(false);

        this.m_7085_(new EarsEntry(ElveRace.ElveEars.WHITE_TYPE_1));
        this.m_7085_(new EarsEntry(ElveRace.ElveEars.BROWN_TYPE_1));
        this.m_7085_(new EarsEntry(ElveRace.ElveEars.BLACK_TYPE_1));
        this.m_7085_(new EarsEntry(ElveRace.ElveEars.WHITE_TYPE_2));
        this.m_7085_(new EarsEntry(ElveRace.ElveEars.BROWN_TYPE_2));
        this.m_7085_(new EarsEntry(ElveRace.ElveEars.BLACK_TYPE_2));

    }

    /**
     * Clicks are routed by hand because entries expose no child listeners; the first entry the
     * list draws at the current scroll whose button area holds the pointer gets the click, and it
     * counts as handled whatever the button does.
     */
    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        for (Entry entry : this.m_6702_()) {
            // Only a row whose span overlaps f_93390_ to f_93391_ is tested. Buttons keep their
            // last drawn position after scrolling out of view, and this check stops those stale
            // positions from taking clicks.
            int top = this.m_7610_(this.m_6702_().indexOf(entry));
            if(entry instanceof EarsEntry && top + this.f_93387_ >= this.f_93390_ && top <= this.f_93391_){
                if(this.isMouseOver((int)pMouseX,(int)pMouseY,((EarsEntry)entry).entryButton)){
                    ((EarsEntry)entry).entryButton.m_6375_(pMouseX,pMouseY,pButton);
                    return true;
                }
            }
        }
        return false;
    }


    protected boolean isMouseOver(int pMouseX, int pMouseY, Button butt){
        // The hit box is a fixed 100 by 40 from the button's corner, matching the size each button
        // is created with. A button at x 110 accepts x from 110 to 209.
        if(pMouseX >= butt.m_252754_() && pMouseY >= butt.m_252907_() && pMouseX < butt.m_252754_()+100 && pMouseY < butt.m_252907_()+40){
            return true;
        }
        return false;
    }


    @Override
    public boolean m_6050_(double pMouseX, double pMouseY, double pDelta) {
        super.m_6050_(pMouseX, pMouseY, pDelta);
        // Reports the scroll as handled even when the base list did not use it.
        return true;
    }

    @Override
    protected int m_5756_() {
        return 99999;
    }



    @OnlyIn(Dist.CLIENT)
    public abstract static class Entry extends ContainerObjectSelectionList.Entry<Entry> {
    }



    @OnlyIn(Dist.CLIENT)
    public class EarsEntry extends Entry {

        /**
         * The ear value is captured by the button's press handler below.
         */
        final ElveRace.ElveEars ear;
        final ResourceLocation earTexture;
        public final EarSelectorButton entryButton;

        public EarsEntry(ElveRace.ElveEars ear){

            this.ear = ear;
            this.earTexture = ear.texture();
            // The button is created at 0,0. Its real position is assigned each frame in m_6311_.
            entryButton = new EarSelectorButton(0,0,100,40,Component.m_237113_(""),button -> {
                // If the capability is missing, nothing changes but the screen still closes.
                IPlayerClass old =(IPlayerClass)PlayerClassCapability.getPlayerClass(EarSelectorList.this.f_93386_.f_91074_).orElse(null);
                if(old !=null){
                    AbstractPlayerRace selectedRaceCat = old.getSelectedRace();
                    // Races other than ElveRace ignore the choice.
                    if(selectedRaceCat instanceof ElveRace elveRace){
                        elveRace.setEars(ear);
                    }
                }
                earSelectorScreen.m_7379_();
            });
        }

        public boolean changeFocus(boolean focus) {
            return false;
        }

        /**
         * The empty child list is why the outer list must route clicks by hand.
         */
        public List<? extends GuiEventListener> m_6702_() {
            return ImmutableList.of();
        }

        /**
         * The narration gives only an empty title.
         */
        public List<? extends NarratableEntry> m_142437_() {
            return ImmutableList.of(new NarratableEntry() {
                public NarratableEntry.NarrationPriority m_142684_() {
                    return NarratableEntry.NarrationPriority.HOVERED;
                }

                public void m_142291_(NarrationElementOutput output) {
                    output.m_169143_(NarratedElementType.TITLE, "");
                }
            });
        }

        @Override
        public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick) {
            graphics.m_280168_().m_85836_();
            // The graphics' own buffer source; renderEntry flushes it after each model.
            MultiBufferSource.BufferSource multibuffersource$buffersource = graphics.m_280091_();
            // The button is centered horizontally. A screen 320 wide gives x 110, the same left
            // edge the screen sets for the list.
            this.entryButton.m_252865_(EarSelectorList.this.earSelectorScreen.f_96543_ / 2 - 50);
            // The button sits in the bottom 40 pixels of the row.
            this.entryButton.m_253211_(top+height-40);
            this.entryButton.m_88315_(graphics,mouseX,mouseY,partialTick);
            // The elf model is drawn with this entry's ear texture, 60 pixels below the row
            // bottom.
            this.renderEntry(graphics, PlayerRaceRegistry.elfModel, multibuffersource$buffersource, multibuffersource$buffersource.m_6299_(PlayerRaceRegistry.elfModel.m_103119_(earTexture)),top + height + 60, -120f, 0);
            // A skull model is drawn with the local player's texture, 9 pixels above the row
            // bottom, with the same -120 degree turn.
            this.renderEntry(graphics,
                    new SkullModel(EarSelectorList.this.f_93386_.m_167973_().m_171103_(ModelLayers.f_171163_)),
                    multibuffersource$buffersource, multibuffersource$buffersource.m_6299_(PlayerRaceRegistry.elfModel.m_103119_(EarSelectorList.this.f_93386_.f_91074_.m_108560_())),top + height - 9, -120f, 0);

            // Pops the pose pushed at the start of m_6311_.
            graphics.m_280168_().m_85849_();
        }

        private void renderEntry(GuiGraphics pGuiGraphics, Model pModel, MultiBufferSource.BufferSource pBufferSource, VertexConsumer pVertexConsumer, float pHeightOffset, float pOffset, float angle) {
            // Lighting is switched for the model and switched back at the end, after the buffer
            // has been flushed.
            Lighting.m_84930_();
            PoseStack posestack = pGuiGraphics.m_280168_();
            posestack.m_85836_();
            posestack.m_166856_();
            // Places the model at the screen's horizontal center and at pHeightOffset, then scales
            // it by 45.
            posestack.m_252880_(EarSelectorList.this.earSelectorScreen.f_96543_ / 2.0F, pHeightOffset, 0);
            posestack.m_85841_(45.0F, 45.0F, 45.0F);
            posestack.m_252781_(Axis.f_252436_.m_252977_(pOffset));
            posestack.m_252781_(Axis.f_252403_.m_252977_(angle));
            pModel.m_7695_(posestack, pVertexConsumer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            // Flushing here draws the model while this pose and lighting are still active, before
            // they are popped and restored.
            pBufferSource.m_109911_();
            posestack.m_85849_();
            Lighting.m_84931_();
        }

    }


}
