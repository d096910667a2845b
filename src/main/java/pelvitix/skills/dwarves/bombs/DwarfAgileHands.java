/*
 * Defines a four-level RED ability that needs 12 points and is linked as the child of
 * DwarfHeavyArtillery.INSTANCE.
 */
package pelvitix.skills.dwarves.bombs;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfAgileHands extends WitcherAbilityType {

    /**
     * Declared before INSTANCE, so it already holds 4 when the static instance is built.
     */
    public static int maxLevel=4;

    public DwarfAgileHands() {
        super(new ResourceLocation("witcherworld", "dwarf_agile_hands"), DwarfHeavyArtillery.INSTANCE, maxLevel,12, MutagenType.RED);
    }

    public static final DwarfAgileHands INSTANCE = new DwarfAgileHands();

    /**
     * Levels 2, 3 and 4 give 30, 50 and 70; any other value, including 1, gives 10.
     */
    public static double getPercentPerLevel(int i) {
        return switch (i) {
            case 2 -> 30;
            case 3 -> 50;
            case 4 -> 70;
            default -> 10;
        };
    }
}
