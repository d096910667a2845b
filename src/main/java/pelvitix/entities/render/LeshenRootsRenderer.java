/*
 * Draws the leshen roots entity through AzureLib, with a fixed model and texture in the
 * witcherworld namespace and LeshenRootsEntityAnimator driving its animation.
 */
package pelvitix.entities.render;

import pelvitix.entities.mobs.leshen.LeshenRoots;
import pelvitix.entities.mobs.leshen.LeshenRootsEntityAnimator;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LeshenRootsRenderer extends AzEntityRenderer<LeshenRoots> {
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/entity/leshen_roots.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/entity/leshen_roots.png");

    public LeshenRootsRenderer(EntityRendererProvider.Context context) {
        // The render type is built once here from TEX and used for every frame. The death rotation
        // limit is zero, so no rotation is added while the entity dies.
        super(AzEntityRendererConfig.builder(GEO, TEX)
                .setAnimatorProvider(LeshenRootsEntityAnimator::new)
                .setRenderType(RenderType.m_110473_(TEX))
                .setDeathMaxRotation(0F)
                .build(), context);
    }

}
