/*
 * Draws the client-side ability HUD, choosing widgets by the player's active class from the
 * PlayerClassCapability. drawHUD is the only public entry point. It draws the selected ability
 * icon, then branches on WitcherClass, OldBloodClass, SorcererClass or DwarfClass to draw that
 * class's widgets. All positions come from ClientConfig values passed through WitcherUtil's width
 * and height limit helpers. Each helper brackets its drawing between m_85836_ and m_85849_ on the
 * PoseStack from guiGraphics, so the calls must stay paired.
 */
package pelvitix;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.AbstractPlayerClass;
import pelvitix.classes.DwarfClass;
import pelvitix.classes.OldBloodClass;
import pelvitix.classes.SorcererClass;
import pelvitix.classes.WitcherClass;
import pelvitix.skills.dwarves.mining.DwarfExcellentMiner;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.FastColor.ARGB32;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Forge's Dist.CLIENT marker limits this class to the client distribution, so server code must not
 * reference it.
 */
@OnlyIn(Dist.CLIENT)
public class PlayerAbilityHUD {
    /**
     * Assigned once from Minecraft.m_91087_() when the class initializes and shared by every
     * method, which read the player (f_91074_) and font (f_91062_) from it.
     */
    @OnlyIn(Dist.CLIENT)
    private static final Minecraft minecraft = Minecraft.m_91087_();

    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        guiGraphics.m_280168_();
        // A missing capability gives null, and the method returns before drawing anything.
        IPlayerClass IPlayerClass = PlayerClassCapability.getPlayerClass(minecraft.f_91074_).orElse(null);
        if (IPlayerClass == null) return;

        AbilityType ability = IPlayerClass.getSelectedAbility();
        // These window values, not the screenWidth and screenHeight parameters, are what every
        // helper below receives as its screen size.
        int width = Minecraft.m_91087_().m_91268_().m_85445_();
        int height = Minecraft.m_91087_().m_91268_().m_85446_();

