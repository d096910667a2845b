package pelvitix.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.bjornlib.ability.AbilityType;

import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import pelvitix.WitcherWorld;
import pelvitix.classes.IPlayerClass.ClassAbility;
import pelvitix.classes.WitcherClass;
import pelvitix.entities.projectiles.Aard;
import pelvitix.events.LevelEvent;
import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.gui.bestiary.BestiaryScreen;
import pelvitix.gui.crafting.CraftingScreen;
import pelvitix.gui.dimensions.ContainerScreenSelectDimension;
import pelvitix.gui.dimensions.ContainerSelectDimension;
import pelvitix.gui.journal.JournalScreen;
import pelvitix.init.KeyRegistry;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.items.MedallionItem;
import pelvitix.items.WitcherPotionItem;

// The mod's keys pressed as the game delivers them (keyboard handler, then a game tick with the client's tick).
class KeysTest {

    // Each screen key opens its screen over the world, the screen draws, and Escape closes it.
    @Test
    void theScreenKeysOpenTheirScreens() {
        try (ClientHands hands = new ClientHands()) {
            hands.command("/WitcherWorld setRaceAndClass @s witcherworld:human witcherworld:witcher true");
            Map<KeyMapping, Class<?>> screens = Map.of(KeyRegistry.crafting, CraftingScreen.class, KeyRegistry.openMap, WitcherMapScreen.class,
                    KeyRegistry.Journal, JournalScreen.class, KeyRegistry.Abilities, AbilitiesScreen.class, KeyRegistry.Bestiary, BestiaryScreen.class);
            for (Map.Entry<KeyMapping, Class<?>> key : screens.entrySet()) {
                hands.press(key.getKey());
                assertInstanceOf(key.getValue(), hands.frame(), key.getKey().toString());
                hands.mc.f_91068_.m_90893_(0L, GLFW.GLFW_KEY_ESCAPE, 0, GLFW.GLFW_PRESS, 0);
                assertNull(hands.mc.f_91080_);
            }
        }
    }

    // The bestiary is the witchers' book: another class's key press opens nothing.
    @Test
    void theBestiaryKeyOpensNothingForASorcerer() {
        try (ClientHands hands = new ClientHands()) {
            hands.command("/WitcherWorld setRaceAndClass @s witcherworld:human witcherworld:sorcerer true");
            hands.press(KeyRegistry.Bestiary);
            assertNull(hands.mc.f_91080_);
        }
    }

    // O: the server opens the travel menu, its screen lists the dimensions; choosing one moves the player there and
    // closes the menu on both sides.
    @Test
    void theTravelKeyOpensTheDimensionMenuThatMovesThePlayer() {
        try (ClientHands hands = new ClientHands()) {
            hands.press(KeyRegistry.Travel);
            ContainerScreenSelectDimension screen = assertInstanceOf(ContainerScreenSelectDimension.class, hands.frame());
            assertInstanceOf(ContainerSelectDimension.class, hands.game.player.f_36096_);
            AbstractWidget witcherDimension = null;
            for (GuiEventListener child : screen.m_6702_()) {
                if (child instanceof AbstractWidget w && w.m_6035_().getString().startsWith(WitcherWorld.witcherDimension.m_135782_() + " ")) witcherDimension = w;
            }
            hands.click(witcherDimension);
            assertNull(hands.mc.f_91080_);
            assertSame(hands.game.player.f_36095_, hands.game.player.f_36096_);
            assertEquals(WitcherWorld.witcherDimension, hands.game.player.m_9236_().m_46472_());
        }
    }

    // Left Alt held opens the wheel of the class's abilities; releasing it with the cursor on the top segment picks
    // the first one, on the client and on the server.
    @Test
    void theSpellWheelKeyPicksTheAbilityUnderTheCursor() {
        try (ClientHands hands = new ClientHands()) {
            hands.command("/WitcherWorld setRaceAndClass @s witcherworld:human witcherworld:witcher true");
            AbilityType first = hands.client().getActiveClass().classAbilities().stream().filter(a -> !a.needToUnlock())
                    .map(ClassAbility::getAbilityType).findFirst().orElseThrow();
            hands.key(KeyRegistry.spell_wheel, GLFW.GLFW_PRESS);
            assertInstanceOf(WheelMenu.class, hands.frame());
            hands.mc.f_91067_.moveTo(hands.mc.m_91268_().m_85443_() / 2.0, hands.mc.m_91268_().m_85444_() / 4.0);
            hands.key(KeyRegistry.spell_wheel, GLFW.GLFW_RELEASE);
            assertNull(hands.mc.f_91080_);
            assertSame(first, hands.client().getSelectedAbility());
            assertSame(first, ClientHands.server(hands.game.player).getSelectedAbility());
        }
    }

