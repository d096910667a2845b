/*
 * Shows a crafting screen built from ModCategories and ModRecipes. When the profession string is
 * non-empty it also shows trading categories that can be swapped in. m_7856_ builds one
 * CustomCategoryList and one CategoryButton per category, plus two search lists and a search box.
 * Each m_88315_ pass redraws the screen and rebuilds req and useSlot from the selected recipe.
 * craft(), isCrafteable(), renderTooltip and m_6375_ all read those two lists, so they act on
 * whatever the latest render pass left there. The field index picks which category list is drawn,
 * focused and scrolled. The flag trading picks which buttons are enabled and drawn.
 */
package pelvitix.gui.crafting;

import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.quest.types.Quest;

import pelvitix.WitcherUtil;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.client.RecipeTooltip;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.data.crafting.categories.ModCategories;
import pelvitix.gui.bestiary.UsefulSlot;
import pelvitix.init.ModItems;
import pelvitix.init.QuestRegistry;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherWeapon;
import pelvitix.network.CustomCraftingPacket;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerQuestsPacket;
import pelvitix.quest.CraftWitcherItemQuestStep;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Expects a local player to exist when constructed, because the constructor reads its inventory
 * straight away.
 */
public class CraftingScreen extends Screen {
    /**
     * Holds every category list. Crafting lists use the category index as their id. Trading lists
     * use category index + 90, and their buttons write the same offset value into index, so
     * m_88315_ and m_6050_ can match index against id to pick one list.
     */
    private List<CustomCategoryList> categories = new ArrayList<>();
    /**
     * Filled in the same order as categories, one button per list. Each button keeps the raw
     * category index (without the +90), and m_88315_ uses that number as its row.
     */
    private List<CategoryButton> categoriesButton = new ArrayList<>();

    /**
     * Both search lists are refreshed with the current text by onEdited; the crafting one is drawn
     * while not trading and the trade one while trading.
     */
    private CustomCategoryList searchCategoryList;
    private CustomCategoryList searchTradeCategoryList;

    /**
     * An empty string means no trading lists, no swap button and trading starting as false.
     */
    public String proffesion;
    /**
     * Read by m_88315_ and craft(); onEdited sets it to null whenever the search text becomes
     * blank.
     */
    public ModRecipes selected;
    /**
     * Used only while the search box is blank, to choose among recipes that share the selected
     * output item.
     */
    public String selectedCategory;

    public Inventory inv;

    /**
     * Id of the category list to draw, focus and scroll; the swap button resets it to 0.
     */
    public int index = 0;
    Button craftItemButton;
    Button swapTradeButton;

    boolean trading;

    public EditBox searchBox;

    /**
     * Both lists are cleared at the start of every m_88315_ and refilled there, so between frames
     * they describe the panel last drawn.
     */
    List<UsefulSlot> useSlot = new ArrayList<>();
    List<ItemStack> req = new ArrayList<>();

    public CraftingScreen(String proffesion) {
        super(Component.m_237119_());
        inv  = Minecraft.m_91087_().f_91074_.m_150109_();
        this.proffesion = proffesion;
        // Trading mode is on from the start exactly when a profession was given.
        if(!this.proffesion.isEmpty()){
            trading = true;
        }
        else{
            trading = false;
        }


    }

    @Override
    public void m_86600_() {
        // searchBox is first created in m_7856_, so this relies on that having run before the
        // first tick.
        searchBox.m_94120_();
        super.m_86600_();
    }

    @Override
    protected void m_7856_(){
        super.m_7856_();
        // Clearing first stops repeated calls from stacking duplicate lists and buttons.
        categories.clear();
        categoriesButton.clear();

        // May be null when the capability is absent; then only categories with an empty class list
        // get a usable button.
        IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);

