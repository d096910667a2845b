/*
 * A five-level red-mutagen witcher ability that scales a damage value by a per-level percentage.
 */
package pelvitix.skills.witcher.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class MuscleMemory extends WitcherAbilityType {

    public static int maxLevel = 5;

    public static final MuscleMemory INSTANCE = new MuscleMemory();

    public MuscleMemory() {
        super(new ResourceLocation("witcherworld", "muscle_memory"), null,
                maxLevel,0, MutagenType.RED);
    }

    public static int getDamagePerLevel(int lvl){
        switch (lvl){
            case 1 :
                return 5;
            case 2 :
                return 10;
            case 3 :
                return 15;
            case 4 :
                return 20;
            case 5 :
                return 25;
        }
        return 5;
    }

    /**
     * Takes getDamagePerLevel(lvl) percent of damage in float arithmetic: level 3 with damage 8
     * gives 15 * 8 / 100 = 1.2, and unknown levels use 5 percent.
     */
    public static float getDamage(int lvl, float damage){
        return (float) (getDamagePerLevel(lvl) *damage /100);
    }
}
