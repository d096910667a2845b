package pelvitix.capability.horses.player;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Stored on every player: the full saved tag of the player's horse, empty when the player has
 * none.
 */
public interface IHorseOwner extends INBTSerializable<CompoundTag> {
	CompoundTag getHorseNBT();

	void setHorseNBT(CompoundTag horseNBT);

	/**
	 * Rebuilds the horse from its saved tag at the owner's position and adds it to the level.
	 * Null when no horse is stored.
	 */
	AbstractHorse spawnHorse(Level level);

	void copyFrom(@Nonnull IHorseOwner other);
}
