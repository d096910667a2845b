/*
 * Drives the mod's screens through ClientHands the way a player would: each test opens a screen by
 * key, inventory button, block use or a direct set, feeds it clicks and typed text, then checks
 * the result on the server's player and, where the test reads it, on the client's copy. Every test
 * opens ClientHands in try-with-resources, so its close runs even when an assertion fails. Tests
 * that place blocks, add a player or record posts also undo those in finally blocks. The private
 * use helper stands in for the server side of a right click by calling the block's use directly.
 */
package pelvitix.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.blocks.TileBountyBoard;
import pelvitix.capability.EntityLevel;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.gui.abilities.ears.EarSelectorList;
import pelvitix.gui.abilities.races.ClassRaceSelectorScreen;
import pelvitix.gui.crafting.CraftingScreen;
import pelvitix.gui.journal.JournalScreen;
import pelvitix.gui.party.PartyMenu;
import pelvitix.gui.post.ContainerScreenPost;
import pelvitix.gui.post.ContainerScreenPostName;
import pelvitix.init.KeyRegistry;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModItems;
import pelvitix.init.PlayerRaceRegistry;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;
import pelvitix.races.ElveRace;

// The mod's screens used as a player uses them: opened the player's way, fed clicks and keys, and what their buttons
// say done on the server.
class ScreensTest {

    // The server gives the player the ingredients alone; K, the search box, the recipe's row, Craft: the server takes
    // the ingredients and gives the result.
    @Test
    void theCraftingScreenCraftsTheRecipeFoundBySearch() {
        try (ClientHands hands = new ClientHands()) {
            Inventory inventory = hands.game.player.m_150109_();
            // Slot 0 gets six of the ingredient item and the loop empties every other slot, so
            // these six are the only ingredients the player has; the result is later expected in
            // slot 0.
            inventory.m_6836_(0, new ItemStack(Items.f_42454_, 6));
            for (int s = 1; s < inventory.m_6643_(); s++) inventory.m_6836_(s, ItemStack.f_41583_);
            // One game tick lets the client's copy of the inventory follow the server's changes
            // before the crafting screen reads it.
            hands.game.tick();
            hands.press(KeyRegistry.crafting);
            CraftingScreen screen = assertInstanceOf(CraftingScreen.class, hands.frame());
            // Clicking the search box focuses it, so the typed text goes into the search.
            hands.click(screen.searchBox);
            hands.type("cured_leather");
            // A frame is drawn so the screen lays out the filtered list before the click at (100,
            // 40) lands on the recipe's row.
            hands.frame();
            hands.click(100, 40, 0);
            hands.click("witcherworld.craft");

            assertEquals(ModItems.CURED_LEATHER.get(), hands.game.player.m_150109_().m_8020_(0).m_41720_());
            // Six of the ingredient yield exactly two of the result, and the next check confirms
            // that none of the ingredient is left over.
            assertEquals(2, hands.game.player.m_150109_().m_8020_(0).m_41613_());
            assertEquals(0, hands.game.player.m_150109_().m_18947_(Items.f_42454_));
        }
    }

    // J: the journal lists the quests besides the active one; choosing one and ✔ makes it active, which the server
    // learns when the journal closes.
    @Test
    void theJournalActivatesTheChosenQuest() {
        try (ClientHands hands = new ClientHands()) {
            // Two quests are added, and the assertion below shows that the first one added becomes
            // the active one.
            hands.command("/WitcherWorld quests add @s witcherworld:witcher_path_1");
            hands.command("/WitcherWorld quests add @s witcherworld:swallow");
            var server = PlayerQuestsCapability.getQuests(hands.game.player).orElseThrow(IllegalStateException::new);
            assertEquals("witcherworld:witcher_path_1", server.getActiveQuest().getId().toString());
            hands.press(KeyRegistry.Journal);
            assertInstanceOf(JournalScreen.class, hands.frame());
            // The label clicked is the name of the first quest in the server's list. After the
            // switch, that list's first entry is the formerly active quest, so the active quest
            // and the clicked one trade places.
            hands.click(server.getQuests().get(0).getName().getString());
            hands.click("✔");
            // Sends the key event straight to the keyboard handler, as a real press arrives. This
            // closes the journal, and only then is the server's active quest checked.
            hands.mc.f_91068_.m_90893_(0L, 256, 0, 1, 0);

            assertNull(hands.mc.f_91080_);
            assertEquals("witcherworld:swallow", server.getActiveQuest().getId().toString());
            assertEquals("witcherworld:witcher_path_1", server.getQuests().get(0).getId().toString());
        }
    }

