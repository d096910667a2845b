/*
 * Adjusts an OldBloodClass player's maximum chaos when this passive ability is added, removed or
 * changes level. Each handler sets the maximum from getBaseMaxChaos plus or minus a per-level
 * bonus, so repeated events never stack on the current maximum.
 */
package pelvitix.skills.human.elder.general;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.OldBloodClass;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ElderChaosControl extends WitcherAbilityType {

    public ElderChaosControl() {
        super(new ResourceLocation("witcherworld", "elder_chaos_control"), null, maxLevel, 0, 0f, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * maxLevel is a compile-time constant, so the constructor above already sees 5 when INSTANCE
     * is built.
     */
    public static final int maxLevel = 5;
    public static final ElderChaosControl INSTANCE = new ElderChaosControl();

    /**
     * Levels outside 1 to 5 give 10, the same as level 1.
     */
    public static int getChaosPerLevel(int level) {
        switch (level) {
            case 1 -> {
                return 10;
            }
            case 2 -> {
                return 15;
            }
            case 3 -> {
                return 25;
            }
            case 4 -> {
                return 30;
            }
            case 5 -> {
                return 50;
            }
            default -> {
                return 10;
            }
        }
    }


    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            IPlayerClass playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                if(playerAbilities.getActiveClass() instanceof OldBloodClass oldBloodClass) {
                    // At level 3 the maximum becomes base plus 25.
                    oldBloodClass.setMaxChaos(oldBloodClass.getBaseMaxChaos() + getChaosPerLevel(playerAbilities.getAbility(event.abilityType).get().level));
                }

            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerClass playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                if(playerAbilities.getActiveClass() instanceof OldBloodClass oldBloodClass) {
                    // The bonus for the level the lookup still returns is subtracted from the
                    // base: at level 2 the maximum becomes base minus 15.
                    oldBloodClass.setMaxChaos(oldBloodClass.getBaseMaxChaos() - getChaosPerLevel(playerAbilities.getAbility(event.abilityType).get().level));
                }
            }

        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerClass playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                if(playerAbilities.getActiveClass() instanceof OldBloodClass oldBloodClass) {
                    // swap the previous level's bonus for the current level's bonus
                    oldBloodClass.setMaxChaos(oldBloodClass.getBaseMaxChaos() - getChaosPerLevel(playerAbilities.getAbility(event.abilityType).get().level-1) + getChaosPerLevel(playerAbilities.getAbility(event.abilityType).get().level));
                }
            }

        }
    }


}
