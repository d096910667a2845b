/*
 * Keeps a level-scaled ADDITION modifier on the player's AARD_SIGN_INTENSITY attribute in step
 * with the aard_intensity ability. The registered INSTANCE handles AddSkill, RemoveSkill and
 * UpdateSkill events that name itself. Each time it reads the player's current level through
 * getAbility(this) and turns that level into an amount with getPercentPerLevel. Every modifier
 * reuses the aard UUID. Add skips attaching when m_22109_ reports one present, remove detaches
 * only when present, and update swaps the old entry for one at the new level.
 */
package pelvitix.skills.witcher.signs.aard;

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

public class AardIntensity extends WitcherAbilityType {

    /**
     * Declared ahead of INSTANCE so the constructor passes 5, not the default 0, to super.
     */
    public static int maxLevel = 5;
    private final UUID aard = UUID.fromString("a20cc3d1-7f5e-4ba0-a6e0-013dd2e8b8b5");
    public static final AardIntensity INSTANCE = new AardIntensity();

    public AardIntensity() {
        super(new ResourceLocation("witcherworld", "aard_intensity"), FarReachingAard.INSTANCE, maxLevel, 18);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);

            if (playerAbilities == null) {
                return;
            }

            // getAbility(this).get() needs the ability to be present in the player's record when
            // the event arrives; at level 2 the modifier adds 10.
            AttributeModifier attributeModifier = new AttributeModifier(aard, "Ability Modifier", this.getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

            if (!event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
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

            // The modifier to remove is rebuilt from the current level, with the same aard UUID as
            // the attached one.
            AttributeModifier attributeModifier = new AttributeModifier(aard, "Ability Modifier", this.getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

            if (event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22130_(attributeModifier);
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

            AttributeModifier attributeModifier = new AttributeModifier(aard, "Ability Modifier", this.getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

            // Replace the existing modifier with one for the current level
            if (event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22109_(attributeModifier)) {
                // Moving from level 2 to level 3 replaces an amount of 10 with one of 15.
                event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22120_(aard);
                event.player.m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22118_(attributeModifier);
            }
        }
    }

    /**
     * Returns 5 per level for levels 1 to 5 (level 4 gives 20); any other level, such as 0 or 6,
     * falls back to 5.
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