    // With the armor too weak to level, experience waits in the pouch: the inventory shows the pouch button, its
    // screen's Extract Xp hands the experience to the level, on the server too.
    @Test
    void theXpPouchFromTheInventoryExtractsTheStoredExperience() {
        try (ClientHands hands = new ClientHands()) {
            // A high level is set so that experience goes into the pouch rather than the level.
            hands.command("/WitcherWorld playerLevel set @s 30");
            EntityLevel level = (EntityLevel) EntityLevelCapability.getLevel(hands.game.player).orElseThrow(IllegalStateException::new);
            level.setXpPouch(50);
            // The pouch was changed on the server's capability only. This packet copies all six
            // level values to the client, so the inventory's pouch button and the pouch screen
            // both see the 50.
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> hands.game.player), new UpdateEntityLevelPacket(level.getLevel(), level.getXp(), level.getXpToLvlUp(), level.getXpPouch(), level.getPoints(), level.getSpendPoints()));
            // This is the experience before extraction. Afterwards it must equal this value plus
            // the 50 from the pouch.
            float xp = level.getXp();
            InventoryScreen inventory = new InventoryScreen(hands.mc.f_91074_);
            hands.mc.m_91152_(inventory);
            hands.frame();
            // This is the left edge of the 176-wide inventory panel plus 134, and 22 above the
            // vertical centre, each offset 5 into the button. For example, a 320 by 240 screen
            // gives (72 + 139, 120 - 17) = (211, 103).
            hands.click((inventory.f_96543_ - 176) / 2 + 134 + 5, inventory.f_96544_ / 2 - 22 + 5, 0);
            assertInstanceOf(XpPouchMenu.class, hands.mc.f_91080_);
            hands.click("Extract Xp");

