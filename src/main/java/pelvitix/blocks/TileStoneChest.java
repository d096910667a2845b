/*
 * Block entity that acts as a 27-slot container and opens as a three-row chest menu. Opening and
 * closing keep a count, and isOpen follows whether it is above zero. Each change asks the level to
 * resend the block, so clients get the update tag, which carries only isOpen. Items go to disk as
 * a list of non-empty slots and come back by their slot byte.
 */
package pelvitix.blocks;

import pelvitix.init.ModContainer;
import pelvitix.init.ModTileEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A three-row chest. Its items are saved under "Items" (each with its "Slot"); isOpen is true while
 * a player has it open and is what clients get to pick the open or closed model.
 */
public class TileStoneChest extends BlockEntity implements Container, MenuProvider {
    /**
     * 27 slots, three rows of nine, matching the three rows the menu is built with.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
    private int openCount;
    public boolean isOpen;

    public TileStoneChest(BlockPos pos, BlockState state) {
        super(ModTileEntity.STONE_CHEST.get(), pos, state);
    }

    @Override
    public int m_6643_() {
        return this.items.size();
    }

    @Override
    public boolean m_7983_() {
        return this.items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        // Hands out the stored stack itself, not a copy.
        return this.items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack stack = this.items.get(slot);
        // An empty slot or a count of zero or less takes nothing and leaves the chest unchanged.
        if (stack.m_41619_() || count <= 0) return ItemStack.f_41583_;
        // Splits up to count off the stored stack; with 10 stored and count 4, 4 are returned and
        // 6 stay in the slot.
        ItemStack taken = stack.m_41620_(count);
        this.m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = this.items.get(slot);
        // Empties the slot and returns what was there without marking the chest changed.
        this.items.set(slot, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        this.items.set(slot, stack);
        // An oversized stack is trimmed after being stored: 80 items over the container limit of
        // 64 leave 64.
        if (stack.m_41613_() > this.m_6893_()) stack.m_41764_(this.m_6893_());
        this.m_6596_();
    }

    @Override
    public void m_6211_() {
        // Resets every slot to the empty stack; the list keeps its 27 entries.
        this.items.clear();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Squared distance to the block centre, so 64 means within 8 blocks. A removed block
        // entity refuses every player.
        return !this.m_58901_() && player.m_20275_(this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
    }

    @Override
    public void m_5856_(Player player) {
        this.openCount++;
        this.setOpen();
    }

    @Override
    public void m_5785_(Player player) {
        // Floored at zero so an extra close cannot leave the count negative and the chest stuck
        // closed.
        this.openCount = Math.max(0, this.openCount - 1);
        this.setOpen();
    }

    private void setOpen() {
        this.isOpen = this.openCount > 0;
        if (this.f_58857_ != null) {
            // Asks for a block update so the new isOpen reaches clients through the update packet.
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.witcherworld.stone_chest");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new ChestMenu(ModContainer.STONE_CHEST.get(), id, inventory, this, 3);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ListTag list = new ListTag();
        for (int i = 0; i < this.items.size(); i++) {
            // Empty slots are not written, so a chest with nothing in it saves an empty list.
            if (this.items.get(i).m_41619_()) continue;
            CompoundTag itemTag = new CompoundTag();
            // The slot index fits in a byte since it never exceeds 26.
            itemTag.m_128344_("Slot", (byte) i);
            this.items.get(i).m_41739_(itemTag);
            list.add(itemTag);
        }
        tag.m_128365_("Items", list);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // 10 is the compound tag type; entries of any other type are not read.
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag itemTag = list.m_128728_(i);
            // Read back as unsigned; an index outside the 27 slots is dropped.
            int slot = itemTag.m_128445_("Slot") & 255;
            if (slot < this.items.size()) this.items.set(slot, ItemStack.m_41712_(itemTag));
        }
    }

    /**
     * Clients only need the open state, not the contents.
     */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("isOpen", this.isOpen);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // A tag without the key reads as false, the closed model.
        this.isOpen = tag.m_128471_("isOpen");
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        // The data packet is built from the update tag, so both ways of updating read the same
        // single flag.
        this.handleUpdateTag(packet.m_131708_());
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
