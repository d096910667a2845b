package pelvitix.blocks;

import pelvitix.gui.ContainerBountyBoard;
import pelvitix.init.ModTileEntity;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A bounty board with six contract posters. Contracts.get(i) is 1 while poster i is up and 0 once
 * taken; diffContracts.get(i) is its difficulty (1 to 3), 0 until the first player to look at the
 * board rolls it. Taken posters come back, unrolled, once a game day has passed since the last
 * restock. Saved and sent to clients whole.
 */
public class TileBountyBoard extends BlockEntity implements MenuProvider {
    private static final int POSTERS = 6;
    private static final long RESTOCK_TICKS = 24000L;

    public IntList Contracts = new IntArrayList(new int[]{1, 1, 1, 1, 1, 1});
    public IntList diffContracts = new IntArrayList(new int[POSTERS]);
    private long lastRestock;

    public TileBountyBoard(BlockPos pos, BlockState state) {
        super(ModTileEntity.BOUNTY_BOARD.get(), pos, state);
    }

    /**
     * Keeps the difficulties the board's screen rolled, so every player sees the same posters.
     */
    public void setContractDifficulty(IntList difficulties) {
        for (int i = 0; i < POSTERS && i < difficulties.size(); i++) {
            this.diffContracts.set(i, difficulties.getInt(i));
        }
        this.sync();
    }

    /**
     * Takes poster `index` down once a player got its contract.
     */
    public void takeContract(int index) {
        this.Contracts.set(index, 0);
        this.sync();
    }

    private void restockIfDue() {
        long time = this.f_58857_.m_46467_();
        if (time - this.lastRestock < RESTOCK_TICKS) return;
        this.lastRestock = time;
        for (int i = 0; i < POSTERS; i++) {
            if (this.Contracts.getInt(i) == 0) {
                this.Contracts.set(i, 1);
                this.diffContracts.set(i, 0);
            }
        }
        this.sync();
    }

    private void sync() {
        this.m_6596_();
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.witcherworld.bounty_board");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        this.restockIfDue();
        return new ContainerBountyBoard(id, inventory, this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128385_("Contracts", this.Contracts.toIntArray());
        tag.m_128385_("diffContracts", this.diffContracts.toIntArray());
        tag.m_128356_("lastRestock", this.lastRestock);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without the arrays (a new board) keeps every poster up and unrolled.
        if (tag.m_128441_("Contracts")) this.Contracts = new IntArrayList(tag.m_128465_("Contracts"));
        if (tag.m_128441_("diffContracts")) this.diffContracts = new IntArrayList(tag.m_128465_("diffContracts"));
        this.lastRestock = tag.m_128454_("lastRestock");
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
