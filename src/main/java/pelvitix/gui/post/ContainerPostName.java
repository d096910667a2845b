package pelvitix.gui.post;

import pelvitix.init.ModContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The menu for naming a new travel post: no slots, only the post's position, which
 * ContainerScreenPostName sends back with the chosen name.
 */
public class ContainerPostName extends AbstractContainerMenu {
    public final BlockPos pos;

    public ContainerPostName(int windowId, Inventory inv, BlockPos pos) {
        super(ModContainer.POST_NAME.get(), windowId);
        this.pos = pos;
    }

    /** Client side: the server wrote the post's position. */
    public ContainerPostName(int windowId, Inventory inv, FriendlyByteBuf extraData) {
        this(windowId, inv, extraData.m_130135_());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return player.m_20275_(this.pos.m_123341_() + 0.5D, this.pos.m_123342_() + 0.5D, this.pos.m_123343_() + 0.5D) <= 64.0D;
    }
}
