/*
 * An AzureLib renderer for BansheeEntity, configured once in its constructor with the banshee geo
 * model, a texture from the banshee subfolder and BansheeEntityAnimator. TEX is used both for the
 * model config and for the render type, so the two always match.
 */
package pelvitix.entities.render;

import pelvitix.entities.mobs.BansheeEntity;
import pelvitix.entities.mobs.BansheeEntityAnimator;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the banshee from the banshee model (which the noonwraith also uses) and its own texture.
 */
public class BansheeRenderer extends AzEntityRenderer<BansheeEntity> {
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/entity/banshee.geo.json");
    /**
     * The texture sits in a banshee subfolder, unlike the model, which lies directly in
     * geo/entity.
     */
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/entity/banshee/banshee.png");

    public BansheeRenderer(EntityRendererProvider.Context context) {
        // The animator provider makes the animator from BansheeEntityAnimator's constructor.
        super(AzEntityRendererConfig.builder(GEO, TEX)
                .setAnimatorProvider(BansheeEntityAnimator::new)
                .setRenderType(RenderType.m_110473_(TEX))
                .build(), context);
    }
}
