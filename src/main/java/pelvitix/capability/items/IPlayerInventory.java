package pelvitix.capability.items;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * A copy of a player's main inventory that every client receives, so other players' swords can be
 * drawn on their backs.
 */
public interface IPlayerInventory extends INBTSerializable<CompoundTag> {
	List<ItemStack> getItems();
}
