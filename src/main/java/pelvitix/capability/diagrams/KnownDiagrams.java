/*
 * Keeps a player's known diagram ids in a list that the caller supplies; the list is used
 * directly, not copied. addDiagram keeps the entries unique. serializeNBT writes the ids as a list
 * of string tags under "diagrams", and deserializeNBT reads them back.
 */
package pelvitix.capability.diagrams;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class KnownDiagrams implements IDiagrams {
	/**
	 * Held by reference from the constructor, setKnownDiagrams or copyFrom; it must be mutable,
	 * because add, remove and deserialize change it in place.
	 */
	private List<String> knownDiagrams;
	@Nullable
	private final Player ent;
	
	public KnownDiagrams(Player player, List<String> knownDiagrams) {
		this.knownDiagrams = knownDiagrams;
		this.ent = player;
	}

	@Override
	public List<String> getKnownDiagrams() {
		return knownDiagrams;
	}

	@Override
	public void addDiagram(String diagram) {
		// The contains check keeps duplicates out, so removeDiagram's single-occurrence remove
		// clears the id fully.
		if(!this.knownDiagrams.contains(diagram)) {
			this.knownDiagrams.add(diagram);
		}
	}

	@Override
	public void removeDiagram(String diagram) {
		this.knownDiagrams.remove(diagram);
		
	}

	@Override
	public void setKnownDiagrams(List<String> knownDiagrams) {
		this.knownDiagrams = knownDiagrams;
	}

	@Override
	public boolean knowsDiagram(String diagram) {
		return this.knownDiagrams.contains(diagram);
	}

	@Override
	public void copyFrom(@NotNull IDiagrams other) {
		// A null source leaves the current list unchanged.
		if (other == null)
			return;

		// Stores the list that other returns without copying it; for another KnownDiagrams that is
		// its own list, so later changes show in both.
		this.knownDiagrams = other.getKnownDiagrams();
	}

	@Override
	public Player getEntity() {
		return this.ent;
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		var listTag = new ListTag();
		for (var slot : this.knownDiagrams) {
			listTag.add(StringTag.m_129297_(slot));
		}
	 	nbt.m_128365_("diagrams", listTag);
		
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag compoundTag) {
		// Cleared first, so a tag without a matching "diagrams" entry leaves the list empty
		// instead of keeping old ids.
		this.knownDiagrams.clear();
		if (compoundTag.m_128425_("diagrams", 9) ) {
			var listTag = compoundTag.m_128437_("diagrams", 8);
			for (int i = 0; i < listTag.size(); i++) {
				this.knownDiagrams.add(listTag.m_128778_(i));
			}
		}
	}

}
