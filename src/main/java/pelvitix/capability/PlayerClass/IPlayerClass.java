/*
 * Per-player class state kept as a capability: the active and selected class, the selected race
 * and ability, the ability tree with its slots, and the mutagens equipped in slots. Because it
 * extends INBTSerializable<CompoundTag>, the whole state is saved to and loaded from one
 * CompoundTag. It also extends IPlayerAbilities and re-declares that interface's tree and slot
 * methods. PlayerClassCapability ticks the active class on every player tick. On login, respawn
 * and dimension change, it replays getTreeAbilities and calls refreshMutagenPassives.
 */
package pelvitix.capability.PlayerClass;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.classes.AbstractPlayerClass;
import pelvitix.races.AbstractPlayerRace;

import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

import org.jetbrains.annotations.NotNull;

public interface IPlayerClass extends INBTSerializable<CompoundTag>, IPlayerAbilities {


    List<Ability> getUnlockedAbilities();

    void setActiveClass(AbstractPlayerClass activeClass);

    void setSelectedClass(AbstractPlayerClass selectedClass);

    AbstractPlayerRace getSelectedRace();

    void setSelectedRace(AbstractPlayerRace selectedRace);

    AbilityType getSelectedAbility();

    void setSelectedAbility(AbilityType selectedAbility);


    /**
     * Marked non-null, so callers may iterate the result without checking for null.
     */
    @NotNull
    List<Ability> getAllAbilities();

    @Override
    List<Ability> getTreeAbilities();

    List<ItemStack> getActiveMutagens();

    AbstractPlayerClass getActiveClass();

    AbstractPlayerClass getSelectedClass();

    List<Ability> getClassAbilities();

    @Override
    void activeAbility(Ability ability, int slotIndex);

    @Override
    void deactiveAbility(Ability ability, int slotIndex);

    /**
     * PlayerClassCapability calls this after race perks and tree abilities are reapplied, and also
     * when another player starts tracking this one.
     */
    void refreshMutagenPassives();

    @Override
    void activeMutagen(ItemStack mutagen, int slotIndex);

    @Override
    void deactiveMutagen(ItemStack mutagen, int slotIndex);

    ItemStack getActiveMutagen(int slotIndex);

    Ability getTreeAbility(int slotIndex);

    <T extends Ability> Optional<T> getUnlockedAbility(AbilityType abilityType);

    void setTreeActives(List<Ability> slots);
}
