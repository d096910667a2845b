/*
 * Extends the library's player-ability interface with an indexed list of active slots that can be
 * read whole, replaced, or filled and read one slot at a time.
 */
package pelvitix.capability.abilities;

import com.pelvitix.bjornlib.api.misc.ability.Ability;

import java.util.List;

import javax.annotation.Nonnull;

public interface IPlayerAbilities extends com.pelvitix.bjornlib.api.capability.IPlayerAbilities
{
	@Nonnull
	List<Ability> getActives();
	void setActives(List<Ability> actives);
	void activeAbility(Ability ability, int slotId);
	void deactiveAbility(Ability ability, int slotId);
	Ability getActiveAbility(int slotId);
}
