/*
 * Sends fixed AzureLib animation commands to a given banshee, with one method per command. The
 * idle, walk and two attack commands each target a named controller with their own play behavior.
 */
package pelvitix.entities.mobs;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

public class BansheeAnimationDispatcher {
    private static final AzCommand IDLE_COMMAND = AzCommand.create("bodyPredicate", "idel", AzPlayBehaviors.LOOP);

    /**
     * The move animation holds its last frame instead of looping like idle.
     */
    private static final AzCommand WALK_COMMAND = AzCommand.create("legsPredicate", "move", AzPlayBehaviors.HOLD_ON_LAST_FRAME);

    /**
     * Both attack commands share the attackPredicate controller and play a single time.
     */
    private static final AzCommand ATTACK_COMMAND = AzCommand.create("attackPredicate", "attack", AzPlayBehaviors.PLAY_ONCE);

    private static final AzCommand ATTACK_2_COMMAND = AzCommand.create("attackPredicate", "2_attacks", AzPlayBehaviors.PLAY_ONCE);

    public void idle(BansheeEntity poisonBansheeEntity) {
        IDLE_COMMAND.sendForEntity(poisonBansheeEntity);
    }

    public void walk(BansheeEntity poisonBansheeEntity) {
        WALK_COMMAND.sendForEntity(poisonBansheeEntity);
    }

    public void attack(BansheeEntity poisonBansheeEntity) {
        ATTACK_COMMAND.sendForEntity(poisonBansheeEntity);
    }

    public void attack_2(BansheeEntity poisonBansheeEntity) {
        ATTACK_2_COMMAND.sendForEntity(poisonBansheeEntity);
    }
}
