/*
 * Shows a fixed-size panel that reports how much experience is held in the player's pouch and
 * offers one button that empties it. m_7856_ places the button once, relative to the centred
 * panel, and m_88315_ redraws everything on each call, re-reading the level capability and
 * enabling or disabling the button from the current pouch value. The click handler changes the
 * client-side level object first and then sends that same object to the server in an
 * UpdateEntityLevelToServerPacket.
 */
package pelvitix.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelToServerPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class XpPouchMenu extends Screen {

    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/gui/pouch_gui.png");

    /**
     * Panel size used by both m_7856_ and m_88315_ to compute the same offsets, so the button and
     * the drawn text line up.
     */
    int imageWidth = 256;
    int imageHeight = 122;
    Button xpPouch;

    public XpPouchMenu() {
        super(Component.m_237119_());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The offset is half the leftover space: with f_96543_ at 400 and imageWidth 256 it is 72,
        // and the button's x becomes 72 + 128 - 30 = 170.
        int edgeSpacingX = (this.f_96543_ - imageWidth) / 2;
        int edgeSpacingY = (this.f_96544_ - imageHeight) / 2;

        xpPouch = Button.m_253074_(Component.m_237113_("Extract Xp"), but -> {
            // The capability is looked up at click time rather than cached, so a click does
            // nothing when it is missing.
            IEntityLevel level = EntityLevelCapability.getLevel(this.f_96541_.f_91074_).orElse(null);
            if (level == null) return;
            // addXp runs before the pouch is zeroed, and the packet is built from the
            // already-changed object, so the server receives the state after both calls.
            level.addXp(0, true);
            level.setXpPouch(0);
            Networking.sendToServer(new UpdateEntityLevelToServerPacket(level));
        }).m_252794_(edgeSpacingX + imageWidth / 2 - 30, edgeSpacingY - 20 + 120).m_253046_(60, 16).m_253136_();

        this.m_142416_(xpPouch);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

            RenderSystem.setShader(GameRenderer::m_172817_);
            RenderSystem.setShaderColor(1, 1, 1, 1);

        int edgeSpacingX = (this.f_96543_ - imageWidth) / 2;
        int edgeSpacingY = (this.f_96544_ - imageHeight) / 2;

        //Screen
        guiGraphics.m_280411_(TEXTURE, edgeSpacingX - 24, edgeSpacingY - 20, 300, 150, 0, 0, imageWidth, imageHeight, 256, 256);

        guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/gui/player_level_ui.png"), edgeSpacingX - 24 + 35, edgeSpacingY - 20 + 18, 32, 32, 0, 14, 14, 16, 100, 100);

        guiGraphics.m_280056_(this.f_96547_, "Xp Pouch", edgeSpacingX + imageWidth / 2 - this.f_96547_.m_92895_("Xp Pouch") / 2, edgeSpacingY - 20 + 18, 0, false);

        IEntityLevel level = EntityLevelCapability.getLevel(this.f_96541_.f_91074_).orElse(null);
        // Without the capability the method returns here, so the pouch text, the warnings, the
        // f_93623_ update and super.m_88315_ are all skipped for this call.
        if (level == null) return;

        // Each line is centred by subtracting half of m_92895_ for the same string from the panel
        // midpoint edgeSpacingX + 128.
        guiGraphics.m_280056_(this.f_96547_, "Xp stored in the pouch : " + String.valueOf(level.getXpPouch()), edgeSpacingX + imageWidth / 2 - this.f_96547_.m_92895_("Xp stored in the pouch : " + String.valueOf(level.getXpPouch())) / 2, edgeSpacingY - 20 + 40, 0, false);

        guiGraphics.m_280056_(this.f_96547_, "Warning: your armor is below the recommended", edgeSpacingX + imageWidth / 2 - this.f_96547_.m_92895_("Warning: your armor is below the recommended") / 2, edgeSpacingY - 20 + 60, 10231040, false);
        guiGraphics.m_280056_(this.f_96547_, "level, extracting experience to level up may", edgeSpacingX + imageWidth / 2 - this.f_96547_.m_92895_("level, extracting experience to level up may") / 2, edgeSpacingY - 20 + 70, 10231040, false);
        guiGraphics.m_280056_(this.f_96547_, "cause enemies to kill you in one hit, consider", edgeSpacingX + imageWidth / 2 - this.f_96547_.m_92895_("cause enemies to kill you in one hit, consider") / 2, edgeSpacingY - 20 + 80, 10231040, false);
        guiGraphics.m_280056_(this.f_96547_, "upgrading your armor before", edgeSpacingX + imageWidth / 2 - this.f_96547_.m_92895_("upgrading your armor before") / 2, edgeSpacingY - 20 + 90, 10231040, false);

        // f_93623_ is recomputed on every call, false for a pouch of zero or less and true
        // otherwise, so it follows any change to getXpPouch while the screen is open.
        if (level.getXpPouch() <= 0) {
            xpPouch.f_93623_ = false;
        } else {
            xpPouch.f_93623_ = true;
        }

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

}