        //SEARCH BAR LIST
        searchCategoryList = new CustomCategoryList(this, 230,f_96544_, f_96541_, 0, "", "",true,true);
        searchCategoryList.m_93507_(33);
        this.m_7787_(searchCategoryList);
        // Same setup as the search list above, but with the crafting flag false so it serves the
        // trading mode.
        searchTradeCategoryList = new CustomCategoryList(this, 230,f_96544_, f_96541_, 0, "", "",false,true);
        searchTradeCategoryList.m_93507_(33);
        this.m_7787_(searchTradeCategoryList);

        ModCategories.AllCategories.forEach(category -> {
            // Only categories tagged "crafting" are added here; trading ones are added in the
            // profession block below.
            if(category.getCraftingOrTrade().equals("crafting")) {

                CustomCategoryList cat = new CustomCategoryList(this, 230, f_96544_, f_96541_, category.getIndex(), category.getCategoryId(),category.getItemId(), true);
                cat.m_93507_(33);
                categories.add(cat);
                this.m_7787_(cat);
                CategoryButton but = null;

                // Usable when the category has no class list, or the list contains the active
                // class id. For example, an empty list gives a usable button, while a list holding
                // only a different class id falls through to the disabled variant below.
                if (category.getClass_can_use().isEmpty() || (pcla != null && category.getClass_can_use().contains(pcla.getActiveClass().getId().toString()))) {
                    but = CategoryButton.Categorybuilder(Component.m_237119_(), button -> {
                                this.index = category.getIndex();
                            }).bounds(0, 0, 20, 20).list(category.getIndex(), cat, true, category.getClass_can_use())
                            .tooltip(Tooltip.m_257550_(Component.m_237115_(category.getHoverTxt())))
                            .build();
                }

                // Restricted fallback: same click action and row, but with the no_same_class
                // tooltip and f_93623_ set false. m_88315_ skips restricted buttons, so this state
                // is kept.
                if (but == null) {
                    but = CategoryButton.Categorybuilder(Component.m_237119_(), button -> {
                                this.index = category.getIndex();
                            }).bounds(0, 0, 20, 20).list(category.getIndex(), cat, true, category.getClass_can_use())
                            .tooltip(Tooltip.m_257550_(Component.m_237115_("witcherworld.no_same_class")))
                            .build();
                    but.f_93623_ = false;
                }

                categoriesButton.add(but);
                this.m_7787_(but);



            }
        });

        if(!proffesion.isEmpty()) {
            ModCategories.AllCategories.forEach(category -> {
                // A trading category is shown only when its linked profession equals this screen's
                // profession string exactly.
                if (category.getCraftingOrTrade().equals("trading") && category.getLinkedProfession().equals(proffesion)) {

                    // Example: a trading category with index 2 gets list id 92. Its button sets
                    // index to 92, but it is built with row 2, so it draws in the same row slot as
                    // crafting category 2.
                    CustomCategoryList cat = new CustomCategoryList(this, 230, f_96544_, f_96541_, category.getIndex() + 90, category.getCategoryId(), category.getItemId(), false);
                    cat.m_93507_(33);
                    categories.add(cat);
                    this.m_7787_(cat);
                    CategoryButton but = null;

                    if (category.getClass_can_use().isEmpty() || (pcla != null && category.getClass_can_use().contains(pcla.getActiveClass().getId().toString()))) {
                        but = CategoryButton.Categorybuilder(Component.m_237119_(), button -> {
                                    this.index = category.getIndex()+90;
                                }).bounds(0, 0, 20, 20).list(category.getIndex(),cat, false, category.getClass_can_use())
                                .tooltip(Tooltip.m_257550_(Component.m_237115_(category.getHoverTxt())))
                                .build();
                    }

                    if (but == null) {
                        but = CategoryButton.Categorybuilder(Component.m_237119_(), button -> {
                                    this.index = category.getIndex()+90;
                                }).bounds(0, 0, 20, 20).list(category.getIndex(),cat, false, category.getClass_can_use())
                                .tooltip(Tooltip.m_257550_(Component.m_237115_("witcherworld.no_same_class")))
                                .build();
                        but.f_93623_ = false;
                    }

                    categoriesButton.add(but);
                    this.m_7787_(but);


                }
            });
        }

