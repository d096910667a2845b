/*
 * Ties this ability to a CRITICAL_CHANCE attribute modifier on the player. The add, remove and
 * update handlers each build an ADDITION modifier under the fixed crit UUID, with its amount taken
 * from the current level. Add attaches it via m_22118_ only when m_22109_ returns false, and
 * remove detaches it via m_22130_ only when m_22109_ returns true. Update calls m_22120_ with
 * crit, then m_22118_ with the new amount.
 */
package pelvitix.skills.witcher.combat;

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

public class PreciseBlows extends WitcherAbilityType {

    public static int maxLevel = 5;

    public static final PreciseBlows INSTANCE = new PreciseBlows();

    public PreciseBlows() {
        // Reading MuscleMemory.INSTANCE here forces MuscleMemory's static initialization to run
        // first.
        super(new ResourceLocation("witcherworld", "precise_blows"), MuscleMemory.INSTANCE,
                maxLevel,15, MutagenType.RED);
        MinecraftForge.EVENT_BUS.register(this);
    }
    /**
     * Field initializers run right after super returns, so crit is set before the constructor body
     * registers the listener, and every handler builds modifiers under this same id.
     */
    private final UUID crit = UUID.fromString("fe1bee52-7932-4c80-9754-0c8fb4f47611");

    /**
     * Levels 1 to 5 give 2, 4, 6, 8 and 10, so level 4 adds 8 to critical chance; other levels
     * give 2.
     */
    public static int getPercentPerLevel(int lvl){
        switch (lvl){
            case 1 :
                return 2;
            case 2 :
                return 4;
            case 3 :
                return 6;
            case 4 :
                return 8;
            case 5 :
                return 10;
        }
        return 2;
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event){
        // Only the instance equal to the event's ability reacts, which matters because
        // CripplingStrikes constructs a second, also registered, PreciseBlows.
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(crit,"Ability Modifier",
                        getPercentPerLevel(playerAbilities.getAbility(this).get().level),AttributeModifier.Operation.ADDITION);
                if (!event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22109_(attributeModifier)) {
                    event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22118_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event){
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                // The amount is read from the level at removal time, so getAbility(this) must
                // still yield the ability when RemoveSkill fires.
                AttributeModifier attributeModifier = new AttributeModifier(crit,"Ability Modifier",
                        getPercentPerLevel(playerAbilities.getAbility(this).get().level),AttributeModifier.Operation.ADDITION);
                if (event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22109_(attributeModifier)) {
                    event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22130_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event){
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(crit,"Ability Modifier",
                        getPercentPerLevel(playerAbilities.getAbility(this).get().level),AttributeModifier.Operation.ADDITION);
                // Update acts only when m_22109_ returns true for the modifier built at the new
                // level; otherwise nothing is changed.
                if (event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22109_(attributeModifier)) {
                    event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22120_(crit);
                    event.player.m_21051_(ModAttributes.CRITICAL_CHANCE.get()).m_22118_(attributeModifier);
                }
            }
        }
    }
}
