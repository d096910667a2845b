/*
 * Holds a single displayed item for a pedestal: use lets a player put one item in or take it back
 * on the server, and the change is saved under "Item" and reaches clients through the update tag
 * and packet, which reuse the save method.
 */
package pelvitix.blocks.tile;

import pelvitix.init.ModTileEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A pedestal holding one item on display, saved under "Item" and sent to clients for the renderer.
 */
public class PedestalBlockEntity extends BlockEntity {
    /**
     * Never null; EMPTY stands for a bare pedestal.
     */
    private ItemStack item = ItemStack.f_41583_;

    public PedestalBlockEntity(BlockPos pos, BlockState state) {
        super(ModTileEntity.PEDESTAL.get(), pos, state);
    }

    public ItemStack getItem() {
        return this.item;
    }

    /**
     * An empty pedestal takes one of the held item; a full one gives its item back.
     */
    public InteractionResult use(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // Nothing to place and nothing to take, so both sides pass the click on.
        if (this.item.m_41619_() && held.m_41619_()) return InteractionResult.PASS;
        // The server moves the item; clients learn it from the block update.
        if (this.f_58857_.f_46443_) return InteractionResult.SUCCESS;
        if (this.item.m_41619_()) {
            // Only one item of the held stack is stored.
            this.item = held.m_41620_(1);
        } else {
            // The shown item goes back through the player, and the pedestal is cleared on this
            // branch whichever player call is used.
            if (!player.m_36356_(this.item)) player.m_36176_(this.item, false);
            this.item = ItemStack.f_41583_;
        }
        // Marks the block entity for saving, then sends a block update with flags 3 so clients
        // receive the new item.
        this.m_6596_();
        this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        return InteractionResult.CONSUME;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Item", this.item.m_41739_(new CompoundTag()));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without "Item" reads as an empty compound and so as an empty stack.
        this.item = ItemStack.m_41712_(tag.m_128469_("Item"));
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
