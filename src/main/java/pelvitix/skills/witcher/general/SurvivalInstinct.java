/*
 * Grants a flat 40-point ADDITION modifier, keyed by the fixed heal UUID, on the attribute that
 * m_21051_ returns for Attributes.f_22276_ while the survival_instinct ability is held. The shared
 * INSTANCE registers itself on the Forge event bus. Its three handlers react only to AddSkill,
 * RemoveSkill and UpdateSkill events whose abilityType is that same object. Add attaches the
 * modifier when m_22109_ reports it absent, remove detaches it when present, and update swaps it
 * for a freshly built copy.
 */
package pelvitix.skills.witcher.general;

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

public class SurvivalInstinct extends WitcherAbilityType {

    /**
     * maxLevel is declared before INSTANCE so the constructor reads 1 during static
     * initialisation; if it were placed after INSTANCE it would still be 0 when passed to super.
     */
    public static int maxLevel = 1;
    public static final SurvivalInstinct INSTANCE = new SurvivalInstinct();

    /**
     * Every modifier built by the handlers carries this same UUID, which is also the value the
     * update handler hands to m_22120_.
     */
    private final UUID heal = UUID.fromString("503dc1b3-223a-4bd6-b6ed-7eac5e0b9998");

    public SurvivalInstinct() {
        super(new ResourceLocation("witcherworld", "survival_instinct"), Gourmet.INSTANCE, maxLevel, 0);

        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);

            // A player without the class capability gets no modifier, and the event is otherwise
            // ignored.
            if (playerAbilities == null) {
                return;
            }

            AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier", 40.0, AttributeModifier.Operation.ADDITION);

            if (!event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);

            if (playerAbilities == null) {
                return;
            }

            AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier", 40.0, AttributeModifier.Operation.ADDITION);

            if (event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                event.player.m_21051_(Attributes.f_22276_).m_22130_(attributeModifier);
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);

            if (playerAbilities == null) {
                return;
            }

            // The amount is always 40.0 whatever the level, so the rebuilt modifier carries the
            // same value as the one it replaces.
            AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier", 40.0, AttributeModifier.Operation.ADDITION);

            // Replace the existing modifier so the current values apply
            if (event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                event.player.m_21051_(Attributes.f_22276_).m_22120_(heal);
                event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
            }
        }
    }

}
