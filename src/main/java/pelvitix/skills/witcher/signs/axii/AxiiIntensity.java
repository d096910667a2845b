/*
 * Keeps a level-scaled ADDITION modifier on the player's AXII_SIGN_INTENSITY attribute, whose
 * value Axii uses to lengthen its effect. The registered INSTANCE answers AddSkill, RemoveSkill
 * and UpdateSkill events only for itself. Each handler looks up the current level with
 * getAbility(this) and converts it with getPercentPerLevel. All modifiers share the axii UUID.
 * Adding is skipped if m_22109_ reports one present, removal happens only if present, and update
 * replaces the entry with one for the new level.
 */
package pelvitix.skills.witcher.signs.axii;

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

public class AxiiIntensity extends WitcherAbilityType {

    /**
     * Must stay above INSTANCE so that 5, not 0, reaches super during static initialisation.
     */
    public static int maxLevel = 5;
    private final UUID axii = UUID.fromString("17a247cf-77c8-4d13-9a04-3522d1c4f9cc");
    public static final AxiiIntensity INSTANCE = new AxiiIntensity();

    public AxiiIntensity() {
        super(new ResourceLocation("witcherworld", "axii_intensity"), Puppet.INSTANCE, maxLevel, 18, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);

            if (playerAbilities == null) {
                return;
            }

            // Relies on getAbility(this).get() finding the ability at event time. At level 5 the
            // amount is 25, which Axii turns into 25 * 160 / 100 = 40 extra duration.
            AttributeModifier attributeModifier = new AttributeModifier(axii, "Ability Modifier", this.getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

            if (!event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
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

            // Built from the current level with the shared axii UUID, matching the modifier that
            // add or update attached.
            AttributeModifier attributeModifier = new AttributeModifier(axii, "Ability Modifier", this.getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

            if (event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22130_(attributeModifier);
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

            AttributeModifier attributeModifier = new AttributeModifier(axii, "Ability Modifier", this.getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

            // Replace the existing modifier with one for the current level
            if (event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                // Going from level 1 to level 4 swaps an amount of 5 for one of 20.
                event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22120_(axii);
                event.player.m_21051_(ModAttributes.AXII_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
            }
        }
    }

    /**
     * Yields 5 times the level for levels 1 to 5 (level 3 gives 15); any other value, including 0,
     * yields 5.
     */
    public int getPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 5;
            case 2 -> 10;
            case 3 -> 15;
            case 4 -> 20;
            case 5 -> 25;
            default -> 5;
        };
    }

}
