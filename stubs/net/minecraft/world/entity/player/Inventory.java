// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

    // Fills matching stacks first, then empty slots; true when any of the stack went in.
    public boolean m_36054_(ItemStack stack) {
        // The game tries the selected slot and offhand first, and in creative absorbs what does
        // not fit; here only the 36 main slots fill, matching stacks first.
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        for (ItemStack slot : f_35974_) {
            if (stack.m_41619_()) break;
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack) && slot.m_41613_() < slot.m_41741_()) {
                int move = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.m_41769_(move);
                stack.m_41774_(move);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
        }
        return stack.m_41613_() < before;
    }

    // What does not fit is dropped at the player's feet.
    public void m_150079_(ItemStack stack) {
        m_36054_(stack);
        if (!stack.m_41619_()) f_35978_.m_36176_(stack.m_41777_(), false);
        stack.m_41764_(0);
    }

    public void dropAllItems() {
        for (List<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).m_41619_()) continue;
                f_35978_.m_7197_(list.get(i), true, false);
                list.set(i, ItemStack.f_41583_);
            }
        }
    }

    // Each held stack's inventoryTick, as the game does every player tick.
    public void m_36068_() {
        for (List<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = list.get(i);
                if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
            }
        }
    }

    public ListTag m_36026_(ListTag list) {
        int[] bases = {0, 100, 150};
        for (int c = 0; c < compartments.size(); c++) {
            for (int i = 0; i < compartments.get(c).size(); i++) {
                ItemStack stack = compartments.get(c).get(i);
                if (stack.m_41619_()) continue;
                CompoundTag tag = new CompoundTag();
                tag.m_128405_("Slot", bases[c] + i);
                list.add(stack.m_41739_(tag));
            }
        }
        return list;
    }

    public void m_36035_(ListTag list) {
        compartments.forEach(c -> c.replaceAll(s -> ItemStack.f_41583_));
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            int slot = tag.m_128451_("Slot");
            ItemStack stack = ItemStack.m_41712_(tag);
            if (slot < f_35974_.size()) f_35974_.set(slot, stack);
            else if (slot >= 100 && slot < 100 + f_35975_.size()) f_35975_.set(slot - 100, stack);
            else if (slot == 150) f_35976_.set(0, stack);
        }
    }

    private NonNullList<ItemStack> compartment(int slot) {
        return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
    }

    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    @Override public int m_6643_() { return 41; }
    @Override public boolean m_7983_() { return compartments.stream().allMatch(c -> c.stream().allMatch(ItemStack::m_41619_)); }
    /**
     * A slot past 40 gives an empty stack in the game and is ignored when set; here it throws.
     */
    @Override public ItemStack m_8020_(int slot) { return compartment(slot).get(index(slot)); }
    @Override public void m_6836_(int slot, ItemStack stack) { compartment(slot).set(index(slot), stack); }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack stack = m_8020_(slot);
        return stack.m_41619_() ? ItemStack.f_41583_ : stack.m_41620_(count);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return stack;
    }

    /**
     * The game counts each change here; this stub does nothing.
     */
    @Override public void m_6596_() { }
    /**
     * The game accepts any player within 8 blocks while the owner is not removed; here only the
     * owner itself, while alive.
     */
    @Override public boolean m_6542_(Player player) { return player == f_35978_ && player.m_6084_(); }
    @Override public void m_6211_() { compartments.forEach(List::clear); }
}
