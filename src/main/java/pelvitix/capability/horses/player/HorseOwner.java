/*
 * Holds one player's horse as a complete saved entity tag and can rebuild it in a level beside
 * that player. The tag is saved under "horse" with the player, and copyFrom passes it on to a
 * respawned player.
 */
package pelvitix.capability.horses.player;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HorseOwner implements IHorseOwner {
	private final Player owner;
	private CompoundTag horseNBT = new CompoundTag();

	public HorseOwner(Player owner) {
		this.owner = owner;
	}

	@Override
	public CompoundTag getHorseNBT() {
		return this.horseNBT;
	}

	@Override
	public void setHorseNBT(CompoundTag horseNBT) {
		this.horseNBT = horseNBT;
	}

	@Override
	public AbstractHorse spawnHorse(Level level) {
		// The default empty tag fails this check, so a player with no stored horse gets null.
		if (!this.horseNBT.m_128441_("id")) {
			return null;
		}
		// A tag naming a type that is not an AbstractHorse is filtered out here and also yields
		// null, so nothing is added to the level.
		AbstractHorse horse = EntityType.m_20642_(this.horseNBT, level)
				.filter(entity -> entity instanceof AbstractHorse)
				.map(entity -> (AbstractHorse) entity)
				.orElse(null);
		if (horse != null) {
			// Moved to the owner before it is added to the level, so it appears where the player
			// stands.
			horse.m_6034_(this.owner.m_20185_(), this.owner.m_20186_(), this.owner.m_20189_());
			level.m_7967_(horse);
		}
		return horse;
	}

	@Override
	public void copyFrom(@Nonnull IHorseOwner other) {
		// Takes the tag that other returns, without copying it here.
		this.horseNBT = other.getHorseNBT();
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		nbt.m_128365_("horse", this.horseNBT);
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		this.horseNBT = nbt.m_128469_("horse");
	}
}
