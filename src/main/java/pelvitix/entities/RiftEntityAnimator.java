/*
 * AzureLib animator for RiftEntity. It registers a single controller named base_controller and
 * gives every rift the same animation file, from which the looping idle animation that RiftEntity
 * requests each client tick is played.
 */
package pelvitix.entities;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class RiftEntityAnimator extends AzEntityAnimator<RiftEntity> {
    /**
     * One file for all rifts. It must hold an animation named idle, since that is the only one the
     * entity asks for.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/rift.animation.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<RiftEntity> animationControllerContainer) {
        // Name must match the controller RiftEntity's idle command targets.
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").build());
    }

    /**
     * The entity argument is ignored, so no rift can pick a different animation set.
     */
    @Override
    public @NotNull ResourceLocation getAnimationLocation(RiftEntity animatable) {
        return ANIMATIONS;
    }
}
