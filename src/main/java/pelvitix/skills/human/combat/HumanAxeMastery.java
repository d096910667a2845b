/*
 * Declares the five-level human_axe_mastery ability and turns its level into a percentage of a
 * given damage value.
 */
package pelvitix.skills.human.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class HumanAxeMastery extends WitcherAbilityType {
    public static int maxLevel = 5;

    public static final HumanAxeMastery INSTANCE = new HumanAxeMastery();

    public HumanAxeMastery(){
        super(new ResourceLocation("witcherworld", "human_axe_mastery"), null, maxLevel, 0, MutagenType.RED);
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
     * The int percent times the float damage is computed in float before dividing. Level 3 with
     * damage 8 gives 10 * 8 / 100 = 0.8, and out-of-range levels use level 1's 5.
     */
    public static float getDamage(int lvl, float damage){
        return getDamagePerLevel(lvl) * damage / 100;
    }
}
