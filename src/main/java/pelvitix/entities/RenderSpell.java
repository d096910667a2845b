/*
 * Generic client renderer that draws a spell entity as one textured square. The pose is scaled,
 * turned to face the camera, and then given the subclass's in-plane turn, after which four
 * vertices of a square centred on the entity are emitted. Its texture is derived from the entity
 * type's registry path, so renderers built on it only pick a scale or override rotate, as the bomb
 * and push renderers do.
 */
package pelvitix.entities;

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
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws a spell entity as one square facing the camera, as the game draws its dragon fireball.
 * The texture is textures/entity/spells/&lt;entity type path&gt;.png, so each type that shares
 * this renderer keeps its own picture.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSpell<T extends Entity> extends EntityRenderer<T> {
    /**
     * Side length of the square in blocks: 1.0 by the public constructor, 0.5 for the bomb
     * renderer and 1.5 for the push renderer.
     */
    protected final float scale;

    public RenderSpell(EntityRendererProvider.Context context) {
        this(context, 1.0F);
    }

    protected RenderSpell(EntityRendererProvider.Context context, float scale) {
        super(context);
        this.scale = scale;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_85841_(this.scale, this.scale, this.scale);
        // The camera orientation is applied after scaling and before rotate, so the square always
        // faces the viewer and any subclass spin stays within the camera plane.
        poseStack.m_252781_(this.f_114476_.m_253208_());
        this.rotate(entity, partialTick, poseStack);
        // Read only after every transform, so each vertex carries the scale, facing and spin
        // together.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(this.m_5478_(entity)));
        // Corners go (0,0), (1,0), (1,1), (0,1), with v running opposite to y, so the top of the
        // texture lands on the top edge of the square.
        vertex(consumer, matrix, packedLight, 0.0F, 0, 0, 1);
        vertex(consumer, matrix, packedLight, 1.0F, 0, 1, 1);
        vertex(consumer, matrix, packedLight, 1.0F, 1, 1, 0);
        vertex(consumer, matrix, packedLight, 0.0F, 1, 0, 0);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * Turn of the square within the camera plane; none here.
     */
    protected void rotate(T entity, float partialTick, PoseStack poseStack) {
    }

    /**
     * Shifts a unit-square corner by -0.5 on x and y so the square is centred on the entity; at
     * scale 1 the corner (1,1) lands at (0.5, 0.5). Opaque white leaves the texture's colours
     * unchanged, the given light lets the spell darken with its surroundings, and the normal
     * points up.
     */
    private static void vertex(VertexConsumer consumer, Matrix4f matrix, int packedLight, float x, int y, int u, int v) {
        consumer.m_252986_(matrix, x - 0.5F, (float) y - 0.5F, 0.0F)
                .m_6122_(255, 255, 255, 255)
                .m_7421_((float) u, (float) v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_5601_(0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // The namespace of the type's key is dropped and only its path is used, always under
        // witcherworld. A type whose path is p gives textures/entity/spells/p.png, so each type
        // must ship a matching file.
        return new ResourceLocation("witcherworld", "textures/entity/spells/" + EntityType.m_20613_(entity.m_6095_()).m_135815_() + ".png");
    }
}