    // The server gives a witcher a swallow potion and a feline medallion of Quen, renamed as an anvil renames it. In
    // the inventory a click picks each up from its slot and a click puts it on the medallion or potion slot: the
    // server's class holds both, and the medallion's bonus is on the server's player. C then drinks the potion: on
    // the server a dose is used and its effect given, and the client's slot shows the doses left. The medallion taken
    // back out is on the server's cursor, and its bonus gone.
    @Test
    void theInventorysWitcherSlotsTakeTheMedallionAndThePotionThatCDrinks() {
        try (ClientHands hands = new ClientHands()) {
            hands.command("/WitcherWorld setRaceAndClass @s witcherworld:human witcherworld:witcher true");
            WitcherPotionItem swallow = ModItems.BASIC_SWALLOW_POTION.get();
            AttributeModifier quen = new AttributeModifier(MedallionItem.QUEN_UUID, "Witcher Modifier", 8.0, AttributeModifier.Operation.ADDITION);
            hands.game.player.m_150109_().m_6836_(0, new ItemStack(swallow));
            ItemStack medallion = MedallionItem.getMedallionWithAttributes(ModItems.FELINE_MEDALLION.get(), Map.of(new ResourceLocation("witcherworld", "quen_sign_intensity"), quen));
            hands.game.player.m_150109_().m_6836_(1, medallion.m_41714_(Component.m_237113_("Lucky")));
            hands.game.tick();
            InventoryScreen inventory = new InventoryScreen(hands.mc.f_91074_);
            hands.mc.m_91152_(inventory);
            int left = (inventory.f_96543_ - 176) / 2, top = (inventory.f_96544_ - 166) / 2;
            AttributeInstance quenIntensity = hands.game.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get());
            try {
                // the hotbar's second slot, the medallion slot; the hotbar's first slot, the potion slot
                hands.click(left + 30, top + 146, 0);
                hands.click(left + 80, top + 48, 0);
                hands.click(left + 12, top + 146, 0);
                hands.click(left + 10, top + 171, 0);
                hands.mc.f_91080_.m_7379_();
                WitcherClass server = (WitcherClass) ClientHands.server(hands.game.player).getActiveClass();
                assertTrue(server.getMedallionSlot().m_150930_(ModItems.FELINE_MEDALLION.get()));
                assertTrue(server.getPotionSlot().m_150930_(swallow));
                assertTrue(quenIntensity.m_22109_(quen));
                assertEquals(0, hands.game.player.m_150109_().m_18947_(swallow) + hands.game.player.m_150109_().m_18947_(ModItems.FELINE_MEDALLION.get()), "moved, not copied");
                int doses = swallow.getUses(server.getPotionSlot());

                hands.press(KeyRegistry.consume_potion);
                ItemStack slot = ((WitcherClass) ClientHands.server(hands.game.player).getActiveClass()).getPotionSlot();
                assertEquals(doses - 1, swallow.getUses(slot));
                assertTrue(hands.game.player.m_21221_().containsKey(ModMobEffect.SWALLOW.get()));
                assertEquals(doses - 1, swallow.getUses(((WitcherClass) hands.client().getActiveClass()).getPotionSlot()));

                // the medallion taken back out onto the cursor takes its modifiers with it
                hands.mc.m_91152_(inventory = new InventoryScreen(hands.mc.f_91074_));
                hands.click(left + 80, top + 48, 0);
                assertFalse(quenIntensity.m_22109_(quen));
                assertTrue(hands.game.player.f_36096_.m_142621_().m_150930_(ModItems.FELINE_MEDALLION.get()));
            } finally {
                quenIntensity.m_22130_(quen);
            }
        }
    }

    // H and J ask the server about the personal horse; with none ridden or set, it answers so.
    @Test
    void theHorseKeysAskTheServer() {
        try (ClientHands hands = new ClientHands()) {
            hands.game.player.getMessages().clear();
            hands.press(KeyRegistry.setHorsePersonal);
            hands.press(KeyRegistry.whistle);
            List<String> said = hands.game.player.getMessages().stream().map(Component::getString).toList();
            hands.game.player.getMessages().clear();
            assertEquals(List.of("witcherworld.horse.not_riding", "witcherworld.horse.none"), said);
        }
    }

    // V: the senses are on while the key is held (press and repeats) and off once it is let go.
    @Test
    void theSensesAreOnWhileTheKeyIsHeld() {
        try (ClientHands hands = new ClientHands()) {
            hands.key(KeyRegistry.senses, GLFW.GLFW_PRESS);
            hands.key(KeyRegistry.senses, GLFW.GLFW_REPEAT);
            assertTrue(LevelEvent.sensesActive);
            hands.key(KeyRegistry.senses, GLFW.GLFW_RELEASE);
            assertFalse(LevelEvent.sensesActive);
        }
    }

    // R casts the selected sign on the server: with full stamina Aard flies and the stamina is spent (two ticks of
    // regeneration later it is still far from full).
    @Test
    void theUseSignKeyCastsTheSelectedSignOnTheServer() {
        try (ClientHands hands = new ClientHands()) {
            hands.command("/WitcherWorld setRaceAndClass @s witcherworld:human witcherworld:witcher true");
            for (pelvitix.capability.PlayerClass.IPlayerClass classes : List.of(hands.client(), ClientHands.server(hands.game.player))) {
                classes.setSelectedAbility(pelvitix.skills.witcher.signs.aard.Aard.INSTANCE);
                ((WitcherClass) classes.getActiveClass()).setStamina(100);
            }
            hands.press(KeyRegistry.useSign);
            assertTrue(((WitcherClass) ClientHands.server(hands.game.player).getActiveClass()).getStamina() < 100);
            assertTrue(hands.near().stream().anyMatch(e -> e instanceof Aard));
        }
    }
}
