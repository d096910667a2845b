/*
 * Implements a five-level passive that raises the Quen sign intensity attribute, which Quen reads
 * to lengthen its effect. One modifier keyed by a fixed UUID carries the bonus. The AddSkill,
 * RemoveSkill and UpdateSkill handlers each build the modifier from getPercentPerLevel at the
 * player's current level. They then add it, remove it or replace it on the QUEN_SIGN_INTENSITY
 * attribute instance. ExplodingShield.INSTANCE and 18 go to the superclass constructor.
 */
package pelvitix.skills.witcher.signs.quen;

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

public class QuenIntensity extends WitcherAbilityType {

    public static int maxLevel = 5;

    public static final QuenIntensity INSTANCE = new QuenIntensity();

    /**
     * The shared id lets RemoveSkill and UpdateSkill reach the modifier that AddSkill put on the
     * attribute.
     */
    private final UUID quen = UUID.fromString("bcd65285-6518-44de-bd6b-eefab0a2a3e9");

    public QuenIntensity() {
        // Reading ExplodingShield.INSTANCE triggers that class's initialization first, so the
        // instance is not null when passed here.
        super(new ResourceLocation("witcherworld", "quen_intensity"), ExplodingShield.INSTANCE, maxLevel, 18, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }


    //When the Player learns the ability this event is called
    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {

            // The cast and the get() on getAbility(this) both expect the capability to hold this
            // ability, or they throw.
            IPlayerAbilities ability = (IPlayerAbilities) PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (ability != null) {
                AttributeModifier damage = new AttributeModifier(quen, "Ability Modifier",
                        getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The presence check stops a repeated AddSkill from stacking the bonus. At level 2
                // the attribute gains 10, which adds 20 ticks to Quen's 200 base.
                if (!event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22109_(damage)) {
                    event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22118_(damage);
                }
            }
        }
    }

    //When the Player removes the ability this event is called
    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {

            IPlayerAbilities ability = (IPlayerAbilities) PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (ability != null) {
                AttributeModifier damage = new AttributeModifier(quen, "Ability Modifier",
                        getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The modifier is removed only when m_22109_ reports it present; otherwise the
                // event has no effect.
                if (event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22109_(damage)) {
                    event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22130_(damage);
                }
            }
        }
    }

    //When the ability level changes the modifier is replaced
    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {

            IPlayerAbilities ability = (IPlayerAbilities) PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (ability != null) {
                AttributeModifier damage = new AttributeModifier(quen, "Ability Modifier",
                        getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The old modifier is dropped by UUID and then the new amount added, and only when
                // one is already present, so leveling from 4 to 5 turns 20 into 25.
                if (event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22109_(damage)) {
                    event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22120_(quen);
                    event.player.m_21051_(ModAttributes.QUEN_SIGN_INTENSITY.get()).m_22118_(damage);
                }
            }
        }
    }


    /**
     * Each level adds 5, up to 25 at level 5. Any level outside 1 to 5 falls back to 5.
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
