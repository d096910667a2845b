/*
 * Supplies the stone chest's animations to AzureLib. It registers one controller named
 * base_controller with default animator settings and points every chest at one shared animation
 * file. StoneChestBERenderer creates it through its animator provider.
 */
package pelvitix.blocks.tile;

import pelvitix.blocks.TileStoneChest;

import mod.azure.azurelib.animation.AzAnimatorConfig;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzBlockAnimator;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class StoneChestBEAnimator extends AzBlockAnimator<TileStoneChest> {

    private final static ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/block/stone_chest.animation.json");

    public StoneChestBEAnimator() {
        super(AzAnimatorConfig.defaultConfig());
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<TileStoneChest> animationControllerContainer) {
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(TileStoneChest animatable) {
        return ANIMATIONS;
    }
}
