/*
 * Declares a three-level blue-mutagen witcher ability with one shared instance and a table mapping
 * each level to a probability.
 */
package pelvitix.skills.witcher.signs.yrden;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class MagicTrap extends WitcherAbilityType {

    public static int maxLevel = 3;

    /**
     * Levels 1, 2 and 3 give 5, 15 and 25; any other level, including 0, gives 0.
     */
    public static int getProbPerLevel(int level){
        switch (level){
            case 1 -> {return 5;}
            case 2 -> {return 15;}
            case 3 -> {return 25;}
            default -> {return 0;}
        }
    }

    public static final MagicTrap INSTANCE = new MagicTrap();

    public MagicTrap() {
        super(new ResourceLocation("witcherworld", "magic_trap"), null, maxLevel, 0, MutagenType.BLUE);
    }
}
