/*
 * Registers the mod's client HUD overlays and hides two vanilla ones. On the mod bus, six overlays
 * go below all others (abilities, health and armor, level, medallion, inventory items, quests) and
 * two go above all others (the noonwraith flash and the senses effect). The nested HudExtras
 * listens on the Forge bus and cancels the vanilla armor and health overlays before they render.
 * Each HUD is one static instance reused for every frame, so any state a HUD keeps in its fields
 * lasts between frames.
 */
package pelvitix;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.events.LevelEvent;
import pelvitix.gui.NoonWraithFlashHUD;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class Huds {

    /**
     * This handler is on the Forge event bus, not the mod bus, because overlay render events fire
     * there during play.
     */
    @Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.FORGE,value = Dist.CLIENT)
    public class HudExtras {

        public HudExtras() {
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onRenderGameOverlay(RenderGuiOverlayEvent.Pre event){

            NamedGuiOverlay overlay = event.getOverlay();
            // Only these two overlay ids are cancelled; every other vanilla overlay renders as
            // usual.
            if (VanillaGuiOverlay.ARMOR_LEVEL.id().equals(overlay.id())){
                event.setCanceled(true);
            } else if (VanillaGuiOverlay.PLAYER_HEALTH.id().equals(overlay.id())) {
                event.setCanceled(true);
            }

        }


    }


    /**
     * Built once when the class loads; the lambdas below all call these same objects.
     */
    private static final GuiPlayerLevelHUD playerLevelHUD = new GuiPlayerLevelHUD();
    private static final GuiPlayerHealthArmorHUD player_H_A_HUD = new GuiPlayerHealthArmorHUD();
    private static final GuiInventoryItemsHUD INVENTORY_ITEMS_HUD = new GuiInventoryItemsHUD();
    private static final NoonWraithFlashHUD FLASH_HUD = new NoonWraithFlashHUD();
    private static final GuiPlayerMedallionHUD MEDALLION_HUD = new GuiPlayerMedallionHUD();
    private static final GuiPlayerQuestsHUD QUEST_HUD = new GuiPlayerQuestsHUD();
    private static final PlayerAbilityHUD playerAbilitiesHUD = new PlayerAbilityHUD();

    @SubscribeEvent
    public static void addOverlay(RegisterGuiOverlaysEvent event) {
        // Each lambda passes on only the graphics context and screen size, ignoring the gui and
        // partial tick.
        event.registerBelowAll("abilities_gui",(gui, guiGraphics, partialTick, screenWidth, screenHeight) -> playerAbilitiesHUD.drawHUD(guiGraphics, screenWidth, screenHeight));
        event.registerBelowAll("health_armor_gui",(gui, guiGraphics, partialTick, screenWidth, screenHeight) -> player_H_A_HUD.drawHUD(guiGraphics, screenWidth, screenHeight));
        event.registerBelowAll("player_level_gui",(gui, guiGraphics, partialTick, screenWidth, screenHeight) -> playerLevelHUD.drawHUD(guiGraphics, screenWidth, screenHeight));
        event.registerBelowAll("witcher_medallion_gui",(gui, guiGraphics, partialTick, screenWidth, screenHeight) -> MEDALLION_HUD.drawHUD(guiGraphics, screenWidth, screenHeight));
        event.registerBelowAll("inventory_items_hud",(gui, guiGraphics, partialTick, screenWidth, screenHeight) -> INVENTORY_ITEMS_HUD.drawHUD(guiGraphics, screenWidth, screenHeight));
        event.registerBelowAll("witcher_quest_hud",(gui, guiGraphics, partialTick, screenWidth, screenHeight) -> QUEST_HUD.drawHUD(guiGraphics, screenWidth, screenHeight));

        // Registered above all, so the flash is drawn over the vanilla HUD and the overlays above.
        event.registerAboveAll("noonwraith_flash",(gui, guiGraphics, partialTick, screenWidth, screenHeight) -> FLASH_HUD.drawHUD(guiGraphics, screenWidth, screenHeight));
        event.registerAboveAll("senses",(gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
            // The explicit blend and depth calls below set the state that renderSenses relies on,
            // whatever the previous overlay left behind.
            gui.setupOverlayRenderState(true, false);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableDepthTest(); // Desativa o teste de profundidade
            // Resets the color multiplier to opaque white so a tint left by an earlier draw does
            // not color the senses overlay.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); // Redefine a cor

            // The shader is set right before renderSenses, so that call draws with it unless it
            // sets another.
            RenderSystem.setShader(GameRenderer::m_172817_);
            LevelEvent.renderSenses(guiGraphics); // Renderiza a sobreposição (overlay)
        });


    }



}
