// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation.play_behavior;

public enum AzPlayBehaviors {
    LOOP,
    PLAY_ONCE,
    HOLD_ON_LAST_FRAME
}
