/*
 * Draws the electric cloud as a coloured ray from the cloud to its current target, before the base
 * renderer's own step. renderRay turns the offset into a unit direction and finds two directions
 * at right angles to it and to each other. It then emits one quad for each of them through strip
 * and vertex.
 */
package pelvitix.entities;

import pelvitix.entities.projectiles.spells.ElectricCloudEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the electric cloud's lightning: a ray from the cloud to the entity it struck, while that
 * one is synced. The ray is two crossed strips, so it shows from every side.
 */
@OnlyIn(Dist.CLIENT)
public class RayRender extends EntityRenderer<ElectricCloudEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/entity/ray.png");

    public RayRender(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ElectricCloudEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        Entity target = entity.getTarget();
        if (target != null) {
            Vec3 to = new Vec3(target.m_20185_(), target.m_20227_(0.5D), target.m_20189_()).m_82546_(entity.m_20182_());
            // Width 0.15 and RGBA 170, 200, 255, 220 give a pale blue, slightly see-through ray;
            // the pose stack already sits at the cloud, so the offset starts from there.
            renderRay(poseStack, buffer.m_6299_(RenderType.m_110473_(this.m_5478_(entity))), to, 0.15F, 170, 200, 255, 220);
        }
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * A ray from the pose origin to {@code to}, {@code width} blocks wide, in one colour, at full
     * brightness.
     */
    public static void renderRay(PoseStack poseStack, VertexConsumer consumer, Vec3 to, float width, int red, int green, int blue, int alpha) {
        double length = to.m_82553_();
        // Stops for a near-zero offset, which the next line would otherwise divide by.
        if (length < 1.0E-4D) {
            return;
        }
        Vec3 direction = to.m_82490_(1.0D / length);
        // Two directions across the ray: one level, one at right angles to it and the ray
        double level = Math.sqrt(direction.f_82479_ * direction.f_82479_ + direction.f_82481_ * direction.f_82481_);
        // side is the horizontal perpendicular (-dz, 0, dx) at unit length; a straight vertical
        // ray has no horizontal part, so x is used instead. For example, direction (0, 0, 1) gives
        // level 1 and side (-1, 0, 0).
        Vec3 side = level < 1.0E-4D ? new Vec3(1.0D, 0.0D, 0.0D) : new Vec3(-direction.f_82481_ / level, 0.0D, direction.f_82479_ / level);
        // up is the cross product of direction and side, (0, -1, 0) for that example. Both vectors
        // are unit and at right angles, so the two strips are equally wide and cross squarely.
        Vec3 up = new Vec3(direction.f_82480_ * side.f_82481_ - direction.f_82481_ * side.f_82480_,
                direction.f_82481_ * side.f_82479_ - direction.f_82479_ * side.f_82481_,
                direction.f_82479_ * side.f_82480_ - direction.f_82480_ * side.f_82479_);
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        strip(consumer, matrix, to, side.m_82490_(width / 2.0F), red, green, blue, alpha);
        strip(consumer, matrix, to, up.m_82490_(width / 2.0F), red, green, blue, alpha);
    }

    /**
     * Corners run +half and -half at the start, then -half and +half at the end, going round the
     * quad; u spans its width and v its length.
     */
    private static void strip(VertexConsumer consumer, Matrix4f matrix, Vec3 to, Vec3 half, int red, int green, int blue, int alpha) {
        vertex(consumer, matrix, half, red, green, blue, alpha, 0.0F, 0.0F);
        vertex(consumer, matrix, half.m_82490_(-1.0D), red, green, blue, alpha, 1.0F, 0.0F);
        vertex(consumer, matrix, to.m_82546_(half), red, green, blue, alpha, 1.0F, 1.0F);
        vertex(consumer, matrix, to.m_82549_(half), red, green, blue, alpha, 0.0F, 1.0F);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f matrix, Vec3 at, int red, int green, int blue, int alpha, float u, float v) {
        // The light 15728880 is 0xF000F0, 240 in both packed halves, so the ray ignores world
        // lighting; every normal points straight up.
        consumer.m_252986_(matrix, (float) at.f_82479_, (float) at.f_82480_, (float) at.f_82481_)
                .m_6122_(red, green, blue, alpha)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_5601_(0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(ElectricCloudEntity entity) {
        return TEXTURE;
    }
}
