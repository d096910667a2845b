package pelvitix.gui.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import pelvitix.CommonConfig;
import pelvitix.TestGame;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModItems;

// The master cauldron's upgrade screen as its player works it, with a stone sword in the hotbar (the menu's slot 29)
// and coins: clicks on the sword, on the input slot (1), on the upgrade button, which pays the quoted coins and
// unlocks the next tier in the result slot (0), then on the result and back on the hotbar slot. The block, the
// screen and the player's inventory are put back afterwards.
class UpgradeMenuTest {

    private final Main game = TestGame.get();
    private final Minecraft mc = Minecraft.m_91087_();
    private final GuiGraphics graphics = new GuiGraphics(mc, null);

    private void click(double x, double y) {
        mc.f_91080_.m_6375_(x, y, 0);
        mc.f_91080_.m_6348_(x, y, 0);
        mc.f_91080_.m_88315_(graphics, 0, 0, 0);
    }

    // A click on a menu slot where the screen draws it, in its 176x166 image centred on the screen.
    private void clickSlot(int index) {
        Slot slot = ((UpgradeScreen) mc.f_91080_).m_6262_().m_38853_(index);
        click((mc.f_91080_.f_96543_ - 176) / 2 + slot.f_40220_ + 8, (mc.f_91080_.f_96544_ - 166) / 2 + slot.f_40221_ + 8);
    }

    private void pressUpgrade() {
        Button upgrade = (Button) mc.f_91080_.m_6702_().stream().filter(Button.class::isInstance).findFirst().orElseThrow();
        click(upgrade.m_252754_() + 1, upgrade.m_252907_() + 1);
        game.tick();
    }

    // The sword into the input, the upgrade paid for, the result taken and put back in the hotbar.
    private void upgrade() {
        clickSlot(29);
        clickSlot(1);
        pressUpgrade();
        clickSlot(0);
        clickSlot(29);
    }

    private void atTheMasterCauldron(int coins, Runnable clicks, Consumer<ContainerUpgrade> body) {
        ServerPlayer player = game.player;
        ServerLevel level = player.m_9236_().m_7654_().m_129783_();
        BlockPos pos = player.m_20183_().m_7918_(2, 0, -2);
        ListTag inventoryBefore = player.m_150109_().m_36026_(new ListTag());
        try {
            for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            player.m_150109_().m_6836_(0, new ItemStack(Items.f_42425_));
            player.m_150109_().m_6836_(1, new ItemStack(ModItems.COINS.get(), Math.min(coins, 64)));
            player.m_150109_().m_6836_(2, new ItemStack(ModItems.COINS.get(), coins - Math.min(coins, 64)));
            game.tick();
            level.m_46597_(pos, ModBlocks.MASTER_CAULDRON_BLOCK.get().m_49966_());
            BlockState state = level.m_8055_(pos);
            state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
            assertInstanceOf(UpgradeScreen.class, mc.f_91080_);
            mc.f_91080_.m_88315_(graphics, 0, 0, 0);

            clicks.run();
            body.accept((ContainerUpgrade) player.f_36096_);
        } finally {
            if (mc.f_91080_ != null) mc.f_91080_.m_7379_();
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            player.m_150109_().m_36035_(inventoryBefore);
            game.tick();
        }
    }

    // With 100 coins the server takes the quoted price once, and the sword put back in the hotbar is of the next tier.
    @Test
    void upgradingASwordTakesTheCoinsAndGivesItsEnhancedTier() {
        Integer[] enhanced = CommonConfig.readWeaponStats().get(0);
        atTheMasterCauldron(100, this::upgrade, menu -> {
            ServerPlayer player = game.player;
            assertEquals(100 - enhanced[0], player.m_150109_().m_18947_(ModItems.COINS.get()));
            assertTrue(menu.itm.m_8020_(0).m_41619_());

            ItemStack sword = player.m_150109_().m_8020_(0);
            assertEquals(Items.f_42425_, sword.m_41720_());
            assertEquals("Enhanced", sword.m_41783_().m_128461_("witcher_tier"));
            assertEquals(21, sword.m_41783_().m_128451_("itemLevel"));
            double base = sword.m_41783_().m_128459_("witcher_base_dmg");
            assertTrue(sword.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).stream().anyMatch(m -> m.m_22218_() == base + enhanced[1]));
        });
    }

    // Without the quoted coins nothing is paid, the result can't be taken, and closing the screen gives the sword back.
    @Test
    void tooFewCoinsLeaveTheUpgradeLockedAndTheSwordIsGivenBack() {
        atTheMasterCauldron(10, this::upgrade, menu -> {
            ServerPlayer player = game.player;
            assertEquals(10, player.m_150109_().m_18947_(ModItems.COINS.get()));
            assertFalse(menu.canPickUp);
            assertEquals(0, player.m_150109_().m_18947_(Items.f_42425_));

            mc.f_91080_.m_7379_();
            assertEquals(1, player.m_150109_().m_18947_(Items.f_42425_));
            ItemStack sword = player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(Items.f_42425_)).findFirst().orElseThrow();
            assertFalse(sword.m_41784_().m_128441_("witcher_tier"));
        });
    }

    // The sword put into the input and taken back out before paying leaves nothing to pay for: the button takes no
    // coins, and no upgraded copy is left in the result slot to take beside the sword.
    @Test
    void aSwordTakenBackBeforePayingLeavesNoUpgradeToTake() {
        atTheMasterCauldron(100, () -> {
            clickSlot(29);
            clickSlot(1);
            clickSlot(1);
            clickSlot(29);
            pressUpgrade();
            clickSlot(0);
        }, menu -> {
            ServerPlayer player = game.player;
            assertEquals(100, player.m_150109_().m_18947_(ModItems.COINS.get()));
            assertTrue(menu.m_142621_().m_41619_());
            assertTrue(menu.itm.m_8020_(1).m_41619_());
            assertFalse(player.m_150109_().m_8020_(0).m_41784_().m_128441_("witcher_tier"));
        });
    }
}
