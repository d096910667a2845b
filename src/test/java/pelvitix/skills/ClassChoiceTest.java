/*
 * Drives the first-join race and class menu by clicking widgets found through their labels, then
 * checks what the server holds: race, class, a separate witcher instance with full stamina, no
 * selected ability, and the kit sword in the inventory. press clicks and redraws, and visibleCard
 * reports which class card is shown, so the arrows can be stepped until the witcher appears.
 */
package pelvitix.skills;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.bjornlib.ability.AbilityType;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.classes.WitcherClass;
import pelvitix.gui.abilities.races.ClassRaceSelectorScreen;
import pelvitix.gui.abilities.races.SelectClassButton;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.init.PlayerRaceRegistry;

class ClassChoiceTest {

    // The first-join menu: a race button, the arrows to the witcher card, the card. Closing sends the choice, the kit
    // request and the race perks; the server then holds the player's own witcher (a copy, with its stamina) and its kit.
    @Test
    void choosingHumanWitcherInTheMenuGivesTheActiveClassAndItsKit() {
        try (PlayerHands hands = new PlayerHands()) {
            ClassRaceSelectorScreen menu = new ClassRaceSelectorScreen();
            hands.mc.m_91152_(menu);
            press(hands, menu, PlayerRaceRegistry.HUMAN.getName().getString());
            String witcher = PlayerClassRegistry.WITCHER.getName().getString();
            // At most six arrow presses; if the witcher card never shows, the press below finds no
            // shown card with that label and fails.
            for (int i = 0; i < 6 && !visibleCard(menu).equals(witcher); i++) press(hands, menu, ">");
            press(hands, menu, witcher);

            assertNull(hands.mc.f_91080_);
            IPlayerClass server = hands.server();
            assertEquals(PlayerRaceRegistry.HUMAN.getId(), server.getSelectedRace().getId());
            assertEquals(PlayerClassRegistry.WITCHER.getId(), server.getSelectedClass().getId());
            WitcherClass active = (WitcherClass) server.getActiveClass();
            // The active class must be its own object rather than the registry's WITCHER, so
            // per-player values such as stamina are not held on the shared entry.
            assertNotSame(PlayerClassRegistry.WITCHER, active);
            assertEquals(100f, active.getStamina());
            assertEquals(AbilityType.EMPTY, server.getSelectedAbility());
            Item sword = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("witcherworld", "rusty_silver_sword"));
            boolean kit = false;
            for (int i = 0; i < hands.game.player.m_150109_().m_6643_(); i++) {
                // The |= keeps the flag once it is set, so the sword in any slot passes.
                kit |= hands.game.player.m_150109_().m_8020_(i).m_41720_() == sword;
            }
            assertTrue(kit, "the witcher kit");
        }
    }

    // Clicks the widget with that label (of the class cards, the one shown), then draws a frame.
    private static void press(PlayerHands hands, ClassRaceSelectorScreen menu, String label) {
        for (GuiEventListener child : menu.m_6702_()) {
            // Race buttons and arrows match by label alone; a class card must also be the one
            // shown, so a hidden card with the same label is skipped.
            if (child instanceof AbstractWidget w && w.m_6035_().getString().equals(label) && (!(w instanceof SelectClassButton) || w.f_93624_)) {
                // One pixel in from the top-left corner puts the click inside the widget's bounds.
                menu.m_6375_(w.m_252754_() + 1, w.m_252907_() + 1, 0);
                menu.m_88315_(hands.graphics, 0, 0, 0);
                return;
            }
        }
        throw new AssertionError("no " + label + " on the menu");
    }

    private static String visibleCard(ClassRaceSelectorScreen menu) {
        for (GuiEventListener child : menu.m_6702_()) {
            if (child instanceof SelectClassButton card && card.f_93624_) return card.m_6035_().getString();
        }
        // With no card shown the label is empty, which matches no class name, so the arrow loop
        // keeps going.
        return "";
    }
}
