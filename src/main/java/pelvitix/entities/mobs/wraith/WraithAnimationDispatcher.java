/*
 * Sends animation commands for a wraith to its "base_controller" animation controller: idle, walk,
 * death, a single attack and a triple attack. Each command is built once as a shared constant with
 * its play behaviour. Every method except death first checks the wraith's synced state, so once
 * the wraith is dying only the death animation can still be sent.
 */
package pelvitix.entities.mobs.wraith;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

public class WraithAnimationDispatcher {

    /**
     * Idle and walk loop, death stops and holds on its last frame, and both attacks play once. All
     * five commands use the same controller name that WraithEntityAnimator registers.
     */
    private static final AzCommand IDLE_COMMAND = AzCommand.create("base_controller", "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK_COMMAND = AzCommand.create("base_controller", "walk", AzPlayBehaviors.LOOP);
    private static final AzCommand DEATH_COMMAND = AzCommand.create("base_controller", "death", AzPlayBehaviors.HOLD_ON_LAST_FRAME);
    private static final AzCommand ATTACK_COMMAND = AzCommand.create("base_controller", "attack", AzPlayBehaviors.PLAY_ONCE);
    private static final AzCommand TRIPLE_ATTACK_COMMAND = AzCommand.create("base_controller", "triple_attack", AzPlayBehaviors.PLAY_ONCE);

    private final WraithEntity wraith;

    public WraithAnimationDispatcher(WraithEntity wraith) {
        this.wraith = wraith;
    }

    // State 4 is the wraith's dying state
    public void idle(WraithEntity animatable) {
        if (animatable.getState() != 4) IDLE_COMMAND.sendForEntity(animatable);
    }

    public void walk(WraithEntity animatable) {
        if (animatable.getState() != 4) WALK_COMMAND.sendForEntity(animatable);
    }

    public void attack(WraithEntity animatable) {
        if (animatable.getState() != 4) ATTACK_COMMAND.sendForEntity(animatable);
    }

    /**
     * The method name is spelled tripeAttack; callers use that spelling. It is called on every
     * tick of the held triple attack, not just once.
     */
    public void tripeAttack(WraithEntity animatable) {
        if (animatable.getState() != 4) TRIPLE_ATTACK_COMMAND.sendForEntity(animatable);
    }

    /**
     * This method has no dying check, because it is the animation chosen while the state is dying.
     */
    public void death(WraithEntity animatable) {
        DEATH_COMMAND.sendForEntity(animatable);
    }

}
