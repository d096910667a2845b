/*
 * Contract that every player race meets: an id, loading and saving of its own data through a
 * CompoundTag, per-player tick and perk hooks, a copying clone and a client-only customization
 * screen. Extending Cloneable lets implementations rely on Object.clone.
 */
package pelvitix.races;

import pelvitix.gui.abilities.CustomizationScreen;
import pelvitix.gui.abilities.races.ClassRaceSelectorScreen;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public interface IPlayerRace extends Cloneable {
    ResourceLocation getId();

    void readData(CompoundTag compoundTag);

    void tick(Player player);

    void applyRacePerks(Player player);

    void removeRacePerks(Player player);

    CompoundTag saveData(CompoundTag compoundTag);
    
    IPlayerRace clone() throws CloneNotSupportedException;

    @OnlyIn(Dist.CLIENT)
    CustomizationScreen openCustomizeScreen(ClassRaceSelectorScreen screen);
}
