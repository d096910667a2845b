/*
 * Implements a five-level passive that raises the Igni sign intensity attribute through a single
 * modifier keyed by a fixed UUID. Learning, removing and levelling the skill each arrive as an
 * AbilityEvents event. Each handler builds a modifier whose ADDITION amount comes from
 * getPercentPerLevel for the player's current level. It then adds, removes or swaps that modifier
 * on the IGNI_SIGN_INTENSITY attribute instance. Pyromaniac.INSTANCE and 18 go to the superclass
 * constructor.
 */
package pelvitix.skills.witcher.signs.igni;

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

public class IgniIntensity extends WitcherAbilityType {

    public static int maxLevel = 5;

    public static final IgniIntensity INSTANCE = new IgniIntensity();

    /**
     * One fixed id is shared by all three handlers, which is what lets later events find the
     * modifier that AddSkill created.
     */
    private final UUID igni = UUID.fromString("bcc6d2c4-fee8-4c47-8778-65c9ca4b918f");

    public IgniIntensity() {
        // Reading Pyromaniac.INSTANCE here triggers Pyromaniac's class initialization, so that
        // instance exists before this one is built.
        super(new ResourceLocation("witcherworld", "igni_intensity"), Pyromaniac.INSTANCE, maxLevel, 18, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    //When the Player learns the ability this event is called
    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {

            // Both the cast to IPlayerAbilities and get() on getAbility(this) depend on the
            // capability holding this ability; an empty Optional would throw here.
            IPlayerAbilities ability = (IPlayerAbilities) PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (ability != null) {
                AttributeModifier damage = new AttributeModifier(igni, "Ability Modifier",
                        getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The modifier is added only when m_22109_ reports it absent, so a repeated
                // AddSkill does not stack it. For example, level 3 adds 15 to the attribute.
                if (!event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22109_(damage)) {
                    event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22118_(damage);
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
                AttributeModifier damage = new AttributeModifier(igni, "Ability Modifier",
                        getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // Removal uses the same presence guard, so removing a skill whose modifier is not
                // on the attribute changes nothing.
                if (event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22109_(damage)) {
                    event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22130_(damage);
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
                AttributeModifier damage = new AttributeModifier(igni, "Ability Modifier",
                        getPercentPerLevel(ability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The amount changes only if a modifier is already present. m_22120_ drops it by
                // the shared UUID, then the freshly built one is added, so moving from level 2 to
                // 3 replaces 10 with 15.
                if (event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22109_(damage)) {
                    event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22120_(igni);
                    event.player.m_21051_(ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22118_(damage);
                }
            }
        }
    }


    /**
     * Levels 1 to 5 map to steps of 5, so level 4 gives 20. Any other level, including 0 or a
     * value above maxLevel, falls back to 5.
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
