package pelvitix.entities.mobs.wolf;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

/**
 * Idle and walk share "base_controller"; the bite goes to "attack_controller" so it plays over
 * the run. Both names are registered in WolfEntityAnimator.
 */
public class WolfAnimationDispatcher {
    private static final AzCommand IDLE_COMMAND = AzCommand.create("base_controller", "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK_COMMAND = AzCommand.create("base_controller", "walk", AzPlayBehaviors.LOOP);
    private static final AzCommand ATTACK_COMMAND = AzCommand.create("attack_controller", "attack", AzPlayBehaviors.PLAY_ONCE);

    public void idle(WolfEntity entity) {
        IDLE_COMMAND.sendForEntity(entity);
    }

    public void walk(WolfEntity entity) {
        WALK_COMMAND.sendForEntity(entity);
    }

    public void attack(WolfEntity entity) {
        ATTACK_COMMAND.sendForEntity(entity);
    }
}
