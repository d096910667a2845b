/*
 * Gives a player a level-scaled bonus on ModAttributes.MONSTER_RESISTANCE. The shared instance
 * registers on the Forge event bus, and its add, remove and update handlers react only to ability
 * events whose abilityType is that instance. Each handler reads the level from
 * PlayerClassCapability and converts it with getPercentPerLevel. It then attaches, detaches or
 * replaces a modifier keyed by one fixed UUID.
 */
package pelvitix.skills.dwarves.defense;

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

public class DwarfResistance extends WitcherAbilityType {


    /**
     * Has to precede INSTANCE so its value of 5 is set before the constructor passes it to super.
     */
    public static int maxLevel = 5;

    /**
     * Built when the class initializes, which DwarfAgility's own initialization triggers by
     * reading this field.
     */
    public static final DwarfResistance INSTANCE = new DwarfResistance();
    /**
     * UUID of this ability's modifier, not the attribute itself. ModAttributes.MONSTER_RESISTANCE,
     * with the same name, is the attribute the modifier is placed on.
     */
    private final UUID MONSTER_RESISTANCE = UUID.fromString("f22f6a93-a8b2-4726-a419-9211a5d52bf2");

    public DwarfResistance() {
        // Passes null where DwarfAgility and DwarfAdvancedArmor pass an ability object.
        super(new ResourceLocation("witcherworld", "dwarf_resistance"), null, maxLevel, 0, MutagenType.GREEN);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Levels 1 to 5 give 5, 10, 18, 25 and 40. Every other level returns 5, the same as level 1,
     * so a level of 0 already yields the level-1 amount. For example, level 3 produces a modifier
     * of 18.0.
     */
    public static int getPercentPerLevel(int level) {
        switch (level) {
            case 1 -> {
                return 5;
            }
            case 2 -> {
                return 10;
            }
            case 3 -> {
                return 18;
            }
            case 4 -> {
                return 25;
            }
            case 5 -> {
                return 40;
            }
            default -> {
                return 5;
            }
        }
    }

    /**
     * Attaches only when m_22109_ reports false, whereas remove and update act only when it
     * reports true.
     */
    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(
                        MONSTER_RESISTANCE,
                        "Ability Modifier",
                        getPercentPerLevel(playerAbilities.getAbility(this).get().level),
                        AttributeModifier.Operation.ADDITION
                );
                if (!event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(attributeModifier)
                ) {
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22118_(attributeModifier);
                }
            }
        }

    }


    /**
     * The amount comes from the level at removal time. The rebuilt modifier, carrying the fixed
     * UUID, is handed whole to m_22130_.
     */
    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(
                        MONSTER_RESISTANCE,
                        "Ability Modifier",
                        getPercentPerLevel(playerAbilities.getAbility(this).get().level),
                        AttributeModifier.Operation.ADDITION
                );
                if (event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(attributeModifier)
                ) {
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22130_(attributeModifier);
                }
            }
        }
    }

    /**
     * Clears the entry by UUID before attaching the recomputed one, so a level change from 4 to 5
     * replaces 25 with 40 under the same UUID.
     */
    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(
                        MONSTER_RESISTANCE,
                        "Ability Modifier",
                        getPercentPerLevel(playerAbilities.getAbility(this).get().level),
                        AttributeModifier.Operation.ADDITION
                );
                if (event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(attributeModifier)
                ) {
                    // Must run before the attach below, since both address the same UUID.
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22120_(MONSTER_RESISTANCE);
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22118_(attributeModifier);
                }
            }
        }
    }


}
