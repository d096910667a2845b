/*
 * Builds and shows a scrollable list of recipe buttons for a CraftingScreen. There is one list per
 * category, plus a search list. The constructor fills a category list once from
 * ModRecipes.AllRecipes. It keeps recipes that are not mutable, whose diagram is known when one is
 * needed, and whose class restriction the player's active class meets. refreshList rebuilds a
 * search list from a query. Rendering and mouse input are gated on the screen's index, trading
 * flag and search box text, and clicking a row writes the recipe and this list's category into the
 * screen's selection fields.
 */
package pelvitix.gui.crafting;

import com.google.common.collect.ImmutableList;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.diagrams.IDiagrams;
import pelvitix.capability.diagrams.KnownDiagramsCapability;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.data.crafting.categories.ModCategories;
import pelvitix.gui.bestiary.UsefulSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CustomCategoryList extends ContainerObjectSelectionList<CustomCategoryList.Entry>  {
  /**
   * Owning screen. It is read for index, trading mode, profession and search text, and written to
   * when a row's button is pressed.
   */
  final CraftingScreen craft;

  int maxNameWidth;
  /**
   * Compared against craft.index to decide whether this category list is drawn and whether its
   * buttons are visible and active.
   */
  public int id = 0;
  public String itemDisplay;
  String category;
  /**
   * For a non-search list to draw or take input, this must equal !craft.trading, so a crafting
   * list stays hidden in trading mode and a trading list outside it.
   */
  boolean isCraft;
  /**
   * Marks a list built for search results. Such a list skips the constructor's category fill and
   * gets its rows only from refreshList.
   */
  boolean isSearchList;

  public CustomCategoryList(CraftingScreen screen, int width, int height, Minecraft minecraft, int id, String cat, String itm, boolean isCraft) {
    this(screen,width,height,minecraft,id,cat,itm,isCraft,false);
  }

  public CustomCategoryList(CraftingScreen screen, int width, int height, Minecraft minecraft, int id, String cat,String itm, boolean isCraft, boolean isSearchList) {
    super(minecraft, width, height, 32, height - 55 + 4, (int)20);
    itemDisplay = itm;
    category=cat;
    this.id = id;
    craft = screen;
    this.isCraft = isCraft;
    this.isSearchList = isSearchList;
    // Search lists start empty; their entries arrive later through refreshList.
    if(isSearchList)return;

    List<ModRecipes> list = new ArrayList<>();
    // The diagram capability may be absent, in which case only recipes that need no diagram pass
    // the filter below.
    IDiagrams diagrams = KnownDiagramsCapability.getKnownDiagrams(Minecraft.m_91087_().f_91074_).orElse(null);

    ModRecipes.AllRecipes.forEach(k -> {
      if (k.getCategory().equals(category) && !k.isMutableRecipe()) {
        if (!k.requiresDiagram()) {
          list.add(k);
        } else if (diagrams!= null && diagrams.knowsDiagram(BuiltInRegistries.f_257033_.m_7981_(k.getItem().m_41720_()).toString())) {
          list.add(k);
        }
      }
    });
    // Orders recipes by display name with a tier prefix removed, so tiered variants of one item
    // end up next to each other. For example "superior_swallow" and "swallow" both reduce to
    // "swallow". They then compare by tier value, 3 against 1, so the plain one sorts first.
    Collections.sort(list, new Comparator<ModRecipes>() {
      @Override
      public int compare(ModRecipes p1, ModRecipes p2) {
        String potion1 = p1.getItem().m_41786_().getString();
        String potion2 = p2.getItem().m_41786_().getString();

        // Sort alphabetically based on the base potion name
        String basePotion1 = removePrefix(potion1);
        String basePotion2 = removePrefix(potion2);

        int comparison = basePotion1.compareTo(basePotion2);

        if (comparison == 0) {
          // If base potion names are the same, sort based on prefix order
          return getPrefixValue(potion1).compareTo(getPrefixValue(potion2));
        } else {
          return comparison;
        }
      }

      // Method to remove prefix from the potion name
      private String removePrefix(String potion) {
        // Only the first matching prefix is removed, tested in the order grandmaster,
        // mastercrafted, superior, enhanced, and the test is case-sensitive.
        if (potion.startsWith("grandmaster_")) {
          return potion.substring("grandmaster_".length());
        } else if (potion.startsWith("mastercrafted_")) {
          return potion.substring("mastercrafted_".length());
        } else if (potion.startsWith("superior_")) {
          return potion.substring("superior_".length());
        } else if (potion.startsWith("enhanced_")) {
          return potion.substring("enhanced_".length());
        } else {
          return potion;
        }
      }

      // Method to get the numeric value of the prefix for sorting
      private Integer getPrefixValue(String potion) {
        // Higher tiers get larger numbers, so within one base name the unprefixed item (1) comes
        // first and grandmaster (5) comes last.
        if (potion.startsWith("grandmaster_")) {
          return 5;
        } else if (potion.startsWith("mastercrafted_")) {
          return 4;
        } else if (potion.startsWith("superior_")) {
          return 3;
        } else if (potion.startsWith("enhanced_")) {
          return 2;
        } else {
          return 1;
        }
      }
    });
    // Without a class capability, only recipes with an empty class list are added. Otherwise the
    // active class id string must appear in the recipe's list.
    IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
    list.forEach(i->{
      if(i.getClass_can_use().isEmpty() || (pcla != null && i.getClass_can_use().contains(pcla.getActiveClass().getId().toString())))
        this.m_7085_(new ItemEntry(i));
    });
  }

  /**
   * Rebuilds the search list from every recipe whose lowercase display name contains the query. A
   * recipe must also match the current mode through its category. In trading mode the category's
   * linked profession must equal craft.proffesion; otherwise the category's crafting-or-trade
   * value must be "crafting". The diagram and class checks are the same as in the constructor.
   */
  public void refreshList(String searchBuffer) {
    this.m_93516_();
    this.m_93410_(0.0);
    String search = searchBuffer.toLowerCase();
    List<ModRecipes> filteredList = new ArrayList<>();
    IDiagrams diagrams = KnownDiagramsCapability.getKnownDiagrams(Minecraft.m_91087_().f_91074_).orElse(null);
    ModRecipes.AllRecipes.forEach(k -> {
      String id = k.getItem().m_41786_().getString().toLowerCase();
      String type = !craft.trading ? "crafting":"trading";
      boolean currr = false;
      if(type.equals("trading")){
        // findFirst().get() throws when no entry in ModCategories.AllCategories has the recipe's
        // category id, so every recipe's category must be registered there.
        currr = ModCategories.AllCategories.stream().filter(modCategories -> modCategories.getCategoryId().equals(k.getCategory()))
                .findFirst().get().getLinkedProfession().equals(craft.proffesion);
      }else {
        String finalType1 = type;
        currr = ModCategories.AllCategories.stream().filter(modCategories -> modCategories.getCategoryId().equals(k.getCategory()))
                .findFirst().get().getCraftingOrTrade().equals(finalType1);
      }
      if (id.contains(search) && currr && !k.isMutableRecipe()) {
        if (!k.requiresDiagram()) {
          filteredList.add(k);
        } else if (diagrams != null && diagrams.knowsDiagram(BuiltInRegistries.f_257033_.m_7981_(k.getItem().m_41720_()).toString())) {
          filteredList.add(k);
        }
      }
    });
    // An empty query keeps the AllRecipes order. Otherwise names that start with the query come
    // before names that merely contain it, and each group is alphabetical. With query "sw",
    // "swallow" sorts ahead of "black swallow".
    if (!search.isEmpty()) {
      filteredList.sort((r1, r2) -> {
        String s1 = r1.getItem().m_41786_().getString().toLowerCase();
        String s2 = r2.getItem().m_41786_().getString().toLowerCase();
        boolean startsWith1 = s1.startsWith(search);
        boolean startsWith2 = s2.startsWith(search);
        if (startsWith1 && !startsWith2) {
          return -1;
        } else if (!startsWith1 && startsWith2) {
          return 1;
        } else {
          return s1.compareTo(s2);
        }
      });
    }
    IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
    filteredList.forEach(i -> {
      if (i.getClass_can_use().isEmpty() || (pcla != null && i.getClass_can_use().contains(pcla.getActiveClass().getId().toString()))) {
        this.m_7085_(new ItemEntry(i));
      }
    });
  }

  @Override
  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
    // && binds tighter than ||. A search list draws while the search box has text. A category list
    // draws only when its id equals craft.index, its isCraft matches !craft.trading, and the
    // search box is blank.
    if((isSearchList && !craft.searchBox.m_94155_().isBlank() || craft.index==id && !craft.trading == isCraft && craft.searchBox.m_94155_().isBlank()))
   super.m_88315_(graphics, mouseX, mouseY, partialTicks);
  }


  @Override
  public boolean m_6375_(double mouseX, double mouseY, int button) {
    // Uses the same gate as rendering, so a hidden list returns false and leaves the click to
    // other widgets.
    if((isSearchList && !craft.searchBox.m_94155_().isBlank() || craft.index==id && !craft.trading == isCraft && craft.searchBox.m_94155_().isBlank()))
   return super.m_6375_(mouseX,mouseY,button);
  return false;
  }

  @Override
  public boolean m_6050_(double mouseX, double mouseY, double delta) {
    // Scroll input uses the same gate, so wheel movement over a hidden list does not scroll it.
    if((isSearchList && !craft.searchBox.m_94155_().isBlank() || craft.index==id && !craft.trading == isCraft && craft.searchBox.m_94155_().isBlank()))

    return super.m_6050_(mouseX,mouseY,delta);
    return false;
  }


  @Override
  protected int m_5756_() {
    return 99940;
  }

  @OnlyIn(Dist.CLIENT)
  public abstract static class Entry extends ContainerObjectSelectionList.Entry<CustomCategoryList.Entry> {}

  /**
   * One row per recipe: a 225-by-20 button labelled with the output's display name, with the item
   * icon drawn over its left end.
   */
  @OnlyIn(Dist.CLIENT)
  public class ItemEntry extends Entry {
    final String name;
    final ModRecipes recipe;
    final ItemStack item;
    private final Button entryButton;
    public ItemEntry(ModRecipes recipe) {
      this.recipe = recipe;
      this.item = recipe.getItem();
      this.name = item.m_41786_().getString();
      // The press handler stores this list's category field, not the recipe's own category, so a
      // search list reports whatever category its constructor received.
      this.entryButton = Button.m_253074_(Component.m_237113_(name), (button) -> {
                craft.selected = recipe;
                craft.selectedCategory = category;
              })
              .m_252987_(0, 0, 225, 20)
              .m_253136_();
    }
    @Override
    public void m_6311_(GuiGraphics graphics, int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTicks) {

      // The button is repositioned on every draw because the row's y changes as the list scrolls;
      // its top is 18 pixels above the row's bottom.
      entryButton.m_252865_(36);
      entryButton.m_253211_(y + height - 18);

      // Buttons in a category list are visible and clickable only while craft.index matches this
      // list's id; buttons in a search list always are.
      entryButton.f_93624_ = isSearchList || (craft.index==id );
      entryButton.f_93623_ = isSearchList || (craft.index==id );

      entryButton.m_88315_(graphics, mouseX, mouseY, partialTicks);

      // The icon sits 3 pixels right of and 2 pixels below the button's top-left corner.
      graphics.m_280203_(item, 39, y + height - 16);
      // Each draw appends one UsefulSlot, holding the stack and the icon position, to the screen's
      // shared useSlot list.
      craft.useSlot.add(new UsefulSlot(item,39,y + height - 16));
    }
    public boolean changeFocus(boolean focused) {
      return false;
    }

    /**
     * The button is the row's only child, so clicks handled by the list's container logic reach
     * it.
     */
    public List<? extends GuiEventListener> m_6702_() {
      return ImmutableList.of(this.entryButton);
    }

    /**
     * Narrates the recipe's display name as the row title when hovered.
     */
    public List<? extends NarratableEntry> m_142437_() {
      return ImmutableList.of(new NarratableEntry() {
        public NarratableEntry.NarrationPriority m_142684_() {
          return NarratableEntry.NarrationPriority.HOVERED;
        }

        public void m_142291_(NarrationElementOutput output) {
          output.m_169143_(NarratedElementType.TITLE, name);
        }
      });
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {

      return super.m_6375_(mouseX, mouseY, button);
    }
  }
}
