/*
 * Adds a flat, level-scaled amount to Attributes.f_22284_ for a player holding this ability. The
 * single INSTANCE registers on the Forge event bus, and three handlers respond to add, remove and
 * update events for it. Each handler looks up the player's current level in the
 * PlayerClassCapability data, converts it with getPercentPerLevel, and wraps it in an ADDITION
 * modifier under the armor UUID.
 */
package pelvitix.skills.human.defense;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HumanIronSkin extends WitcherAbilityType {
    public static int maxLevel = 5;
    /**
     * Built once when the class loads. The constructor registers on the event bus, so any further
     * HumanIronSkin that gets built also receives events.
     */
    public static final HumanIronSkin INSTANCE = new HumanIronSkin();
    private final UUID armor = UUID.fromString("64a37c26-4081-4c7f-8ed1-d097e9739af2");
    public HumanIronSkin() {
        super(new ResourceLocation("witcherworld", "human_iron_skin"),
                null,
                maxLevel,
                0, MutagenType.GREEN);
        MinecraftForge.EVENT_BUS.register(this);
    }



    /**
     * Levels 1 to 5 give 5, 8, 10, 13 and 16, and any other level gives 5. For example, level 3
     * adds 10 to Attributes.f_22284_.
     */
    public static int getPercentPerLevel(int level){
        switch(level) {
            case 1:
                return 5;
            case 2:
                return 8;
            case 3:
                return 10;
            case 4:
                return 13;
            case 5:
                return 16;
            default:
                return 5;
        }
    }


    @SubscribeEvent
    public void addSkillEvent(com.pelvitix.bjornlib.neo.AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            // When the player has no ability data, orElse(null) makes this event a no-op.
            IPlayerAbilities abilities =  PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (abilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(armor, "Ability Modifier", getPercentPerLevel(abilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                // The modifier is added only if m_22109_ returns false, so sending AddSkill twice
                // leaves a single entry.
                if (!event.player.m_21051_(Attributes.f_22284_).m_22109_(attributeModifier))
                    event.player.m_21051_(Attributes.f_22284_).m_22118_(attributeModifier);
            }
        }

    }

    @SubscribeEvent
    public void removeSkillEvent(com.pelvitix.bjornlib.neo.AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities abilities =  PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (abilities != null) {
                // This modifier is built exactly as in the add handler, with the same armor UUID
                // and the player's level at removal time.
                AttributeModifier attributeModifier = new AttributeModifier(armor, "Ability Modifier", getPercentPerLevel(abilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                if (event.player.m_21051_(Attributes.f_22284_).m_22109_(attributeModifier))
                    event.player.m_21051_(Attributes.f_22284_).m_22130_(attributeModifier);
            }
        }

    }

    @SubscribeEvent
    public void updateSkillEvent(com.pelvitix.bjornlib.neo.AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities abilities =  PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (abilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(this.armor, "Ability Modifier", getPercentPerLevel(abilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // The update acts only when m_22109_ returns true. It then swaps the entry under
                // the armor UUID for one holding the new level's amount.
                if (event.player.m_21051_(Attributes.f_22284_).m_22109_(attributeModifier)){
                    event.player.m_21051_(Attributes.f_22284_).m_22120_(this.armor);
                    event.player.m_21051_(Attributes.f_22284_).m_22118_(attributeModifier);
                }
            }
        }

    }
}
