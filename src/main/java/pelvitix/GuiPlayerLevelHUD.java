/*
 * Draws the player's level panel: a frame sprite with a face image inside it, a "Lvl: N" line, an
 * XP line and an XP pouch while below CommonConfig.MaxLevel, and a marker sprite whenever
 * canLevelUp(false) is false. Every element takes its position from a ClientConfig x/y pair passed
 * through WitcherUtil.getScreenWidthLimit or getScreenHeightLimit, together with that element's
 * size. Text is white when canLevelUp(false) is true and dark red otherwise, and the same flag is
 * the last drawString argument. Nothing is drawn when the level capability is absent.
 */
package pelvitix;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiPlayerLevelHUD {

    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {

        IEntityLevel level = EntityLevelCapability.getLevel(minecraft.f_91074_).orElse(null);
        if (level == null) return;

        // The 100x100 sheet holds the frame at (0,0, 14x14), the pouch at (0,14, 14x16) and the
        // marker at (0,31, 14x13). The frame is drawn at 32x32.
        guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/gui/player_level_ui.png"),
                WitcherUtil.getScreenWidthLimit(ClientConfig.playerLevelIconX.get(), 32),
                WitcherUtil.getScreenHeightLimit(ClientConfig.playerLevelIconY.get(), 32),
                32, 32, 0, 0, 14, 14, 100, 100);

        // The face is the 8x8 region at (8,8) of the 64x64 texture from m_108560_, drawn at 18x18.
        // The +7 centres it in the 32 px frame, since (32 - 18) / 2 = 7.
        guiGraphics.m_280411_(minecraft.f_91074_.m_108560_(),
                WitcherUtil.getScreenWidthLimit(ClientConfig.playerLevelIconX.get(), 32) + 7,
                WitcherUtil.getScreenHeightLimit(ClientConfig.playerLevelIconY.get(), 32) + 7, 18, 18,
                8, 8, 8, 8, 64, 64);


        // The text's own width is passed as the size argument, so the limit applies to the whole
        // string.
        guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_("Lvl: " + level.getLevel()).m_7532_(),
                WitcherUtil.getScreenWidthLimit(ClientConfig.playerLevelX.get(),
                        minecraft.f_91062_.m_92852_(Component.m_237113_("Lvl: " + level.getLevel()))),
                WitcherUtil.getScreenHeightLimit(ClientConfig.playerLevelY.get(), 8),
                (level.canLevelUp(false)) ? 0xFFFFFF : 0xA10000, (level.canLevelUp(false)));

        if (level.getLevel() < CommonConfig.MaxLevel.get()) {
            guiGraphics.drawString(minecraft.f_91062_,
                    Component.m_237113_("Xp: " + level.getXp() + " / " + level.getXpToLvlUp()).m_7532_(),
                    WitcherUtil.getScreenWidthLimit(ClientConfig.playerXpX.get(),
                            minecraft.f_91062_.m_92852_(Component.m_237113_(
                                    "Xp: " + level.getXp() + " / " + level.getXpToLvlUp()))),
                    WitcherUtil.getScreenHeightLimit(ClientConfig.playerXpY.get(), 8),
                    (level.canLevelUp(false)) ? 0xFFFFFF : 0xA10000, (level.canLevelUp(false)));
        }

        // The marker sits 40 px right of and 15 px above the configured XP position, and it is
        // drawn even when the XP line is hidden at max level.
        if (!level.canLevelUp(false)) {
            guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/gui/player_level_ui.png"),
                    WitcherUtil.getScreenWidthLimit(ClientConfig.playerXpX.get() + 40, 32),
                    WitcherUtil.getScreenHeightLimit(ClientConfig.playerXpY.get() - 15, 32),
                    15, 12, 0, 31, 14, 13, 100, 100);
        }

        // The pouch is hidden at max level and whenever EnableVanillaFriendlyLevelSystem is on.
        if (level.getLevel() < CommonConfig.MaxLevel.get() && !CommonConfig.EnableVanillaFriendlyLevelSystem.get()) {
            guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/gui/player_level_ui.png"),
                    WitcherUtil.getScreenWidthLimit(ClientConfig.playerXpPouchX.get(), 32),
                    WitcherUtil.getScreenHeightLimit(ClientConfig.playerXpPouchY.get(), 32),
                    14, 14, 0, 14, 14, 16, 100, 100);
            // When m_6047_ is true, the pouch amount is shown; otherwise the "Xp Pouch" label is
            // shown. Both are centred under the 14 px icon at x minus half the text width plus 7.
            // A 20 px text starts at x - 3, so its middle lands at x + 7, and it sits 17 px below
            // the icon.
            if (minecraft.f_91074_.m_6047_()) {
                guiGraphics.drawString(minecraft.f_91062_,
                        Component.m_237113_(String.valueOf(level.getXpPouch())).m_7532_(),
                        WitcherUtil.getScreenWidthLimit(ClientConfig.playerXpPouchX.get() - minecraft.f_91062_.m_92852_(
                                Component.m_237113_(String.valueOf(level.getXpPouch()))) / 2 + 7,
                                minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(level.getXpPouch())))),
                        WitcherUtil.getScreenHeightLimit(ClientConfig.playerXpPouchY.get() + 17, 8),
                        FastColor.ARGB32.m_13660_(255, 255, 255, 255), true);
            } else {
                guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_("Xp Pouch").m_7532_(),
                        WitcherUtil.getScreenWidthLimit(ClientConfig.playerXpPouchX.get()
                                - minecraft.f_91062_.m_92852_(Component.m_237113_("Xp Pouch")) / 2 + 7,
                                minecraft.f_91062_.m_92852_(Component.m_237113_("Xp Pouch"))),
                        WitcherUtil.getScreenHeightLimit(ClientConfig.playerXpPouchY.get() + 17, 8), 0xFFFFFF, true);
            }
        }
    }
}
