package pelvitix.entities.mobs.kikimore;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

/**
 * Shared by warriors and workers. Movement loops share "base_controller"; the attack goes to
 * "attack_controller". Both names are registered in KikimoreEntityAnimator.
 */
public class KikimoreAnimationDispatcher {
    private static final AzCommand IDLE_COMMAND = AzCommand.create("base_controller", "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK_COMMAND = AzCommand.create("base_controller", "walk", AzPlayBehaviors.LOOP);
    private static final AzCommand ATTACK_COMMAND = AzCommand.create("attack_controller", "attack", AzPlayBehaviors.PLAY_ONCE);

    public void idle(KikimoreEntity entity) {
        IDLE_COMMAND.sendForEntity(entity);
    }

    public void walk(KikimoreEntity entity) {
        WALK_COMMAND.sendForEntity(entity);
    }

    public void attack(KikimoreEntity entity) {
        ATTACK_COMMAND.sendForEntity(entity);
    }
}
