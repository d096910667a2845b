/*
 * Defines the five-level shock_wave ability and maps its level to the damage that Aard gives its
 * projectile.
 */
package pelvitix.skills.witcher.signs.aard;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class ShockWave extends WitcherAbilityType {

    public static int maxLevel = 5;
    public static final ShockWave INSTANCE = new ShockWave();

    public ShockWave() {
        super(new ResourceLocation("witcherworld", "shock_wave"), new AardIntensity(), maxLevel, 28);
    }

    /**
     * Damage is 40 per level, so level 4 gives 160; levels outside 1 to 5 get 40.
     */
    public int getDamagePerLevel(int level) {
        return switch (level) {
            case 1 -> 40;
            case 2 -> 80;
            case 3 -> 120;
            case 4 -> 160;
            case 5 -> 200;
            default -> 40;
        };
    }

}
