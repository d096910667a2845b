/*
 * Declares a three-level witcher ability with no handlers of its own. The static
 * getPercentPerLevel returns 0, 5 and 10 for levels 1 to 3, and 2 for any other level such as 0 or
 * 4.
 */
package pelvitix.skills.witcher.signs.quen;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class ExplodingShield extends WitcherAbilityType {

    public static int maxLevel = 3;

    public static final ExplodingShield INSTANCE = new ExplodingShield();

    public ExplodingShield() {
        super(new ResourceLocation("witcherworld", "exploding_shield"), null, maxLevel, 0, MutagenType.BLUE);
    }

    public static int getPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 0;
            case 2 -> 5;
            case 3 -> 10;
            default -> 2;
        };
    }
}
