/*
 * Client renderer for ElderDashRay that draws a ray only while the entity reports an active attack
 * target; without one, only the inherited rendering runs. The ray runs from the entity's own
 * position to the target's mid-height, and its width grows with the ray's age over the first ten
 * ticks. The drawing is handed to RayRender with a fixed colour and the single texture below.
 */
package pelvitix.entities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws a penitence ray as a red link from where it was left to the middle of its target,
 * growing wider while it charges.
 */
@OnlyIn(Dist.CLIENT)
public class RenderElderDashRay extends EntityRenderer<ElderDashRay> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/entity/ray.png");

    public RenderElderDashRay(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ElderDashRay entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        Entity target = entity.getActiveAttackTarget();
        if (target != null) {
            // The end point is an offset from the ray entity rather than a world position, because
            // drawing is already placed at the entity. The target's Y is taken at half its height,
            // so the ray meets its middle.
            Vec3 to = new Vec3(target.m_20185_(), target.m_20227_(0.5D), target.m_20189_()).m_82546_(entity.m_20182_());
            // Width starts at 0.05 and gains 0.02 per tick of age, capped at age 10. For example,
            // age 4.5 gives 0.05 + 0.09 = 0.14, and from age 10 on it stays at 0.25.
            float width = 0.05F + Math.min(10.0F, (float) entity.f_19797_ + partialTick) * 0.02F;
            // Red-pink colour with alpha 200 out of 255, so the ray is slightly see-through.
            RayRender.renderRay(poseStack, buffer.m_6299_(RenderType.m_110473_(this.m_5478_(entity))), to, width, 209, 31, 55, 200);
        }
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ElderDashRay entity) {
        return TEXTURE;
    }
}
