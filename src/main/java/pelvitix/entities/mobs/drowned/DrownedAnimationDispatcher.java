/*
 * Holds one static AzCommand per drowner animation and sends it for a given DrownedEntity. The
 * idle, walk and swim loops are resent by DrownedEntity.m_8119_ only while its attacking state is
 * 0, so a strike's one-shot animation is not followed by a loop command until the counter runs
 * out. The two strikes differ only in the animation name; the caller picks which one to send.
 */
package pelvitix.entities.mobs.drowned;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

/**
 * Movement loops share "base_controller"; both strikes go to "attack_controller" and play once.
 * Both names are registered in DrownedEntityAnimator.
 */
public class DrownedAnimationDispatcher {
    private static final AzCommand IDLE_COMMAND = AzCommand.create("base_controller", "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK_COMMAND = AzCommand.create("base_controller", "walk", AzPlayBehaviors.LOOP);
    private static final AzCommand SWIM_COMMAND = AzCommand.create("base_controller", "swim", AzPlayBehaviors.LOOP);
    private static final AzCommand ATTACK_COMMAND = AzCommand.create("attack_controller", "attack", AzPlayBehaviors.PLAY_ONCE);
    /**
     * Same controller as attack, so both strikes use one controller, apart from the movement
     * loops.
     */
    private static final AzCommand ATTACK_WATER_COMMAND = AzCommand.create("attack_controller", "attack_water", AzPlayBehaviors.PLAY_ONCE);

    public void idle(DrownedEntity entity) {
        IDLE_COMMAND.sendForEntity(entity);
    }

    public void walk(DrownedEntity entity) {
        WALK_COMMAND.sendForEntity(entity);
    }

    public void swim(DrownedEntity entity) {
        SWIM_COMMAND.sendForEntity(entity);
    }

    public void attack(DrownedEntity entity) {
        ATTACK_COMMAND.sendForEntity(entity);
    }

    public void attackWater(DrownedEntity entity) {
        ATTACK_WATER_COMMAND.sendForEntity(entity);
    }
}
