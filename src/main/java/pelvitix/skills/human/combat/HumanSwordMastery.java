/*
 * Declares the five-level human_sword_mastery ability and scales a damage value by a level-based
 * percentage.
 */
package pelvitix.skills.human.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class HumanSwordMastery extends WitcherAbilityType {
    public static int maxLevel = 5;

    public static final HumanSwordMastery INSTANCE = new HumanSwordMastery();

    public HumanSwordMastery(){
        super(new ResourceLocation("witcherworld", "human_sword_mastery"), null, maxLevel, 0, MutagenType.RED);
    }
    public static int getDamagePerLevel(int i) {
        switch (i) {
            case 1:
                return 5;
            case 2:
                return 7;
            case 3:
                return 10;
            case 4:
                return 14;
            case 5:
                return 16;
            default:
                return 5;
        }
    }
    /**
     * Level 5 with damage 10 gives 16 * 10 / 100 = 1.6. Levels outside 1 to 5 use 5.
     */
    public static float getDamage(int lvl, float damage){
        return getDamagePerLevel(lvl) * damage / 100;
    }
}
