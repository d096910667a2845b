package pelvitix.gui;

import pelvitix.blocks.TileBountyBoard;
import pelvitix.init.ModContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The bounty board's menu. It has no slots: it only hands the board's block entity (which posters
 * are up and their difficulties) to ContainerScreenBountyBoard, which asks the server for
 * contracts through packets.
 */
public class ContainerBountyBoard extends AbstractContainerMenu {
    public final TileBountyBoard tile;

    public ContainerBountyBoard(int windowId, Inventory inv, TileBountyBoard tile) {
        super(ModContainer.BOUNTY_BOARD_CONTAINER.get(), windowId);
        this.tile = tile;
    }

    /** Client side: the server wrote the board's position. */
    public ContainerBountyBoard(int windowId, Inventory inv, FriendlyByteBuf extraData) {
        this(windowId, inv, (TileBountyBoard) inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()));
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return !this.tile.m_58901_() && player.m_20275_(this.tile.m_58899_().m_123341_() + 0.5D, this.tile.m_58899_().m_123342_() + 0.5D, this.tile.m_58899_().m_123343_() + 0.5D) <= 64.0D;
    }
}
