/*
 * Holds the four prebuilt commands for WitcherWolf and sends one per call. Eat loops on
 * base_controller like idle and walk, so a feed replaces the movement loop, while the bite runs on
 * its own controller alongside any of the three. WitcherWolf.m_8119_ picks eat before walk or
 * idle.
 */
package pelvitix.entities.mobs.witcherwolf;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

/**
 * Idle, walk and eat share "base_controller"; the bite goes to "attack_controller". Both names are
 * registered in WitcherWolfEntityAnimator.
 */
public class WitcherWolfAnimationDispatcher {
    private static final AzCommand IDLE_COMMAND = AzCommand.create("base_controller", "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK_COMMAND = AzCommand.create("base_controller", "walk", AzPlayBehaviors.LOOP);
    private static final AzCommand EAT_COMMAND = AzCommand.create("base_controller", "eat", AzPlayBehaviors.LOOP);
    private static final AzCommand ATTACK_COMMAND = AzCommand.create("attack_controller", "attack", AzPlayBehaviors.PLAY_ONCE);

    public void idle(WitcherWolf entity) {
        IDLE_COMMAND.sendForEntity(entity);
    }

    public void walk(WitcherWolf entity) {
        WALK_COMMAND.sendForEntity(entity);
    }

    public void eat(WitcherWolf entity) {
        EAT_COMMAND.sendForEntity(entity);
    }

    public void attack(WitcherWolf entity) {
        ATTACK_COMMAND.sendForEntity(entity);
    }
}
