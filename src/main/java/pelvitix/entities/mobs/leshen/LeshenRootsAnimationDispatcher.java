/*
 * Holds one AzCommand that plays spawn on base_controller and holds its last frame. LeshenRoots
 * sends it through spawn on each pass.
 */
package pelvitix.entities.mobs.leshen;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

public class LeshenRootsAnimationDispatcher {

    private static final AzCommand SPAWN_COMMAND = AzCommand.create("base_controller", "spawn", AzPlayBehaviors.HOLD_ON_LAST_FRAME);

    public void spawn(LeshenRoots roots) {
        SPAWN_COMMAND.sendForEntity(roots);
    }
}
