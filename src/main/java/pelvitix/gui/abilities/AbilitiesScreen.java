/*
 * Client-only screen where a player arranges the abilities of their selected class into twelve
 * level-gated active slots and puts mutagen items into four level-gated mutagen slots, each tied
 * to a column of three active slots. Setup in m_7856_ reads the player-class capability, lets the
 * class add AbilityList rows through createAndAddList, and assigns unlock levels. The drawing
 * method m_88315_ copies slot contents from the capability, draws either the ability lists or an
 * inventory mutagen grid depending on a toggle, then the slots, point counters, tooltips and
 * whatever the cursor carries. The click handler m_6375_ changes the local capability and sends
 * matching packets to the server, while selected, mutagenGrabbed and showingMutagens carry a
 * pick-up from one click to the next.
 */
package pelvitix.gui.abilities;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.client.screen.AbilitySlot;
import com.pelvitix.bjornlib.util.BjornLibGuiUtil;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.gui.bestiary.UsefulSlot;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.items.MutagenItem;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;
import pelvitix.skills.WitcherAbilityType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The slots hold no lasting data of their own: each draw call rewrites them from the player-class
 * capability, so a change made in the click handler only survives if it is also applied to the
 * capability.
 */
@OnlyIn(Dist.CLIENT)
public class AbilitiesScreen extends Screen {
    /**
     * Filled only through createAndAddList while the class's abilityTree runs during setup; the
     * list order sets each row's height, y = 20 + 25 * index, so the third list is drawn at y 70.
     */
    private List<AbilityList> abilities = new ArrayList<>();
    public int index = 0;
    /**
     * The slot whose ability rides on the cursor; set by clicking a slot that cannot hold
     * abilities, used up when dropped into an unlocked active slot, and cleared by a right click
     * or by the toggle button.
     */
    public AbilitySlot selected;
    /**
     * Mutagen taken from the inventory grid; the inventory itself is left as it is until the
     * mutagen is placed into a mutagen slot.
     */
    public ItemStack mutagenGrabbed;
    /**
     * Static so that the static renderUseSlots can draw level numbers; it is assigned in m_7856_,
     * so setup must run before any active slot is drawn.
     */
    public static Font sfont;

    /**
     * The twelve active slots form two blocks, each with two columns at x 320 and 360 and three
     * rows 25 pixels apart, the upper block starting at y 30 and the lower at y 130; the last
     * argument runs from 0 to 11 and is matched against slotId in the capability calls.
     */
    AbilitySlot slot1 = new AbilitySlot(AbilityType.EMPTY, 320, 30, 0);
    AbilitySlot slot2 = new AbilitySlot(AbilityType.EMPTY, 320, 55, 1);
    AbilitySlot slot3 = new AbilitySlot(AbilityType.EMPTY, 320, 80, 2);

    AbilitySlot slot4 = new AbilitySlot(AbilityType.EMPTY, 360, 30, 3);
    AbilitySlot slot5 = new AbilitySlot(AbilityType.EMPTY, 360, 55, 4);
    AbilitySlot slot6 = new AbilitySlot(AbilityType.EMPTY, 360, 80, 5);

    AbilitySlot slot7 = new AbilitySlot(AbilityType.EMPTY, 320, 130, 6);
    AbilitySlot slot8 = new AbilitySlot(AbilityType.EMPTY, 320, 155, 7);
    AbilitySlot slot9 = new AbilitySlot(AbilityType.EMPTY, 320, 180, 8);

    AbilitySlot slot10 = new AbilitySlot(AbilityType.EMPTY, 360, 130, 9);
    AbilitySlot slot11= new AbilitySlot(AbilityType.EMPTY, 360, 155, 10);
    AbilitySlot slot12 = new AbilitySlot(AbilityType.EMPTY, 360, 180, 11);

    /**
     * Each mutagen slot sits beside one column of three active slots (x 280 to the left of 320, x
     * 400 to the right of 360) and gets that column as its linked list; the third argument runs
     * from 0 to 3 and is the id used with the capability's mutagen methods.
     */
    MutagenUsefulSlot mutagen_slot1 = new MutagenUsefulSlot(280, 55, 0, List.of(slot1,slot2,slot3));
    MutagenUsefulSlot mutagen_slot2 = new MutagenUsefulSlot(400, 55, 1, List.of(slot4, slot5, slot6));
    MutagenUsefulSlot mutagen_slot3 = new MutagenUsefulSlot(280, 155, 2, List.of(slot7,slot8,slot9));
    MutagenUsefulSlot mutagen_slot4 = new MutagenUsefulSlot(400, 155, 3, List.of(slot10, slot11, slot12));

    /**
     * Rebuilt in setup in slot order, and cleared first so that running setup again does not add
     * duplicate entries.
     */
    public List<AbilitySlot> ActiveAbilitiesslots = new ArrayList<>();
    public List<MutagenUsefulSlot> mutagenSlots = new ArrayList<>();

