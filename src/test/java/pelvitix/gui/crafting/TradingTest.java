package pelvitix.gui.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.init.ModItems;
import pelvitix.init.ModVillagerProfession;

// A villager of one of the mod's professions, right-clicked, opens the crafting screen in trading mode (PlayerEvents
// sends OpenCustomCraftingPacket with the profession's name). The player's inventory is put back afterwards.
class TradingTest {

    private final Minecraft mc = Minecraft.m_91087_();
    private final GuiGraphics graphics = new GuiGraphics(mc, null);

    private CraftingScreen frame() {
        mc.f_91080_.m_88315_(graphics, 0, 0, 0);
        return (CraftingScreen) mc.f_91080_;
    }

    private void click(double x, double y) {
        mc.f_91080_.m_6375_(x, y, 0);
        mc.f_91080_.m_6348_(x, y, 0);
        frame();
    }

    private void click(AbstractWidget widget) {
        click(widget.m_252754_() + 1, widget.m_252907_() + 1);
    }

    // The profession's trading screen, on its trading tab; the tab's trades.
    private List<ModRecipes> openTrades(VillagerProfession profession) {
        ServerPlayer player = TestGame.get().player;
        Villager villager = EntityType.f_20492_.m_20615_(player.m_9236_());
        villager.m_34375_(villager.m_7141_().m_35565_(profession));
        villager.m_6034_(player.m_20185_() + 1.0D, player.m_20186_(), player.m_20189_());
        player.m_9236_().m_7967_(villager);
        try {
            player.m_36157_(villager, InteractionHand.MAIN_HAND);
        } finally {
            villager.m_146870_();
        }
        CategoryButton tab = frame().m_6702_().stream().filter(c -> c instanceof CategoryButton b && !b.isCraft)
                .map(CategoryButton.class::cast).findFirst().orElseThrow(() -> new AssertionError("no trading tab for " + profession));
        click(tab);
        return tab.list.m_6702_().stream().map(e -> ((CustomCategoryList.ItemEntry) e).recipe).toList();
    }

    // The coins on the server's player alone; a tick later its client's player has them too.
    private static void setCoins(int coins) {
        ServerPlayer player = TestGame.get().player;
        for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        player.m_150109_().m_6836_(0, new ItemStack(ModItems.COINS.get(), coins));
        TestGame.get().tick();
    }

    // Each mod profession lists its trades, all paid in coins. On the first weapon-master trade (its row, then Craft)
    // one coin short is refused; with the price, the server takes the coins and gives the item, and the player's
    // client shows as much after a tick.
    @Test
    void eachModProfessionListsItsTradesAndSellsForTheirPriceInCoins() {
        ServerPlayer player = TestGame.get().player;
        ListTag before = player.m_150109_().m_36026_(new ListTag());
        try {
            for (RegistryObject<VillagerProfession> profession : List.of(ModVillagerProfession.WEAPON_MASTER,
                    ModVillagerProfession.ARMOR_MASTER, ModVillagerProfession.HERBALIST)) {
                List<ModRecipes> trades = openTrades(profession.get());
                assertFalse(trades.isEmpty(), profession.getId().toString());
                for (ModRecipes trade : trades) {
                    assertEquals(List.of(ModItems.COINS.get()), trade.getIngredients().stream().map(ItemStack::m_41720_).toList());
                }
            }

            ModRecipes trade = openTrades(ModVillagerProfession.WEAPON_MASTER.get()).get(0);
            int price = trade.getIngredients().get(0).m_41613_();
            CraftingScreen screen = (CraftingScreen) mc.f_91080_;
            setCoins(price - 1);
            click(100, 40);
            assertSame(trade, screen.selected);
            click(screen.craftItemButton);
            assertEquals(price - 1, player.m_150109_().m_18947_(ModItems.COINS.get()));
            assertEquals(0, player.m_150109_().m_18947_(trade.getItem().m_41720_()));

            setCoins(price);
            frame();
            click(screen.craftItemButton);
            assertEquals(0, player.m_150109_().m_18947_(ModItems.COINS.get()));
            assertEquals(1, player.m_150109_().m_18947_(trade.getItem().m_41720_()));
            TestGame.get().tick();
            assertEquals(0, mc.f_91074_.m_150109_().m_18947_(ModItems.COINS.get()));
            assertEquals(1, mc.f_91074_.m_150109_().m_18947_(trade.getItem().m_41720_()));
        } finally {
            mc.m_91152_(null);
            player.m_150109_().m_36035_(before);
            TestGame.get().tick();
        }
    }
}
