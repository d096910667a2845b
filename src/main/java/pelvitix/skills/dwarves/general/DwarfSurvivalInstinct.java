/*
 * Keeps one ADDITION modifier on the player's Attributes.f_22276_ instance in step with this
 * ability's level. The add, remove and update handlers each rebuild the modifier under the fixed
 * heal UUID, taking the amount from getPercentPerLevel. On add it is applied when m_22109_ reports
 * it absent. On remove it is taken off when present. On update the entry keyed by heal is dropped
 * and the new amount added. Each handler acts only when the event names this instance and the
 * player's abilities resolve.
 */
package pelvitix.skills.dwarves.general;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DwarfSurvivalInstinct extends WitcherAbilityType {
    public static int maxLevel = 3;

    public static final DwarfSurvivalInstinct INSTANCE = new DwarfSurvivalInstinct();
    private final UUID heal = UUID.fromString("4638d2b5-346a-48fc-8c1d-fbd31b208d9e");
    public DwarfSurvivalInstinct() {
        super(new ResourceLocation("witcherworld", "dwarf_survival_instinct"), new DwarfSteadyShot(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }
    /**
     * Maps level to modifier amount: 1 gives 40, 2 gives 80 and 3 gives 100. Any other level,
     * including 0, falls back to 40.
     */
    public static int getPercentPerLevel(int i) {
        switch (i) {
            case 1:
                return 40;
            case 2:
                return 80;
            case 3:
                return 100;
            default:
                return 40;
        }
    }
    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this){
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null){
                // At level 2 this builds an ADDITION modifier of 80 under the heal UUID. m_22118_
                // runs only when m_22109_ reports false for it.
                AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier",  getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                if (!event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                    event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
                }
            }

        }
    }
    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this){
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null){
                // The same heal UUID as in addSkillEvent is used, so the modifier built for this
                // check carries the id of the one added earlier.
                AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier",  getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                    event.player.m_21051_(Attributes.f_22276_).m_22130_(attributeModifier);
                }
            }

        }
    }
    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this){
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null){
                AttributeModifier attributeModifier = new AttributeModifier(heal, "Ability Modifier",  getPercentPerLevel(playerAbilities.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(Attributes.f_22276_).m_22109_(attributeModifier)) {
                    // The entry keyed by heal is dropped before the new amount is added. When
                    // m_22109_ reports false, an update changes nothing at all.
                    event.player.m_21051_(Attributes.f_22276_).m_22120_(heal);
                    event.player.m_21051_(Attributes.f_22276_).m_22118_(attributeModifier);
                }
            }

        }
    }
}
