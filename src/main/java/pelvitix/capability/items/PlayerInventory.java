/*
 * Fixed 36-slot copy of the main inventory that round-trips through a tag list, one entry per
 * slot.
 */
package pelvitix.capability.items;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class PlayerInventory implements IPlayerInventory {
	private static final int SIZE = 36;

	private final NonNullList<ItemStack> items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);

	@Override
	public List<ItemStack> getItems() {
		return this.items;
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		ListTag list = new ListTag();
		// All slots are written, empty ones included, so each entry's position matches its slot.
		for (ItemStack stack : this.items) {
			list.add(stack.m_41739_(new CompoundTag()));
		}
		nbt.m_128365_("items", list);
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		ListTag list = nbt.m_128437_("items", 10);
		// Slots beyond the saved list are reset to the filler stack, and entries past 36 are
		// ignored; a list of 10 fills slots 0 to 9 and clears 10 to 35.
		for (int i = 0; i < SIZE; i++) {
			this.items.set(i, i < list.size() ? ItemStack.m_41712_(list.m_128728_(i)) : ItemStack.f_41583_);
		}
	}
}
