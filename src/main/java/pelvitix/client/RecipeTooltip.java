/*
 * Lays out a recipe tooltip with the result stack and its name on the top row, then one row per
 * ingredient showing how many the player has against how many are needed, then a fixed craft hint.
 * The same object is both the tooltip data and its client renderer, so the draw, width and height
 * methods all read the one ModRecipes and must agree on the same offsets. Rows start 25 below the
 * top and step 20 apart, and the hint sits 5 below the last row.
 */
package pelvitix.client;

import pelvitix.data.crafting.ModRecipes;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class RecipeTooltip implements TooltipComponent, ClientTooltipComponent {

    private final ModRecipes recipe;

    /**
     * Shared by the draw code and the width code, so the measured width matches the text that is
     * actually drawn.
     */
    private final String craftMessage = "Shift + Left Click to Craft";

    public RecipeTooltip(ModRecipes recipe) {
        this.recipe = recipe;
    }

    public ModRecipes getRecipe() {
        return this.recipe;
    }

    @Override
    public void m_142440_(Font pFont, int pX, int pY, Matrix4f pMatrix4f, MultiBufferSource.BufferSource pBufferSource) {
       // Delegates straight to the interface default with the same arguments; nothing extra is
       // drawn here.
       ClientTooltipComponent.super.m_142440_(pFont, pX, pY, pMatrix4f, pBufferSource);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        Player player = Minecraft.m_91087_().f_91074_;
        // If the Player read from the client is null there is no inventory to count against, so
        // nothing at all is drawn.
        if (player == null) return;

        // 1. Draw Result Item
        ItemStack resultStack = recipe.getItem();
        guiGraphics.m_280203_(resultStack, x, y);
        guiGraphics.m_280370_(font, resultStack, x, y);

        // 2. Draw Result Item Name next to the item
        String resultName = resultStack.m_41786_().getString();
        // Shifting 22 to the right leaves room for the result stack drawn at x; the width method
        // reserves 25 for the same gap.
        int nameX = x + 22;
        guiGraphics.m_280488_(font, resultName, nameX, y + 4, 0xFFFFFF);

        // 3. Draw Ingredients
        int startY = y + 25;
        List<ItemStack> ingredients = recipe.getIngredients();

        for (int i = 0; i < ingredients.size(); i++) {
            ItemStack ingredient = ingredients.get(i);
            // Rows are 20 apart from startY: with y = 0, ingredient 0 sits at 25 and ingredient 2
            // at 65.
            int slotY = startY + i * 20;

            guiGraphics.m_280203_(ingredient, x, slotY);

            int requiredCount = ingredient.m_41613_();

            // Count matching items in the player's inventory
            int playerCount = player.m_150109_().f_35974_.stream()
                    .filter(stack -> ItemStack.m_150942_(stack, ingredient))
                    .mapToInt(ItemStack::m_41613_)
                    .sum();

            // The sum adds every inventory stack that ItemStack.m_150942_ accepts against the
            // ingredient, so partial stacks combine. For example, stacks of 3 and 5 against a need
            // of 8 give "8 / 8" in the first colour; any total below 8 uses the second colour.
            String text = playerCount + " / " + requiredCount;
            int color = playerCount >= requiredCount ? 0x44CF15 : 0xD61B1D;

            guiGraphics.m_280488_(font, text, x + 22, slotY + 4, color);
        }

        // 4. Draw Craft Message
        int messageY = startY + ingredients.size() * 20 + 5;
        // For three ingredients the hint lands at y + 25 + 60 + 5 = y + 90, inside the 105 the
        // height method returns.
        guiGraphics.m_280488_(font, craftMessage, x, messageY, 0xFFAA00);
    }

    @Override
    public int m_142069_(Font pFont) {
        // Width of item + name
        int nameWidth = pFont.m_92852_(recipe.getItem().m_41786_()) + 25;

        // Width of the "how to craft" message
        int messageWidth = pFont.m_92895_(craftMessage);

        // Widest ingredient row
        int ingredientTextWidth = 0;
        for (ItemStack item : recipe.getIngredients()) {
            String display = "00 / 00"; // approximate max
            // Every ingredient row gets the same fixed estimate. The loop therefore only chooses
            // between 0, when the recipe has no ingredients, and the width of "00 / 00" plus 25
            // otherwise.
            int candidateWidth = pFont.m_92895_(display) + 25; // for item and spacing
            if (candidateWidth > ingredientTextWidth) {
                ingredientTextWidth = candidateWidth;
            }
        }

        // Return the widest part
        return Math.max(nameWidth, Math.max(messageWidth, ingredientTextWidth));
    }

    @Override
    public int m_142103_() {
        // Mirrors the draw layout: 25 for the header row, 20 per ingredient and 20 for the hint.
        // For example, 3 ingredients give 25 + 60 + 20 = 105.
        return 25 + recipe.getIngredients().size() * 20 + 20;
    }

    private void blit(GuiGraphics guiGraphics, int x, int y, int z, int width, int height, int textureWidth, int textureHeight) {

    }

    @OnlyIn(Dist.CLIENT)
    private int gridSizeX(){
        return Minecraft.m_91087_().f_91062_.m_92852_(recipe.getItem().m_41786_());
    }

    private int gridSizeY(){
        return recipe.getIngredients().size() + 3;
    }
}
