/*
 * Defines a five-level RED root ability that needs 0 points and scales damage by a per-level
 * percentage.
 */
package pelvitix.skills.dwarves.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfBattleAxeMastery extends WitcherAbilityType {

    public static int maxLevel = 5;

    public DwarfBattleAxeMastery() {
        super(new ResourceLocation("witcherworld", "dwarf_battle_axe_mastery"), null, maxLevel,0, MutagenType.RED);
    }

    public static final DwarfBattleAxeMastery INSTANCE = new DwarfBattleAxeMastery();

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
     * Computes the level's percentage of damage in float, e.g. level 3 and damage 20 give
     * 10*20/100 = 2.0.
     */
    public static float getDamage(int lvl, float damage){
        return getDamagePerLevel(lvl)*damage/100;
    }
}