    /**
     * Chooses between the ability lists and the inventory mutagen grid; ability-slot clicks are
     * ignored while this is true, but mutagen slots respond in both views.
     */
    private boolean showingMutagens = false;
    /**
     * Rebuilt only by refreshInventoryMutagens, which runs when the grid view opens or after a
     * mutagen slot click in that view, so it can lag behind other inventory changes.
     */
    private List<UsefulSlot> inventoryMutagenSlots = new ArrayList<>();
    private Button toggleButton;

    private static final ResourceLocation MUTAGEN_ICON = new ResourceLocation("witcherworld", "textures/icon/mutagen_icon.png");
    private static final ResourceLocation ABILITY_ICON = new ResourceLocation("witcherworld", "textures/icon/ability_icon.png");

    public AbilitiesScreen() {
        super(Component.m_237119_());
    }

    /**
     * Stores the list for drawing and also passes it to the inherited m_7787_; the class's
     * abilityTree calls this once for each row it wants to show.
     */
    public void createAndAddList(AbilityList list) {
        abilities.add(list);
        this.m_7787_(list);
    }

    /**
     * Clears the ability lists before abilityTree refills them, so running setup again does not
     * stack duplicate rows; without a player-class capability it calls m_7379_ and returns before
     * anything else is built.
     */
    @Override
    protected void m_7856_() {
        this.abilities.clear();
        IPlayerClass pcla = PlayerClassCapability.getPlayerClass(f_96541_.f_91074_).orElse(null);
        if (pcla == null){
            this.m_7379_();
            return;
        }
        if (pcla.getSelectedClass().getId().equals(PlayerClassRegistry.EMPTY.getId())) {
            this.m_7379_();
        }
        // The selected class decides which AbilityList rows exist by calling back into
        // createAndAddList with this screen.
        pcla.getSelectedClass().abilityTree(Minecraft.m_91087_().f_91074_, this);
        // Create toggle button
        toggleButton = Button.m_253074_(Component.m_237119_(), btn -> {
            showingMutagens = !showingMutagens;
            selected = null;
            mutagenGrabbed = null;
            if(showingMutagens) {
                refreshInventoryMutagens();
            }
        }).m_252987_(240, 20, 20, 20).m_253136_();
        this.m_142416_(toggleButton);;
        // Kept in the static field so that the static slot helpers can reach the screen's font.
        sfont = this.f_96547_;

        // Every active slot can hold abilities and draws its background; unlock levels climb 0 to
        // 24 in steps of 4 for the first seven slots, then 29, 34 and 39 in steps of 5, then 47
        // and 55.
        ActiveAbilitiesslots.clear();
        slot1.canHoldAbilities = true;
        slot1.renderBg = true;
        slot1.unlockAtLvl = 0;
        ActiveAbilitiesslots.add(slot1);
        slot2.canHoldAbilities = true;
        slot2.renderBg = true;
        slot2.unlockAtLvl = 4;
        ActiveAbilitiesslots.add(slot2);
        slot3.canHoldAbilities = true;
        slot3.renderBg = true;
        slot3.unlockAtLvl = 8;
        ActiveAbilitiesslots.add(slot3);
        slot4.canHoldAbilities = true;
        slot4.renderBg = true;
        slot4.unlockAtLvl = 12;
        ActiveAbilitiesslots.add(slot4);
        slot5.canHoldAbilities = true;
        slot5.renderBg = true;
        slot5.unlockAtLvl = 16;
        ActiveAbilitiesslots.add(slot5);
        slot6.canHoldAbilities = true;
        slot6.renderBg = true;
        slot6.unlockAtLvl = 20;
        ActiveAbilitiesslots.add(slot6);
        slot7.canHoldAbilities = true;
        slot7.renderBg = true;
        slot7.unlockAtLvl = 24;
        ActiveAbilitiesslots.add(slot7);
        slot8.canHoldAbilities = true;
        slot8.renderBg = true;
        slot8.unlockAtLvl = 29;
        ActiveAbilitiesslots.add(slot8);
        slot9.canHoldAbilities = true;
        slot9.renderBg = true;
        slot9.unlockAtLvl = 34;
        ActiveAbilitiesslots.add(slot9);
        slot10.canHoldAbilities = true;
        slot10.renderBg = true;
        slot10.unlockAtLvl = 39;
        ActiveAbilitiesslots.add(slot10);;
        slot11.canHoldAbilities = true;
        slot11.renderBg = true;
        slot11.unlockAtLvl = 47;
        ActiveAbilitiesslots.add(slot11);
        slot12.canHoldAbilities = true;
        slot12.renderBg = true;
        slot12.unlockAtLvl = 55;
        ActiveAbilitiesslots.add(slot12);

        // Mutagen slots open at levels 3, 14, 27 and 45; renderMutagenSlots turns the level check
        // into isClickable, and the click handler requires that flag.
        mutagenSlots.clear();
        mutagen_slot1.unlockAtLvl = 3;
        mutagenSlots.add(mutagen_slot1);
        mutagen_slot2.unlockAtLvl = 14;
        mutagenSlots.add(mutagen_slot2);
        mutagen_slot3.unlockAtLvl = 27;
        mutagenSlots.add(mutagen_slot3);
        mutagen_slot4.unlockAtLvl = 45;
        mutagenSlots.add(mutagen_slot4);
        super.m_7856_();
    }

