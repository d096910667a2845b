// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation.dispatch.command;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.animation.AzAnimatorAccessor;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

/**
 * Tells one controller to play one animation. Sending it records it per entity (whichever side sends it, as the
 * real library's packet would reach the client) and applies it to the entity's animator when one is attached.
 */
public class AzCommand {
    private static final Map<Entity, Map<String, AzCommand>> SENT = new WeakHashMap<>();

    private final String controllerName;
    private final String animationName;
    private final AzPlayBehaviors playBehavior;

    private AzCommand(String controllerName, String animationName, AzPlayBehaviors playBehavior) {
        this.controllerName = controllerName;
        this.animationName = animationName;
        this.playBehavior = playBehavior;
    }

    public static AzCommand create(String controllerName, String animationName, AzPlayBehaviors playBehavior) {
        return new AzCommand(controllerName, animationName, playBehavior);
    }

    /** The command last sent to the entity for the controller, or null. */
    public static @Nullable AzCommand lastSent(Entity entity, String controllerName) {
        Map<String, AzCommand> sent = SENT.get(entity);
        return sent == null ? null : sent.get(controllerName);
    }

    public void sendForEntity(Entity entity) {
        SENT.computeIfAbsent(entity, e -> new HashMap<>()).put(controllerName, this);
        AzAnimator<?, Entity> animator = AzAnimatorAccessor.getOrNull(entity);
        AzAnimationController<Entity> controller = animator == null ? null : animator.getAnimationControllerContainer().getOrNull(controllerName);
        if (controller != null) {
            controller.setCurrentAnimation(animationName);
        }
    }

    public String animationName() {
        return animationName;
    }

    public AzPlayBehaviors playBehavior() {
        return playBehavior;
    }
}
