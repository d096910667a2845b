/*
 * Holds one animation command per controller and sends it to a given wraith, so the entity and its
 * brain behaviours can start idle, walk and attack animations by a method call.
 */
package pelvitix.entities.mobs.noonwraith;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

public class NoonWraithAnimationDispatcher {

    /**
     * The controller names must match those registered in NoonWraithEntityAnimator; idle loops,
     * walk holds its last frame and attack plays once.
     */
    private static final AzCommand IDLE_COMMAND = AzCommand.create("bodyPredicate","idel", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK_COMMAND = AzCommand.create("legsPredicate","move", AzPlayBehaviors.HOLD_ON_LAST_FRAME);
    private static final AzCommand ATTACK_COMMAND = AzCommand.create("attackPredicate","att", AzPlayBehaviors.PLAY_ONCE);


    public void idle(NoonWraithEntity entity) {
        IDLE_COMMAND.sendForEntity(entity);
    }

    public void walk(NoonWraithEntity entity) {
        WALK_COMMAND.sendForEntity(entity);
    }

    public void attack(NoonWraithEntity entity) {
        ATTACK_COMMAND.sendForEntity(entity);
    }

}
