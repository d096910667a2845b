/*
 * Supplies the deer post's animations to AzureLib. It registers one controller named
 * base_controller with default animator settings and points every deer post at the same fixed
 * animation file.
 */
package pelvitix.blocks.tile;

import mod.azure.azurelib.animation.AzAnimatorConfig;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzBlockAnimator;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class DeerPostBEAnimator extends AzBlockAnimator<DeerPostBlockEntity> {

    private final static ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/none.animation.json");

    public DeerPostBEAnimator() {
        super(AzAnimatorConfig.defaultConfig());
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<DeerPostBlockEntity> animationControllerContainer) {
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(DeerPostBlockEntity animatable) {
        return ANIMATIONS;
    }
}
