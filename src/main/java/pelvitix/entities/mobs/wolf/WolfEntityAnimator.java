/*
 * Wires the wolf into AzureLib's animation system by registering two controllers, base_controller
 * and attack_controller. It also points every wolf at one shared animation file from which those
 * controllers play their clips.
 */
package pelvitix.entities.mobs.wolf;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WolfEntityAnimator extends AzEntityAnimator<WolfEntity> {
    /**
     * Built once and shared by every wolf; the witcherworld namespace means the file is looked up
     * under that mod's resources at this path.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/wolf.animation.json");

    /**
     * Both controllers use the builder's defaults, and they are added together in a single call on
     * the container.
     */
    @Override
    public void registerControllers(AzAnimationControllerContainer<WolfEntity> animationControllerContainer) {
        // Names must match the controllers WolfAnimationDispatcher's commands target.
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").build(),
                AzAnimationController.builder(this, "attack_controller").build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(WolfEntity animatable) {
        // The wolf passed in is ignored, so every wolf reads the same animation file.
        return ANIMATIONS;
    }
}
