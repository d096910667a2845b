/*
 * Declares a three-level ability under DimensionalBomb.INSTANCE and maps its level to a damage
 * percentage; it has no event handler of its own.
 */
package pelvitix.skills.human.elder.dimensionalbomb;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class NoxiousFields extends WitcherAbilityType {

    public static final int maxLevel = 3;
    public static final NoxiousFields INSTANCE = new NoxiousFields();

    public NoxiousFields() {
        super(new ResourceLocation("witcherworld", "human_noxious_fields"), DimensionalBomb.INSTANCE, maxLevel, 28, MutagenType.BLUE);
    }

    /**
     * Level 1 and any level outside 1 to 3 give 0, level 2 gives 20 and level 3 gives 50.
     */
    public static int getDmgPercentPerLevel(int level) {
        switch (level) {
            case 1 -> {
                return 0;
            }
            case 2 -> {
                return 20;
            }
            case 3 -> {
                return 50;
            }
            default -> {
                return 0;
            }
        }
    }

}