    /**
     * Rebuilt at the start of each draw call from ActiveAbilitiesslots, then read by renderTooltip
     * and the click handler, so hover and click tests use the slots as they stood at the last
     * draw.
     */
    public List<AbilitySlot> slots = new ArrayList<>();

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        PoseStack matrixStack = guiGraphics.m_280168_();

        // Update ability slots
        slots.clear();
        slots.addAll(ActiveAbilitiesslots);
        // Copies the capability into the slots on each call, the tree ability's type and level by
        // slotId and the active mutagen by id; the Ability returned for each of ids 0 to 11 has
        // its fields read with no null check.
        IPlayerClass pab = (IPlayerClass)PlayerClassCapability.getPlayerClass(this.f_96541_.f_91074_).orElse(null);
        if (pab != null){
            for (AbilitySlot slot : ActiveAbilitiesslots) {
                Ability ab = pab.getTreeAbility(slot.slotId);
                slot.ability = ab.type;
                slot.abilityLevel = ab.level;
            }
            for (MutagenUsefulSlot slot : mutagenSlots) {
                ItemStack item = pab.getActiveMutagen(slot.id);
                slot.setItem(item);
            }
        }
        //Render bg
        guiGraphics.m_280246_(0.25F, 0.25F, 0.25F, 1.0F);
        renderMenuBackgroundTexture(guiGraphics, new ResourceLocation("textures/block/stone.png"), 0, 0, 0.0F, 0.0F, this.f_96543_, this.f_96544_);
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        if (!showingMutagens) {
                for (int i = 0; i < abilities.size(); i++) {
                    abilities.get(i).render(guiGraphics, mouseX, mouseY, partialTicks, 20 + (25 * i));
                }
        } else {
            // The grid hover box is the 22-pixel square with both edges included. The tooltip
            // shows base value times the item's power multiplier with no link multiplier, because
            // the item is not in a slot: base 0.5 with power 1.5 shows "+ 0.75". Bonuses of zero
            // or less are left out.
            for (UsefulSlot invSlot : inventoryMutagenSlots) {
                renderMutagenSlots(guiGraphics, invSlot);
                if (mouseX >= invSlot.x && mouseX <= invSlot.x + 22 &&
                        mouseY >= invSlot.y && mouseY <= invSlot.y + 22 &&
                        invSlot.getItem().m_41720_() instanceof MutagenItem mutagenItem) {

                    List<Component> com1 = new ArrayList<>();
                    com1.add(invSlot.getItem().m_41786_());
                    com1.add(Component.m_237119_());
                    com1.add(Component.m_237113_("- Stats -"));
                    PlayerClass pcla = (PlayerClass) PlayerClassCapability.getPlayerClass(f_96541_.f_91074_).orElse(null);
                    if (pcla != null){
                        List<MutagenItem.MutagenBonus> classBonuses = pcla.getActiveClass().getAttributesFromMutagen(mutagenItem.getMutagenType());
                        for (MutagenItem.MutagenBonus bonus : classBonuses) {
                            double finalValue = bonus.baseValue() * mutagenItem.getPowerMultiplier();
                            String attrName = Component.m_237115_(bonus.attribute().m_22087_()).getString();
                            if (finalValue > 0){
                                com1.add(Component.m_237113_("+ " + String.format("%.2f", finalValue) + " " + attrName)
                                        .m_130940_(ChatFormatting.GREEN));
                            }
                        }
                    }
                    guiGraphics.m_280666_(this.f_96541_.f_91062_,com1, mouseX, mouseY);
                }
            }
        }
        //Render all the slots
        for (MutagenUsefulSlot slot : mutagenSlots) {
            renderMutagenLines(guiGraphics, slot);
        }

        for (AbilitySlot slot : ActiveAbilitiesslots) {
            renderUseSlots(guiGraphics, slot);
        }
        for (MutagenUsefulSlot slot : mutagenSlots) {
            renderMutagenSlots(guiGraphics, slot);
        }
        //Render points
        IEntityLevel lvl = EntityLevelCapability.getLevel(this.f_96541_.f_91074_).orElse(null);
        if (lvl != null) {
            guiGraphics.m_280430_(this.f_96547_, Component.m_237113_("Points : " + lvl.getPoints()), 20, 25, 16777215);
            guiGraphics.m_280430_(this.f_96547_, Component.m_237113_("Spent points : " + lvl.getSpendPoints()), 135, 25, 16777215);
        }
        // button icon
        ResourceLocation currentIcon = showingMutagens ? ABILITY_ICON : MUTAGEN_ICON;
        guiGraphics.m_280163_(currentIcon, toggleButton.m_252754_() + 2, toggleButton.m_252907_() + 2, 0, 0, 16, 16, 16, 16);

