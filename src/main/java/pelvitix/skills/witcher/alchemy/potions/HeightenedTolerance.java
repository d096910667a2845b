/*
 * Keeps a witcher's toxicity tolerance in step with this ability. The constructor subscribes the
 * instance to the Forge event bus. Add and update events set the tolerance from the level table,
 * and removal restores the class's base maximum. Each handler ignores events for other abilities,
 * players whose capability resolves to null, and players whose active class is not a WitcherClass.
 */
package pelvitix.skills.witcher.alchemy.potions;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HeightenedTolerance extends WitcherAbilityType {

    public static final int maxLevel = 3;

    public static final HeightenedTolerance INSTANCE = new HeightenedTolerance();

    public HeightenedTolerance(){
        super(new ResourceLocation("witcherworld", "heightened_tolerance"), null,
                maxLevel,0, MutagenType.GREEN);
        // Every constructed HeightenedTolerance listens, and the identity check in each handler
        // lets only the object carried by the event act.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Levels 1 to 3 give 60, 70 and 80; anything else gives 60, so a level 2 skill sets the
     * tolerance to 70.
     */
    public static int getValuePerLevel(int level){
        switch (level){
            case 1 :
                return 60;
            case 2 :
                return 70;
            case 3 :
                return 80;
        }
        return 60;
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event){
        if (event.abilityType == this) {
            IPlayerClass playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                if (playerAbilities.getActiveClass() instanceof WitcherClass witcherClass) {
                    // Relies on the ability already being recorded for the player, since get() is
                    // called on getAbility without a check.
                    witcherClass.setToxicityTolerance(getValuePerLevel(playerAbilities.getAbility(event.abilityType).get().level));
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event){
        if (event.abilityType == this) {
            IPlayerClass playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                if (playerAbilities.getActiveClass() instanceof WitcherClass witcherClass) {
                    // Resets to getBaseMaxToxicityTolerance instead of a table value, so the
                    // former level no longer matters once the skill is removed.
                    witcherClass.setToxicityTolerance(witcherClass.getBaseMaxToxicityTolerance());
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event){
        if (event.abilityType == this) {
            IPlayerClass playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                if (playerAbilities.getActiveClass() instanceof WitcherClass witcherClass) {
                    witcherClass.setToxicityTolerance(getValuePerLevel(playerAbilities.getAbility(event.abilityType).get().level));
                }
            }
        }
    }
}
