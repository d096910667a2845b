/*
 * Gives a player owning Survival Instinct a flat +40 ADDITION modifier on attribute
 * Attributes.f_22276_ while they hold the ability. Adding the skill attaches the modifier,
 * removing it detaches it, and an update replaces it with a fresh copy. All three handlers build
 * their modifier with one fixed id so they refer to the same modifier, and each ignores events for
 * other abilities or players without the capability.
 */
package pelvitix.skills.human.general;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HumanSurvivalInstinct extends WitcherAbilityType {

    public static int maxLevel = 1;
    public static final HumanSurvivalInstinct INSTANCE = new HumanSurvivalInstinct();
    /**
     * Shared id for the modifier built in each handler; changing it would leave modifiers added
     * earlier unmatched by the remove and update checks.
     */
    private final UUID heal = UUID.fromString("5521deb7-8b30-4b3d-a0ee-189c85a664cf");

    public HumanSurvivalInstinct() {
        // Passes a newly built HumanSteadyShot, not HumanSteadyShot.INSTANCE, to the superclass.
        super(new ResourceLocation("witcherworld", "human_survival_instinct"), new HumanSteadyShot(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if(event.abilityType==this){
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if(playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier", 40d, AttributeModifier.Operation.ADDITION);
                // The modifier is added only when the check finds it absent, so a repeated add
                // event does not stack a second +40.
                if(!event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
            }
        }
    }


        @SubscribeEvent
        public void removeSkillEvent(AbilityEvents.RemoveSkill event){
            if(event.abilityType==this){
                IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
                if(playerAbilities != null) {
                    AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier", 40d, AttributeModifier.Operation.ADDITION);
                    // Removal happens only if the check finds the modifier present.
                    if(event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) event.player.m_21051_(Attributes.f_22276_).m_22130_(attributeModifier);
                }
            }
        }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event){
        if(event.abilityType==this){
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if(playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier", 40d, AttributeModifier.Operation.ADDITION);
                // Update only swaps an existing modifier, removing it by id and adding the new
                // one; a player without it gets nothing, and the value stays 40 regardless of
                // level.
                if(event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)){
                    event.player.m_21051_(Attributes.f_22276_).m_22120_(heal);
                    event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
                }
            }
        }
    }
}
