/*
 * Holds the leshen's seven prebuilt animation commands, with one method per command that sends it
 * for a given LeshenEntity. The commands are static and built once, so every leshen shares them
 * and the dispatcher keeps no per-entity state. By play behaviour, walk and idle loop, vines,
 * reverse_vines and tp stop on their last frame, and attack and invoke run once.
 */
package pelvitix.entities.mobs.leshen;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

/**
 * Every command goes to "motion_controller", the only controller LeshenEntityAnimator registers,
 * so each one replaces the last. The roots and teleport poses hold until the entity resets the
 * animation.
 */
public class LeshenAnimationDispatcher {
    private static final AzCommand WALK_COMMAND = AzCommand.create("motion_controller", "walk", AzPlayBehaviors.LOOP);
    private static final AzCommand IDLE_COMMAND = AzCommand.create("motion_controller", "idle", AzPlayBehaviors.LOOP);
    /**
     * A held command stays on its last frame until another command reaches motion_controller, and
     * nothing in this class sends one on its own.
     */
    private static final AzCommand VINES_COMMAND = AzCommand.create("motion_controller", "vines", AzPlayBehaviors.HOLD_ON_LAST_FRAME);
    private static final AzCommand REVERSE_VINES_COMMAND = AzCommand.create("motion_controller", "reverse_vines", AzPlayBehaviors.HOLD_ON_LAST_FRAME);
    private static final AzCommand TP_COMMAND = AzCommand.create("motion_controller", "tp", AzPlayBehaviors.HOLD_ON_LAST_FRAME);
    private static final AzCommand ATTACK_COMMAND = AzCommand.create("motion_controller", "attack", AzPlayBehaviors.PLAY_ONCE);
    private static final AzCommand INVOKE_COMMAND = AzCommand.create("motion_controller", "invoke", AzPlayBehaviors.PLAY_ONCE);

    public void walk(LeshenEntity entity) {
        WALK_COMMAND.sendForEntity(entity);
    }

    public void idle(LeshenEntity entity) {
        IDLE_COMMAND.sendForEntity(entity);
    }

    public void vines(LeshenEntity entity) {
        VINES_COMMAND.sendForEntity(entity);
    }

    public void reverse_vines(LeshenEntity entity) {
        REVERSE_VINES_COMMAND.sendForEntity(entity);
    }

    public void tp(LeshenEntity entity) {
        TP_COMMAND.sendForEntity(entity);
    }

    public void attack(LeshenEntity entity) {
        ATTACK_COMMAND.sendForEntity(entity);
    }

    public void invoke(LeshenEntity entity) {
        INVOKE_COMMAND.sendForEntity(entity);
    }
}