        // Calls the no-argument craft(), which consumes the req list left by the most recent
        // render pass.
        craftItemButton = Button.m_253074_(Component.m_237115_("witcherworld.craft"), button -> this.craft()).m_252987_(0,0,80,20).m_253136_();
        this.m_7787_(craftItemButton);

        // The swap button exists only when the screen opened in trading mode. Pressing it flips
        // trading and sets index to 0, so in trading mode no list (ids start at 90) matches until
        // a category button is clicked.
        if(trading) {
            swapTradeButton = Button.m_253074_(Component.m_237119_(), button -> {
                this.trading = !trading;
                index = 0;
            }).m_252987_(0, 0, 20, 20).m_257505_(Tooltip.m_257550_(Component.m_237115_("witcherworld.trading"))).m_253136_();
            this.m_7787_(swapTradeButton);
        }

        this.searchBox = new EditBox(this.f_96547_, 120, 8, 90, 20, Component.m_237113_(""));
        // onEdited must be wired after both search lists exist, since it refreshes them.
        this.searchBox.m_94199_(32500);
        this.searchBox.m_94151_(this::onEdited);
        // Runs once with empty text so selected starts null and both search lists start populated
        // from an empty query.
        onEdited("");
        this.m_7787_(this.searchBox);


    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(guiGraphics,mouseX,mouseY,partialTicks);

        // Reset each frame; both are refilled below only when a recipe is selected and a matching
        // entry is found.
        useSlot.clear();
        req.clear();

        this.m_280039_(guiGraphics);

        // Half the size difference between this screen and f_91080_; the title, recipe panel and
        // ingredient grid are positioned from these offsets.
        int edgeSpacingX = (this.f_96543_ - this.f_96541_.f_91080_.f_96543_) / 2;
        int edgeSpacingY = (this.f_96544_ - this.f_96541_.f_91080_.f_96544_) / 2;

        categories.forEach(c ->{

            // While the search text is blank, every category list is drawn. The one whose id
            // equals index is given focus, unless searchBox.m_93696_() is true.
            if(searchBox.m_94155_().isBlank()) {

                c.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                if (this.index == c.id && !searchBox.m_93696_()) {
                    this.m_7522_(c);
                }
            }

        });

        // With search text present, only the search list matching the current mode is drawn and
        // focused.
        if(!searchBox.m_94155_().isBlank()){

            if(!trading) {
                searchCategoryList.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                if(!searchBox.m_93696_()) {
                    this.m_7522_(searchCategoryList);
                }
            }
            else {
                searchTradeCategoryList.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                if(!searchBox.m_93696_()) {
                    this.m_7522_(searchTradeCategoryList);
                }
            }
        }

