/*
 * Holds one horse's owner id as a plain string and saves and restores it under the "owner" key, so
 * the value round-trips through NBT unchanged.
 */
package pelvitix.capability.horses.horsestorage;

import net.minecraft.nbt.CompoundTag;

public class HorseData implements IHorseData {
	private String ownerUUID = "";

	@Override
	public String getOwnerUUID() {
		return this.ownerUUID;
	}

	@Override
	public void setOwnerUUID(String ownerUUID) {
		this.ownerUUID = ownerUUID;
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		nbt.m_128359_("owner", this.ownerUUID);
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		this.ownerUUID = nbt.m_128461_("owner");
	}
}
