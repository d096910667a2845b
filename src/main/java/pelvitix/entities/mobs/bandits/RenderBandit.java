/*
 * Builds the AzureLib renderer config for a bandit. The geometry is picked by the slim flag, the
 * texture is shared by both models, and BanditEntityAnimator drives the animations.
 */
package pelvitix.entities.mobs.bandits;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders bandits with the human model, wide-armed or slim-armed as chosen at registration.
 */
public class RenderBandit extends AzEntityRenderer<BanditEntity> {
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/entity/bandit.geo.json");
    private static final ResourceLocation SLIM_GEO = new ResourceLocation("witcherworld", "geo/entity/bandit_slim.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/entity/bandit.png");

    public RenderBandit(EntityRendererProvider.Context context, boolean slim) {
        // Both models use TEX, so the slim model's UV layout has to fit the same texture; the
        // render type is built from that texture too.
        super(AzEntityRendererConfig.builder(slim ? SLIM_GEO : GEO, TEX)
                .setAnimatorProvider(BanditEntityAnimator::new)
                .setRenderType(RenderType.m_110473_(TEX))
                .build(), context);
    }
}
