/*
 * Draws both kikimore kinds with one AzureLib renderer by choosing the model and texture for each
 * entity as it is rendered. Anything that is a KikimoreWarrior gets the warrior resources, and
 * every other KikimoreEntity falls back to the worker ones. The render type is derived from that
 * same per-entity texture, so model, skin and render type stay paired. KikimoreEntityAnimator
 * animates both kinds.
 */
package pelvitix.entities.render;

import pelvitix.entities.mobs.kikimore.KikimoreEntity;
import pelvitix.entities.mobs.kikimore.KikimoreEntityAnimator;
import pelvitix.entities.mobs.kikimore.warrior.KikimoreWarrior;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Registered for both kikimore types; model and texture are picked per entity, warrior or worker.
 */
public class KikimoreRenderer extends AzEntityRenderer<KikimoreEntity> {
    private static final ResourceLocation WARRIOR_GEO = new ResourceLocation("witcherworld", "geo/entity/kikimore_warrior.geo.json");
    private static final ResourceLocation WARRIOR_TEX = new ResourceLocation("witcherworld", "textures/entity/kikimore_warrior.png");
    private static final ResourceLocation WORKER_GEO = new ResourceLocation("witcherworld", "geo/entity/kikimore_worker.geo.json");
    private static final ResourceLocation WORKER_TEX = new ResourceLocation("witcherworld", "textures/entity/kikimore_worker.png");

    public KikimoreRenderer(EntityRendererProvider.Context context) {
        // The builder takes functions rather than fixed locations, so the choice is made for each
        // entity passed in instead of once for the renderer.
        super(AzEntityRendererConfig.<KikimoreEntity>builder(KikimoreRenderer::getModel, KikimoreRenderer::getTexture)
                .setAnimatorProvider(KikimoreEntityAnimator::new)
                .setRenderType(entity -> RenderType.m_110473_(getTexture(entity)))
                .build(), context);
    }

    /**
     * Any subclass of KikimoreWarrior also counts as a warrior. Every other entity gets the worker
     * model.
     */
    private static ResourceLocation getModel(KikimoreEntity entity) {
        return entity instanceof KikimoreWarrior ? WARRIOR_GEO : WORKER_GEO;
    }

    /**
     * Uses the same instanceof test as getModel, so a warrior model never gets the worker texture
     * or the worker render type.
     */
    private static ResourceLocation getTexture(KikimoreEntity entity) {
        return entity instanceof KikimoreWarrior ? WARRIOR_TEX : WORKER_TEX;
    }
}
