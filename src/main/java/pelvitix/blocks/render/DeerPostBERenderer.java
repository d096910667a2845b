/*
 * Sets up the deer post's block entity renderer on the AzureLib base class. It gives the renderer
 * one fixed geometry file and one fixed texture under the witcherworld namespace, and a
 * DeerPostBEAnimator created through the animator provider.
 */
package pelvitix.blocks.render;

import pelvitix.blocks.tile.DeerPostBEAnimator;
import pelvitix.blocks.tile.DeerPostBlockEntity;

import mod.azure.azurelib.render.block.AzBlockEntityRenderer;
import mod.azure.azurelib.render.block.AzBlockEntityRendererConfig;

import net.minecraft.resources.ResourceLocation;

public class DeerPostBERenderer extends AzBlockEntityRenderer<DeerPostBlockEntity> {

    private final static ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/block/deer_post.geo.json");
    private final static ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/block/deer_post.png");

    public DeerPostBERenderer() {
        super(AzBlockEntityRendererConfig.builder(GEO, TEX)
                .setAnimatorProvider(DeerPostBEAnimator::new)
                .build());
    }

}
