/*
 * A three-level green-mutagen witcher ability whose heal table doubles with each level.
 */
package pelvitix.skills.witcher.alchemy.potions;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class Refreshment extends WitcherAbilityType {
    public static int maxLevel = 3;

    public static final Refreshment INSTANCE = new Refreshment();

    public Refreshment() {
        super(new ResourceLocation("witcherworld", "refreshment"), HeightenedTolerance.INSTANCE,
                maxLevel,6, MutagenType.GREEN);
    }

    /**
     * Levels 1, 2 and 3 give 4, 8 and 16; unlike the other tables here, out-of-range levels fall
     * back to the top value 16, not the first.
     */
    public static int getHealPerLevel(int level){
        switch (level){
            case 1 :
                return 4;
            case 2 :
                return 8;
            case 3 :
                return 16;
        }
        return 16;
    }
}
