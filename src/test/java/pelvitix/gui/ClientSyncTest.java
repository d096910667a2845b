package pelvitix.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import org.junit.jupiter.api.Test;
import pelvitix.WitcherWorld;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.init.KeyRegistry;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.skills.witcher.general.Gourmet;

// The client's part beside the server: it ticks its player and holds copies of the entities the server has near the player.
class ClientSyncTest {

    // The quest HUD shows the client's copy of the quests: its kill step takes the kills the server counts and, once
    // done, the chain goes on to the next quest on both sides. A gourmet's meal from the server's hand, eaten on both
    // sides, gives the server's player the gourmet effect, which the client's player then has too.
    @Test
    void theClientsPlayerMovesOnWithItsQuestsAndMeals() {
        try (ClientHands hands = new ClientHands()) {
            hands.command("/WitcherWorld quests add @s witcherworld:witcher_path_1");
            ServerLevel level = hands.game.player.m_284548_();
            for (int i = 0; i < 10; i++) {
                LivingEntity drowner = ModEntities.DROWNED.get().m_20615_(level);
                drowner.m_6034_(hands.game.player.m_20185_() + 2, hands.game.player.m_20186_(), hands.game.player.m_20189_());
                level.m_7967_(drowner);
                drowner.m_21153_(0.1F);
                hands.game.player.m_5706_(drowner);
            }
            hands.game.tick();
            for (Player player : List.of(hands.game.player, hands.mc.f_91074_)) {
                assertEquals(new ResourceLocation("witcherworld", "witcher_path_2"), PlayerQuestsCapability.getQuests(player).orElseThrow(IllegalStateException::new).getActiveQuest().getId());
            }

            IPlayerClass server = ClientHands.server(hands.game.player);
            server.addAbility(Gourmet.INSTANCE, 1);
            server.activeAbility(server.getRoots().get(server.getRoots().size() - 1), 0);
            hands.game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42580_));
            hands.game.tick();
            for (Player player : List.of(hands.game.player, hands.mc.f_91074_)) {
                player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            }
            for (int i = 0; i < 32; i++) hands.game.tick();
            assertTrue(hands.mc.f_91074_.m_21023_(ModMobEffect.GOURMET.get()));
        }
    }

    // The server's player is given what witcher_path_3 collects. Its collect steps take the items as the player's tick
    // starts; the client's player had them sent just before, so its copy of the quest goes on to witcher_path_4 too.
    @Test
    void theClientsQuestFollowsACollectStepThatTakesItsItems() {
        try (ClientHands hands = new ClientHands()) {
            hands.command("/WitcherWorld quests add @s witcherworld:witcher_path_3");
            Inventory inventory = hands.game.player.m_150109_();
            for (Item item : List.of(ModItems.ELDER_BLOOD_PHIAL.get(), ModItems.ALCOHEST.get(), ModItems.GREATER_RED_MUTAGEN.get(), ModItems.GREATER_GREEN_MUTAGEN.get(), ModItems.GREATER_BLUE_MUTAGEN.get())) {
                inventory.m_36054_(new ItemStack(item));
            }
            inventory.m_36054_(new ItemStack(ModItems.VERBENA.get(), 4));
            inventory.m_36054_(new ItemStack(ModItems.MONSTER_ESSENCE.get(), 2));
            hands.game.tick();
            assertEquals(0, inventory.m_18947_(ModItems.VERBENA.get()));
            for (Player player : List.of(hands.game.player, hands.mc.f_91074_)) {
                assertEquals(new ResourceLocation("witcherworld", "witcher_path_4"), PlayerQuestsCapability.getQuests(player).orElseThrow(IllegalStateException::new).getActiveQuest().getId());
            }
        }
    }

    // Z, then a right click on the map: the server puts a witcher wearing a medallion on the surface of the witcher
    // dimension, and the client follows it into its copy of that level. A wraith 8 blocks from it there: its copy makes
    // the medallion overlay tell of monsters nearby; with the wraith gone, nothing is told.
    @Test
    void theMedallionTellsOfTheServersMonstersNearby() {
        try (ClientHands hands = new ClientHands()) {
            hands.command("/WitcherWorld setRaceAndClass @s witcherworld:human witcherworld:witcher true");
            ((WitcherClass) ClientHands.server(hands.game.player).getActiveClass()).setMedallionSlot(new ItemStack(ModItems.WOLF_MEDALLION.get()));
            hands.press(KeyRegistry.openMap);
            Screen map = assertInstanceOf(WitcherMapScreen.class, hands.frame());
            hands.click(map.f_96543_ / 2.0, map.f_96544_ / 2.0, 1);
            assertNull(hands.mc.f_91080_);
            hands.game.tick();
            assertEquals(WitcherWorld.witcherDimension, hands.mc.f_91073_.m_46472_());
            LivingEntity wraith = ModEntities.WRAITH.get().m_20615_(hands.game.player.m_9236_());
            wraith.m_6034_(hands.game.player.m_20185_() + 8, hands.game.player.m_20186_(), hands.game.player.m_20189_());
            hands.game.player.m_9236_().m_7967_(wraith);
            List<Component> told = hands.mc.f_91074_.getMessages();
            int before = told.size();
            // the player is in creative mode meanwhile, so that the wraith leaves it be
            boolean creative = hands.game.player.m_150110_().f_35937_;
            hands.game.player.m_150110_().f_35937_ = true;
            try {
                for (boolean near : new boolean[]{true, false}) {
                    if (!near) wraith.m_146870_();
                    // the medallion tells on the client's ticks that are a multiple of 200
                    do hands.game.tick(); while (hands.mc.f_91073_.m_46467_() % 200 != 0);
                    hands.game.overlays.get(new ResourceLocation("witcherworld", "witcher_medallion_gui")).render(new ForgeGui(hands.mc), hands.graphics, 0, 854, 480);
                    assertEquals(near ? List.of("There Are Monsters Nearby") : List.of(), told.subList(before, told.size()).stream().map(Component::getString).toList());
                    told.subList(before, told.size()).clear();
                }
            } finally {
                hands.game.player.m_150110_().f_35937_ = creative;
                wraith.m_146870_();
                told.subList(before, told.size()).clear();
            }
        }
    }
}
