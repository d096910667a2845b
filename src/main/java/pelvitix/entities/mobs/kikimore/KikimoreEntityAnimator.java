/*
 * Sets up AzureLib animation for both kikimore kinds: two controllers they share and one of two
 * animation files chosen per entity. Because the controller names are shared, the commands in
 * KikimoreAnimationDispatcher drive either file.
 */
package pelvitix.entities.mobs.kikimore;

import pelvitix.entities.mobs.kikimore.warrior.KikimoreWarrior;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class KikimoreEntityAnimator extends AzEntityAnimator<KikimoreEntity> {
    private static final ResourceLocation WARRIOR_ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/kikimore_warrior.animation.json");
    private static final ResourceLocation WORKER_ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/kikimore_worker.animation.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<KikimoreEntity> animationControllerContainer) {
        // Names must match the controllers KikimoreAnimationDispatcher's commands target.
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").build(),
                AzAnimationController.builder(this, "attack_controller").build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(KikimoreEntity animatable) {
        // Only a KikimoreWarrior gets the warrior file. Any other KikimoreEntity, KikimoreWorker
        // included, gets the worker file.
        return animatable instanceof KikimoreWarrior ? WARRIOR_ANIMATIONS : WORKER_ANIMATIONS;
    }
}
