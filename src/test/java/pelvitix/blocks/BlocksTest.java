/*
 * Exercises the mod's blocks and contracts with the shared game's server player. Every test runs
 * inside withPlayer, which saves the inventory and the selected index, empties the first 36 slots
 * and runs the body. Afterwards it closes any open screen, sets each recorded position to the
 * default state of Blocks.f_50016_, loads the inventory back and ticks the game once. Blocks go
 * down through place, which records where they went for that cleanup. use calls a block's m_6227_
 * handler directly, and widget, click and clickSlot drive the client screen this opens. Results
 * are read from block entities and item tags.
 */
package pelvitix.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.blocks.tile.PedestalBlockEntity;
import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.contracts.AbstractContract;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.gui.ContainerScreenBountyBoard;
import pelvitix.gui.StoneChestContainerScreen;
import pelvitix.gui.post.ContainerScreenPost;
import pelvitix.gui.post.ContainerScreenPostName;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModItems;

// The mod's blocks used by a player, and the contracts the bounty board hands out. Each test removes its blocks,
// closes its screen and puts back the player's inventory (and whatever else it names).
class BlocksTest {

    /**
     * Gives each test body the server player and the level that withPlayer looked up.
     */
    private interface Body {
        void run(ServerPlayer player, ServerLevel level);
    }

    /**
     * Filled by place during one test. JUnit makes a new instance for each test method by default,
     * so the list starts empty every time.
     */
    private final List<BlockPos> placed = new ArrayList<>();

    private void withPlayer(Body body) {
        ServerPlayer player = TestGame.get().player;
        ServerLevel level = player.m_9236_().m_7654_().m_129783_();
        // The inventory is saved as a ListTag before anything changes, so the finally block can
        // load it back whatever the body did.
        ListTag inventoryBefore = player.m_150109_().m_36026_(new ListTag());
        int selectedBefore = player.m_150109_().f_35977_;
        try {
            // Slots 0 to 35 are emptied and the index saved in selectedBefore is set to 0. Counts
            // then start from nothing, and anything handed over lands where the tests look for it.
            for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            player.m_150109_().f_35977_ = 0;
            body.run(player, level);
        } finally {
            // Cleanup sits in finally, so a failed assertion still leaves no open screen, no
            // placed block and the old inventory. One game tick runs after everything is restored.
            if (Minecraft.m_91087_().f_91080_ != null) Minecraft.m_91087_().f_91080_.m_7379_();
            for (BlockPos pos : placed) level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            player.m_150109_().m_36035_(inventoryBefore);
            player.m_150109_().f_35977_ = selectedBefore;
            TestGame.get().tick();
        }
    }

    /**
     * The position is recorded as soon as the block is set, so cleanup removes it even if the test
     * fails right after placing.
     */
    private BlockPos place(ServerLevel level, BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
        placed.add(pos);
        return pos;
    }

    /**
     * Calls the block's handler with the main hand and a hit on the UP face at the point built
     * from pos, instead of sending input. The handler's return value is ignored.
     */
    private static void use(ServerPlayer player, BlockPos pos) {
        BlockState state = player.m_9236_().m_8055_(pos);
        state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    private static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }

