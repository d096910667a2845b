/*
 * Holds the dagger-mastery table and turns a hit's damage into the bonus for a given level.
 */
package pelvitix.skills.sorcerer.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Passive read by PlayerEvents: a hit with a dagger gains a percentage of its damage.
 */
public class SorcererDaggerMastery extends WitcherAbilityType {

    public static int maxLevel = 5;

    public static final SorcererDaggerMastery INSTANCE = new SorcererDaggerMastery();

    public SorcererDaggerMastery() {
        super(new ResourceLocation("witcherworld", "sorcerer_dagger_mastery"), null, maxLevel, 0, MutagenType.RED);
    }

    public static int getDamagePerLevel(int i) {
        return switch (i) {
            case 1 -> 5;
            case 2 -> 7;
            case 3 -> 10;
            case 4 -> 14;
            case 5 -> 16;
            default -> 5;
        };
    }

    /**
     * Returns only the bonus, not the new total: level 3 with 8 damage gives 10 × 8 / 100 = 0.8.
     * An int times a float is a float, so nothing is truncated.
     */
    public static float getDamage(int lvl, float damage) {
        return getDamagePerLevel(lvl) * damage / 100;
    }
}
