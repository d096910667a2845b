/*
 * Holds one player's abilities in two lists: owned abilities, and twelve active slots that start
 * as empty-type placeholders. Adding or removing a type changes the owned list, and removal also
 * blanks any slot holding that type. Filling or clearing a slot fires the library's ability event
 * through CommonHandler. serializeNBT and deserializeNBT store both lists in one tag, keyed by
 * type name and slot index, and each restored slot fires the same ADD event. copyFrom and the
 * setters take list references rather than copies.
 */
package pelvitix.capability.abilities;

import com.pelvitix.bjornlib.api.misc.ability.Ability;
import com.pelvitix.bjornlib.api.misc.ability.AbilityType;
import com.pelvitix.bjornlib.core.CommonHandler;
import com.pelvitix.bjornlib.core.registry.BjornLibRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class PlayerAbilities implements IPlayerAbilities
{
	// The twelve active ability slots, empty by default.
	private List<Ability> activeAbilities = new ArrayList<Ability>(Arrays.asList(
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0)));
	/**
	 * Owned abilities in insertion order; addAbility does no duplicate check.
	 */
	private List<Ability> abilities = new ArrayList<Ability>();
	// Default set of twelve empty active slots.
	public static List<Ability> defaultActives = new ArrayList<Ability>(Arrays.asList(
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0),
			AbilityType.EMPTY.createAbility(null,0)));
	
	// Player.
	private final Player player;
	
	public PlayerAbilities(Player player) {
		this.player = player;
	}
	
	@Override
	public void addAbility(AbilityType ab, int maxLvl) {
		Ability ability = ab.createAbility(player, maxLvl);
		// The level is raised once after creation, so a newly added ability starts one above
		// whatever createAbility set.
		ability.level++;
		this.abilities.add(ability);
		
	}
	
	public void removeAbility(AbilityType ab) {
		ab.createAbility(player, 0);
		for (int i = 0; i < this.abilities.size(); i++) {
			// Types compare by name. Stepping i back after a removal makes the next pass recheck
			// the entry that shifted into index i, so adjacent matches are all removed.
			if (this.abilities.get(i).type.getName().equals(ab.getName()))
				this.abilities.remove(i--);
		}
		
		for (int i = 0; i < this.activeAbilities.size(); i++) {
			// Matching slots are overwritten with a fresh empty ability rather than removed, so
			// the list keeps its twelve positions.
			if (this.activeAbilities.get(i).type.getName().equals(ab.getName()))
				this.activeAbilities.set(i, AbilityType.EMPTY.createAbility(null,0));
		}
	}
	
	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		
		for (Ability ab : abilities)
		{
			CompoundTag seperateNBT = new CompoundTag();
			ab.writeTag(seperateNBT);
			nbt.m_128365_(ab.type.getName(), seperateNBT);
		}
		
		int index = 0;
		for (Ability ab : activeAbilities)
		{
			CompoundTag seperateNBT = new CompoundTag();
			ab.writeTag(seperateNBT);
			// Slot keys are name.active_index, e.g. an ability named fireball in slot 3 gives
			// fireball.active_3, the same key deserializeNBT probes for.
			nbt.m_128365_(ab.type.getName() + ".active_" + index, seperateNBT);
			
			index++;
		}
		
		return nbt;
	}
	
	@Override
	public void deserializeNBT(CompoundTag nbt) {
		// Walks every registered type and probes its plain key and all twelve slot keys; each
		// match is created for this player, then filled from its sub-tag. Owned entries are
		// appended to the current list, not swapped in.
		BjornLibRegistry.ABILITY_REGISTRY.get().getValues().forEach(ab -> {
			if (nbt.m_128441_(ab.getName()))
			{
				CompoundTag inbt = nbt.m_128469_(ab.getName());
				Ability a = ab.createAbility(player, 0);
				a.readTag(inbt);
				this.abilities.add(a);
			}
			
			// The bound of 12 matches the slot count, so keys with a higher index are never read.
			for (int i = 0; i < 12; i ++)
			{
				if (nbt.m_128441_(ab.getName() + ".active_" + i))
				{
					CompoundTag inbt = nbt.m_128469_(ab.getName() + ".active_" + i);
					Ability a = ab.createAbility(player, 0);
					a.readTag(inbt);
					this.activeAbilities.set(i, a);
					// Each restored slot fires an ADD event, as activeAbility does.
					CommonHandler.runAbilityEvent(this.getPlayer(),PlayerAbilitiesCapabilities.getAbility(this.getPlayer()).orElse(null), a.type, CommonHandler.SkillEvent.ADD);;
				}
			}
		});
	}
	
	@Override
	public List<Ability> getRoots() {
		return this.abilities;
	}
	
	public void setCurrentAbility(Ability ability) {
	}
	
	public Ability getCurrentAbility() {
		return null;
	}
	
	public Player getPlayer() {
		return this.player;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends Ability> Optional<T> getAbility(AbilityType type) {
		
		if (type == null) return Optional.empty();
		// Only the active slots are searched, and the first name match wins; an owned ability that
		// sits in no slot yields empty.
		for (Ability ab : this.activeAbilities)
		{
			if (ab.type.getName().equals(type.getName()))
			{
				return (Optional<T>) Optional.of(ab);
			}
		}
		return Optional.empty();
	}
	
	@Override
	public void copyFrom(com.pelvitix.bjornlib.api.capability.IPlayerAbilities other)
	{
		// Both lists are taken by reference, so the two objects share them afterwards. The cast
		// requires other to implement this package's IPlayerAbilities.
		this.abilities = other.getRoots();
		this.activeAbilities = ((IPlayerAbilities)other).getActives();
	}
	
	@Override
	public void activeAbility(Ability ab, int slotId)
	{
		this.activeAbilities.set(slotId, ab);
		CommonHandler.runAbilityEvent(this.getPlayer(),PlayerAbilitiesCapabilities.getAbility(this.getPlayer()).orElse(null), ab.type, CommonHandler.SkillEvent.ADD);;
	}
	
	@Override
	public void deactiveAbility(Ability abto, int slotId)
	{
		// REMOVE is fired with the type currently in the slot before abto overwrites it; swapping
		// the two steps would report abto's type instead.
		CommonHandler.runAbilityEvent(this.getPlayer(), PlayerAbilitiesCapabilities.getAbility(this.getPlayer()).orElse(null), this.getActiveAbility(slotId).type, CommonHandler.SkillEvent.REMOVE);
		this.activeAbilities.set(slotId, abto);
	}
	
	@Override
	public Ability getActiveAbility(int i)
	{
		// Valid slots are 0 to 11; any other index makes the list throw IndexOutOfBoundsException.
		return this.activeAbilities.get(i);
	}
	
	@Override
	public List<Ability> getActives()
	{
		return this.activeAbilities;
	}

	@Override
	public void setActives(List<Ability> a) {
		this.activeAbilities = a;
	}

	@Override
	public void setAbilities(List<Ability> a) {
		this.abilities = a;
	}
}
