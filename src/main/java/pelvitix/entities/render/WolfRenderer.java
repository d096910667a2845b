/*
 * Draws the wolf entity through AzureLib, using a fixed witcherworld model and texture, with
 * WolfEntityAnimator driving its animation and a render type built from that same texture.
 */
package pelvitix.entities.render;

import pelvitix.entities.mobs.wolf.WolfEntity;
import pelvitix.entities.mobs.wolf.WolfEntityAnimator;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class WolfRenderer extends AzEntityRenderer<WolfEntity> {
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/entity/wolf.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/entity/wolf.png");

    public WolfRenderer(EntityRendererProvider.Context context) {
        // Unlike the leshen roots and rift renderers, this one sets no death rotation limit, so
        // the renderer's default applies when the wolf dies.
        super(AzEntityRendererConfig.builder(GEO, TEX)
                .setAnimatorProvider(WolfEntityAnimator::new)
                .setRenderType(RenderType.m_110473_(TEX))
                .build(), context);
    }

}
