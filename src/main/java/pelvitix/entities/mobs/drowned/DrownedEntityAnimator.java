/*
 * Sets up AzureLib animation for DrownedEntity by registering two controllers, base_controller and
 * attack_controller, and giving every drowned the same animation file. Both controllers are built
 * anew on each call to registerControllers, and the file location is one static constant.
 */
package pelvitix.entities.mobs.drowned;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class DrownedEntityAnimator extends AzEntityAnimator<DrownedEntity> {
    /**
     * getAnimationLocation returns this constant whatever entity it is passed.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/drowner.animation.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<DrownedEntity> animationControllerContainer) {
        // Names must match the controllers DrownedAnimationDispatcher's commands target.
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").build(),
                AzAnimationController.builder(this, "attack_controller").build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(DrownedEntity animatable) {
        return ANIMATIONS;
    }
}
