/*
 * Defines a five-level RED root ability that needs 0 points and scales damage by a per-level
 * percentage.
 */
package pelvitix.skills.dwarves.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfHammerMastery extends WitcherAbilityType {

    public static int maxLevel = 5;

    public DwarfHammerMastery() {
        super(new ResourceLocation("witcherworld", "dwarf_hammer_mastery"), null, maxLevel,0, MutagenType.RED);
    }

    public static final DwarfHammerMastery INSTANCE = new DwarfHammerMastery();

    /**
     * Levels 2 to 5 give 7, 10, 14 and 16; any other value, including 1, gives 5.
     */
    public static int getDamagePerLevel(int i) {
        return switch (i) {
            case 2 -> 7;
            case 3 -> 10;
            case 4 -> 14;
            case 5 -> 16;
            default -> 5;
        };
    }

    /**
     * Computes in float, e.g. level 5 and damage 50 give 16*50/100 = 8.0.
     */
    public static float getDamage(int lvl, float damage){
        return getDamagePerLevel(lvl)*damage/100;
    }
}
