/*
 * Gives a player a flat bonus on ModAttributes.DODGE_CHANCE that grows with this ability's level.
 * The shared instance registers on the Forge event bus, and its add, remove and update handlers
 * react only to ability events naming that instance. Each handler reads the level from
 * PlayerClassCapability, turns it into an amount with getPercentPerLevel, and attaches, detaches
 * or replaces a modifier under the one fixed dodge UUID.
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

public class DwarfAgility extends WitcherAbilityType {


    /**
     * Must stay above INSTANCE: static fields initialize in source order, and the constructor
     * passes maxLevel to super, which would otherwise receive 0.
     */
    public static int maxLevel = 5;
    /**
     * Creating this instance runs the constructor, whose read of DwarfResistance.INSTANCE triggers
     * DwarfResistance's class initialization first.
     */
    public static final DwarfAgility INSTANCE = new DwarfAgility();
    /**
     * Same UUID for every modifier built here, so the update handler can clear the earlier entry
     * by UUID alone.
     */
    private final UUID dodge = UUID.fromString("2079fa98-0b22-40f5-bf8f-43c77f48a45d");

    public DwarfAgility() {
        // DwarfResistance.INSTANCE is passed where DwarfAdvancedArmor passes a DwarfAgility
        // object.
        super(new ResourceLocation("witcherworld", "dwarf_agility"), DwarfResistance.INSTANCE, maxLevel, 18, MutagenType.GREEN);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Levels 1 to 5 give 8, 12, 18, 27 and 38. Any other level, such as 0 or 6, falls back to 5,
     * so an out-of-range level still produces a nonzero amount. The int result widens to double as
     * the modifier amount, for example level 4 gives 27.0.
     */
    public static int getPercentPerLevel(int level) {
        switch (level) {
            case 1 -> {
                return 8;
            }
            case 2 -> {
                return 12;
            }
            case 3 -> {
                return 18;
            }
            case 4 -> {
                return 27;
            }
            case 5 -> {
                return 38;
            }
            default -> {
                return 5;
            }
        }
    }

    /**
     * Attaches only when m_22109_ returns false for the rebuilt modifier, the opposite of the
     * guard in the other two handlers.
     */
    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(
                        dodge,
                        "Ability Modifier",
                        getPercentPerLevel(playerAbilities.getAbility(this).get().level),
                        AttributeModifier.Operation.ADDITION
                );

                if (!event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(attributeModifier)
                ) {
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22118_(attributeModifier);
                }
            }
        }

    }

    /**
     * The modifier is rebuilt from the level current when removal fires, and the whole object, not
     * just the UUID, is passed to m_22130_.
     */
    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(
                        dodge,
                        "Ability Modifier",
                        getPercentPerLevel(playerAbilities.getAbility(this).get().level),
                        AttributeModifier.Operation.ADDITION
                );
                if (event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(attributeModifier)
                ) {
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22130_(attributeModifier);
                }
            }
        }
    }

    /**
     * Applies when m_22109_ is true; the old entry is cleared by UUID, then the recomputed amount
     * is attached, for example moving from 12 to 18 when level 2 becomes 3.
     */
    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(
                        dodge,
                        "Ability Modifier",
                        getPercentPerLevel(playerAbilities.getAbility(this).get().level),
                        AttributeModifier.Operation.ADDITION
                );
                if (event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22109_(attributeModifier)
                ) {
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22120_(dodge);
                    event.player.m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22118_(attributeModifier);
                }
            }
        }
    }


}
