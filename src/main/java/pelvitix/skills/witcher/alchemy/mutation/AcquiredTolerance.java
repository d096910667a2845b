/*
 * Raises a witcher's maximum toxicity above the base of 100 while this skill is learned. The add
 * and update events both set the maximum to 100 plus percentDamage of the level's value against
 * 100. The remove event sets it back to 100. The constructor registers the instance on the Forge
 * event bus. Every handler filters on INSTANCE and acts only when the player's active class is
 * WitcherClass.
 */
package pelvitix.skills.witcher.alchemy.mutation;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.events.PlayerEvents;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AcquiredTolerance extends WitcherAbilityType {

    public static final int maxLevel = 3;
    public static final AcquiredTolerance INSTANCE = new AcquiredTolerance();

    public AcquiredTolerance() {
        super(new ResourceLocation("witcherworld", "acquired_tolerance"), null, maxLevel, 0, MutagenType.GREEN);

        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Levels 1, 2 and 3 give 30, 60 and 100. Any other level returns 100, the same as level 3.
     */
    public static double getValuePerLevel(int level) {
        switch (level) {
            case 1:
                return 30;

            case 2:
                return 60;

            case 3:
                return 100;
        }
        return 100;
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill evt) {
        if (evt.abilityType == AcquiredTolerance.INSTANCE) {
            IPlayerClass playerSpells = PlayerClassCapability.getPlayerClass(evt.player).orElse(null);
            // Adding and updating need the level capability as well as the class capability. A
            // player missing either one gets no change to max toxicity.
            IEntityLevel playerLevel = EntityLevelCapability.getLevel(evt.player).orElse(null);

            if (playerSpells != null && playerLevel != null) {

                if (playerSpells.getActiveClass() instanceof WitcherClass witcherClass) {
                    // For example, level 2 passes 60 and 100 to percentDamage, and the result is
                    // added to the base 100.
                    witcherClass.setMaxToxicity((float) (100 + PlayerEvents.percentDamage((float) getValuePerLevel(playerSpells.getAbility(evt.abilityType).get().level), 100F)));
                }

            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill evt) {
        if (evt.abilityType == AcquiredTolerance.INSTANCE) {
            IPlayerClass playerSpells = PlayerClassCapability.getPlayerClass(evt.player).orElse(null);

            if (playerSpells != null) {

                if (playerSpells.getActiveClass() instanceof WitcherClass witcherClass) {
                    // Removal resets to a fixed 100 whatever the learned level was, so it undoes
                    // any bonus set by add or update.
                    witcherClass.setMaxToxicity(100F);
                }

            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill evt) {
        if (evt.abilityType == AcquiredTolerance.INSTANCE) {
            IPlayerClass playerSpells = PlayerClassCapability.getPlayerClass(evt.player).orElse(null);
            IEntityLevel playerLevel = EntityLevelCapability.getLevel(evt.player).orElse(null);

            if (playerSpells != null && playerLevel != null) {

                if (playerSpells.getActiveClass() instanceof WitcherClass witcherClass) {
                    // Update sets the maximum again from the new level instead of adding to the
                    // old value, so upgrades do not stack.
                    witcherClass.setMaxToxicity((float) (100 + PlayerEvents.percentDamage((float) getValuePerLevel(playerSpells.getAbility(evt.abilityType).get().level), 100F)));
                }

            }
        }
    }

}
