/*
 * Contract every player class fulfils: identity, ability list and ability-screen setup, start
 * flags, starting kit, NBT read and save, per-tick update, copying and selector text. Extending
 * Cloneable lets implementations rely on Object.clone.
 */
package pelvitix.classes;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.gui.abilities.AbilitiesScreen;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public interface IPlayerClass extends Cloneable{
    ResourceLocation getId();

    List<ClassAbility> classAbilities();

    void abilityTree(Player player, AbilitiesScreen screen);

    boolean isActiveAtStart();
    boolean isBlockedAtStart();

    boolean isDisabledInMenu();

    void giveStartKit(Player player);

    void readData(CompoundTag nbt);

    void tick(Player player);

    CompoundTag saveData(CompoundTag nbt);

    IPlayerClass clone() throws CloneNotSupportedException;

    List<Component> classSelectorInfo();

    /**
     * Pairs an ability type with a flag saying whether it must be unlocked, and the one-argument
     * constructor sets that flag to false. Both constructors are package-private, so only code in
     * pelvitix.classes, such as the classAbility helpers, can create instances.
     */
    class ClassAbility{
        private AbilityType abilityType;
        private boolean needToUnlock;

        ClassAbility(AbilityType abilityType, boolean needToUnlock){
            this.abilityType = abilityType;
            this.needToUnlock = needToUnlock;
        }

        ClassAbility(AbilityType abilityType){
            this.abilityType = abilityType;
            this.needToUnlock = false;
        }

        public boolean needToUnlock() {
            return needToUnlock;
        }

        public AbilityType getAbilityType() {
            return abilityType;
        }
    }
}
