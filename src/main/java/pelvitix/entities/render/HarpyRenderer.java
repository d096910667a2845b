/*
 * Configures AzureLib's entity renderer for the harpy with one model and one texture under the
 * witcherworld namespace, with HarpyEntityAnimator driving its animations. The render type is
 * built once from the same texture, so every harpy shares it. Changing TEX changes both the skin
 * and the render type.
 */
package pelvitix.entities.render;

import pelvitix.entities.mobs.harpy.HarpyEntity;
import pelvitix.entities.mobs.harpy.HarpyEntityAnimator;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the harpy from its fixed model and texture.
 */
public class HarpyRenderer extends AzEntityRenderer<HarpyEntity> {
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/entity/harpy.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/entity/harpy.png");

    public HarpyRenderer(EntityRendererProvider.Context context) {
        // The animator is given as a constructor reference rather than as one shared instance.
        super(AzEntityRendererConfig.builder(GEO, TEX)
                .setAnimatorProvider(HarpyEntityAnimator::new)
                .setRenderType(RenderType.m_110473_(TEX))
                .build(), context);
    }
}
