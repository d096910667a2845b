/*
 * Declares the skill registered as witcherworld:sorcerer_healer. Its only logic is a
 * level-to-percentage table, which SorcererSelfHealing reads when a caster who has learned this
 * skill heals another targeted player.
 */
package pelvitix.skills.sorcerer.healing;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class SorcererHealer extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final SorcererHealer INSTANCE = new SorcererHealer();

    
    public SorcererHealer() {
        super(new ResourceLocation("witcherworld", "sorcerer_healer"), SorcererSelfHealing.INSTANCE, maxLevel, 14, 0, AbilityType.AbilityCastType.ENTITY_TARGET, MutagenType.BLUE);
    }
    
    /**
     * Maps levels 1 to 5 to the percentages 5, 8, 10, 17 and 26. Any other level, including 0 or a
     * negative value, falls through the switch and returns 5, the same as level 1.
     */
    public static int getPercentPerLevel(int level) {
        switch (level) {
            case 1:
                return 5;

            case 2:
                return 8;

            case 3:
                return 10;

            case 4:
                return 17;

            case 5:
                return 26;
        }
        return 5;
    }

    
}