        if (toggleButton.m_5953_(mouseX, mouseY)) {
            // Blending is turned on only for the hover overlay and turned off again straight away
            // so later drawing is unaffected; the tooltip names the view the button leads to.
            RenderSystem.enableBlend();
            guiGraphics.m_280163_(new ResourceLocation("witcherworld", "textures/icon/icon_hover.png"),
                    toggleButton.m_252754_() + 2, toggleButton.m_252907_() + 2, 0, 0, 16, 16, 16, 16);
            RenderSystem.disableBlend();
            guiGraphics.m_280557_(this.f_96541_.f_91062_, showingMutagens ? Component.m_237113_("Abilities") : Component.m_237113_("Mutagens"), mouseX, mouseY);
        }
        renderTooltip(guiGraphics, mouseX, mouseY);

        // Draw grabbed ability
        if (selected != null && selected.ability != AbilityType.EMPTY) {
            matrixStack.m_85836_();
            matrixStack.m_252880_(0, 0, 500);
            renderAbility(guiGraphics, selected.ability, mouseX + 9, mouseY + 4);
            matrixStack.m_85849_();
        }

        // Draw grabbed mutagen
        if (mutagenGrabbed != null && !mutagenGrabbed.m_41619_()) {
            matrixStack.m_85836_();
            matrixStack.m_252880_(0, 0, 500);
            guiGraphics.m_280480_(mutagenGrabbed, mouseX + 9, mouseY + 4);
            matrixStack.m_85849_();
        }
        // With base (100, 100) the three mouse icons land at x 10, 70 and 138, all at y 220.
        renderMouseIcons(guiGraphics, 100, 100);
    }

    /**
     * Makes one cell per distinct mutagen item, using the first stack found in inventory order;
     * processedItems skips later stacks of the same item, so stacks are not summed. Cells are 25
     * pixels apart in rows of six starting at (30, 50), so the seventh distinct mutagen goes to
     * column 0 of row 1, at (30, 75).
     */
    private void refreshInventoryMutagens() {
        inventoryMutagenSlots.clear();
        Set<Item> processedItems = new HashSet<>();

        int startX = 30;
        int startY = 50;
        int column = 0;
        int row = 0;

        for (int i = 0; i < f_96541_.f_91074_.m_150109_().m_6643_(); i++) {
            ItemStack stack = f_96541_.f_91074_.m_150109_().m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_() instanceof MutagenItem) {
                Item currentItem = stack.m_41720_();
                if (!processedItems.contains(currentItem)) {
                    int slotX = startX + column * 25;
                    int slotY = startY + row * 25;
                    UsefulSlot invSlot = new UsefulSlot(stack, slotX, slotY);
                    inventoryMutagenSlots.add(invSlot);
                    processedItems.add(currentItem);
                    column++;
                    if (column > 5) {
                        column = 0;
                        row++;
                    }
                }
            }
        }
    }

    /**
     * Passes 32 by 32 as the texture size while drawing the full given width and height, with
     * blending on only for this one draw.
     */
    public static void renderMenuBackgroundTexture(GuiGraphics guiGraphics, ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height) {
        RenderSystem.enableBlend();
        guiGraphics.m_280398_(texture, x, y, 0, uOffset, vOffset, width, height, 32, 32);
        RenderSystem.disableBlend();
    }

    /**
     * Joins the centre of the mutagen slot to the centre of each linked ability slot (+11 is half
     * the 22-pixel slot). A line takes the mutagen type's colour only when the ability in that
     * slot is a WitcherAbilityType whose mutagenType equals the slot's mutagen type; any other
     * case uses the NONE colour. For example, a slot holding a mutagen of type A next to an
     * ability tied to type B draws a NONE-coloured line.
     */
    public static void renderMutagenLines(GuiGraphics guiGraphics, UsefulSlot ab) {
        if (ab != null) {
            if (ab instanceof MutagenUsefulSlot mutagenUsefulSlot) {
                for (AbilitySlot abilitySlot : mutagenUsefulSlot.linkedSlots) {
                    int color = WitcherAbilityType.MutagenType.NONE.getColor();
                    if (abilitySlot.ability instanceof WitcherAbilityType witcherAbilityType){
                        color = mutagenUsefulSlot.getMutagenType() == witcherAbilityType.mutagenType ? witcherAbilityType.mutagenType.getColor() : WitcherAbilityType.MutagenType.NONE.getColor();
                    }
                    BjornLibGuiUtil.drawLine(guiGraphics, ab.x + 11,ab.y + 11, abilitySlot.x + 11, abilitySlot.y + 11, 1.4f, color);
                }
            }
        }
    }

    /**
     * Mutagen slots use the frame at v 46 when unlocked and v 69 when locked, and set isClickable
     * to match, so drawing is what allows clicks; a slot that is never drawn keeps its old flag.
     * Plain grid cells always use the unlocked frame. Nothing is drawn when the level capability
     * is missing, and the item is inset 3 pixels.
     */
    public static void renderMutagenSlots(GuiGraphics guiGraphics, UsefulSlot ab) {
        if (ab != null) {
            IEntityLevel level = EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElse(null);
            if (level == null) return;

            if (ab instanceof MutagenUsefulSlot mutagenUsefulSlot){
                if (level.getLevel() >= mutagenUsefulSlot.unlockAtLvl) {
                    drawItem(SLOT_TEXTURE, guiGraphics, ab.x, ab.y, 0, 46 ,22,22,100,100);
                    mutagenUsefulSlot.isClickable = true;
                } else {
                    drawItem(SLOT_TEXTURE, guiGraphics, ab.x, ab.y, 0, 69 ,22,22,100,100);
                    mutagenUsefulSlot.isClickable = false;
                }
            } else {
                drawItem(SLOT_TEXTURE, guiGraphics, ab.x, ab.y, 0, 46 ,22,22,100,100);
            }
            if (!ab.getItem().m_41619_()){
                guiGraphics.m_280480_(ab.getItem(), ab.x + 3, ab.y + 3);
            }
        }
    }

    /**
     * Active slots use the frame at v 0 when unlocked and v 23 when locked. isClickable is set
     * true only when the slot is unlocked and can hold abilities, forced false while locked, and
     * otherwise left as it was. The icon path is built from the two parts of the ability id, and
     * the level number is drawn only when getAbility finds the ability for the player.
     */
    public static void renderUseSlots(GuiGraphics guiGraphics, AbilitySlot ab) {
        if (ab != null) {
            IEntityLevel level = EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElse(null);
            if (level != null) {
                //Render bg
                if (level.getLevel() >= ab.unlockAtLvl) {
                    drawItem(SLOT_TEXTURE, guiGraphics, ab.x, ab.y, 0, 0 ,22,22,100,100);
                    if (ab.canHoldAbilities) {
                        ab.isClickable = true;
                    }
                } else {
                    drawItem(SLOT_TEXTURE, guiGraphics, ab.x, ab.y, 0, 23,22,22,100,100);
                    ab.isClickable = false;
                }

                // Render icon
                if (ab.ability != AbilityType.EMPTY) {
                    AbilityList.renderIcon(guiGraphics, new ResourceLocation(ab.ability.getId().m_135827_(), "textures/icon/abilities/" + ab.ability.getId().m_135815_() + ".png"), ab.x + 1, ab.y + 1);
                    IPlayerClass pab = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                    if (pab != null) {
                        if (!pab.getAbility(ab.ability).isEmpty()) {
                            guiGraphics.m_280430_(sfont, Component.m_237113_(String.valueOf(ab.abilityLevel)), ab.x + 15, ab.y + 13,16777215);
                        }
                    }
                }
            }
        }
    }

    /**
     * A locked mutagen slot shows its unlock level, a filled one shows its stats, and an empty one
     * shows "Mutagen Slot". When the level capability is missing, the locked case is skipped and
     * the slot is treated as unlocked. Stats are base times power times link multiplier: 0.4 * 1.5
     * * 1.5 shows "+ 0.90".
     */
    private void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        for (MutagenUsefulSlot mutagenUsefulSlot : mutagenSlots) {
            if (mouseX >= mutagenUsefulSlot.x && mouseX <= mutagenUsefulSlot.x + 22 &&
                    mouseY >= mutagenUsefulSlot.y && mouseY <= mutagenUsefulSlot.y + 22) {

                IEntityLevel level = EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElse(null);
                if (level != null && level.getLevel() < mutagenUsefulSlot.unlockAtLvl) {
                    guiGraphics.m_280557_(this.f_96547_,  Component.m_237113_("Unlocked at level " + mutagenUsefulSlot.unlockAtLvl), mouseX, mouseY);
                } else {
                    if (!mutagenUsefulSlot.getItem().m_41619_() &&
                            mutagenUsefulSlot.getItem().m_41720_() instanceof MutagenItem mutagenItem) {

                        List<Component> com1 = new ArrayList<>();
                        com1.add(mutagenUsefulSlot.getItem().m_41786_());
                        com1.add(Component.m_237119_());
                        com1.add(Component.m_237113_("- Stats -"));
                        PlayerClass pcla = (PlayerClass) PlayerClassCapability.getPlayerClass(f_96541_.f_91074_).orElse(null);
                        if (pcla != null) {
                            float connMultiplier = pcla.getMutagenMultiplier(mutagenUsefulSlot.id, mutagenItem.getMutagenType());
                            List<MutagenItem.MutagenBonus> classBonuses = pcla.getActiveClass().getAttributesFromMutagen(mutagenItem.getMutagenType());
                            for (MutagenItem.MutagenBonus bonus : classBonuses) {
                                double finalValue = bonus.baseValue() * mutagenItem.getPowerMultiplier() * connMultiplier;
                                String attrName = Component.m_237115_(bonus.attribute().m_22087_()).getString();
                                if (finalValue > 0){
                                    com1.add(Component.m_237113_("+ " + String.format("%.2f", finalValue) + " " + attrName)
                                            .m_130940_(ChatFormatting.GREEN));
                                }
                            }
                            if (connMultiplier > 1.0f){
                                // Each link adds 0.5 to the multiplier, so 2.0 gives (2.0 - 1.0) /
                                // 0.5 = 2 links; the int cast truncates, so 1.75 shows 1.
                                int links = (int)((connMultiplier - 1.0f) / 0.5f);
                                com1.add(Component.m_237119_());
                                com1.add(Component.m_237113_("Active Links: " + links).m_130940_(ChatFormatting.AQUA));
                            }
                        }
                        guiGraphics.m_280666_(this.f_96541_.f_91062_, com1, mouseX, mouseY);
                    } else {
                        guiGraphics.m_280557_(this.f_96541_.f_91062_, Component.m_237113_("Mutagen Slot"), mouseX, mouseY);
                    }
                }
            }
        }
        // Hover here uses a 20 by 20 box through BjornLibGuiUtil rather than the 22-pixel box used
        // for mutagen slots.
        for (AbilitySlot slot : slots){
            if (BjornLibGuiUtil.isMouseOverAbilitySlot(mouseX, mouseY, slot, 20 , 20)) {
                IEntityLevel level = EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElse(null);
                if (level != null) {
                    // Slots that hold abilities show only the name and, for a WitcherAbilityType
                    // with a mutagen type other than NONE, which mutagens it links with; an empty
                    // unlocked slot shows no tooltip.
                    if (slot.canHoldAbilities) {
                        if (level.getLevel() >= slot.unlockAtLvl) {
                            if (slot.ability != null && slot.ability != AbilityType.EMPTY) {
                                List<Component> com1 = new ArrayList<>();
                                com1.add(slot.ability.getName().m_6881_().m_130940_(ChatFormatting.BLUE));

                                if (slot.ability instanceof WitcherAbilityType witcherAbilityType && witcherAbilityType.mutagenType != WitcherAbilityType.MutagenType.NONE) {
                                    com1.add(Component.m_237119_());
                                    com1.add(Component.m_237113_("Connects With").m_130946_(" ")
                                            .m_130946_(witcherAbilityType.mutagenType.getName())
                                            .m_130946_(" Mutagens").m_130940_(ChatFormatting.GRAY));
                                }
                                guiGraphics.m_280666_(this.f_96547_, com1, mouseX, mouseY);
                            }
                        } else {
                            guiGraphics.m_280557_(this.f_96547_, Component.m_237113_("Unlocked at level " + slot.unlockAtLvl), mouseX, mouseY);
                        }
                    } else {
                        // Any other slot shows a full description whose text is looked up as a
                        // translation key made of "witcherworld." plus the description string for
                        // the current level.
                        IPlayerClass abis = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                        if (abis != null) {
                            Ability ab = null;
                            for (Ability a : abis.getRoots()) {
                                if (a.type == slot.ability) {
                                    ab = a;
                                }
                            }
                            List<Component> com1 = new ArrayList<>();
                            com1.add(slot.ability.getName().m_6881_().m_130940_(ChatFormatting.BLUE));
                            com1.add(Component.m_237113_("  "));
                            com1.add(Component.m_237115_("witcherworld." + slot.ability.getDescription(slot.abilityLevel).getString()));
                            com1.add(Component.m_237113_("  "));

                            // The next-level text appears only between level 1 and max minus 1: at
                            // level 2 of 3 it shows the level 3 description, while at level 0 or
                            // at max it is left out.
                            if (slot.abilityLevel < slot.ability.getMaxLevel() && slot.abilityLevel > 0) {
                                com1.add(Component.m_237115_("witcherworld.next_ability_lvl").m_130940_(ChatFormatting.DARK_PURPLE));
                                com1.add(Component.m_237115_("witcherworld." + slot.ability.getDescription(slot.abilityLevel + 1).getString()));
                                com1.add(Component.m_237113_("  "));
                            }
                            com1.add(Component.m_237113_(slot.abilityLevel + " / " + slot.ability.getMaxLevel()));
                            // The requirement turns green once spent points reach requieredPoints,
                            // the same comparison that allows a middle-click unlock.
                            if (!slot.unlocked) {
                                if (level.getSpendPoints() < slot.requieredPoints) {
                                    com1.add(Component.m_237113_("Points spent required : " + slot.requieredPoints).m_130940_(ChatFormatting.RED));
                                } else {
                                    com1.add(Component.m_237113_("Points spent required : " + slot.requieredPoints).m_130940_(ChatFormatting.GREEN));
                                }
                            }
                            com1.add(Component.m_237113_("          "));
                            com1.add(Component.m_237115_("witcherworld." + slot.castType.name).m_130940_(ChatFormatting.GOLD));
                            guiGraphics.m_280666_(this.f_96547_, com1, mouseX, mouseY);
                        }
                    }
                }
            }
        }
    }


    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (toggleButton.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        int mX = (int) mouseX;
        int mY = (int) mouseY;

        // Handle mutagen grabbing in inventory view
        if (showingMutagens) {
            // Any button picks a mutagen from the grid; nothing leaves the inventory until the
            // mutagen is placed.
            for (UsefulSlot invSlot : inventoryMutagenSlots) {
                if (mX >= invSlot.x && mX <= invSlot.x + 22 &&
                        mY >= invSlot.y && mY <= invSlot.y + 22) {
                    if (!invSlot.getItem().m_41619_()) {
                        mutagenGrabbed = invSlot.getItem().m_41777_();
                        mutagenGrabbed.m_41764_(1);
                        return true;
                    }
                }
            }
        }

        // Handle mutagen slot interactions in any view
        for (MutagenUsefulSlot mutSlot : mutagenSlots) {
            // Uses isClickable from the last draw. Returns false without acting when the class
            // capability is missing.
            if (mX >= mutSlot.x && mX <= mutSlot.x + 22 &&
                    mY >= mutSlot.y && mY <= mutSlot.y + 22 && mutSlot.isClickable) {

                // Taken before setItem below replaces the slot's content, so the previous mutagen
                // can still be given back.
                ItemStack oldItem = mutSlot.getItem().m_41777_();
                IPlayerClass abs = PlayerClassCapability.getPlayerClass(f_96541_.f_91074_).orElse(null);
                if (abs == null) return false;

                // Placing a mutagen sets the slot, activates it in the capability, tells the
                // server, takes one matching item out of the inventory, then returns the old
                // occupant both by packet and locally through m_36054_.
                if (mutagenGrabbed != null && !mutagenGrabbed.m_41619_()) {
                    // Place grabbed mutagen
                    mutSlot.setItem(mutagenGrabbed.m_41777_());
                    abs.activeMutagen(mutSlot.getItem(), mutSlot.id);
                    Networking.sendToServer(new PlaceMutagenOnSlotPacket(mutSlot.getItem(), mutSlot.id));
                    removeItemFromInventory(mutagenGrabbed);

                    // If slot had item, return it to inventory
                    if (!oldItem.m_41619_()) {
                        oldItem.m_41764_(1);
                        Networking.sendToServer(new RemoveOrAddItemFromInventoryPacket(oldItem, true));
                        f_96541_.f_91074_.m_150109_().m_36054_(oldItem.m_41777_());
                    }

                    mutagenGrabbed = null;
                } else if (!oldItem.m_41619_()) {
                    // Just remove slot item if no grabbed mutagen
                    ItemStack toReturn = oldItem.m_41777_();
                    toReturn.m_41764_(1);
                    Networking.sendToServer(new RemoveOrAddItemFromInventoryPacket(toReturn, true));
                    f_96541_.f_91074_.m_150109_().m_36054_(toReturn.m_41777_());

                    mutSlot.setItem(ItemStack.f_41583_);
                    abs.deactiveMutagen(ItemStack.f_41583_, mutSlot.id);
                    Networking.sendToServer(new PlaceMutagenOnSlotPacket(ItemStack.f_41583_, mutSlot.id));
                }

                // The grid is rebuilt because the inventory has just changed.
                if (showingMutagens) {
                    refreshInventoryMutagens();
                }
                return true;
            }
        }
        // ability slot checks
        if (!showingMutagens) {
            // A right click drops the carried ability wherever it lands, before any slot is
            // tested.
            if (button == 1) {
                selected = null;
                return true;
            }
            for (AbilitySlot slot : slots) {
                if (BjornLibGuiUtil.isMouseOverAbilitySlot((int) mouseX, (int) mouseY, slot, 20, 20)) {
                    // Handle middle click for unlocking ability
                    if (button == 2) {
                        IEntityLevel level = EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElse(null);
                        IPlayerClass abs = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                        if (level != null && abs != null) {
                            if (level.getPoints() > 0 && (level.getSpendPoints() >= slot.requieredPoints) && slot.parentUnlocked) {
                                if (slot.abilityLevel < slot.ability.getMaxLevel()) {
                                    boolean b = true;
                                    for (Ability a : abs.getRoots()) {
                                        if (a.type.getName().equals(slot.ability.getName())) {
                                            a.levelUp(abs, false);
                                            if (!abs.getAbility(slot.ability).isEmpty()) {
                                                abs.getAbility(slot.ability).get().levelUp(abs, true);
                                            }
                                            b = false;
                                        }
                                    }
                                    if (b) {
                                        abs.addAbility(slot.ability, slot.ability.getMaxLevel());
                                    }
                                    level.setPoints(level.getPoints() - 1);
                                    level.addSpendPoints(1);
                                    Networking.INSTANCE.sendToServer(new UnlockUpgradeAbilityPacket(slot.ability.getId().toString()));
                                    Networking.INSTANCE.sendToServer(new UpdateEntityLevelPacket(level));
                                }
                            }
                            // Returning here, even when the conditions fail, stops a middle click
                            // from also grabbing or clearing the slot.
                            return true;
                        }
                    }
                    // Other buttons reach this point. A carried ability dropped on an unlocked
                    // active slot is placed with its level at slotId, locally and on the server;
                    // clicking with nothing carried clears the slot. Slots that cannot hold
                    // abilities become the carried selection.
                    if (slot.isClickable) {
                        if (slot.canHoldAbilities) {
                            if (selected != null && selected.ability != AbilityType.EMPTY) {
                                slot.setAbility(selected.ability);
                                slot.abilityLevel = selected.abilityLevel;
                                IPlayerClass pab = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                                if (pab != null) {
                                    pab.activeAbility(slot.ability.createAbility(Minecraft.m_91087_().f_91074_, slot.ability.getMaxLevel()).setLevel(slot.abilityLevel), slot.slotId);
                                    Networking.sendToServer(new PlaceAbilityOnSlotPacket(selected.ability.getId().toString(), slot.slotId, slot.abilityLevel, slot.ability.getMaxLevel()));
                                }
                                selected = null;
                            } else {
                                slot.setAbility(AbilityType.EMPTY);
                                slot.abilityLevel = 0;
                                IPlayerClass pab = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                                if (pab != null) {
                                    pab.deactiveAbility(AbilityType.EMPTY.createAbility(null, 0), slot.slotId);
                                    Networking.sendToServer(new PlaceAbilityOnSlotPacket(AbilityType.EMPTY.getId().toString(), slot.slotId, 0, 0));
                                }
                            }
                        } else {
                            selected = slot;
                        }
                    }
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Draws the 16 by 16 icon of an ability from the two parts of its id, and draws nothing for
     * null.
     */
    public static void renderAbility(GuiGraphics guiGraphics, AbilityType ab, int x, int y) {
        if (ab != null) {
            drawItem(new ResourceLocation(ab.getId().m_135827_(), "textures/icon/abilities/" + ab.getId().m_135815_() + ".png"), guiGraphics, x, y, 0, 0 ,16,16,16,16);
        }
    }

    /**
     * Matches only by the Item that m_41720_ returns, takes one from the first matching inventory
     * slot, empties that slot once its count reaches zero, and sends the server a one-item removal
     * with the flag false; if nothing matches, nothing is sent.
     */
    private void removeItemFromInventory(ItemStack stackToRemove) {
        for (int i = 0; i < f_96541_.f_91074_.m_150109_().m_6643_(); i++) {
            ItemStack inventoryStack = f_96541_.f_91074_.m_150109_().m_8020_(i);
            if (!inventoryStack.m_41619_() && inventoryStack.m_41720_() == stackToRemove.m_41720_()) {
                ItemStack toSend = inventoryStack.m_41777_();
                toSend.m_41764_(1);
                inventoryStack.m_41774_(1);
                if (inventoryStack.m_41613_() <= 0) {
                    f_96541_.f_91074_.m_150109_().m_6836_(i, ItemStack.f_41583_);
                }
                Networking.sendToServer(new RemoveOrAddItemFromInventoryPacket(toSend, false));
                break;
            }
        }
    }

    public boolean m_7043_()
    {
        return false;
    }

    /**
     * Draws a legend of three mouse-button images at 20 by 20 from 16 by 16 textures, each label
     * 15 pixels to the right and 8 pixels lower.
     */
    public void renderMouseIcons(GuiGraphics guiGraphics, int x, int y){
        guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/gui/mouse/left.png"), x - 90, y + 120, 20 , 20,0,0, 16, 16, 16, 16);
        guiGraphics.m_280430_(f_96547_, Component.m_237113_(" - Grab"), x - 75, y + 128, 16777215);

        guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/gui/mouse/mid.png"), x - 30, y + 120, 20 , 20,0,0, 16, 16, 16, 16);
        guiGraphics.m_280430_(f_96547_, Component.m_237113_(" - Unlock"), x - 15, y + 128, 16777215);

        guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/gui/mouse/right.png"), x + 38, y + 120, 20 , 20,0,0, 16, 16, 16, 16);
        guiGraphics.m_280430_(f_96547_, Component.m_237113_(" - Release"), x + 53, y + 128, 16777215);
    }

    /**
     * Thin wrapper that always passes 0 as the blit offset.
     */
    public static void drawItem(ResourceLocation res, GuiGraphics guiGraphics, int x , int y, float texX, float texY, int width, int height, int textureWidth, int textureHeight) {
        guiGraphics.m_280398_(res, x, y, 0, texX, texY, width, height, textureWidth, textureHeight);
    }

    @Override
    public void m_7379_()
    {
        IPlayerClass pab = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
        super.m_7379_();
    }

    /**
     * Declared as a 100 by 100 sheet: ability frames at v 0 and 23 and mutagen frames at v 46 and
     * 69, each 22 pixels high with a 1-pixel gap between them.
     */
    private static final ResourceLocation SLOT_TEXTURE = new ResourceLocation("witcherworld", "textures/gui/ability_slot.png");
}
