/*
 * Keeps a fixed-UUID additive modifier on the player's Yrden sign intensity attribute in step with
 * this ability's level. The add, remove and update skill events for this ability each rebuild the
 * modifier from the current level through getPercentPerLevel. Add attaches it only when absent,
 * remove detaches it only when present, and update swaps it only if one is already attached. Yrden
 * casting reads that attribute as a percentage bonus to its duration.
 */
package pelvitix.skills.witcher.signs.yrden;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModAttributes;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class YrdenIntensity extends WitcherAbilityType {
    public static int maxLevel = 5;
    /**
     * One constant UUID ties every modifier built here together, so update and remove find the one
     * that add attached.
     */
    private final UUID yrden = UUID.fromString("e0096969-81e0-4811-b54f-e8e8f5f86f93");

    public static final YrdenIntensity INSTANCE = new YrdenIntensity();
    public YrdenIntensity(){
        // Passing MagicTrap.INSTANCE makes MagicTrap initialise before this instance is built.
        super(new ResourceLocation("witcherworld", "yrden_intensity"), MagicTrap.INSTANCE, maxLevel, 18, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event){
        if(event.abilityType == this){
            // The class capability is cast straight to IPlayerAbilities. A player without it is
            // skipped; otherwise getAbility(this) is unwrapped with get().
            IPlayerAbilities playerAbilities = (IPlayerAbilities) PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if(playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(yrden, "Ability Modifier", getPercentPerLevel(((Ability) playerAbilities.getAbility(this).get()).level), AttributeModifier.Operation.ADDITION);
                if (!event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event){
        if(event.abilityType == this){
            IPlayerAbilities playerAbilities = (IPlayerAbilities) PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if(playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(yrden, "Ability Modifier", getPercentPerLevel(((Ability) playerAbilities.getAbility(this).get()).level), AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22130_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event){
        if(event.abilityType == this){
            IPlayerAbilities playerAbilities = (IPlayerAbilities) PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if(playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(yrden, "Ability Modifier", getPercentPerLevel(((Ability) playerAbilities.getAbility(this).get()).level), AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                    // Removing by UUID before re-adding replaces the old amount, so moving from
                    // level 2 to 4 takes the bonus from 10 to 20. If no modifier is attached yet,
                    // update leaves the attribute alone.
                    event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22120_(yrden);
                    event.player.m_21051_(ModAttributes.YRDEN_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
                }
            }
        }
    }

    /**
     * Levels 1 to 5 give 5 times the level; any other level, including 0 or one above 5, falls
     * back to 5.
     */
    public int getPercentPerLevel(int level){
        switch (level){
            case 1 -> {return 5;}
            case 2 -> {return 10;}
            case 3 -> {return 15;}
            case 4 -> {return 20;}
            case 5 -> {return 25;}
            default -> {return 5;}
        }
    }
}
