// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.capability;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import java.util.List;
import java.util.Optional;
import net.minecraft.world.item.ItemStack;

public interface IPlayerAbilities {
    // Owned (unlocked) abilities with their levels.
    List<Ability> getRoots();

    // The equipped slots.
    List<Ability> getTreeAbilities();

    void addAbility(AbilityType type, int maxLevel);

    void activeAbility(Ability ability, int slotIndex);

    void deactiveAbility(Ability ability, int slotIndex);

    void activeMutagen(ItemStack mutagen, int slotIndex);

    void deactiveMutagen(ItemStack mutagen, int slotIndex);

    void copyFrom(IPlayerAbilities other);

    // The equipped copy of a type, matched by id.
    @SuppressWarnings("unchecked")
    default <T extends Ability> Optional<T> getAbility(AbilityType type) {
        for (Ability ability : getTreeAbilities()) {
            if (ability != null && ability.type != null && ability.type != AbilityType.EMPTY && ability.type.getId().equals(type.getId())) {
                return Optional.of((T) ability);
            }
        }
        return Optional.empty();
    }
}
