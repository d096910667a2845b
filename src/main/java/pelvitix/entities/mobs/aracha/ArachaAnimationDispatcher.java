/*
 * Keeps one prebuilt AzCommand per spider animation and sends it for a given ArachaEntity on
 * request. The commands are static, so every spider shares them and each call only names the
 * entity. The looping idle and walk commands are resent each tick by ArachaEntity.m_8119_. The
 * play-once attack and spit commands are sent from the fight behaviours' start callbacks.
 */
package pelvitix.entities.mobs.aracha;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

/**
 * Movement loops share "base_controller"; the bite and the web spit go to "attack_controller".
 * Both names are registered in ArachaEntityAnimator.
 */
public class ArachaAnimationDispatcher {
    private static final AzCommand IDLE_COMMAND = AzCommand.create("base_controller", "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK_COMMAND = AzCommand.create("base_controller", "walk", AzPlayBehaviors.LOOP);
    /**
     * Shares attack_controller with spit, apart from the controller that runs the movement loops.
     */
    private static final AzCommand ATTACK_COMMAND = AzCommand.create("attack_controller", "attack", AzPlayBehaviors.PLAY_ONCE);
    private static final AzCommand SPIT_COMMAND = AzCommand.create("attack_controller", "spit", AzPlayBehaviors.PLAY_ONCE);

    public void idle(ArachaEntity entity) {
        IDLE_COMMAND.sendForEntity(entity);
    }

    public void walk(ArachaEntity entity) {
        WALK_COMMAND.sendForEntity(entity);
    }

    public void attack(ArachaEntity entity) {
        ATTACK_COMMAND.sendForEntity(entity);
    }

    public void spit(ArachaEntity entity) {
        SPIT_COMMAND.sendForEntity(entity);
    }
}