            // level is the server's capability object, so these checks read the server's values
            // after the button's request has been handled.
            assertEquals(0, level.getXpPouch());
            assertEquals(xp + 50, level.getXp());
        }
    }

    // The inventory's party button, a name and Invite (offered once a name is typed): the server puts both players in
    // one team, which the screen then shows (the client's copy of the teams); Kick, offered to a party member, ends it.
    @Test
    void thePartyMenuInvitesAPlayerIntoTheParty() {
        // The partner is built before the try so that the finally block can always reach it, to
        // take it out of the team, the player list and the world.
        ServerPlayer partner = new ServerPlayer(TestGame.get().server, TestGame.get().server.m_129783_(), new GameProfile(UUID.randomUUID(), "PartyPartner"));
        try (ClientHands hands = new ClientHands()) {
            // The partner becomes a listed server player, so its name can be typed into the menu.
            hands.game.server.getPlayerList().placeNewPlayer(partner, hands.game.server.m_129783_());
            InventoryScreen inventory = new InventoryScreen(hands.mc.f_91074_);
            hands.mc.m_91152_(inventory);
            hands.frame();
            // Clicks at (8, 8), inside the party button in the screen's top-left corner.
            hands.click(3 + 5, 3 + 5, 0);
            assertInstanceOf(PartyMenu.class, hands.mc.f_91080_);
            // A tick lets the menu update before its Invite button's active state is read. Another
            // tick after typing is needed before Invite becomes clickable.
            hands.game.tick();
            assertFalse(hands.widget("Invite").f_93623_, "no name, no invite");
            hands.type("PartyPartner");
            hands.game.tick();
            hands.click("Invite");

            Scoreboard scoreboard = hands.game.player.m_9236_().m_6188_();
            // The player's team on the server's scoreboard must exist and must be the same object
            // as the partner's team.
            PlayerTeam party = scoreboard.m_83500_(hands.game.player.m_6302_());
            assertNotNull(party);
            assertSame(party, scoreboard.m_83500_("PartyPartner"));
            // The client's team must list exactly the two names, with the player first.
            assertEquals(List.of(hands.game.player.m_6302_(), "PartyPartner"), List.copyOf(hands.mc.f_91074_.m_5647_().m_6809_()));
            // The name field is clicked and the partner's name typed again so that Kick, which the
            // menu offers for a party member, targets the partner.
            hands.click("Player name");
            hands.type("PartyPartner");
            hands.game.tick();
            hands.click("Kick");
            // After the kick, the partner has no team on the server and the client's player has no
            // team at all, so the party is gone.
            assertNull(scoreboard.m_83500_("PartyPartner"));
            assertNull(hands.mc.f_91074_.m_5647_());
        } finally {
            // Runs even after a failure: the partner's team is removed if it is still there, then
            // the partner leaves the player list and is discarded.
            Scoreboard scoreboard = partner.m_9236_().m_6188_();
            if (scoreboard.m_83500_("PartyPartner") != null) scoreboard.m_83475_(scoreboard.m_83500_("PartyPartner"));
            TestGame.get().server.getPlayerList().remove(partner);
            partner.m_146870_();
        }
    }

    // Two posts: each is named on its first use, the player standing at it; at one of them the other is listed, and choosing it takes the
    // player there.
    @Test
    void aNamedPostTakesThePlayerToAnotherKnownPost() {
        try (ClientHands hands = new ClientHands()) {
            ServerLevel level = hands.game.player.m_284548_();
            // The first post is two blocks along x from the player, and the second is 40 further
            // along both x and z.
            BlockPos here = hands.game.player.m_20183_().m_7918_(2, 0, 0);
            BlockPos there = here.m_7918_(40, 0, 40);
            try {
                // there is named first, so when here is named the other post is already known and
                // here's list can offer it.
                for (BlockPos pos : new BlockPos[]{there, here}) {
                    level.m_46597_(pos, ModBlocks.POST.get().m_49966_());
                    // The player is moved above the post's block before using it, matching the
                    // rule that a post is named by someone standing at it.
                    hands.game.player.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
                    use(hands, pos);
                    assertInstanceOf(ContainerScreenPostName.class, hands.frame());
                    // The Mill label is the one the list at here is later clicked by.
                    hands.type(pos == there ? "Mill" : "Crossroads");
                    hands.game.tick();
                    hands.click("gui.done");
                    assertNull(hands.mc.f_91080_);
                }
                use(hands, here);
                assertInstanceOf(ContainerScreenPost.class, hands.frame());
                // The entry's label is the post's name, two spaces, then its dimension in
                // brackets.
                hands.click("Mill  (overworld)");

                assertNull(hands.mc.f_91080_);
                // The player arrives at the post's block corner one block up, not at the +0.5
                // centre used for naming. For a post at (x, y, z), the position is (x, y + 1, z).
                assertEquals(new Vec3(there.m_123341_(), there.m_123342_() + 1, there.m_123343_()), hands.game.player.m_20182_());
            } finally {
                // Removes both blocks and the posts recorded at either position, on the server's
                // and the client's player alike, so later tests know neither post.
                for (BlockPos pos : new BlockPos[]{there, here}) level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                for (Player player : new Player[]{hands.game.player, hands.mc.f_91074_}) {
                    PostsInfo.getPostsInfo(player).ifPresent(info -> info.getPosts().removeIf(p -> p.getLocation().equals(here) || p.getLocation().equals(there)));
                }
            }
        }
    }

    // A bounty board's poster clicked: the server hands out a contract and takes the poster down; the contract,
    // used, opens its page.
    @Test
    void aBountyBoardPosterGivesAContractWhosePageOpens() {
        try (ClientHands hands = new ClientHands()) {
            ServerLevel level = hands.game.player.m_284548_();
            // The board goes two blocks along negative x from the player.
            BlockPos pos = hands.game.player.m_20183_().m_7918_(-2, 0, 0);
            try {
                level.m_46597_(pos, ModBlocks.BOUNTYBOARDBLOCK.get().m_49966_());
                use(hands, pos);
                Screen board = assertInstanceOf(ContainerScreenBountyBoard.class, hands.frame());
                AbstractWidget poster = null;
                // The first ImageButton among the board's children is taken as the poster, and the
                // null check skips any later ones.
                for (GuiEventListener child : board.m_6702_()) {
                    if (child instanceof ImageButton b && poster == null) poster = b;
                }
                hands.click(poster);

                TileBountyBoard tile = (TileBountyBoard) level.m_7702_(pos);
                // Once the poster is taken down, the board's contract counts sum to 5.
                assertEquals(5, tile.Contracts.intStream().sum());
                int slot = -1;
                // Every slot is scanned. If several hold a contract the last one wins, and -1
                // means none was found.
                for (int s = 0; s < hands.game.player.m_150109_().m_6643_(); s++) {
                    if (hands.game.player.m_150109_().m_8020_(s).m_150930_(ModItems.ITEM_CONTRACT.get())) slot = s;
                }
                assertTrue(slot >= 0, "a contract in the inventory");
                // The board screen is closed first, so the screen checked next is the one the
                // contract opens.
                hands.mc.f_91080_.m_7379_();
                // The contract is put into the main hand and its item's use is called with the
                // server level, which is the server's part of using it. The page then opens on the
                // client.
                hands.game.player.m_21008_(InteractionHand.MAIN_HAND, hands.game.player.m_150109_().m_8020_(slot));
                ModItems.ITEM_CONTRACT.get().m_7203_(level, hands.game.player, InteractionHand.MAIN_HAND);
                assertInstanceOf(ContainerScreenContract.class, hands.frame());
            } finally {
                level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            }
        }
    }

    // The elf's ear list scrolled to its end, the first rows out of sight: clicking a shown row picks that row's ears.
    @Test
    void theEarListPicksTheClickedRowAfterScrolling() {
        try (ClientHands hands = new ClientHands()) {
            ClassRaceSelectorScreen menu = new ClassRaceSelectorScreen();
            hands.mc.m_91152_(menu);
            // Clicking the elf race's name selects that race, and the race's customization screen
            // holds the ear list.
            hands.click(PlayerRaceRegistry.ELVE.getName().getString());
            List<? extends GuiEventListener> lists = menu.customizationScreen.m_6702_();
            // The ear list is taken to be the last child of the customization screen.
            EarSelectorList list = (EarSelectorList) lists.get(lists.size() - 1);
            // A downward scroll of 10 moves the list to its end, so its first rows are out of
            // sight.
            menu.m_6050_(0, 0, -10);
            // A frame lays out the scrolled rows, so the row's button sits where it is drawn.
            hands.frame();
            // The entry at index 2 must give BLACK_TYPE_1. That only holds if the click picks this
            // row rather than whatever row sat at that spot before scrolling.
            EarSelectorList.EarsEntry row = (EarSelectorList.EarsEntry) list.m_6702_().get(2);
            hands.click(row.entryButton);

            assertEquals(ElveRace.ElveEars.BLACK_TYPE_1, ((ElveRace) hands.client().getSelectedRace()).getEars());
        }
    }

    // The server's part of a right click on the block: its use.
    private static void use(ClientHands hands, BlockPos pos) {
        ServerLevel level = hands.game.player.m_284548_();
        Block block = level.m_8055_(pos).m_60734_();
        // Reads the block state at pos and calls its block's use with the server player and main
        // hand, with a hit on the top face of pos.
        block.m_6227_(level.m_8055_(pos), level, pos, hands.game.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }
}
