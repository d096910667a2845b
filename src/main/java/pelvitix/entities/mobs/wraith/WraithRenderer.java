/*
 * Configures how the wraith entity is drawn through an AzureLib entity renderer. The constructor
 * builds the config that supplies the model, the texture, the render type and the alpha for each
 * entity. createPipeline returns an anonymous pipeline whose render and preRender overrides only
 * call the base versions. Texture and render type switch together on m_5912_(), while alpha
 * combines corporeality with a death-timer fade that applies only in state 4, the same state in
 * which the name tag is hidden.
 */
package pelvitix.entities.mobs.wraith;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;
import java.util.function.Function;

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
import net.minecraft.util.Mth;

import org.jetbrains.annotations.Nullable;

public class WraithRenderer extends AzEntityRenderer<WraithEntity> {
    private static final ResourceLocation EXPLODING_LOCATION = new ResourceLocation("witcherworld", "textures/entity/wraith/wraith_exploding.png");
    private static final RenderType DECAL = RenderType.m_110479_(
            new ResourceLocation("witcherworld", "textures/entity/wraith/wraith.png")
    );
    private static final ResourceLocation GEO = new ResourceLocation(
            "witcherworld",
            "geo/entity/wraith.geo.json"
    );
    private static final ResourceLocation TEX = new ResourceLocation(
            "witcherworld",
            "textures/entity/wraith/wraith.png"
    );
    /**
     * Chosen over TEX whenever m_5912_() is true; the render type makes the same choice, so both
     * always refer to one image.
     */
    private static final ResourceLocation TEX_LIT = new ResourceLocation(
            "witcherworld",
            "textures/entity/wraith/wraith_lit.png"
    );
    @Override
    public AzEntityRendererPipeline<WraithEntity> createPipeline(AzEntityRendererConfig<WraithEntity> config) {
        // Both overrides pass every argument straight to the base pipeline, so rendering behaves
        // exactly as in AzEntityRendererPipeline.
        return new AzEntityRendererPipeline<>(config, this) {
            @Override
            public void render(
                    PoseStack poseStack,
                    AzBakedModel model,
                    WraithEntity animatable,
                    MultiBufferSource bufferSource,
                    @Nullable RenderType renderType,
                    @Nullable VertexConsumer buffer,
                    float yaw,
                    float partialTick,
                    int packedLight
            ) {
                super.render(poseStack, model, animatable, bufferSource, renderType, buffer, yaw, partialTick, packedLight);
            }

            @Override
            public void preRender(AzRendererPipelineContext<UUID, WraithEntity> context, boolean isReRender) {
                super.preRender(context, isReRender);
            }
        };
    }



    public WraithRenderer(EntityRendererProvider.Context context) {
        // The model location is fixed, while texture and render type are each picked per entity
        // from m_5912_(); the render type is built from the same texture the second function
        // returns, so the two stay matched.
        super(
                AzEntityRendererConfig.builder(
                                (Function<WraithEntity, ResourceLocation>) wraith -> GEO,
                                (Function<WraithEntity, ResourceLocation>) wraith -> wraith.m_5912_() ? TEX_LIT : TEX
                        ).setAnimatorProvider(WraithEntityAnimator::new)
                        .setRenderType((Function<WraithEntity, RenderType>) wraith -> wraith.m_5912_() ? RenderType.m_110473_(TEX_LIT) : RenderType.m_110473_(TEX))
                        .setAlpha(wraithEntity -> {
                            float deathFraction = wraithEntity.getDeathTimer() / 200.0F; // Death timer (0 to 200 ticks)
                            float fade =  1.0F - Mth.m_14036_(deathFraction, 0.0F, 1.0F); // Clamp to 0-1 range
                            // Only state 4 applies the death fade: a timer of 50 gives fraction
                            // 0.25 and fade 0.75, and at 200 ticks or more the fade reaches 0,
                            // leaving the wraith invisible.
                            if (wraithEntity.getState() == 4) {
                                if (wraithEntity.isCorporeal()) {
                                    return fade;
                                } else {
                                    // A non-corporeal wraith keeps its base alpha of 0.588 scaled
                                    // by the fade, so a fade of 0.75 gives about 0.441.
                                    return 0.588F*fade;
                                }
                            } else {
                                // Outside state 4 the death timer is ignored: alpha is a flat 1
                                // when corporeal and 0.588 otherwise.
                                return wraithEntity.isCorporeal() ? 1F : 0.588F;
                            }
                        })
                        .setDeathMaxRotation(0.0F)
                        .build(),
                context
        );
    }

    /**
     * The tag is hidden in the same state in which the alpha rule fades the body.
     */
    @Override
    protected void m_7649_(WraithEntity entity, Component displayName, PoseStack poseStack,
                           MultiBufferSource bufferSource, int packedLight) {
        // Don't render the name tag while the wraith is in state 4
        if (entity.getState() != 4) {
            // Call superclass implementation for normal rendering
            super.m_7649_(entity, displayName, poseStack, bufferSource, packedLight);
        }
    }


}
