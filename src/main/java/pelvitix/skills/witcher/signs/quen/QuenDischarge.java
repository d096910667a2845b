package pelvitix.skills.witcher.signs.quen;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Last node of the Quen row. While the shield holds, part of each absorbed hit is sent back to
 * the attacker (PlayerEvents).
 */
public class QuenDischarge extends WitcherAbilityType {

    public static int maxLevel = 5;

    public static final QuenDischarge INSTANCE = new QuenDischarge();

    public QuenDischarge() {
        super(new ResourceLocation("witcherworld", "quen_discharge"), QuenIntensity.INSTANCE, maxLevel, 28, MutagenType.BLUE);
    }

    /**
     * Percent of the absorbed damage reflected: 10, 15, 20, 25, 30. Other levels give 10.
     */
    public static int getPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 10;
            case 2 -> 15;
            case 3 -> 20;
            case 4 -> 25;
            case 5 -> 30;
            default -> 10;
        };
    }
}
