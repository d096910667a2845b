/*
 * Defines a green-mutagen witcher ability with a three-level percentage table, and hands a fresh
 * OilReplenishment to the parent constructor.
 */
package pelvitix.skills.witcher.alchemy.oils;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class Fixative extends WitcherAbilityType {

    public static int maxLevel = 3;

    public static final Fixative INSTANCE = new Fixative();

    public Fixative() {
        super(new ResourceLocation("witcherworld", "fixative"), new OilReplenishment(),
                maxLevel,23, MutagenType.GREEN);
    }

    /**
     * Levels 1, 2 and 3 give 33, 50 and 78; any other level, such as 0 or 4, falls back to 33.
     */
    public static int getPercentPerLevel(int lvl){
        switch (lvl){
            case 1 :
                return 33;
            case 2 :
                return 50;
            case 3 :
                return 78;
        }
        return 33;
    }
}
