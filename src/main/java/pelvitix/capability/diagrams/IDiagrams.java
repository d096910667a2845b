/*
 * Tracks which diagrams a player knows, by string id. State persists through
 * INBTSerializable<CompoundTag>, can be copied from another instance, and exposes the owning
 * player.
 */
package pelvitix.capability.diagrams;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

public interface IDiagrams extends INBTSerializable<CompoundTag> {

	public List<String> getKnownDiagrams();
	public void addDiagram(String diagram);
	public void removeDiagram(String diagram);
	public void setKnownDiagrams(List<String> diagram);
	public boolean knowsDiagram(String diagram);
	public void copyFrom(@Nonnull IDiagrams other);
	public Player getEntity();


}
