/*
 * Client renderer that draws MagmaMeteoriteEntity through a MagmaMeteoriteModel baked once in the
 * constructor. Each frame it flips and lowers the pose so the model sits on the entity, feeds the
 * model the entity's age plus partial tick so its tumbling moves smoothly, and draws it fully lit
 * and fully opaque. It then restores the pose before the inherited rendering.
 */
package pelvitix.entities;

import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the magma meteorite, glowing and tumbling as it falls.
 */
@OnlyIn(Dist.CLIENT)
public class RenderMagmaMeteorite extends EntityRenderer<MagmaMeteoriteEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/entity/magma_meteorite.png");
    private final MagmaMeteoriteModel<MagmaMeteoriteEntity> model;

    public RenderMagmaMeteorite(EntityRendererProvider.Context context) {
        super(context);
        // The layer must be registered under MagmaMeteoriteModel.LAYER_LOCATION. One baked model
        // is shared by every meteorite this renderer draws.
        this.model = new MagmaMeteoriteModel<>(context.m_174023_(MagmaMeteoriteModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(MagmaMeteoriteEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Entity models are built upside down around a point 1.5 blocks up
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        // With Y flipped, this lowers by 1.501 in model space. A model point 1.5 blocks down
        // therefore ends 0.001 blocks above the entity's position.
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);
        // Only the age argument carries a value, so any tumbling the model shows is driven purely
        // by ticks lived plus the frame's partial tick.
        this.model.m_6973_(entity, 0.0F, 0.0F, (float) entity.f_19797_ + partialTick, 0.0F, 0.0F);
        VertexConsumer consumer = buffer.m_6299_(this.model.m_103119_(this.m_5478_(entity)));
        // Full-bright packed light makes it glow regardless of surroundings. Unlike the shield and
        // Yrden renderers, alpha is 1.0, so it is drawn opaque.
        this.model.m_7695_(poseStack, consumer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(MagmaMeteoriteEntity entity) {
        return TEXTURE;
    }
}
