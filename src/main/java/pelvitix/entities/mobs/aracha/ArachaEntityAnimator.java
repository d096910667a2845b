/*
 * Tells AzureLib which animation controllers an ArachaEntity has and which animation file feeds
 * them. Two controllers let a looping movement animation and a one-off attack run beside each
 * other. Every spider gets the same ANIMATIONS location, whatever its state.
 */
package pelvitix.entities.mobs.aracha;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ArachaEntityAnimator extends AzEntityAnimator<ArachaEntity> {
    /**
     * Built once and returned by getAnimationLocation for every spider.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/aracha.animation.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<ArachaEntity> animationControllerContainer) {
        // Names must match the controllers ArachaAnimationDispatcher's commands target.
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").build(),
                AzAnimationController.builder(this, "attack_controller").build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(ArachaEntity animatable) {
        return ANIMATIONS;
    }
}
