package pelvitix.gui.post;

import pelvitix.init.ModContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The travel post's menu: no slots, only the position of the post the player stands at, so
 * ContainerScreenPost can list the player's other known posts.
 */
public class ContainerPost extends AbstractContainerMenu {
    public final BlockPos pos;

    public ContainerPost(int windowId, Inventory inv, BlockPos pos) {
        super(ModContainer.POST.get(), windowId);
        this.pos = pos;
    }

    /** Client side: the server wrote the post's position. */
    public ContainerPost(int windowId, Inventory inv, FriendlyByteBuf extraData) {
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
