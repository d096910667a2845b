package pelvitix.skills.sorcerer.chaos;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Passive read by SorcererClass.tick: chaos gained per regen step.
 */
public class SorcererChaosRegen extends WitcherAbilityType {

    public static final int maxLevel = 3;

    public static final SorcererChaosRegen INSTANCE = new SorcererChaosRegen();

    public SorcererChaosRegen() {
        super(new ResourceLocation("witcherworld", "sorcerer_chaos_regen"), SorcererChaosControl.INSTANCE, maxLevel, 0, 0f, MutagenType.BLUE);
    }

    /**
     * Extra chaos per regen step: 1, 2 or 3. Any other level gives 1.
     */
    public static float getChaosRegenPerLevel(int level) {
        return switch (level) {
            case 1 -> 1F;
            case 2 -> 2F;
            case 3 -> 3F;
            default -> 1F;
        };
    }
}
