/*
 * Holds one static AzCommand per bandit animation and sends it for the given BanditEntity. Idle
 * and walk loop and are resent each tick by BanditEntity.m_8119_; attack plays once and is sent
 * when the melee attack starts.
 */
package pelvitix.entities.mobs.bandits;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

/**
 * Movement loops share "base_controller"; the swing goes to "attack_controller". Both names are
 * registered in BanditEntityAnimator.
 */
public class BanditAnimationDispatcher {
    private static final AzCommand IDLE_COMMAND = AzCommand.create("base_controller", "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK_COMMAND = AzCommand.create("base_controller", "walk", AzPlayBehaviors.LOOP);
    /**
     * The only command aimed at attack_controller, so that controller has just this one animation
     * to play.
     */
    private static final AzCommand ATTACK_COMMAND = AzCommand.create("attack_controller", "attack", AzPlayBehaviors.PLAY_ONCE);

    public void idle(BanditEntity entity) {
        IDLE_COMMAND.sendForEntity(entity);
    }

    public void walk(BanditEntity entity) {
        WALK_COMMAND.sendForEntity(entity);
    }

    public void attack(BanditEntity entity) {
        ATTACK_COMMAND.sendForEntity(entity);
    }
}
