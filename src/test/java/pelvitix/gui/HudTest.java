package pelvitix.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.classes.IPlayerClass.ClassAbility;
import pelvitix.classes.WitcherClass;
import pelvitix.init.ModEntities;
import pelvitix.skills.dwarves.mining.DwarfExcellentMiner;

// What the player sees besides screens: the mod's HUD, item tooltips and boss bars.
class HudTest {

    // Every overlay the mod registered draws for a witcher, a sorcerer, an old blood and a dwarf, each with an
    // ability of its wheel selected (the witcher short of stamina, the dwarf with Excellent Miner); the vanilla health and armor
    // overlays give way to the mod's. A drowner's blow on the server's player: after a tick the mod's health bar reads
    // the health left.
    @Test
    void theOverlaysDrawForEachClass() {
        try (ClientHands hands = new ClientHands()) {
            for (String playerClass : List.of("witcher", "sorcerer", "old_blood", "dwarf")) {
                hands.command("/WitcherWorld setRaceAndClass @s witcherworld:" + (playerClass.equals("dwarf") ? "dwarf" : "human") + " witcherworld:" + playerClass + " true");
                IPlayerClass client = hands.client();
                assertEquals(new ResourceLocation("witcherworld", playerClass), client.getActiveClass().getId());
                client.getActiveClass().classAbilities().stream().map(ClassAbility::getAbilityType).findFirst().ifPresent(client::setSelectedAbility);
                if (client.getActiveClass() instanceof WitcherClass witcher) witcher.setStamina(40);
                if (playerClass.equals("dwarf")) client.addAbility(DwarfExcellentMiner.INSTANCE, DwarfExcellentMiner.INSTANCE.getMaxLevel());
                for (ResourceLocation id : hands.game.overlayOrder) {
                    hands.game.overlays.get(id).render(new ForgeGui(hands.mc), hands.graphics, 0, hands.mc.m_91268_().m_85445_(), hands.mc.m_91268_().m_85446_());
                }
            }
            for (VanillaGuiOverlay vanilla : List.of(VanillaGuiOverlay.PLAYER_HEALTH, VanillaGuiOverlay.ARMOR_LEVEL)) {
                assertTrue(MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(hands.mc.m_91268_(), hands.graphics, 0, vanilla.type())));
            }

            Mob drowner = ModEntities.DROWNED.get().m_20615_(hands.game.player.m_9236_());
            drowner.m_6034_(hands.game.player.m_20185_() + 1, hands.game.player.m_20186_(), hands.game.player.m_20189_());
            hands.game.player.m_9236_().m_7967_(drowner);
            assertTrue(drowner.m_7327_(hands.game.player));
            drowner.m_146870_();
            hands.game.tick();
            List<String> drawn = new ArrayList<>();
            GuiGraphics noting = new GuiGraphics(hands.mc, null) {
                @Override
                public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
                    drawn.add(text);
                    return super.m_280056_(font, text, x, y, color, dropShadow);
                }
            };
            hands.game.overlays.get(new ResourceLocation("witcherworld", "health_armor_gui")).render(new ForgeGui(hands.mc), noting, 0, 854, 480);
            assertTrue(hands.game.player.m_21223_() < hands.game.player.m_21233_());
            assertEquals(Mth.m_14167_(hands.game.player.m_21223_()) + "/" + Mth.m_14167_(hands.game.player.m_21233_()), drawn.get(0));
        }
    }

    // The tooltip of every item of the mod builds; a witcher armor piece's shows its weight class under the name and
    // the game's attribute lines.
    @Test
    void theModsItemTooltipsBuild() {
        TestGame.get();
        Minecraft mc = Minecraft.m_91087_();
        List<String> failed = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS) {
            if (!ForgeRegistries.ITEMS.getKey(item).m_135827_().equals("witcherworld")) continue;
            try {
                Screen.m_280152_(mc, new ItemStack(item));
            } catch (RuntimeException e) {
                failed.add(ForgeRegistries.ITEMS.getKey(item) + ": " + e);
            }
        }
        assertEquals(List.of(), failed);
        List<Component> lines = Screen.m_280152_(mc, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "feline_chestplate"))));
        assertTrue(lines.get(2).getString().startsWith("---- "), lines.toString());
    }

    // A boss listed for the mod's bar has its vanilla bar replaced (event cancelled, the mod's spacing); another's is
    // left to the game.
    @Test
    void theModDrawsTheBarOfItsListedBosses() {
        try (ClientHands hands = new ClientHands()) {
            Entity leshen = ModEntities.LESHEN.get().m_20615_(hands.mc.f_91073_);
            leshen.m_6034_(hands.mc.f_91074_.m_20185_() + 4, hands.mc.f_91074_.m_20186_(), hands.mc.f_91074_.m_20189_());
            hands.mc.f_91073_.m_7967_(leshen);
            try {
                CustomizeGuiOverlayEvent.BossEventProgress listed = bar(hands, leshen);
                assertTrue(MinecraftForge.EVENT_BUS.post(listed));
                assertEquals(19, listed.getIncrement());
                assertFalse(MinecraftForge.EVENT_BUS.post(bar(hands, hands.mc.f_91074_)));
            } finally {
                leshen.m_146870_();
            }
        }
    }

    private static CustomizeGuiOverlayEvent.BossEventProgress bar(ClientHands hands, Entity boss) {
        ServerBossEvent event = new ServerBossEvent(boss.m_7755_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
        event.f_18847_ = boss.m_20148_();
        return new CustomizeGuiOverlayEvent.BossEventProgress(hands.mc.m_91268_(), hands.graphics, 0, event, 10, 12, 19 - 7);
    }
}
