/*
 * Extends the player inventory screen with a party button, an XP pouch button and, when the
 * player's active class is a WitcherClass, two extra single-item slots for a potion and a
 * medallion that sit outside the menu's own slots. init creates the two UsefulSlot fields, render
 * and renderBg reposition and draw them each frame, and the mouse handlers move stacks between
 * them and the stack from f_97732_.m_142621_(). Each change is written back into WitcherClass and
 * then sent to the server, so init must have run before any of the other handlers touch the slots.
 */
package pelvitix.mixin;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.gui.WitcherScreen;
import pelvitix.gui.XpPouchMenu;
import pelvitix.gui.bestiary.UsefulSlot;
import pelvitix.gui.party.PartyMenu;
import pelvitix.items.MedallionItem;
import pelvitix.items.WitcherPotionItem;
import pelvitix.network.EquipMedallionToServerPacket;
import pelvitix.network.InventoryChangedToServerPacket;
import pelvitix.network.Networking;
import pelvitix.network.UnEquipMedallionToServerPacket;
import pelvitix.network.UpdatePlayerClassPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applied to InventoryScreen; extending EffectRenderingInventoryScreen lets the code read
 * inherited fields such as f_97735_, f_97736_ and f_97732_ directly.
 */
@OnlyIn(Dist.CLIENT)
@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin extends EffectRenderingInventoryScreen<InventoryMenu> implements RecipeUpdateListener {

    /**
     * Potion slot copy, created in init only when the active class is WitcherClass; its x and y
     * feed both drawing and the 16 by 16 hit test.
     */
    UsefulSlot usefulSlot;
    /**
     * Medallion slot copy, with the same lifetime and hit-test rules as the potion slot.
     */
    UsefulSlot medallionUsefulSlot;

    /**
     * Only passes its arguments to the superclass constructor; it adds no setup of its own.
     */
    public InventoryScreenMixin(InventoryMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    /**
     * Both buttons read from this one 256 by 256 sheet, picking their image by the u offset (0 for
     * party, 21 for the pouch) and their hover image 19 pixels lower.
     */
    private static final ResourceLocation PARTY_BUTTON_LOCATION = new ResourceLocation("witcherworld", "textures/gui/party_button.png");

    /**
     * The field initializer captures f_97735_ and f_96544_ as they are at construction; render
     * re-places the button every frame, so this starting position does not persist.
     */
    @OnlyIn(Dist.CLIENT)
    private final ImageButton pouch = new ImageButton(f_97735_ + 134, (f_96544_ / 2) - 22, 20, 18, 21, 0, 19, PARTY_BUTTON_LOCATION, 256, 256, (button) -> Minecraft.m_91087_().m_91152_(new XpPouchMenu()));

    /**
     * Runs at TAIL so the added buttons and slots are set up after the screen's own init work.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void init(CallbackInfo ci) {
        // Placed at a fixed 3,3 in screen space rather than relative to f_97735_, so it does not
        // follow the inventory panel.
        ImageButton partyButton = new ImageButton(3, 3, 20, 18, 0, 0, 19, PARTY_BUTTON_LOCATION, 256, 256, (button) -> Minecraft.m_91087_().m_91152_(new PartyMenu()));
        partyButton.m_257544_(Tooltip.m_257550_(Component.m_237113_("Party")));
        this.m_142416_(partyButton);
        this.pouch.m_257544_(Tooltip.m_257550_(Component.m_237113_("Xp Pouch")));
        this.m_142416_(this.pouch);

        // orElse(null) turns a missing capability into a skipped branch; then the slots stay
        // unset.
        IPlayerClass signs = PlayerClassCapability.getPlayerClass(this.f_96541_.f_91074_).orElse(null);
        if(signs != null) {
            if(signs.getActiveClass() instanceof WitcherClass witcherClass) {
                // Positions are offsets from f_97735_ and f_97736_; the potion slot sits below the
                // panel at +169.
                usefulSlot = new UsefulSlot(f_97735_+ 8, f_97736_ +169);
                // Each slot starts with the stack WitcherClass currently stores, so reopening the
                // screen shows the saved contents.
                this.usefulSlot.setItem(witcherClass.getPotionSlot());
                medallionUsefulSlot = new UsefulSlot(f_97735_ + 76, f_97736_ +43);
                this.medallionUsefulSlot.setItem(witcherClass.getMedallionSlot());
            }
        }
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick, CallbackInfo ci) {
        // Re-placing each frame keeps the pouch at f_97735_ + 134 and half the screen height minus
        // 22 as those values change.
        this.pouch.m_264152_(f_97735_+ 134, (f_96544_ / 2) - 22);
        IEntityLevel level = EntityLevelCapability.getLevel(this.f_96541_.f_91074_).orElse(null);
        IPlayerClass signs = PlayerClassCapability.getPlayerClass(this.f_96541_.f_91074_).orElse(null);
        if(signs != null) {
            if(signs.getActiveClass() instanceof WitcherClass witcherClass) {
                // Keeps the slot boxes in step with the current panel offsets, since drawing and
                // isMouseOverSlot read x and y.
                usefulSlot.updatePosition(f_97735_+ 8, f_97736_ +169);
                medallionUsefulSlot.updatePosition(f_97735_+ 77, f_97736_ +44);
            }
        }
        // Visibility rule: hidden whenever canLevelUp(false) is true; otherwise shown only when
        // the pouch holds more than zero. For example, a pouch of 0.0F hides it, and 5.5F with no
        // level-up available shows it. Without a level capability the flags keep last frame's
        // values.
        if(level != null) {
            if (level.canLevelUp(false)) {
                this.pouch.f_93623_ = false;
                this.pouch.f_93624_ = false;
            } else {
                if (level.getXpPouch() > 0.0F) {
                    this.pouch.f_93623_ = true;
                    this.pouch.f_93624_ = true;
                } else {
                    this.pouch.f_93623_ = false;
                    this.pouch.f_93624_ = false;
                }
            }
        }
        // Items are drawn after the screen's own render, so they lie over it, and each hovered
        // slot also gets the highlight that getSlotColor(0) colours.
        if(signs != null){
            if (signs.getActiveClass() instanceof WitcherClass witcherClass) {
                pGuiGraphics.m_280203_(usefulSlot.getItem(), usefulSlot.x, usefulSlot.y);
                if (isMouseOverSlot(pMouseX, pMouseY, usefulSlot)) {
                    WitcherScreen.renderSlotHighlight(pGuiGraphics, usefulSlot.x, usefulSlot.y, 0, getSlotColor(0));
                }

                pGuiGraphics.m_280203_(medallionUsefulSlot.getItem(), medallionUsefulSlot.x, medallionUsefulSlot.y);
                if (isMouseOverSlot(pMouseX, pMouseY, medallionUsefulSlot)) {
                    WitcherScreen.renderSlotHighlight(pGuiGraphics, medallionUsefulSlot.x, medallionUsefulSlot.y, 0, getSlotColor(0));
                }
            }
        }
        // The override of m_280072_ below runs only when the stack from m_142621_() reports
        // m_41619_() as true.
        if (this.f_97732_.m_142621_().m_41619_()) {
            this.m_280072_(pGuiGraphics, pMouseX, pMouseY);
        }
    }

    /**
     * Draws the slot frames under the items: the potion frame is 32 by 31 at +162 below the panel
     * top, the medallion frame 18 by 18, and each gets a second overlay texture drawn when its
     * slot stack reports m_41619_().
     */
    @Inject(method = "renderBg", at = @At("TAIL"))
    private void renderBg(GuiGraphics graphics, float delta, int mouse_x, int mouse_y, CallbackInfo info) {
        IPlayerClass signs = PlayerClassCapability.getPlayerClass(this.f_96541_.f_91074_).orElse(null);
        if (signs != null) {
            if (signs.getActiveClass() instanceof WitcherClass witcherClass) {
                graphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/potion_slot_gui.png"), f_97735_, f_97736_+162, 0, 0, 32, 31, 32, 31);
                if(usefulSlot.getItem().m_41619_()){
                    graphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/potion_slot_empty_gui.png"), f_97735_, f_97736_+162, 0, 0, 32, 31, 32, 31);
                }

                graphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/medallion_slot_gui.png"), f_97735_ + 76, f_97736_+43, 0, 0, 18, 18, 18, 18);
                if(medallionUsefulSlot.getItem().m_41619_()){
                    graphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/medallion_slot_empty_gui.png"), f_97735_ + 76, f_97736_+43, 0, 0, 18, 18, 18, 18);
                }
            }
        }
    }

    /**
     * Injected at HEAD as cancellable; setting a return value stops the screen's own click
     * handling, so a click over either custom slot never reaches the menu, while clicks elsewhere
     * pass through untouched.
     */
    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    public void mouseClicked(double mouseX, double mouseY, int click, CallbackInfoReturnable<Boolean> info) {
        IPlayerClass signs = PlayerClassCapability.getPlayerClass(f_96541_.f_91074_).orElse(null);
        if(signs != null) {
            if(signs.getActiveClass() instanceof WitcherClass witcherClass) {
                if(isMouseOverSlot((int) mouseX, (int) mouseY, usefulSlot)){
                    if(signs == null){
                        info.setReturnValue(false);
                    }
                    // A right click (button 1) with a stack tagged WitcherPotionItem.ALCOHOL on a
                    // filled potion slot hands that stack to the slot item's m_150932_ with
                    // ClickAction.SECONDARY.
                    if(click == 1 && f_97732_.m_142621_().m_204117_(WitcherPotionItem.ALCOHOL) && !usefulSlot.getItem().m_41619_()){
                        usefulSlot.getItem().m_150932_(f_97732_.m_142621_(), null, ClickAction.SECONDARY, null, null);
                        info.setReturnValue(false);
                    }
                    // A WitcherPotionItem is placed only into a slot whose stack reports
                    // m_41619_(); on a filled slot nothing moves, but the click is still consumed
                    // below.
                    if(f_97732_.m_142621_().m_41720_() instanceof WitcherPotionItem){
                        if(usefulSlot.getItem().m_41619_()){
                            // The slot takes an m_41777_ copy before the held stack is replaced
                            // with ItemStack.f_41583_, so the slot keeps its own object.
                            usefulSlot.setItem(f_97732_.m_142621_().m_41777_());

                            f_97732_.m_142503_(ItemStack.f_41583_);

                            // The slot stack passes through serializeNBT into a ListTag and back
                            // through ItemStack.m_41712_ before WitcherClass stores it.
                            ListTag listTag = new ListTag();
                            listTag.add(usefulSlot.getItem().serializeNBT());

                            witcherClass.setPotionSlot(ItemStack.m_41712_(listTag.m_128728_(0)));

                            // Two packets follow the local change: first the now-held stack, then
                            // the whole class state keyed by the player's m_20148_.
                            Networking.sendToServer(new InventoryChangedToServerPacket(f_97732_.m_142621_().serializeNBT()));
                            Networking.sendToServer(new UpdatePlayerClassPacket(signs, f_96541_.f_91074_.m_20148_()));
                        }
                    }
                    else if(!usefulSlot.getItem().m_41619_() && f_97732_.m_142621_().m_41619_()){
                        f_97732_.m_142503_(usefulSlot.getItem().m_41777_());

                        usefulSlot.setItem(ItemStack.f_41583_);

                        ListTag listTag = new ListTag();
                        listTag.add(usefulSlot.getItem().serializeNBT());

                        witcherClass.setPotionSlot(ItemStack.m_41712_(listTag.m_128728_(0)));

                        Networking.sendToServer(new InventoryChangedToServerPacket(f_97732_.m_142621_().serializeNBT()));
                        Networking.sendToServer(new UpdatePlayerClassPacket(signs, f_96541_.f_91074_.m_20148_()));
                    }
                    // Every click over the potion slot ends here returning false, whether or not
                    // anything moved.
                    info.setReturnValue(false);
                    return;
                } else if(isMouseOverSlot((int) mouseX, (int) mouseY, medallionUsefulSlot)){
                    if(signs == null){
                        info.setReturnValue(false);
                    }
                    // The medallion path mirrors the potion path but also sends
                    // EquipMedallionToServerPacket with a copy of the held stack before the hand
                    // is cleared.
                    if(f_97732_.m_142621_().m_41720_() instanceof MedallionItem){
                        if(medallionUsefulSlot.getItem().m_41619_()){
                            medallionUsefulSlot.setItem(f_97732_.m_142621_().m_41777_());

                            Networking.sendToServer(new EquipMedallionToServerPacket(f_97732_.m_142621_().m_41777_().serializeNBT()));

                            f_97732_.m_142503_(ItemStack.f_41583_);

                            ListTag listTag = new ListTag();
                            listTag.add(medallionUsefulSlot.getItem().serializeNBT());

                            witcherClass.setMedallionSlot(ItemStack.m_41712_(listTag.m_128728_(0)));

                            Networking.sendToServer(new InventoryChangedToServerPacket(f_97732_.m_142621_().serializeNBT()));
                            Networking.sendToServer(new UpdatePlayerClassPacket(signs, f_96541_.f_91074_.m_20148_()));
                        }
                    }
                    else if(!medallionUsefulSlot.getItem().m_41619_() && f_97732_.m_142621_().m_41619_()){
                        // The unequip packet carries a copy of the slot's stack, taken before the
                        // slot is set to ItemStack.f_41583_.
                        Networking.sendToServer(new UnEquipMedallionToServerPacket(medallionUsefulSlot.getItem().m_41777_().serializeNBT()));

                        f_97732_.m_142503_(medallionUsefulSlot.getItem().m_41777_());

                        medallionUsefulSlot.setItem(ItemStack.f_41583_);

                        ListTag listTag = new ListTag();
                        listTag.add(medallionUsefulSlot.getItem().serializeNBT());

                        witcherClass.setMedallionSlot(ItemStack.m_41712_(listTag.m_128728_(0)));

                        Networking.sendToServer(new InventoryChangedToServerPacket(f_97732_.m_142621_().serializeNBT()));
                        Networking.sendToServer(new UpdatePlayerClassPacket(signs, f_96541_.f_91074_.m_20148_()));
                    }
                    // As with the potion slot, any click over the medallion slot is consumed here.
                    info.setReturnValue(false);
                    return;
                }
            }
        }
    }

    /**
     * A release over either custom slot sets true and so stops the screen's own release handling,
     * matching the clicks consumed in mouseClicked.
     */
    @Inject(method = "mouseReleased", at = @At("HEAD"), cancellable = true)
    public void mouseReleased(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> info) {
        IPlayerClass signs = PlayerClassCapability.getPlayerClass(f_96541_.f_91074_).orElse(null);
        if(signs != null) {
            if(signs.getActiveClass() instanceof WitcherClass witcherClass) {
                if (isMouseOverSlot((int) mouseX, (int) mouseY, usefulSlot)) {
                    info.setReturnValue(true);
                }
                else if(isMouseOverSlot((int) mouseX, (int) mouseY, medallionUsefulSlot)){
                    info.setReturnValue(true);
                }
            }
        }
    }

    /**
     * The hit box has a fixed 16 pixel size, inclusive at the top-left and exclusive at the far
     * edge: with slot.x = 100, mouseX 100 to 115 hits and 116 misses. Callers cast mouse doubles
     * to int, so 115.9 becomes 115 and still hits.
     */
    private boolean isMouseOverSlot(int mouseX, int mouseY, UsefulSlot slot) {
        return mouseX >= slot.x && mouseY >= slot.y && mouseX < slot.x + 16 && mouseY < slot.y + 16;
    }

    /**
     * Calls super first so the screen's own output is kept, then adds text for the custom slots;
     * the potion slot is checked first, so the medallion is tested only when the pointer is not
     * over it.
     */
    @Override
    protected void m_280072_(GuiGraphics pGuiGraphics, int pX, int pY) {
        super.m_280072_(pGuiGraphics, pX, pY);

        IPlayerClass signs = PlayerClassCapability.getPlayerClass(this.f_96541_.f_91074_).orElse(null);
        if (signs != null) {
            if (signs.getActiveClass() instanceof WitcherClass witcherClass) {
                if (isMouseOverSlot(pX, pY, usefulSlot)) {
                    // When the slot stack matches Items.f_41852_, a fixed "Potion Slot" label is
                    // shown in place of the item's own text.
                    if(!usefulSlot.getItem().m_150930_(Items.f_41852_)) {
                        pGuiGraphics.m_280153_(this.f_96541_.f_91062_, usefulSlot.getItem(), pX, pY);
                    }
                    else {
                        pGuiGraphics.m_280557_(this.f_96541_.f_91062_, Component.m_237113_("Potion Slot"), pX, pY);
                    }
                }
                else if(isMouseOverSlot(pX, pY, medallionUsefulSlot)){
                    // The same fallback applies here, with the label "Medallion Slot".
                    if(!medallionUsefulSlot.getItem().m_150930_(Items.f_41852_)) {
                        pGuiGraphics.m_280153_(this.f_96541_.f_91062_, medallionUsefulSlot.getItem(), pX, pY);
                    }
                    else {
                        pGuiGraphics.m_280557_(this.f_96541_.f_91062_, Component.m_237113_("Medallion Slot"), pX, pY);
                    }
                }
            }
        }

    }

}
