/*
 * Keeps one reusable AzCommand per harpy animation and sends it to the given entity. The three
 * body commands share the bodyPredicate controller, so each one replaces the previous one, while
 * the attack runs on attackPredicate. Fly and idle loop, the Aard pose holds on its last frame,
 * and the attack plays once.
 */
package pelvitix.entities.mobs.harpy;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

public class HarpyAnimationDispatcher {
    private static final AzCommand IDLE_COMMAND = AzCommand.create("bodyPredicate", "fly_idle", AzPlayBehaviors.LOOP);
    private static final AzCommand FLY_COMMAND = AzCommand.create("bodyPredicate", "fly", AzPlayBehaviors.LOOP);
    private static final AzCommand ON_AARD_COMMAND = AzCommand.create("bodyPredicate", "on_aard", AzPlayBehaviors.HOLD_ON_LAST_FRAME);
    private static final AzCommand ATTACK_COMMAND = AzCommand.create("attackPredicate", "fly_attack", AzPlayBehaviors.PLAY_ONCE);

    public void idle(HarpyEntity entity) {
        IDLE_COMMAND.sendForEntity(entity);
    }

    public void onAard(HarpyEntity entity) {
        ON_AARD_COMMAND.sendForEntity(entity);
    }

    public void fly(HarpyEntity entity) {
        FLY_COMMAND.sendForEntity(entity);
    }

    public void attack(HarpyEntity entity) {
        ATTACK_COMMAND.sendForEntity(entity);
    }
}
