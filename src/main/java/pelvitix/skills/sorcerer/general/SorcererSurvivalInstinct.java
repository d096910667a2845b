/*
 * Ties a +60 ADDITION attribute modifier on Attributes.f_22276_ to this ability: adding the skill
 * attaches it, removing the skill detaches it, and updating the skill replaces it if present. All
 * three handlers rebuild the modifier with the same heal UUID, which lets each presence check and
 * the UUID-based removal find the copy attached earlier. The constructor registers the handlers on
 * the Forge event bus and passes SorcererGourmet.INSTANCE to the super constructor, which
 * initialises that class first.
 */
package pelvitix.skills.sorcerer.general;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SorcererSurvivalInstinct extends WitcherAbilityType {

    /**
     * Declared above INSTANCE so that it already holds 1 when the constructor reads it during
     * static initialisation.
     */
    public static int maxLevel = 1;
    public static final SorcererSurvivalInstinct INSTANCE = new SorcererSurvivalInstinct();
    /**
     * The fixed identity of the modifier; a modifier attached under a different UUID would not be
     * matched by any of these handlers.
     */
    private final UUID heal = UUID.fromString("95efff2c-9811-4090-82a4-a2b43502dddf");

    public SorcererSurvivalInstinct() {
        super(new ResourceLocation("witcherworld", "sorcerer_survival_instinct"),  SorcererGourmet.INSTANCE, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            // Without the class capability, the modifier is not attached.
            if(playerAbilities != null) {
                LivingEntity player = event.player;
                AttributeModifier attributemodifier = new AttributeModifier(heal, "Ability Modifier", 60, AttributeModifier.Operation.ADDITION);
                // Adding only when the modifier is absent keeps a repeated AddSkill from adding it
                // a second time.
                if (!player.m_21051_(Attributes.f_22276_).m_22109_(attributemodifier)) {
                    player.m_21051_(Attributes.f_22276_).m_22118_(attributemodifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if(playerAbilities != null) {
                LivingEntity player = event.player;
                AttributeModifier attributemodifier = new AttributeModifier(heal, "Ability Modifier", 60, AttributeModifier.Operation.ADDITION);
                // Removing only when the modifier is present makes a RemoveSkill for a player who
                // never had it do nothing.
                if (player.m_21051_(Attributes.f_22276_).m_22109_(attributemodifier)) {
                    player.m_21051_(Attributes.f_22276_).m_22130_(attributemodifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if(playerAbilities != null) {
                LivingEntity player = event.player;
                AttributeModifier attributemodifier = new AttributeModifier(heal, "Ability Modifier", 60, AttributeModifier.Operation.ADDITION);
                // Update only refreshes an existing modifier, so a player without it gains nothing
                // here. Removing by UUID before adding is needed because the new instance carries
                // the same UUID, and the value stays 60 whatever the level.
                if (player.m_21051_(Attributes.f_22276_).m_22109_(attributemodifier)) {
                    player.m_21051_(Attributes.f_22276_).m_22120_(heal);
                    player.m_21051_(Attributes.f_22276_).m_22118_(attributemodifier);
                }
            }
        }
    }


}
