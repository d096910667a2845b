/*
 * Registers the dwarf_in_combats_fires ability with a maximum level of 1. It hands
 * WitcherAbilityType a new DwarfSurvivalInstinct instance and 0 as its other arguments.
 */
package pelvitix.skills.dwarves.general;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfInCombatsFires extends WitcherAbilityType {
    public static int maxLevel = 1;
    public static final DwarfInCombatsFires INSTANCE = new DwarfInCombatsFires();
    public DwarfInCombatsFires() {
        super(new ResourceLocation("witcherworld", "dwarf_in_combats_fires"), new DwarfSurvivalInstinct(), maxLevel,0);
    }
}
