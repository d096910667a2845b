package pelvitix.gui;

import pelvitix.CommonConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;

/**
 * Replaces the vanilla boss bar of the mobs listed in the common config (customBossBarMobs) with
 * the mod's own bar. The mob is found by the bar id, which the mod's bosses keep equal to their
 * UUID.
 */
public class BossBarRender {
    private static final ResourceLocation BAR = new ResourceLocation("witcherworld", "textures/gui/boss_bar.png");
    private static final int BAR_WIDTH = 182;

    public static void onBossRender(CustomizeGuiOverlayEvent.BossEventProgress event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        BossEvent bossEvent = event.getBossEvent();
        Entity boss = null;
        for (Entity entity : mc.f_91073_.m_104735_()) {
            if (entity.m_20148_().equals(bossEvent.f_18847_)) {
                boss = entity;
                break;
            }
        }
        if (boss == null || !CommonConfig.mobHasCustomBossBar(EntityType.m_20613_(boss.m_6095_()).toString())) return;

        event.setCanceled(true);
        GuiGraphics guiGraphics = event.getGuiGraphics();
        int x = event.getX();
        int y = event.getY();
        guiGraphics.m_280218_(BAR, x, y, 0, 0, BAR_WIDTH, 7);
        int filled = (int) (bossEvent.m_142717_() * BAR_WIDTH);
        if (filled > 0) {
            guiGraphics.m_280218_(BAR, x, y, 0, 7, filled, 7);
        }
        String name = bossEvent.m_18861_().getString();
        guiGraphics.m_280488_(mc.f_91062_, name, x + BAR_WIDTH / 2 - mc.f_91062_.m_92895_(name) / 2, y - 9, 0xFFFFFF);
        event.setIncrement(7 + 12);
    }
}
