/*
 * Supplies the animator for LeshenRoots. It registers the single base_controller that
 * LeshenRootsAnimationDispatcher's spawn command targets, and points every instance at the
 * leshen_roots animation file in the witcherworld namespace.
 */
package pelvitix.entities.mobs.leshen;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class LeshenRootsEntityAnimator extends AzEntityAnimator<LeshenRoots> {

    /**
     * Shared by every instance, since getAnimationLocation ignores its argument.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/leshen_roots.animation.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<LeshenRoots> animationControllerContainer) {
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(LeshenRoots animatable) {
        return ANIMATIONS;
    }
}
