/*
 * Declares a five-level witcher ability with no event handlers of its own. The static
 * getProbPerLevel turns a level into a value that rises by 20 per level, from 20 at level 1 to 100
 * at level 5, and returns 20 for any other level.
 */
package pelvitix.skills.witcher.signs.igni;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class Pyromaniac extends WitcherAbilityType {

    public static int maxLevel = 5;

    public static final Pyromaniac INSTANCE = new Pyromaniac();

    public Pyromaniac() {
        super(new ResourceLocation("witcherworld", "pyromaniac"), null, maxLevel, 0, MutagenType.BLUE);
    }


    public static int getProbPerLevel(int level) {
        return switch (level) {
            case 1 -> 20;
            case 2 -> 40;
            case 3 -> 60;
            case 4 -> 80;
            case 5 -> 100;
            default -> 20;
        };
    }
}
