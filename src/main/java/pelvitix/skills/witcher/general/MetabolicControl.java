/*
 * Raises the maximum toxicity of a player's active witcher class by 30 when this skill is added
 * and lowers it by 30 when removed. Both handlers act only for this ability, and only if the class
 * record exists and the active class is a WitcherClass.
 */
package pelvitix.skills.witcher.general;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MetabolicControl extends WitcherAbilityType
{

    public static final int maxLevel = 1;

    /**
     * Both handlers use the same step, so adding and then removing the skill nets zero; for
     * example, a max of 100 goes to 130 and back to 100.
     */
    private static final int VALUE = 30;
    
    public static final MetabolicControl INSTANCE = new MetabolicControl();

    public MetabolicControl()
    {
        // Also builds a new InCombatsFires, and with it the chain of abilities that its
        // constructor creates.
        super(new ResourceLocation("witcherworld", "metabolic_control"), new InCombatsFires(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }
    
    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event)
    {
        // AddSkill fires for every ability; the identity check limits this handler to this one.
        if (event.abilityType == this)
        {
            IPlayerClass playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null)
                if(playerAbilities.getActiveClass() instanceof WitcherClass witcherClass)
                {
                    witcherClass.setMaxToxicity(witcherClass.getMaxToxicity() + VALUE);
                }
        }
    }
    
    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event)
    {
        // Undoes the add handler's change, but only while the active class is still a
        // WitcherClass; otherwise nothing is subtracted.
        if (event.abilityType == this)
        {
            IPlayerClass playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null)
                if(playerAbilities.getActiveClass() instanceof WitcherClass witcherClass)
                {
                    witcherClass.setMaxToxicity(witcherClass.getMaxToxicity() - VALUE);
                }
        }
    }
}
