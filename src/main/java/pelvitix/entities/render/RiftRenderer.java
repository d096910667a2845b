/*
 * Draws the rift entity as an enlarged model that turns to face the camera. Before the model is
 * drawn, a prerender step doubles its size on every axis and multiplies in the camera's current
 * orientation. Its render type comes from ModRenderTypes.rift rather than from a type built on the
 * texture.
 */
package pelvitix.entities.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import pelvitix.entities.RiftEntity;
import pelvitix.entities.RiftEntityAnimator;
import pelvitix.init.ModRenderTypes;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.joml.Quaternionf;

public class RiftRenderer extends AzEntityRenderer<RiftEntity> {
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/entity/rift.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/entity/rift.png");

    public RiftRenderer(EntityRendererProvider.Context context) {
        // The render type function ignores the entity and asks ModRenderTypes.rift for a type each
        // time it is called.
        super(AzEntityRendererConfig.builder(GEO, TEX)
                .setAnimatorProvider(RiftEntityAnimator::new)
                .setPrerenderEntry(pipelineContext -> {
                    // Scale up and face the camera
                    Quaternionf camera = Minecraft.m_91087_().m_91290_().m_253208_();
                    // The scale is uniform, so applying it before the rotation gives the same pose
                    // as applying it after. Either way the model ends up twice as large on each
                    // axis.
                    pipelineContext.poseStack().m_85841_(2.0F, 2.0F, 2.0F);
                    // Copying the four components gives the pose stack its own Quaternionf instead
                    // of the instance that the camera lookup returned.
                    Quaternionf quaternionf = new Quaternionf(camera.x, camera.y, camera.z, camera.w);
                    pipelineContext.poseStack().m_252781_(quaternionf);
                    pipelineContext.poseStack().m_252781_(Axis.f_252529_.m_252977_(0F));
                    pipelineContext.poseStack().m_252781_(Axis.f_252436_.m_252977_(0F));
                    pipelineContext.poseStack().m_252781_(Axis.f_252403_.m_252977_(0F));
                    // The step hands back the same context it received, now carrying the scaled
                    // and rotated pose stack.
                    return pipelineContext;
                })
                .setRenderType(entity -> ModRenderTypes.rift(
                ))
                .setDeathMaxRotation(0F)
                .build(), context);
    }

    @Override
    public void m_7392_(@NotNull RiftEntity entity, float entityYaw, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        // Passes every argument to the parent render unchanged.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