        // The outer loop walks row numbers 0 to size-1, and each button draws in the row equal to
        // its own index. For example, buttons with index 0, 1 and 2 draw at y 35, 55 and 75, with
        // icons at 37, 57 and 77. A button whose index is size or more never draws.
        for(int i =0; i < categoriesButton.size(); i++){

            for(CategoryButton b : categoriesButton){

                // Looked up again for every button on every row, so a class change while the
                // screen is open is picked up on the next frame.
                IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                    // Restricted buttons whose class does not match are left as built; every other
                    // button gets f_93623_ true only when its crafting flag matches the current
                    // mode.
                    if (!b.classes.isEmpty() && (pcla == null || !b.classes.contains(pcla.getActiveClass().getId().toString()))) {

                        // class-restricted buttons keep their disabled state

                    } else {

                        if (b.isCraft && !trading) {
                            b.f_93623_ = true;
                        }

                        if (b.isCraft && trading) {
                            b.f_93623_ = false;
                        }

                        if (!b.isCraft && !trading) {
                            b.f_93623_ = false;
                        }

                        if (!b.isCraft && trading) {
                            b.f_93623_ = true;
                        }
                    }
                // Crafting buttons draw only outside trading mode; trading buttons draw only in
                // trading mode and only when a profession is set.
                if(b.isCraft && b.index == i && !trading) {
                    b.m_252865_(10);
                    b.m_253211_(35 + i * 20);
                    b.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                    // The icon is looked up in the item registry from the list's itemDisplay id.
                    guiGraphics.m_280203_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(b.list.itemDisplay))), 12, 37 + i * 20);
                }

                if(!proffesion.isEmpty()) {
                    if(!b.isCraft && b.index == i && trading) {
                        b.m_252865_(10);
                        b.m_253211_(35 + i * 20);
                        b.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                        guiGraphics.m_280203_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(b.list.itemDisplay))), 12, 37 + i * 20);
                    }
                }

            }

        }

        // Drawn at fixed coordinates that are not offset by edgeSpacing. It shows coins while not
        // trading and vitriol while trading.
        if(swapTradeButton != null){
            swapTradeButton.m_252865_(265);
            swapTradeButton.m_253211_(35);
            swapTradeButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

            if(!trading){
                guiGraphics.m_280203_(new ItemStack(ModItems.COINS.get()), 267, 36);
            }
            else{
                guiGraphics.m_280203_(new ItemStack(ModItems.VITRIOL.get()), 267, 37);
            }

        }

        if(trading){
            guiGraphics.m_280430_(f_96541_.f_91062_,Component.m_237115_("witcherworld.trading"), edgeSpacingX + 50, edgeSpacingY + 15,16777215);
        }
        else{
            guiGraphics.m_280430_(f_96541_.f_91062_,Component.m_237115_("witcherworld.alchemy"), edgeSpacingX + 50, edgeSpacingY + 15,16777215);
        }

        this.searchBox.m_88315_(guiGraphics,mouseX,mouseY,partialTicks);

        // The output item is added to useSlot as a non-ingredient slot, so hovering it gives a
        // plain item tooltip.
        if(selected != null) {
            ItemStack item = selected.getItem();

            guiGraphics.m_280203_(item, edgeSpacingX + 310 , edgeSpacingY + 30);
            guiGraphics.m_280370_(f_96541_.f_91062_, item, edgeSpacingX + 310 , edgeSpacingY + 30);
            useSlot.add(new UsefulSlot(item, edgeSpacingX + 310 , edgeSpacingY + 30));
            guiGraphics.m_280430_(f_96541_.f_91062_,item.m_41786_(), edgeSpacingX + 340,edgeSpacingY + 34,16777215);

            craftItemButton.m_252865_(edgeSpacingX + 310);
            // The craft button is only positioned and drawn while a recipe is selected.
            craftItemButton.m_253211_(edgeSpacingY + 220);
            craftItemButton.m_88315_(guiGraphics,mouseX,mouseY,partialTicks);

            ModRecipes entry = null;

            // The first match wins. With blank search it must share both item and
            // selectedCategory; with search text, the first recipe with the same item is used,
            // whatever its category.
            for(ModRecipes en : ModRecipes.AllRecipes){
                if(searchBox.m_94155_().isBlank()){
                    if(en.getItem().equals(selected.getItem()) && en.getCategory().equals(selectedCategory)){
                        entry = en;
                        break;
                    }
                }
                else{
                    if(en.getItem().equals(selected.getItem())){
                        entry = en;
                        break;
                    }
                }
            }

            if(entry != null) {

                for(int i = 0; i < entry.getIngredients().size(); i++){
                    // Builds a fresh stack from the ingredient's item with the ingredient's count;
                    // other stack data is not carried into req.
                    ItemStack itm = entry.getIngredients().get(i).m_41720_().m_7968_();
                    itm.m_41764_(entry.getIngredients().get(i).m_41613_());
                    req.add(itm);
                }

                // Re-evaluated every frame, so the button turns on or off as inventory changes.
                craftItemButton.f_93623_ = isCrafteable();

                // Column count for the ingredient grid. For 5 ingredients, itemCount is 2, but the
                // first column takes all 5 (rows 0 to 4) and the second draws nothing. With 1
                // ingredient there is one column, and with 0 there are none. Because 8 × (n / 2) ≥
                // n for every n ≥ 2, every ingredient gets a cell.
                int itemCount;
                if (req.size() > 1) {
                    itemCount = req.size() / 2;
                } else {
                    itemCount =req.size();
                }

                // A local running position in req, separate from the field index.
                int index = 0;

                for(int x = 0; x < itemCount; x++){
                    for(int y = 0; y < 8 && index >= 0 && index < req.size(); y++, index++){
                        int count =  req.get(index).m_41613_();
                        // Total of that item across the whole inventory, which is compared below
                        // with the required count.
                        int playerCount =  inv.m_18947_(req.get(index).m_41720_());

                        useSlot.add(new UsefulSlot(req.get(index),edgeSpacingX + 310 + x * 100 , edgeSpacingY + 59 + y * 20).setAsIngredientSlot());
                        guiGraphics.m_280203_(req.get(index), edgeSpacingX + 310 + x * 100 , edgeSpacingY + 60 + y * 20);

                        // The count text uses one colour when the player has fewer than required
                        // and another otherwise.
                        if(playerCount < count){
                            guiGraphics.m_280488_(f_96547_,  playerCount + " / " + count, edgeSpacingX + 350 + x * 100 , edgeSpacingY + 66 + y * 20, 14031373);
                        }
                        else{
                            guiGraphics.m_280488_(f_96547_,  playerCount + " / " + count, edgeSpacingX + 350 + x * 100 , edgeSpacingY + 66 + y * 20, 4509973);
                        }

                    }
                }
            }

        }
        // Drawn last so tooltips sit above the panel and lists.
        renderTooltip(guiGraphics,mouseX,mouseY);
    }

    private void onEdited(String text) {

        // Clearing the text also drops the selection, so the recipe panel disappears until
        // something is picked again.
        if(text.isBlank()){
            selected = null;
        }

        searchCategoryList.refreshList(text);
        searchTradeCategoryList.refreshList(text);

    }

    public void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {

        // Uses the slots recorded by the latest render. Every hovered slot draws a tooltip, so
        // overlapping slots would each draw one.
        for (UsefulSlot slot : useSlot) {

            if (this.isMouseOverSlot(mouseX, mouseY, slot)) {

                if (slot.isRecipeIngredient()) {

                    // An ingredient that is itself the output of a crafting recipe shows that
                    // recipe in a RecipeTooltip; any other ingredient falls back to the plain item
                    // tooltip.
                    Optional<ModRecipes> modRecipes = ModRecipes.getByItem(slot.getItem(), "crafting");
                    if (modRecipes.isPresent()) {
                        guiGraphics.m_280677_(f_96547_, List.of(Component.m_237119_()), Optional.of(new RecipeTooltip(modRecipes.get())), mouseX, mouseY);
                    } else {
                        guiGraphics.m_280153_(f_96547_, slot.getItem(), mouseX, mouseY);
                    }

                } else {
                    guiGraphics.m_280153_(f_96547_, slot.getItem(), mouseX, mouseY);
                }

            }
        }

    }

    /**
     * Crafts a given recipe directly; it is reached from shift-clicking an ingredient in m_6375_.
     * It returns immediately when the inventory cannot cover the recipe. That check is what lets
     * the removal loop below assume matching stacks exist.
     */
    public void craft(ModRecipes recipe){

        if(!isCrafteable(recipe))return;

        CompoundTag tag = null;

        for(int i = 0; i < recipe.getIngredients().size(); i++){
            int total =   recipe.getIngredients().get(i).m_41613_();
            int u = 0;

            // Each pass takes min(total, count of the found stack) from one slot. For example,
            // needing 10 from a 64 stack removes 10 in one pass, while a first match holding 6
            // removes 6 and loops for the remaining 4.
            while(total > 0){
                int temp = 0;
                int toRemove = total;
                u = 0;
                int slot = WitcherUtil.findSlotMatchingItem(inv, recipe.getIngredients().get(i));
                temp = inv.m_8020_(slot).m_41613_();
                // The tag of the last armour or weapon stack consumed is kept, to be put on the
                // output in trading mode.
                if(inv.m_8020_(slot).m_41720_() instanceof WitcherArmor || inv.m_8020_(slot).m_41720_() instanceof WitcherWeapon){
                    tag = inv.m_8020_(slot).m_41784_();
                }
                if (toRemove == temp) {
                    inv.m_7407_(slot,toRemove);
                    u = toRemove;
                }else if (toRemove < temp) {
                    inv.m_7407_(slot,toRemove);
                    u = toRemove;
                }else if (toRemove > temp){
                    inv.m_7407_(slot,temp);
                    u = temp;
                }
                total -= u;
            }

        }

        if(recipe != null){
            ItemStack itemCrafted = recipe.getItem();

            if(trading) {
                // Tag transfer happens only in trading mode and only when the output is also
                // armour or a weapon.
                if (tag != null && (itemCrafted.m_41720_() instanceof WitcherArmor || itemCrafted.m_41720_() instanceof WitcherWeapon)) {
                    itemCrafted.m_41751_(tag);
                }
            }

            // For an active quest that is not EMPTY and not completed, each pending
            // CraftWitcherItemQuestStep is told about the crafted item. When the level's f_46443_
            // is true, the updated quest capability is sent to the server.
            PlayerQuestsCapability.getQuests(this.f_96541_.f_91074_).ifPresent(cap -> {
                IQuests questCap = (IQuests)cap;
                Quest quest = questCap.getActiveQuest();
                if (quest != null && !quest.id.equals(QuestRegistry.EMPTY) && !quest.isCompleted(this.f_96541_.f_91074_)) {
                    List<QuestStep> steps = quest.getNextPendingSteps(this.f_96541_.f_91074_);
                    if (!steps.isEmpty()) {
                        for (QuestStep step : steps) {
                            if (step instanceof CraftWitcherItemQuestStep craftStep) {
                                craftStep.onItemCrafted(f_96541_.f_91074_, itemCrafted);
                                if (this.f_96541_.f_91074_.m_9236_().f_46443_) {
                                    Networking.sendToServer(new UpdatePlayerQuestsPacket(this.f_96541_.f_91074_.m_20148_(), questCap));
                                }
                            }
                        }
                    }
                }
            });

            // Items have already been removed from the local inventory above; the packet carries
            // the output, the ingredient count and the ingredient stacks.
            Networking.INSTANCE.sendToServer(new CustomCraftingPacket(itemCrafted, recipe.getIngredients().size(), recipe.getIngredients().toArray(s -> new ItemStack[s])));
        }
    }

    /**
     * Crafts the currently displayed recipe from req and selected. If req is empty it removes
     * nothing, and it still sends the packet when selected is set.
     */
    public void craft(){

        CompoundTag tag = null;

        for(int i = 0; i < req.size(); i++){
            int total =  req.get(i).m_41613_();
            int u = 0;

            while(total > 0){
                int temp = 0;
                int toRemove = total;
                u = 0;
                int slot = WitcherUtil.findSlotMatchingItem(inv, req.get(i));
                // When an ingredient cannot be found, the method returns at once. Items already
                // removed stay removed, no quest update is made and no packet is sent.
                if(slot == -1)return;
                temp = inv.m_8020_(slot).m_41613_();
                if(inv.m_8020_(slot).m_41720_() instanceof WitcherArmor || inv.m_8020_(slot).m_41720_() instanceof WitcherWeapon){
                    tag = inv.m_8020_(slot).m_41784_();
                }
                if (toRemove == temp) {
                    inv.m_7407_(slot,toRemove);
                    u = toRemove;
                }else if (toRemove < temp) {
                    inv.m_7407_(slot,toRemove);
                    u = toRemove;
                }else if (toRemove > temp){
                    inv.m_7407_(slot,temp);
                    u = temp;
                }
                total -= u;
            }

        }

        // The output comes from selected; req was built from the matched entry for that selection
        // in the last frame.
        if(selected != null){
            ItemStack itemCrafted = selected.getItem();

            if(trading) {
                if (tag != null && (itemCrafted.m_41720_() instanceof WitcherArmor || itemCrafted.m_41720_() instanceof WitcherWeapon)) {
                    itemCrafted.m_41751_(tag);
                }
            }

            PlayerQuestsCapability.getQuests(this.f_96541_.f_91074_).ifPresent(cap -> {
                IQuests questCap = (IQuests)cap;
                Quest quest = questCap.getActiveQuest();
                if (quest != null && !quest.id.equals(QuestRegistry.EMPTY) && !quest.isCompleted(this.f_96541_.f_91074_)) {
                    List<QuestStep> steps = quest.getNextPendingSteps(this.f_96541_.f_91074_);
                    if (!steps.isEmpty()) {
                        for (QuestStep step : steps) {
                            if (step instanceof CraftWitcherItemQuestStep craftStep) {
                                craftStep.onItemCrafted(f_96541_.f_91074_, itemCrafted);
                                if (this.f_96541_.f_91074_.m_9236_().f_46443_) {
                                    Networking.sendToServer(new UpdatePlayerQuestsPacket(this.f_96541_.f_91074_.m_20148_(), questCap));
                                }
                            }
                        }
                    }
                }
            });

            Networking.INSTANCE.sendToServer(new CustomCraftingPacket(itemCrafted, req.size(), req.toArray(s -> new ItemStack[s])));
        }
    }

    /**
     * Each ingredient is checked on its own against the inventory total for its item. An empty
     * ingredient list returns true.
     */
    public boolean isCrafteable(ModRecipes recipe){
        for(int i =0; i < recipe.getIngredients().size(); i++){
            if(inv.m_18947_(recipe.getIngredients().get(i).m_41720_()) < recipe.getIngredients().get(i).m_41613_()){
                return false;
            }
        }

        return true;
    }

    /**
     * Same check over req, so its answer depends on the last render pass; an empty req returns
     * true.
     */
    public boolean isCrafteable(){
        for(int i =0; i < req.size(); i++){
            if(inv.m_18947_(req.get(i).m_41720_()) < req.get(i).m_41613_()){
                return false;
            }
        }

        return true;
    }

    protected boolean isMouseOverSlot(int mouseX, int mouseY, UsefulSlot slot) {

        // Hit box is 16 by 16, including the top-left edge and excluding the far edges. For
        // example, a slot at (310, 59) covers x 310 to 325 and y 59 to 74.
        return mouseX >= slot.x && mouseY >= slot.y && mouseX < slot.x + 16 && mouseY < slot.y + 16;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Both search lists always receive the scroll, whichever one is visible.
        searchCategoryList.m_6050_(mouseX, mouseY,delta);
        searchTradeCategoryList.m_6050_(mouseX, mouseY,delta);

        for(int i =0; i < categories.size(); i++){
            if(index == categories.get(i).id){

                // Only the first list whose id equals index gets the scroll, and its result is
                // returned without calling super.
                return categories.get(i).m_6050_(mouseX, mouseY,delta);
            }
        }

        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {

        for (UsefulSlot slot : useSlot) {

            // Only button 0 while Screen.m_96638_() is true acts on ingredient slots. The slots
            // come from the last drawn frame.
            if(button == 0 && slot.isRecipeIngredient() && Screen.m_96638_()){
                if (this.isMouseOverSlot((int)mouseX, (int)mouseY, slot)) {

                    Optional<ModRecipes> modRecipes = ModRecipes.getByItem(slot.getItem(), "crafting");
                    // Crafts the ingredient's own crafting recipe through craft(recipe), which
                    // runs its own availability check.
                    modRecipes.ifPresent(this::craft);
                }
            }


        }

        // Reached after the slot scan, so widgets still receive the click, including one that just
        // triggered a craft.
        return super.m_6375_(mouseX,mouseY,button);
    }

}