        // The icon path is built from the ability id's namespace plus "textures/icon/<class id
        // path>/<ability id path>.png"; for an ability "mod:fire" on class "mod:mage" it reads
        // mod:textures/icon/mage/fire.png.
        if (ability != AbilityType.EMPTY) {
            guiGraphics.m_280411_(new ResourceLocation(ability.getId().m_135827_(), "textures/icon/" + IPlayerClass.getActiveClass().getId().m_135815_() + "/" + ability.getId().m_135815_()  + ".png"),
                    WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(), 56), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get(), 26), 16, 16,0, 0, 32, 30, 32,30);
        }

        if (IPlayerClass.getActiveClass() instanceof WitcherClass witcherClass) {
                // Stamina below 100 counts as not ready, so oncd.png is drawn over the icon just
                // drawn, which is why the icon must be drawn first.
                if (witcherClass.getStamina() < 100 && ability != AbilityType.EMPTY){
                    RenderSystem.enableBlend();
                    guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/icon/oncd.png"),
                            WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(), 56),
                            WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get(), 26), 16, 16, 0, 0, 32, 30, 32,30);
                }

            // Toxicity is drawn for every Witcher, whether or not an ability is selected.
            toxicityHud(guiGraphics, width, height, witcherClass.getToxicity(), witcherClass.getMaxToxicity());
            if (ability != AbilityType.EMPTY) {
                // The name is centred on playerSpellsX + 8, the middle of the 16-pixel icon, by
                // subtracting half its text width; a 40-pixel name starts at playerSpellsX - 12.
                guiGraphics.drawString(minecraft.f_91062_, ability.getName().getString(),
                        WitcherUtil.getScreenWidthLimit((ClientConfig.playerSpellsX.get() + 8 - minecraft.f_91062_.m_92895_(ability.getName().getString()) / 2), minecraft.f_91062_.m_92895_(ability.getName().getString()) + 35), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 20, 8), ARGB32.m_13660_(255, 255, 255, 255), true);

                // Drawn inside the ability check, so with no ability selected the stamina bar is
                // not shown; 100 is the fixed maximum.
                staminaHud(guiGraphics, width, height, witcherClass.getStamina(), 100);

            }

        }else if (IPlayerClass.getActiveClass() instanceof OldBloodClass oldBloodClass) {
            // The fraction becomes how far the chaos bar is cut from the top: with a fraction of
            // 0.25 and scale 1.0 the offset is (1 - 0.25) * 56 = 42 pixels.
            double value = BjornLibUtil.fractionOfValue(oldBloodClass.getChaos(), oldBloodClass.getMaxChaos(minecraft.f_91074_));
            int fontLentgX = (int)((1 - value) * 56 *  ClientConfig.playerChaosScale.get().floatValue());

            chaosHud(guiGraphics, width, height, oldBloodClass.getChaos(), oldBloodClass.getMaxChaos(minecraft.f_91074_), oldBloodClass.isExhausted(), fontLentgX);
            // Uncontrol is measured against a fixed maximum of 10.
            uncontrolHud(guiGraphics, width, height, oldBloodClass.getUncontrolValue(), 10);
            abilityCdHud(guiGraphics, width, height, oldBloodClass.getCd(), oldBloodClass.getChaos(), ability, oldBloodClass.isExhausted());
        }else if(IPlayerClass.getActiveClass() instanceof SorcererClass sorcererClass){
            // Same offset calculation as the OldBlood branch; Sorcerers get no uncontrol gauge.
            double value = BjornLibUtil.fractionOfValue(sorcererClass.getChaos(), sorcererClass.getMaxChaos(minecraft.f_91074_));
            int fontLentgX = (int)((1 - value) * 56 *  ClientConfig.playerChaosScale.get().floatValue());
            chaosHud(guiGraphics, width, height, sorcererClass.getChaos(), sorcererClass.getMaxChaos(minecraft.f_91074_), sorcererClass.isExhausted(), fontLentgX);
            abilityCdHud(guiGraphics, width, height, sorcererClass.getCd(), sorcererClass.getChaos(), ability, sorcererClass.isExhausted());
        }else if(IPlayerClass.getActiveClass() instanceof DwarfClass dwarfClass){
            // Dwarves get only the pickaxe row; no ability icon overlay or name is drawn for them
            // here.
            dwarfHud(guiGraphics, width, height , IPlayerClass, dwarfClass);
        }
    }

    /**
     * The ability counts as unavailable when any of three conditions holds: cooldown left, chaos
     * below the ability's cost, or exhaustion. Unavailable shows the overlay, the cost and either
     * the cooldown or the name; available shows the name, and the cost only when the player's
     * m_6047_ check passes.
     */
    private void abilityCdHud(GuiGraphics guiGraphics, int screenWidth, int screenHeight, int cd, float chaos, AbilityType ability, boolean isExhausted){
        PoseStack ms = guiGraphics.m_280168_();

        // Nothing is drawn in either branch when the ability is EMPTY; the outer test only picks
        // the layout.
        if (cd > 0 || chaos < ability.getCost() || isExhausted){
            if (ability != AbilityType.EMPTY) {
                RenderSystem.enableBlend();
                guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/icon/oncd.png"),
                        WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(), 16), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get(), 26), 16, 16, 0, 0, 32, 30, 32,30);
                ms.m_85836_();
                // The cost is cast to int, so a cost of 12.7 shows as 12.
                guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(String.valueOf((int) ability.getCost())).m_7532_(), WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(), 16) + 2.5f, WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get(), 16) + 4.5f,
                        ARGB32.m_13660_(255, 255, 0, 12), true);
                ms.m_85849_();

                // cd is shown divided by 20 with integer division, so 45 shows "2" and 19 shows
                // "0" while the cooldown is still running.
                if (cd > 0) {
                    guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(String.valueOf(cd / 20)).m_7532_(),
                            WitcherUtil.getScreenWidthLimit((ClientConfig.playerSpellsX.get() + 8 - minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(cd / 20))) / 2), minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(cd / 20)))),
                            WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 20, 8), ARGB32.m_13660_(255, 255, 255, 255), true);
                } else {
                    String[] stringArray = ability.getName().getString().split(" ");
                    for (int i = 0; i < stringArray.length; i++) {
                        guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(stringArray[i]).m_7532_(),
                                WitcherUtil.getScreenWidthLimit((ClientConfig.playerSpellsX.get() + 8 - minecraft.f_91062_.m_92852_(Component.m_237113_(stringArray[i])) / 2), minecraft.f_91062_.m_92852_(Component.m_237113_(stringArray[i]))),
                                WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 20 + i * 10, 8), ARGB32.m_13660_(255, 255, 255, 255), true);
                    }
                }
            }

        }else {
            if (ability != AbilityType.EMPTY) {
                ms.m_85836_();
                // The cost appears only while this player check is true; the name below is drawn
                // regardless.
                if (minecraft.f_91074_.m_6047_()) {
                    guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(String.valueOf((int) ability.getCost())).m_7532_(),
                            WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get(), 16) + 2.5f,
                            WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get(), 16) + 4.5f,
                            ARGB32.m_13660_(255, 255, 0, 12), true);
                }
                ms.m_85849_();
                String[] stringArray = ability.getName().getString().split(" ");
                for (int i = 0; i < stringArray.length; i++){
                    guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_( stringArray[i]).m_7532_(),
                            WitcherUtil.getScreenWidthLimit((ClientConfig.playerSpellsX.get() + 8 - minecraft.f_91062_.m_92852_(Component.m_237113_(stringArray[i])) / 2), minecraft.f_91062_.m_92852_(Component.m_237113_(stringArray[i]))), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 20 + i * 10, 8), ARGB32.m_13660_(255, 255, 255, 255), true);
        }

            }


        }
    }

    /**
     * A two-row texture, 12 by 8 per row, draws the gauge: row v=0 is the background and row
     * v=height is the fill. The fill is cut to width * fraction, so a fraction of 0.5 fills 6 of
     * the 12 pixels.
     */
    private void uncontrolHud(GuiGraphics guiGraphics, int screenWidth, int screenHeight, float uncontroll, int maxUncontrol) {
        PoseStack ms = guiGraphics.m_280168_();

        ms.m_85836_();
        int width = 12;
        int height = 8;
        float percentOfUncontrol = (float) BjornLibUtil.fractionOfValue(uncontroll, maxUncontrol);

        // Centred horizontally (screenWidth / 2 - 6) and placed 47 pixels above the bottom edge.
        guiGraphics.m_280163_(
                new ResourceLocation("witcherworld", "textures/gui/elder_blood_uncontrol_ui.png"),
                WitcherUtil.getScreenWidthLimit(screenWidth / 2 - width / 2, width), WitcherUtil.getScreenHeightLimit(screenHeight - 47, height),
                0, 0,
                width, height,
                width, height * 2
        );

        // Drawn second so the cropped fill sits over the full background; the int cast rounds the
        // width down.
        guiGraphics.m_280163_(
                new ResourceLocation("witcherworld", "textures/gui/elder_blood_uncontrol_ui.png"),
                WitcherUtil.getScreenWidthLimit(screenWidth / 2 - width / 2, width), WitcherUtil.getScreenHeightLimit(screenHeight - 47, height),
                0, height,
                (int) (width * percentOfUncontrol), height,
                width, height * 2
        );
        ms.m_85849_();


    }

    /**
     * Uses the same two-row scheme as the uncontrol gauge but with the rows swapped: the full row
     * at v=height is the background and the row at v=0 is cropped to the stamina fraction. With
     * stamina 50 of 100 and a fraction of 0.5, 20 of the 40 pixels are filled.
     */
    private void staminaHud(GuiGraphics guiGraphics, int screenWidth, int screenHeight, float stamina, int maxStamina){
        PoseStack ms = guiGraphics.m_280168_();

        double percentOfStamina = BjornLibUtil.fractionOfValue(stamina, maxStamina);
        int width = 40;
        int height = 7;

        ms.m_85836_();
        RenderSystem.enableBlend();

        // Placed 16 pixels right of and 5 below the spell icon position, so it follows the icon
        // when playerSpellsX/Y change.
        guiGraphics.m_280163_(
                new ResourceLocation("witcherworld", "textures/gui/stamina_ui.png"),
                WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get() + 16, 40), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 5, 21),
                0, height,
                width, height,
                width, height * 2
        );

        guiGraphics.m_280163_(
                new ResourceLocation("witcherworld", "textures/gui/stamina_ui.png"),
                WitcherUtil.getScreenWidthLimit(ClientConfig.playerSpellsX.get() + 16, 40), WitcherUtil.getScreenHeightLimit(ClientConfig.playerSpellsY.get() + 5, 21),
                0, 0,
                (int) (width * percentOfStamina), height,
                width, height * 2
        );

        // Blend is turned off here, after the bar, so later drawing starts without it.
        RenderSystem.disableBlend();
        ms.m_85849_();
    }

    /**
     * Draws a 16-pixel toxicity icon at toxicityX/Y, then a 40 by 7 bar 16 to the right of it and
     * 5 below, built the same way as the stamina bar.
     */
    private void toxicityHud(GuiGraphics guiGraphics, int screenWidth, int screenHeight, float toxity, float maxToxicity){
        PoseStack ms = guiGraphics.m_280168_();

        ms.m_85836_();
        guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/icon/toxicity.png"),
                WitcherUtil.getScreenWidthLimit(ClientConfig.toxicityX.get(), 56), WitcherUtil.getScreenHeightLimit(ClientConfig.toxicityY.get(), 26), 16, 16, 0, 0, 32, 30, 32,30);
        ms.m_85849_();

        // maxToxicity is truncated to int before the fraction is taken, so a maximum of 99.9 is
        // treated as 99.
        double percentOfStamina = BjornLibUtil.fractionOfValue(toxity, (int) maxToxicity);
        int width = 40;
        int height = 7;

        ms.m_85836_();
        RenderSystem.enableBlend();

        guiGraphics.m_280163_(
                new ResourceLocation("witcherworld", "textures/gui/toxicity_ui.png"),
                WitcherUtil.getScreenWidthLimit(ClientConfig.toxicityX.get() + 16, 40), WitcherUtil.getScreenHeightLimit(ClientConfig.toxicityY.get() + 5, 21),
                0, height,
                width, height,
                width, height * 2
        );

        guiGraphics.m_280163_(
                new ResourceLocation("witcherworld", "textures/gui/toxicity_ui.png"),
                WitcherUtil.getScreenWidthLimit(ClientConfig.toxicityX.get() + 16, 40), WitcherUtil.getScreenHeightLimit(ClientConfig.toxicityY.get() + 5, 21),
                0, 0,
                (int) (width * percentOfStamina), height,
                width, height * 2
        );

        RenderSystem.disableBlend();
        ms.m_85849_();
    }

    /**
     * Draws a vertical gauge: a 13 by 66 frame, a 5 by 56 bar whose top is cut away by
     * chaosYOffset, and three text lines with the current value, " / " and the maximum. Every size
     * is multiplied by playerChaosScale.
     */
    private void chaosHud(GuiGraphics guiGraphics, int screenWidth, int screenHeight, float chaos, float maxChaos, boolean isExhausted, int chaosYOffset){
        PoseStack ms = guiGraphics.m_280168_();
        ms.m_85836_();
        guiGraphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/chaos_ui.png"),
                WitcherUtil.getScreenWidthLimit(ClientConfig.playerChaosX.get(), (int) (13 * ClientConfig.playerChaosScale.get().floatValue() + minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(chaos))) + 3)),
                WitcherUtil.getScreenHeightLimit(ClientConfig.playerChaosY.get(), (int) (66 * ClientConfig.playerChaosScale.get().floatValue())),
                0, 0,
                (int) (13 * ClientConfig.playerChaosScale.get().floatValue()), (int) (66  * ClientConfig.playerChaosScale.get().floatValue()),
                (int) (13 * ClientConfig.playerChaosScale.get().floatValue()), (int) (66  * ClientConfig.playerChaosScale.get().floatValue()));

        // Only the texture changes with exhaustion; the geometry is the same.
        ResourceLocation res = isExhausted
                ? new ResourceLocation("witcherworld", "textures/gui/chaos_exhaust_bar_ui.png")
                : new ResourceLocation("witcherworld", "textures/gui/chaos_bar_ui.png");
        // Called inside the bracket opened above, so its effect ends at the matching m_85849_
        // before the text is drawn.
        ms.m_252880_(ClientConfig.playerChaosScale.get().floatValue(), 0, 0);
        // The offset moves the bar down and shortens it by the same amount, so it shrinks from the
        // top. With scale 1 and offset 42, drawing starts at playerChaosY + 47, samples from v=42
        // and is 14 pixels tall.
        guiGraphics.m_280218_(res,
                WitcherUtil.getScreenWidthLimit((int) (ClientConfig.playerChaosX.get() + 4 * ClientConfig.playerChaosScale.get().floatValue()), (int) (11 * ClientConfig.playerChaosScale.get().floatValue() + minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(chaos))) + 3)),
                WitcherUtil.getScreenHeightLimit((int) (ClientConfig.playerChaosY.get() + 5 * ClientConfig.playerChaosScale.get().floatValue() + chaosYOffset), (int) (60 * ClientConfig.playerChaosScale.get().floatValue() - chaosYOffset)),
                (int) (0 * ClientConfig.playerChaosScale.get().floatValue()), (int) (0 * ClientConfig.playerChaosScale.get().floatValue() + chaosYOffset),
                (int) (5 * ClientConfig.playerChaosScale.get().floatValue()), (int) (56 * ClientConfig.playerChaosScale.get().floatValue() - chaosYOffset));
        ms.m_85849_();

        ms.m_85836_();
        DecimalFormat decimalFormat = new DecimalFormat("#.#"); // Ограничиваем до одного знака после запятой

        // The text shows the value at one decimal (12.345 shows "12.3"), but its width for the
        // limit is measured from the unformatted float text.
        guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(String.valueOf(decimalFormat.format(chaos))).m_7532_(),
                WitcherUtil.getScreenWidthLimit(ClientConfig.playerChaosX.get() + 6, minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(chaos)))),
                WitcherUtil.getScreenHeightLimit(ClientConfig.playerChaosY.get() + 3, 8),
                ARGB32.m_13660_(255, 255, 255, 255), true);
        // The three lines are 8 pixels apart, at playerChaosY + 3, + 11 and + 19.
        guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(" / ").m_7532_(),
                WitcherUtil.getScreenWidthLimit(ClientConfig.playerChaosX.get() + 6, minecraft.f_91062_.m_92852_(Component.m_237113_(" / "))),
                WitcherUtil.getScreenHeightLimit(ClientConfig.playerChaosY.get() + 11, 8),
                ARGB32.m_13660_(255, 255, 255, 255), true);
        // maxChaos is printed with Java's float text, so 100 shows as "100.0".
        guiGraphics.drawString(minecraft.f_91062_, Component.m_237113_(String.valueOf(maxChaos)).m_7532_(),
                WitcherUtil.getScreenWidthLimit(ClientConfig.playerChaosX.get() + 6, minecraft.f_91062_.m_92852_(Component.m_237113_(String.valueOf(maxChaos)))),
                WitcherUtil.getScreenHeightLimit(ClientConfig.playerChaosY.get() + 19, 8),
                ARGB32.m_13660_(255, 255, 255, 255), true);
        ms.m_85849_();
    }

    /**
     * Draws a square textured quad of side size, placed 10 pixels below y, with the whole texture
     * mapped onto it (UV 0 to 1). The tint comes from the colour's channels divided by 255.
     */
    private void renderNote(ResourceLocation texture, int x, int y, int size, int color) {
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(
                ARGB32.m_13665_(color) / 255.0F,
                ARGB32.m_13667_(color) / 255.0F,
                ARGB32.m_13669_(color) / 255.0F,
                255.0F);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Depth testing is off only while this quad is drawn and is turned back on after the
        // buffer is uploaded.
        RenderSystem.disableDepthTest();

        float uvSize = 1.0f; // Вся текстура
        float uAngle = 0.0f; // Левый край текстуры
        float vAngle = 0.0f; // Верхний край текстуры
        float fx = x;
        float fy = y + 10.0f;

        Tesselator t = Tesselator.m_85913_();
        BufferBuilder b = t.m_85915_();
        b.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

        // Vertices are added in the order bottom-left, bottom-right, top-right, top-left, with
        // screen y growing downward, so each UV corner matches its vertex corner.
        b.m_5483_(fx, fy + size, 0.0).m_7421_(uAngle, vAngle + uvSize).m_5752_();
        b.m_5483_(fx + size, fy + size, 0.0).m_7421_(uAngle + uvSize, vAngle + uvSize).m_5752_();
        b.m_5483_(fx + size, fy, 0.0).m_7421_(uAngle + uvSize, vAngle).m_5752_();
        b.m_5483_(fx, fy, 0.0).m_7421_(uAngle, vAngle).m_5752_();

        BufferUploader.m_231202_(b.m_231175_());
        RenderSystem.enableDepthTest();
    }


    /**
     * Draws a row of eight iron-pickaxe icons and two diamond-pickaxe icons just above the hotbar.
     * It only draws them when the player has DwarfExcellentMiner. Every icon is a 9 by 9 cell of
     * dwarf_ui.png, a 45 by 9 strip with cells at u = 0, 9, 18, 27 and 36.
     */
    private void dwarfHud(GuiGraphics guiGraphics,  int screenWidth, int screenHeight, IPlayerClass playerClass, AbstractPlayerClass dwarfClass){
        PoseStack ms = guiGraphics.m_280168_();
        DwarfClass dwarf = (DwarfClass) dwarfClass;

        if (playerClass.getAbility(DwarfExcellentMiner.INSTANCE).isEmpty()) return;
        ms.m_85836_();

        int baseY = screenHeight - 39; // Базовая высота

        int rows = Mth.m_14167_(1.0f);

        // rowHeight never drops below 3; if rows is 1, rowHeight is 11 and yPos becomes baseY -
        // 10.
        int rowHeight = Math.max(10 - (rows - 2), 3);

        int yPos = baseY - (rows - 1) * rowHeight - 10;

        int air = minecraft.f_91074_.m_6062_();
        int droppedAir = Math.min(minecraft.f_91074_.m_20146_(), air);
        // The row is raised 9 pixels when the player matches the FluidTags check or droppedAir is
        // below air, so it does not overlap the icons drawn there.
        if (minecraft.f_91074_.m_204029_(FluidTags.f_13131_) || droppedAir < air) {
            yPos -= 9; // Сдвиг для воздуха
        }

        int ironPickaxDurability = dwarf.getIronPickaxe();
        int diamondPickaxDurability = dwarf.getDiamondPickaxe();

        ResourceLocation resourceLocation = new ResourceLocation("witcherworld", "textures/gui/dwarf_ui.png");


        // Each icon stands for two points of durability, tested against i*2+1. With durability 5,
        // icons 0 and 1 are full (u=9), icon 2 is half (u=18) and icons 3 to 7 are empty (u=0).
        // The icons run right to left from screenWidth/2 + 82, so on a 320-wide screen they sit at
        // x = 242, 234 and so on down to 186.
        for(int i = 0; i < 8; ++i) {
            int x = screenWidth / 2 + 91 - i * 8 - 9;
            if (i * 2 + 1 < ironPickaxDurability) {
                guiGraphics.m_280163_(resourceLocation, x, yPos, 9.0F, 0.0F, 9, 9, 45, 9);
            }

            // The three conditions are exclusive, so each icon is drawn exactly once.
            if (i * 2 + 1 == ironPickaxDurability) {
                guiGraphics.m_280163_(resourceLocation, x, yPos, 18.0F, 0.0F, 9, 9, 45, 9);
            }

            if (i * 2 + 1 > ironPickaxDurability) {
                guiGraphics.m_280163_(resourceLocation, x, yPos, 0.0F, 0.0F, 9, 9, 45, 9);
            }
        }
        for(int i = 0; i < 2; ++i) {
            // The two diamond icons continue leftward from the iron row: on a 320-wide screen they
            // sit at x = 178 and 170. They use u=27 for full and u=36 for half, and so cover
            // durability up to 4.
            int x = screenWidth / 2 + 91 - 9 * 7 - i * 8 - 10;
            if (i * 2 + 1 < diamondPickaxDurability) {
                guiGraphics.m_280163_(resourceLocation, x, yPos, 27.0F, 0.0F, 9, 9, 45, 9);
            }
            if (i * 2 + 1 == diamondPickaxDurability) {
                guiGraphics.m_280163_(resourceLocation, x, yPos, 36.0F, 0.0F, 9, 9, 45, 9);
            }
            if (i * 2 + 1 > diamondPickaxDurability) {
                guiGraphics.m_280163_(resourceLocation, x, yPos, 0.0F, 0.0F, 9, 9, 45, 9);
            }
        }
        ms.m_85849_();
    }
}
