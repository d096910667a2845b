/*
 * Keeps one ADDITION modifier on the player's MAX_CHAOS attribute in step with this passive's
 * level, driven by add, remove and update events. All three handlers use the same fixed UUID, so
 * at most one such modifier exists. On add it is attached if it is not already present; on update
 * the old one is swapped for one built from the new level; on remove it is taken off by id.
 */
package pelvitix.skills.sorcerer.chaos;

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

/**
 * Passive that raises the sorcerer's maximum chaos through a MAX_CHAOS modifier, which
 * SorcererClass.getMaxChaos adds to the saved base.
 */
public class SorcererChaosControl extends WitcherAbilityType {

    public static final int maxLevel = 5;

    public static final SorcererChaosControl INSTANCE = new SorcererChaosControl();

    /**
     * Fixed so add, remove and update act on the same modifier.
     */
    private final UUID chaos = UUID.fromString("2f0c6f0e-8a41-4c54-9d3e-6b1d0c7a5e21");

    /**
     * Registers itself on the Forge event bus so the three handlers receive skill events.
     */
    public SorcererChaosControl() {
        super(new ResourceLocation("witcherworld", "sorcerer_chaos_control"), null, maxLevel, 0, 0f, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Bonus maximum chaos by level: 20, 30, 50, 70, 100. Any other level gives 20.
     */
    public static int getChaosPerLevel(int level) {
        return switch (level) {
            case 1 -> 20;
            case 2 -> 30;
            case 3 -> 50;
            case 4 -> 70;
            case 5 -> 100;
            default -> 20;
        };
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            // getAbility(this).get() requires the skill to be present. Its level picks the bonus,
            // for example level 3 adds 50.
            IPlayerAbilities ability = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (ability != null) {
                AttributeModifier modifier = new AttributeModifier(chaos, "Ability Modifier",
                        getChaosPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The add runs only when m_22109_ reports false, so adding the skill again does
                // not add a second modifier with the same UUID.
                if (!event.player.m_21051_(ModAttributes.MAX_CHAOS.get()).m_22109_(modifier)) {
                    event.player.m_21051_(ModAttributes.MAX_CHAOS.get()).m_22118_(modifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        // Removal is by UUID alone, so no level lookup is needed.
        if (event.abilityType == this) {
            // Removing by id does nothing when the modifier is absent
            event.player.m_21051_(ModAttributes.MAX_CHAOS.get()).m_22120_(chaos);
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities ability = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (ability != null) {
                AttributeModifier modifier = new AttributeModifier(chaos, "Ability Modifier",
                        getChaosPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // Swap the old level's modifier for the new one
                if (event.player.m_21051_(ModAttributes.MAX_CHAOS.get()).m_22109_(modifier)) {
                    // Removal must come first because the new modifier has the same UUID; going
                    // from level 2 to 3, the modifier holding 30 is replaced by one holding 50. If
                    // no modifier is present, update does nothing.
                    event.player.m_21051_(ModAttributes.MAX_CHAOS.get()).m_22120_(chaos);
                    event.player.m_21051_(ModAttributes.MAX_CHAOS.get()).m_22118_(modifier);
                }
            }
        }
    }
}
