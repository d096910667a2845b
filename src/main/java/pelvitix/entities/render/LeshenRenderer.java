/*
 * Configures AzureLib's entity renderer for the leshen with one fixed model and texture from the
 * witcherworld namespace, animated by LeshenEntityAnimator. The render type is built once from the
 * same texture and is shared by every leshen, so changing TEX changes both the skin and the render
 * type.
 */
package pelvitix.entities.render;

import pelvitix.entities.mobs.leshen.LeshenEntity;
import pelvitix.entities.mobs.leshen.LeshenEntityAnimator;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the leshen from its fixed model and texture.
 */
public class LeshenRenderer extends AzEntityRenderer<LeshenEntity> {
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/entity/leshen.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/entity/leshen.png");

    public LeshenRenderer(EntityRendererProvider.Context context) {
        // The animator is given as a constructor reference rather than as one shared instance.
        super(AzEntityRendererConfig.builder(GEO, TEX)
                .setAnimatorProvider(LeshenEntityAnimator::new)
                .setRenderType(RenderType.m_110473_(TEX))
                .build(), context);
    }
}
