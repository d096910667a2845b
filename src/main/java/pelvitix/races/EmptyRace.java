/*
 * Placeholder race with id witcherworld:empty that holds no data and does nothing on tick, on
 * perks or on load; saveData returns the given tag untouched.
 */
package pelvitix.races;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class EmptyRace extends AbstractPlayerRace {

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("witcherworld", "empty");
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
    public EmptyRace clone() throws CloneNotSupportedException {
        // Returns null rather than a copy, so callers cloning this race receive no object.
        return null;
    }
}
