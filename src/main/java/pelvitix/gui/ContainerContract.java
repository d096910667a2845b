package pelvitix.gui;

import pelvitix.init.ModContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The menu behind a contract's page. It has no slots; it carries the contract stack (QuestId,
 * Difficulty and progress in its tag) to ContainerScreenContract.
 */
public class ContainerContract extends AbstractContainerMenu {
    public final ItemStack contract;

    public ContainerContract(int windowId, Inventory inv, ItemStack contract) {
        super(ModContainer.CONTRACT_CONTAINER.get(), windowId);
        this.contract = contract;
    }

    /** Client side: the server wrote the contract stack. */
    public ContainerContract(int windowId, Inventory inv, FriendlyByteBuf extraData) {
        this(windowId, inv, extraData.m_130267_());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
