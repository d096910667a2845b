/*
 * Builds the upgrade screen for a ContainerUpgrade menu, which shows a coin price and an upgrade
 * button. The constructor creates the button once. Each render call then draws the background and
 * the icons for the "cauldron" or "anvil" master, positions the button, and enables it from the
 * coin count and container.price. Clicking runs the menu's m_6366_ locally before sending the same
 * id through f_91072_. The static upgrade method removes the coin price from an inventory, one
 * stack at a time.
 */
package pelvitix.gui.upgrade;

import pelvitix.WitcherUtil;
import pelvitix.gui.WitcherScreen;
import pelvitix.init.ModItems;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class UpgradeScreen extends WitcherScreen<ContainerUpgrade> {
    /**
     * This holds the same object as menu, kept under its own type so render can read itm, master
     * and price without casting.
     */
    ContainerUpgrade container;
    Button upgradeButton;
    /**
     * The coin count shown and checked in render is read from this inventory.
     */
    Inventory inventory;
    public UpgradeScreen(ContainerUpgrade upgradeContainer, Inventory inv, Component title) {
        super(upgradeContainer, title);
        this.container = upgradeContainer;
        this.inventory = inv;

        // Built once at 0,0 with size 20 by 20 and a translatable tooltip; render moves it to its
        // real position every frame.
        upgradeButton = Button.m_253074_(Component.m_237119_(), (button) -> {
                    ((ContainerUpgrade) this.menu).m_6366_(this.f_96541_.f_91074_, 0);
                    // The menu's f_38840_ and id 0 are sent after the local m_6366_ call, so both
                    // sides run the same action for this click.
                    this.f_96541_.f_91072_.m_105208_(((ContainerUpgrade) this.menu).f_38840_, 0);

        }).m_252987_(0, 0, 20, 20).m_257505_(Tooltip.m_257550_(Component.m_237115_("witcherworld.upgrade"))).m_253136_();
        this.m_7787_(upgradeButton);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The button instance from the constructor is passed to m_7787_ again here each time
        // m_7856_ runs, so no new button is built.
        this.m_7787_(upgradeButton);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The offset is half the spare space, so the image sits centred; for example, a span of
        // 400 with imageWidth 176 gives (400-176)/2 = 112.
        int edgeSpacingX = (this.f_96543_ - this.imageWidth) / 2;
        int edgeSpacingY = (this.f_96544_ - this.imageHeight) / 2;
        guiGraphics.m_280218_(new ResourceLocation("witcherworld", "textures/gui/upgrade_gui.png"), edgeSpacingX, edgeSpacingY, 0, 0, this.imageWidth, this.imageHeight);
        // An empty slot 0 under a "cauldron" master draws the 18x18 region at u 237, v 18. An
        // empty slot 1 under "anvil" draws the region at v 0 in the same spot, so which icon shows
        // depends on master.
        if (container.itm.m_8020_(0).m_41619_() && container.master.equals("cauldron")){
            guiGraphics.m_280218_(new ResourceLocation("witcherworld", "textures/gui/upgrade_gui.png"), edgeSpacingX + 52, edgeSpacingY + 24, 237, 18, 18, 18);
        }
        if (container.itm.m_8020_(1).m_41619_() && container.master.equals("anvil")){
            guiGraphics.m_280218_(new ResourceLocation("witcherworld", "textures/gui/upgrade_gui.png"), edgeSpacingX + 52, edgeSpacingY + 24, 237, 0, 18, 18);
        }
        int playerCount = inventory.m_18947_(ModItems.COINS.get());
        // Coin icon and "count / price" text appear only for a positive price. The text is red
        // (0xCF0000) when the player is short: 5 coins against a price of 8 shows "5 / 8" in red,
        // and 8 or more uses 0xC403.
        if (container.price > 0){
            guiGraphics.m_280203_(new ItemStack(ModItems.COINS.get()), f_96543_ / 2 - 50, f_96544_ / 2 - 37);
            if (playerCount < container.price)
                guiGraphics.m_280614_(f_96547_, Component.m_237113_(playerCount + " / " + container.price), f_96543_ / 2 - 30, f_96544_ / 2 - 32, 0xCF0000, false);
            else
                guiGraphics.m_280614_(f_96547_, Component.m_237113_(playerCount + " / " + container.price), f_96543_ / 2 - 30, f_96544_ / 2 - 32, 0xC403, false);

        }
        // The button is repositioned relative to the centre on every frame, so it follows any
        // change in f_96543_ or f_96544_ without a rebuild.
        upgradeButton.m_252865_(f_96543_ / 2 + 33);
        upgradeButton.m_253211_(f_96544_ / 2 - 38);
        upgradeButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // The 20x20 overlay at u 237, v 36 is drawn after the button and one pixel right and down
        // from it, so it sits on top of the button.
        guiGraphics.m_280218_(new ResourceLocation("witcherworld", "textures/gui/upgrade_gui.png"), f_96543_ / 2 + 34, f_96544_ / 2 - 37, 237, 36, 20, 20);
        // The price-zero check comes second so it overrides the first: with price 0 and 0 coins,
        // the first test sets f_93623_ true (0 < 0 fails), then this sets it false.
        if (playerCount < container.price)
            upgradeButton.f_93623_ = false;
        else
            upgradeButton.f_93623_ = true;
        if (container.price == 0)
            upgradeButton.f_93623_ = false;

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // Called after super.m_88315_, so tooltips are drawn over everything else.
        renderTooltip(guiGraphics, mouseX, mouseY);
    }
    /**
     * Removes price coins, taking from one matching slot per pass. Each pass takes the smaller of
     * what is still owed and that slot's count. With price 10 and coin slots of 6 and 64, the
     * first pass takes 6 (total 4), and the second takes 4 from the next matching slot.
     */
    public static void upgrade(Inventory inv, int price){
        int total = price;
        while (total > 0){
            int temp = 0;
            int toRemove = total;
            int u = 0;

            int slot = WitcherUtil.findSlotMatchingItem(inv, new ItemStack(ModItems.COINS.get()));
            temp = inv.m_8020_(slot).m_41613_();
            // The equal and smaller cases both remove the whole remaining amount; only a shortfall
            // in the slot removes just its count.
            if (toRemove == temp){
                inv.m_7407_(slot, toRemove);
                u = toRemove;
            }
            else if (toRemove < temp){
                inv.m_7407_(slot, toRemove);
                u = toRemove;
            }
            else if (toRemove > temp){
                inv.m_7407_(slot, temp);
                u = temp;
            }
            total -= u;
        }

    }
    @Override
    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // A tooltip is shown only when the menu's m_142621_ stack is m_41619_ and the hovered slot
        // passes m_6657_.
        if (this.menu.m_142621_().m_41619_() && this.hoveredSlot != null) {
            if (this.hoveredSlot.m_6657_()) {
                ItemStack itemstack = this.hoveredSlot.m_7993_();
                guiGraphics.renderTooltip(this.f_96547_, this.getTooltipFromContainerItem(itemstack), itemstack.m_150921_(), itemstack, mouseX, mouseY);
            }
        }
    }
    /**
     * Subclasses can override this to change the tooltip lines; by default it returns the lines
     * from m_280152_ for the stack.
     */
    protected List<Component> getTooltipFromContainerItem(ItemStack stack) {
        return m_280152_(this.f_96541_, stack);
    }
    @Override
    public void m_7379_() {
        super.m_7379_();

    }
}
