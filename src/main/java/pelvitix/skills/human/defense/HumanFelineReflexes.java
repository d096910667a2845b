/*
 * Gives the player a flat bonus to ModAttributes.DODGE_CHANCE that grows with this ability's
 * level. A shared INSTANCE registers itself on the Forge event bus. Its AddSkill, RemoveSkill and
 * UpdateSkill handlers act only on events naming this exact object. Each handler reads the
 * player's level, maps it through getPercentPerLevel, and builds an ADDITION modifier that always
 * carries the dodge UUID.
 */
package pelvitix.skills.human.defense;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModAttributes;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HumanFelineReflexes extends WitcherAbilityType {
    /**
     * Keep this above INSTANCE: static fields initialise in textual order, so the constructor
     * reads 5 here, but would read 0 if this came later.
     */
    public static int maxLevel = 5;
    public static final HumanFelineReflexes INSTANCE = new HumanFelineReflexes();
    /**
     * One UUID for every modifier built here, so remove and update reach the entry the add handler
     * made.
     */
    private final UUID dodge = UUID.fromString("ef1bb8f6-4284-4a1c-acf5-5f5b0c638f23");
    public HumanFelineReflexes() {
        // Reading HumanIronSkin.INSTANCE here makes HumanIronSkin initialise first if it has not
        // yet.
        super(new ResourceLocation("witcherworld", "human_feline_reflexes"),
                HumanIronSkin.INSTANCE,
                maxLevel,
                18, MutagenType.GREEN);
        MinecraftForge.EVENT_BUS.register(this);
    }



    /**
     * Levels 1 to 5 give 5, 10, 15, 23 and 30. Any other level, such as 0 or 6, falls through to
     * 5. Level 4 therefore adds 23 to the attribute.
     */
    public static int getPercentPerLevel(int level){
        switch(level) {
            case 1:
                return 5;
            case 2:
                return 10;
            case 3:
                return 15;
            case 4:
                return 23;
            case 5:
                return 30;
            default:
                return 5;
        }
    }


    @SubscribeEvent
    public void addSkillEvent(com.pelvitix.bjornlib.neo.AbilityEvents.AddSkill event) {
        // This is a reference check, so an event naming another HumanFelineReflexes object is
        // ignored here.
        if (event.abilityType == this) {
            IPlayerAbilities abilities =  PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (abilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(dodge, "Ability Modifier", getPercentPerLevel(abilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                // The modifier is added only when m_22109_ returns false, so a repeated AddSkill
                // leaves the attribute as it is.
                if (!event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(attributeModifier))
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22118_(attributeModifier);
            }
        }

    }

    @SubscribeEvent
    public void removeSkillEvent(com.pelvitix.bjornlib.neo.AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities abilities =  PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (abilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(dodge, "Ability Modifier", getPercentPerLevel(abilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                if (event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(attributeModifier))
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22130_(attributeModifier);
            }
        }

    }

    @SubscribeEvent
    public void updateSkillEvent(com.pelvitix.bjornlib.neo.AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities abilities =  PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (abilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(this.dodge, "Ability Modifier", getPercentPerLevel(abilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(attributeModifier)){
                    // This call is given just the UUID, so it does not depend on the amount from
                    // the old level. The modifier for the new level is added right after it.
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22120_(this.dodge);
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22118_(attributeModifier);
                }
            }
        }

    }
}
