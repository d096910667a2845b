/*
 * Declares a three-level passive under ElderChaosControl.INSTANCE and maps each level to a float
 * amount.
 */
package pelvitix.skills.human.elder.general;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class ElderChaosRegen extends WitcherAbilityType {

    public ElderChaosRegen() {
        super(new ResourceLocation("witcherworld", "elder_chaos_regen"), ElderChaosControl.INSTANCE, maxLevel, 0, 0f, MutagenType.BLUE);
    }

    public static final int maxLevel = 3;
    public static final ElderChaosRegen INSTANCE = new ElderChaosRegen();

    /**
     * Level 1 gives 0.5, level 2 gives 1 and level 3 gives 2; any other level returns 0.5, the
     * level-1 value.
     */
    public static float getChaosRegenPerLevel(int level) {
        switch (level) {
            case 1 -> {
                return 0.5F;
            }
            case 2 -> {
                return 1F;
            }
            case 3 -> {
                return 2F;
            }
            default -> {
                return 0.5F;
            }
        }
    }

}
