/*
 * Sets up AzureLib animation for WitcherWolf with the two controllers its dispatcher targets and
 * one animation file for every wolf of this kind. Both controllers are built anew on each
 * registerControllers call, and the file location is one static constant.
 */
package pelvitix.entities.mobs.witcherwolf;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WitcherWolfEntityAnimator extends AzEntityAnimator<WitcherWolf> {
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/witcher_wolf.animation.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<WitcherWolf> animationControllerContainer) {
        // Names must match the controllers WitcherWolfAnimationDispatcher's commands target.
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").build(),
                AzAnimationController.builder(this, "attack_controller").build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(WitcherWolf animatable) {
        return ANIMATIONS;
    }
}
