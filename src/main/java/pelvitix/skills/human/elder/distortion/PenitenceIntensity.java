/*
 * Supplies two level tables used by ElderDash: a range bonus that widens the Penitence hit box and
 * a percentage bonus on ray damage.
 */
package pelvitix.skills.human.elder.distortion;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class PenitenceIntensity extends WitcherAbilityType {

    /**
     * Not final, so INSTANCE sees 3 only because this is declared above it; in the other order the
     * constructor would read 0.
     */
    public static int maxLevel = 3;
    public static final PenitenceIntensity INSTANCE = new PenitenceIntensity();

    public PenitenceIntensity() {
        super(new ResourceLocation("witcherworld", "human_penitence_intensity"), new Penitence(), maxLevel, 23, MutagenType.BLUE);
    }

    /**
     * In both tables, levels outside 1 to 3 fall back to the level-1 value.
     */
    public static int getRangePerLevel(int level) {
        switch (level) {
            case 1 -> {
                return 2;
            }
            case 2 -> {
                return 3;
            }
            case 3 -> {
                return 4;
            }
            default -> {
                return 2;
            }
        }
    }

    public static int getDmgPercentPerLevel(int level) {
        switch (level) {
            case 1 -> {
                return 20;
            }
            case 2 -> {
                return 50;
            }
            case 3 -> {
                return 100;
            }
            default -> {
                return 20;
            }
        }
    }

}
