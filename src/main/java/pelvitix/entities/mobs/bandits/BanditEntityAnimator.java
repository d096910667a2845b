/*
 * Registers the two named controllers a bandit animates with and points AzureLib at the bandit
 * animation file. RenderBandit hooks this in through setAnimatorProvider. Separate movement and
 * attack controllers let a swing run beside the walk or idle loop.
 */
package pelvitix.entities.mobs.bandits;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class BanditEntityAnimator extends AzEntityAnimator<BanditEntity> {
    /**
     * Built once and returned for every bandit.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/bandit.animation.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<BanditEntity> animationControllerContainer) {
        // Names must match the controllers BanditAnimationDispatcher's commands target.
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").build(),
                AzAnimationController.builder(this, "attack_controller").build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(BanditEntity animatable) {
        return ANIMATIONS;
    }
}
