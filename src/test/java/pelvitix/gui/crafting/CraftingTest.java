package pelvitix.gui.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.capability.diagrams.IDiagrams;
import pelvitix.capability.diagrams.KnownDiagramsCapability;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.diagrams.Diagram;
import pelvitix.init.ModItems;

// The crafting screen: a recipe crafted through it, and a diagram learnt from the diagram item unlocking its recipe
// there. The player's inventory and the known diagrams are put back afterwards.
class CraftingTest {

    private static String id(ItemStack stack) {
        return BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString();
    }

    private static CraftingScreen openCraftingScreen() {
        CraftingScreen screen = new CraftingScreen("");
        Minecraft.m_91087_().m_91152_(screen);
        return screen;
    }

    // Whether one of the screen's category lists offers the recipe of this item.
    private static boolean listed(CraftingScreen screen, String itemId) {
        return screen.m_6702_().stream().filter(c -> c instanceof CustomCategoryList list && !list.isSearchList)
                .flatMap(c -> ((CustomCategoryList) c).m_6702_().stream())
                .anyMatch(e -> e instanceof CustomCategoryList.ItemEntry entry && id(entry.recipe.getItem()).equals(itemId));
    }

    private static int count(net.minecraft.world.entity.player.Inventory inventory, ItemStack stack) {
        return inventory.m_18947_(stack.m_41720_());
    }

    // Shift-clicking a recipe's ingredient crafts it: with the ingredients given to the server's player (which its
    // client shows a tick later), they leave both inventories and the server gives the crafted item.
    @Test
    void craftingARecipeTakesItsIngredientsAndGivesItsItem() {
        Main game = TestGame.get();
        ServerPlayer player = game.player;
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        ModRecipes recipe = ModRecipes.getById("witcherworld:dancing_star", "crafting").orElseThrow();
        ListTag before = player.m_150109_().m_36026_(new ListTag());
        try {
            for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            for (ItemStack ingredient : recipe.getIngredients()) player.m_150109_().m_36054_(ingredient.m_41777_());
            game.tick();
            CraftingScreen screen = openCraftingScreen();

            screen.craft(recipe);

            for (ItemStack ingredient : recipe.getIngredients()) {
                assertEquals(0, count(player.m_150109_(), ingredient), id(ingredient));
                assertEquals(0, count(client.m_150109_(), ingredient), id(ingredient));
            }
            assertEquals(recipe.getItem().m_41613_(), count(player.m_150109_(), recipe.getItem()));
        } finally {
            Minecraft.m_91087_().m_91152_(null);
            player.m_150109_().m_36035_(before);
            game.tick();
        }
    }

    // A diagram carried is given an unknown diagram-only recipe; using it teaches that recipe to the player (and
    // their client) and uses it up, and the crafting screen, which hid the recipe, now lists it.
    @Test
    void aLearntDiagramUnlocksItsRecipeInTheCraftingScreen() {
        Main game = TestGame.get();
        ServerPlayer player = game.player;
        IDiagrams known = KnownDiagramsCapability.getKnownDiagrams(player).orElseThrow(IllegalStateException::new);
        IDiagrams clientKnown = KnownDiagramsCapability.getKnownDiagrams(Minecraft.m_91087_().f_91074_).orElseThrow(IllegalStateException::new);
        CompoundTag knownBefore = known.serializeNBT();
        CompoundTag clientKnownBefore = clientKnown.serializeNBT();
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        try {
            ItemStack diagram = new ItemStack(ModItems.DIAGRAM.get());
            player.m_21008_(InteractionHand.MAIN_HAND, diagram);
            game.tick();
            String diagramId = Diagram.readDiagram(diagram).orElseThrow().diagramId();
            Optional<ModRecipes> recipe = ModRecipes.getById(diagramId);
            assertTrue(recipe.isPresent() && recipe.get().requiresDiagram(), diagramId);
            assertFalse(listed(openCraftingScreen(), diagramId));

            diagram.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);

            assertTrue(diagram.m_41619_());
            assertTrue(known.knowsDiagram(diagramId));
            assertTrue(clientKnown.knowsDiagram(diagramId));
            assertTrue(listed(openCraftingScreen(), diagramId));
        } finally {
            Minecraft.m_91087_().m_91152_(null);
            player.m_21008_(InteractionHand.MAIN_HAND, held);
            known.deserializeNBT(knownBefore);
            clientKnown.deserializeNBT(clientKnownBefore);
        }
    }
}
