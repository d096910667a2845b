/*
 * An AzureLib renderer for the aracha, built once in the constructor from the aracha geo model,
 * the aracha texture and ArachaEntityAnimator. The render type is built from the same texture
 * constant, so changing TEX changes the texture in both places.
 */
package pelvitix.entities.render;

import pelvitix.entities.mobs.aracha.ArachaEntity;
import pelvitix.entities.mobs.aracha.ArachaEntityAnimator;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the aracha from its fixed model and texture.
 */
public class ArachaRenderer extends AzEntityRenderer<ArachaEntity> {
    /**
     * Asset paths under the witcherworld namespace, matching the files in geo/entity and
     * textures/entity.
     */
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/entity/aracha.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/entity/aracha.png");

    public ArachaRenderer(EntityRendererProvider.Context context) {
        // The animator provider makes the animator from ArachaEntityAnimator's constructor.
        super(AzEntityRendererConfig.builder(GEO, TEX)
                .setAnimatorProvider(ArachaEntityAnimator::new)
                .setRenderType(RenderType.m_110473_(TEX))
                .build(), context);
    }
}
