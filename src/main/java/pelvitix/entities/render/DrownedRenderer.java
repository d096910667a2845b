/*
 * An AzureLib renderer for DrownedEntity, configured once in its constructor with the drowner
 * model and texture and DrownedEntityAnimator. The texture constant feeds both the model config
 * and the render type, so one change to TEX updates both.
 */
package pelvitix.entities.render;

import pelvitix.entities.mobs.drowned.DrownedEntity;
import pelvitix.entities.mobs.drowned.DrownedEntityAnimator;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the drowner from its fixed model and texture.
 */
public class DrownedRenderer extends AzEntityRenderer<DrownedEntity> {
    /**
     * Both assets are named drowner, under the witcherworld namespace.
     */
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/entity/drowner.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/entity/drowner.png");

    public DrownedRenderer(EntityRendererProvider.Context context) {
        // The animator provider makes the animator from DrownedEntityAnimator's constructor.
        super(AzEntityRendererConfig.builder(GEO, TEX)
                .setAnimatorProvider(DrownedEntityAnimator::new)
                .setRenderType(RenderType.m_110473_(TEX))
                .build(), context);
    }
}
