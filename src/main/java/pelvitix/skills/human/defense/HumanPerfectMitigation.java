/*
 * Grants a level-scaled flat bonus to ModAttributes.MONSTER_RESISTANCE. The class follows the same
 * add, remove and update pattern as the other defense abilities. A shared INSTANCE registers on
 * the Forge event bus and answers only events whose abilityType is that object. Every modifier it
 * creates shares one UUID, which lets later handlers find the entry the first one placed.
 */
package pelvitix.skills.human.defense;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModAttributes;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HumanPerfectMitigation extends WitcherAbilityType {
    public static int maxLevel = 5;
    public static final HumanPerfectMitigation INSTANCE = new HumanPerfectMitigation();
    /**
     * This is the modifier's UUID, not the attribute. Inside the handlers the bare name
     * MONSTER_RESISTANCE means this field, while ModAttributes.MONSTER_RESISTANCE names the
     * attribute.
     */
    private final UUID MONSTER_RESISTANCE = UUID.fromString("b3190d68-d4e2-424b-adb7-cc528f52b935");
    public HumanPerfectMitigation() {
        super(new ResourceLocation("witcherworld", "human_perfect_mitigation"),
                new HumanFelineReflexes(),
                maxLevel, 28, MutagenType.GREEN);
        MinecraftForge.EVENT_BUS.register(this);
    }



    /**
     * The table matches HumanFelineReflexes: 5, 10, 15, 23 and 30 for levels 1 to 5. Unknown
     * levels give 5, so level 0 and level 1 grant the same bonus.
     */
    public static int getPercentPerLevel(int level){
        switch(level) {
            case 1:
                return 5;
            case 2:
                return 10;
            case 3:
                return 15;
            case 4:
                return 23;
            case 5:
                return 30;
            default:
                return 5;
        }
    }


    @SubscribeEvent
    public void addSkillEvent(com.pelvitix.bjornlib.neo.AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            // If the player carries no ability data, the handler returns without touching any
            // attribute.
            IPlayerAbilities abilities =  PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (abilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(MONSTER_RESISTANCE, "Ability Modifier", getPercentPerLevel(abilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                if (!event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(attributeModifier))
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22118_(attributeModifier);
            }
        }

    }

    @SubscribeEvent
    public void removeSkillEvent(com.pelvitix.bjornlib.neo.AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities abilities =  PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (abilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(MONSTER_RESISTANCE, "Ability Modifier", getPercentPerLevel(abilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                // The modifier is removed only when m_22109_ returns true, so a RemoveSkill
                // without a prior add changes nothing.
                if (event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(attributeModifier))
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22130_(attributeModifier);
            }
        }

    }

    @SubscribeEvent
    public void updateSkillEvent(com.pelvitix.bjornlib.neo.AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities abilities =  PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (abilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(this.MONSTER_RESISTANCE, "Ability Modifier", getPercentPerLevel(abilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // If m_22109_ returns false the update does nothing. Otherwise it drops the entry
                // by UUID and then adds the amount for the current level, for example 15 at level
                // 3.
                if (event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22109_(attributeModifier)){
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22120_(this.MONSTER_RESISTANCE);
                    event.player.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22118_(attributeModifier);
                }
            }
        }

    }
}
