package pelvitix.capability.horses.horsestorage;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Stored on every horse: the UUID string of the player who owns it, blank when unowned.
 */
public interface IHorseData extends INBTSerializable<CompoundTag> {
	String getOwnerUUID();

	void setOwnerUUID(String ownerUUID);
}
