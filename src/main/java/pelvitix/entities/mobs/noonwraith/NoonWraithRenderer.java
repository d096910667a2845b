/*
 * Draws the noon wraith through AzureLib's entity pipeline with a fixed geometry and texture, and
 * fades the model to partial alpha while the entity is not corporeal. The pipeline from
 * createPipeline overrides render and preRender only to call the base versions, so AzureLib's
 * default order is kept. The text hook at the end hides the entity's label while it is in state 2,
 * the state the clone attack switches to when it starts.
 */
package pelvitix.entities.mobs.noonwraith;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import mod.azure.azurelib.model.AzBakedModel;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.entity.AzEntityRendererPipeline;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class NoonWraithRenderer extends AzEntityRenderer<NoonWraithEntity> {
    /**
     * Resource locations handed to the config builder; TEX is also the texture that the render
     * type factory wraps.
     */
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/entity/banshee.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/entity/noonwraith/noonwraith.png");

    @Override
    public AzEntityRendererPipeline<NoonWraithEntity> createPipeline(AzEntityRendererConfig<NoonWraithEntity> config) {
        return new AzEntityRendererPipeline<NoonWraithEntity>(config, this) {
            @Override
            public void render(PoseStack poseStack, AzBakedModel model, NoonWraithEntity animatable, MultiBufferSource bufferSource, @Nullable RenderType renderType, @Nullable VertexConsumer buffer, float yaw, float partialTick, int packedLight) {
                super.render(poseStack, model, animatable, bufferSource, renderType, buffer, yaw, partialTick, packedLight);
            }

            @Override
            public void preRender(AzRendererPipelineContext<UUID, NoonWraithEntity> context, boolean isReRender) {
                super.preRender(context, isReRender);
            }
        };

    }

    /**
     * isCorporeal() is asked on every alpha lookup, so the fade follows the entity live: 1.0 when
     * true and 0.588 otherwise.
     */
    public NoonWraithRenderer(EntityRendererProvider.Context context) {
        super(AzEntityRendererConfig
                .builder(GEO, TEX)
                .setAnimatorProvider(NoonWraithEntityAnimator::new)
                .setRenderType(wraith -> RenderType.m_110473_(TEX))
                .setAlpha(wraithEntity -> wraithEntity.isCorporeal() ? 1.0f : 0.588f)
                .setDeathMaxRotation(0)
                .build(), context);

    }

    /**
     * A getState() of 2 turns this into a no-op, so the text reaches the base renderer only in
     * other states.
     */
    protected void m_7649_(NoonWraithEntity entity, Component text, PoseStack poseStack, MultiBufferSource bufferSource, int i) {
        if(entity.getState() != 2)
        super.m_7649_(entity, text, poseStack, bufferSource, i);

    }
}
