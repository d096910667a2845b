/*
 * Placeholder class with id witcherworld:empty: it offers no abilities, no ability tree, no
 * selector text and no starting kit, is inactive at start, and is never disabled in the menu.
 */
package pelvitix.classes;

import pelvitix.gui.abilities.AbilitiesScreen;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EmptyClass extends AbstractPlayerClass {
    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("witcherworld", "empty");
    }

    @Override
    public List<ClassAbility> classAbilities(){
        return List.of(
        );
    }

    @Override
    public void abilityTree(Player player, AbilitiesScreen screen) {

    }

    @Override
    public boolean isActiveAtStart() {
        return false;
    }

    @Override
    public boolean isBlockedAtStart() {
        return false;
    }

    @Override
    public boolean isDisabledInMenu() {
        return false;
    }

    /**
     * Does not call super, so the inherited spellCd value is neither read here nor written by
     * saveData.
     */
    @Override
    public void readData(CompoundTag nbt) {
    }

    @Override
    public void tick(Player player) {
    }

    @Override
    public CompoundTag saveData(CompoundTag nbt) {
         return nbt;
    }

    @Override
    public EmptyClass clone() throws CloneNotSupportedException {
        // There is nothing beyond the inherited cooldown field to copy, so the shallow copy is
        // returned as is.
        EmptyClass copy = (EmptyClass) super.clone();

        return copy;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public List<Component> classSelectorInfo() {
        return List.of();
    }

}