    /**
     * Takes the first child of the requested type, in the screen's own order. If there is none,
     * orElseThrow throws NoSuchElementException and the test fails there.
     */
    private static <T> T widget(Class<T> type) {
        return screen().m_6702_().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    /**
     * Presses button 0 one pixel in from the widget's two coordinates and asserts the widget
     * accepted the press, so a click that misses fails here and not at a later check.
     */
    private static void click(AbstractWidget widget) {
        assertTrue(widget.m_6375_(widget.m_252754_() + 1, widget.m_252907_() + 1, 0));
    }

    // A click on a slot of the open stone chest's screen, where it draws it: its image, 176 wide and 114 high plus
    // 18 a row, is centred on the screen.
    private static void clickSlot(int index) {
        ChestMenu menu = ((StoneChestContainerScreen) screen()).m_6262_();
        Slot slot = menu.m_38853_(index);
        // Example: a 3-row chest on a 480 by 270 screen has an image 114 + 3 * 18 = 168 high. Its
        // top is at (270 - 168) / 2 = 51 and its left at (480 - 176) / 2 = 152, and adding 8 to
        // the slot's offset aims inside the slot.
        screen().m_6375_((screen().f_96543_ - 176) / 2 + slot.f_40220_ + 8, (screen().f_96544_ - 114 - menu.m_39265_() * 18) / 2 + slot.f_40221_ + 8, 0);
    }

    // The board's screen rolls each poster's difficulty; the first poster taken gives a contract of the difficulty
    // the board kept for it, and comes down.
    @Test
    void takingAPosterFromTheBountyBoardGivesAContractOfItsDifficulty() {
        withPlayer((player, level) -> {
            // Placed two blocks off on both horizontal axes, so the block does not sit where the
            // player stands.
            BlockPos pos = place(level, player.m_20183_().m_7918_(2, 0, 2), ModBlocks.BOUNTYBOARDBLOCK.get());
            use(player, pos);
            assertInstanceOf(ContainerScreenBountyBoard.class, screen());

            // The first image button on the board's screen stands for the first poster.
            click(widget(ImageButton.class));

            TileBountyBoard board = (TileBountyBoard) level.m_7702_(pos);
            ItemStack contract = player.m_150109_().m_8020_(0);
            assertEquals(ModItems.ITEM_CONTRACT.get(), contract.m_41720_());
            int difficulty = contract.m_41783_().m_128451_("Difficulty");
            // The contract's difficulty must equal what the board stored at index 0 of
            // diffContracts.
            assertEquals(board.diffContracts.getInt(0), difficulty);
            // The quest id must belong to the pool for that same difficulty.
            assertTrue(ModContracts.getDifficultyPool(difficulty).containsKey(contract.m_41783_().m_128461_("QuestId")));
            // A 0 at index 0 of Contracts is how the board records that the first poster came
            // down.
            assertEquals(0, board.Contracts.getInt(0));
        });
    }

    // An unfinished contract is kept; once completed, handing it to a villager uses it up and pays its reward.
    @Test
    void aCompletedContractHandedToAVillagerPaysItsReward() {
        withPlayer((player, level) -> {
            // The contract's own reward bounds, used to check the coins paid out below.
            AbstractContract wolves = ModContracts.getDifficultyPool(1).get("kill_wolves");
            ItemStack contract = new ItemStack(ModItems.ITEM_CONTRACT.get());
            contract.m_41784_().m_128359_("QuestId", "kill_wolves");
            contract.m_41784_().m_128405_("Difficulty", 1);
            player.m_21008_(InteractionHand.MAIN_HAND, contract);
            Villager villager = EntityType.f_20492_.m_20615_(level);
            // The villager is spawned one block from the player along x, at the player's height.
            villager.m_6034_(player.m_20185_() + 1.0D, player.m_20186_(), player.m_20189_());
            level.m_7967_(villager);
            try {
                player.m_36157_(villager, InteractionHand.MAIN_HAND);
                // The first hand-over happens before the contract is completed, and the stack must
                // still hold 1.
                assertEquals(1, contract.m_41613_());

                // The key is spelled "Compleated", exactly as the contract code reads it.
                contract.m_41784_().m_128379_("Compleated", true);
                player.m_36157_(villager, InteractionHand.MAIN_HAND);

                assertTrue(contract.m_41619_());
                int coins = player.m_150109_().m_18947_(ModItems.COINS.get());
                // The inventory was emptied first, so every coin counted came from this reward,
                // and the total must fall between the minimum and maximum.
                assertTrue(coins >= wolves.getMinReward() && coins <= wolves.getMaxReward(), coins + " coins");
            } finally {
                // In finally, so the villager does not stay in the shared world when an assertion
                // fails.
                villager.m_146870_();
            }
        });
    }

    // Two posts named through their naming screens, the player standing at each, become known; at the first, its
    // travel screen offers the second, which takes the player onto it. The player's place and known posts are put back.
    @Test
    void namedTravelPostsAreKnownAndTakeThePlayerFromOneToTheOther() {
        withPlayer((player, level) -> {
            PostsInfo posts = PostsInfo.getPostsInfo(player).orElseThrow(IllegalStateException::new);
            PostsInfo clientPosts = PostsInfo.getPostsInfo(Minecraft.m_91087_().f_91074_).orElseThrow(IllegalStateException::new);
            // Copies are taken because the live lists are cleared and refilled in the finally
            // block.
            List<PostsInfo.PostData> postsBefore = new ArrayList<>(posts.getPosts());
            List<PostsInfo.PostData> clientPostsBefore = new ArrayList<>(clientPosts.getPosts());
            Vec3 from = player.m_20182_();
            try {
                BlockPos mill = place(level, player.m_20183_().m_7918_(3, 0, 3), ModBlocks.POST.get());
                // The second post is 40 blocks off on both horizontal axes and 5 up, far from the
                // first.
                BlockPos ford = place(level, player.m_20183_().m_7918_(40, 5, 40), ModBlocks.POST.get());
                for (BlockPos post : List.of(ford, mill)) {
                    // Before each use the player is moved onto the centre of the post's top, and
                    // Ford is named before Mill.
                    player.m_6021_(post.m_123341_() + 0.5, post.m_123342_() + 1, post.m_123343_() + 0.5);
                    use(player, post);
                    assertInstanceOf(ContainerScreenPostName.class, screen());
                    // Comparing by reference works because post is one of the two BlockPos objects
                    // returned by place.
                    widget(EditBox.class).m_94144_(post == mill ? "Mill" : "Ford");
                    click(widget(Button.class));
                }
                // Ford is checked on the server copy and Mill on the client copy, so each side
                // must hold the posts.
                assertTrue(posts.getPosts().stream().anyMatch(p -> p.getName().equals("Ford") && p.getLocation().equals(ford)));
                assertTrue(clientPosts.getPosts().stream().anyMatch(p -> p.getName().equals("Mill") && p.getLocation().equals(mill)));

                use(player, mill);
                assertInstanceOf(ContainerScreenPost.class, screen());
                // The travel screen's first button is expected to be the Ford entry, since its
                // label starts with that name.
                Button toFord = widget(Button.class);
                assertTrue(toFord.m_6035_().getString().startsWith("Ford"));
                click(toFord);

                // After the click, the player's block position must equal ford.m_7494_().
                assertEquals(ford.m_7494_(), player.m_20183_());
            } finally {
                // The position and both post lists are restored here. withPlayer takes care of the
                // inventory and the posts themselves.
                player.m_6021_(from.f_82479_, from.f_82480_, from.f_82481_);
                posts.getPosts().clear();
                posts.getPosts().addAll(postsBefore);
                clientPosts.getPosts().clear();
                clientPosts.getPosts().addAll(clientPostsBefore);
            }
        });
    }

    // Ingots given to the player, clicked from the hotbar into the chest's first slot on its screen, are there when
    // it is opened again, in the server's chest and in what it saves.
    @Test
    void theStoneChestOpensAChestMenuAndKeepsWhatIsPutInIt() {
        withPlayer((player, level) -> {
            BlockPos pos = place(level, player.m_20183_().m_7918_(-2, 0, 2), ModBlocks.STONE_CHEST.get());
            TileStoneChest chest = (TileStoneChest) level.m_7702_(pos);
            // Five of Items.f_42416_ are put in inventory slot 0, and one tick runs before the
            // chest is opened.
            player.m_150109_().m_6836_(0, new ItemStack(Items.f_42416_, 5));
            TestGame.get().tick();
            use(player, pos);
            assertInstanceOf(StoneChestContainerScreen.class, screen());
            assertInstanceOf(ChestMenu.class, player.f_36096_);
            // Opening sets the chest's isOpen flag, and closing the screen must clear it again.
            assertTrue(chest.isOpen);

            // a 3-row chest menu: the chest's 27 slots, the inventory's 27, then the hotbar from 54
            clickSlot(54);
            // The first click picks up all 5 from slot 54, the first hotbar slot. The second puts
            // them down in the chest's slot 0.
            clickSlot(0);
            screen().m_7379_();
            assertFalse(chest.isOpen);
            // An empty inventory slot 0 shows that the whole stack moved, with nothing left
            // behind.
            assertTrue(player.m_150109_().m_8020_(0).m_41619_());

            use(player, pos);
            // One tick runs before the reopened screen's slot is read.
            TestGame.get().tick();
            assertEquals(5, ((StoneChestContainerScreen) screen()).m_6262_().m_38853_(0).m_7993_().m_41613_());
            assertEquals(5, chest.m_8020_(0).m_41613_());
            // A fresh entity at the same position loads the chest's saved tag, which checks that
            // the items survive saving and loading.
            TileStoneChest reloaded = new TileStoneChest(pos, level.m_8055_(pos));
            reloaded.m_142466_(chest.m_187482_());
            assertEquals(Items.f_42416_, reloaded.m_8020_(0).m_41720_());
        });
    }

    // Used with an item in hand the pedestal takes one of it and keeps it (also in what it saves); used again with
    // an empty hand it gives it back.
    @Test
    void thePedestalHoldsOneItemAndGivesItBack() {
        withPlayer((player, level) -> {
            BlockPos pos = place(level, player.m_20183_().m_7918_(2, 0, -2), ModBlocks.PEDESTAL.get());
            PedestalBlockEntity pedestal = (PedestalBlockEntity) level.m_7702_(pos);
            // The hand holds 3, so the pedestal taking exactly one is visible as 3 going to 2.
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_, 3));

            use(player, pos);
            assertEquals(1, pedestal.getItem().m_41613_());
            assertEquals(2, player.m_21205_().m_41613_());
            // A new entity loaded from the pedestal's saved tag must still have the item.
            PedestalBlockEntity reloaded = new PedestalBlockEntity(pos, level.m_8055_(pos));
            reloaded.m_142466_(pedestal.m_187482_());
            assertEquals(Items.f_42415_, reloaded.getItem().m_41720_());

            // withPlayer set the selected index to 0, so emptying slot 0 leaves the hand empty for
            // the second use.
            player.m_150109_().m_6836_(0, ItemStack.f_41583_);
            use(player, pos);
            assertTrue(pedestal.getItem().m_41619_());
            // The 2 left in hand were cleared above, so exactly the 1 item given back is counted.
            assertEquals(1, player.m_150109_().m_18947_(Items.f_42415_));
        });
    }

    // Breaking monster nests near a player carrying a destroy-nests contract counts them, up to completion.
    @Test
    void breakingMonsterNestsAdvancesADestroyNestsContract() {
        withPlayer((player, level) -> {
            ItemStack contract = new ItemStack(ModItems.ITEM_CONTRACT.get());
            contract.m_41784_().m_128359_("QuestId", "destroy_nests");
            contract.m_41784_().m_128405_("Difficulty", 2);
            // The contract sits in slot 3, not in the hand, and still advances.
            player.m_150109_().m_6836_(3, contract);
            // The two nests are 4 blocks away on either side along x.
            BlockPos first = place(level, player.m_20183_().m_7918_(4, 0, 0), ModBlocks.MONSTER_NEST.get());
            BlockPos second = place(level, player.m_20183_().m_7918_(-4, 0, 0), ModBlocks.MONSTER_NEST.get());
            // The nest must have a block entity before it is broken.
            assertNotNull(level.m_7702_(first));

            level.m_46953_(first, false, player);
            // One nest counts 1 in Progress and does not complete the contract.
            assertEquals(1, contract.m_41783_().m_128451_("Progress"));
            assertFalse(contract.m_41783_().m_128471_("Compleated"));

            level.m_46953_(second, false, player);
            // The second nest completes it, so this difficulty-2 contract asks for two nests.
            assertTrue(contract.m_41783_().m_128471_("Compleated"));
        });
    }
}
