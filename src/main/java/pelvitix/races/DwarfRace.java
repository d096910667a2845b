/*
 * Dwarf race with id witcherworld:dwarf that keeps no data and has no tick behaviour or perks:
 * every hook is empty, and saveData hands back the tag it was given.
 */
package pelvitix.races;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class DwarfRace extends AbstractPlayerRace {

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("witcherworld", "dwarf");
    }

    @Override
    public void readData(CompoundTag compoundTag) {

    }

    @Override
    public void tick(Player player) {

    }

    @Override
    public void applyRacePerks(Player player) {

    }

    @Override
    public void removeRacePerks(Player player) {

    }

    @Override
    public CompoundTag saveData(CompoundTag compoundTag) {


        return compoundTag;
    }

    @Override
    public DwarfRace clone() throws CloneNotSupportedException {
        // A shallow copy through the base clone is complete, because the class declares no fields.
        DwarfRace cloned = (DwarfRace)super.clone();
        return cloned;
    }
}
