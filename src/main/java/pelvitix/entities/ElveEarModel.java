/*
 * Defines and draws a two-part model: two small boxes mirrored about the centre, each tilted back
 * and outward. createBodyLayer builds the mesh and its 16 by 16 texture layout. The constructor
 * picks the two parts out of the baked root by the names used there. Drawing renders both parts
 * with the same buffer, light, overlay and colour.
 */
package pelvitix.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Pointed elf ears, one each side of the head, leaning back. Drawn on a player's head by
 * ElfEarsLayer and in the ear selector with the texture of the chosen ears.
 */
public class ElveEarModel extends Model {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("witcherworld", "elve_ears"), "main");
    private final ModelPart leftEar;
    private final ModelPart rightEar;

    public ElveEarModel(ModelPart root) {
        super(RenderType::m_110458_);
        // These part names must match the ones given in createBodyLayer.
        this.leftEar = root.m_171324_("left_ear");
        this.rightEar = root.m_171324_("right_ear");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Each ear is 1 wide, 4 tall and 2 deep, pivoting at x 4 (left) or -4 (right). The left
        // box runs outward from 0 to 1 and the right from -1 to 0. Both share the -0.35 rad x
        // tilt, and their z tilt of 0.3 rad has opposite signs so they mirror.
        partdefinition.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -3.0F, -0.5F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -4.0F, 0.0F, -0.35F, 0.0F, 0.3F));
        // The UV origins 0,0 and 0,6 keep the ears apart: a 1 by 4 by 2 box unwraps to 2 times (2
        // + 1) = 6 wide and 2 + 4 = 6 tall, so the left ear uses rows 0 to 5 and the right rows 6
        // to 11 of the 16-pixel sheet.
        partdefinition.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(0, 6).m_171488_(-1.0F, -3.0F, -0.5F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -4.0F, 0.0F, -0.35F, 0.0F, -0.3F));
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.leftEar.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightEar.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
