/*
 * Defines a five-level RED ability that needs 16 points and is chained after
 * DwarfBattleAxeMastery.INSTANCE.
 */
package pelvitix.skills.dwarves.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfBattleAxeTechniques extends WitcherAbilityType {

    public static int maxLevel = 5;

    public DwarfBattleAxeTechniques() {
        super(new ResourceLocation("witcherworld", "dwarf_battle_axe_techniques"), DwarfBattleAxeMastery.INSTANCE, maxLevel,16, MutagenType.RED);
    }

    public static final DwarfBattleAxeTechniques INSTANCE = new DwarfBattleAxeTechniques();

    /**
     * Levels 2 to 5 give 10, 20, 26 and 33 percent; level 1 and any out-of-range value give 5.
     */
    public static int getPercentPerLevel(int i) {
        return switch (i) {
            case 2 -> 10;
            case 3 -> 20;
            case 4 -> 26;
            case 5 -> 33;
            default -> 5;
        };
    }
}
