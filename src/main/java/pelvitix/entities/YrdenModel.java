/*
 * Model for the Yrden trap. createBodyLayer defines one flat square part named circle, the
 * constructor fetches that part from the baked root, the animation setup turns it about the
 * vertical axis from the age it is given, and rendering draws only that part. The renderer flips
 * the pose, so the part's pivot 24 pixels down ends on the ground.
 */
package pelvitix.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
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
import net.minecraft.world.entity.Entity;

/**
 * The Yrden trap: a flat glyph circle 6 blocks across on the ground that slowly turns.
 */
public class YrdenModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("witcherworld", "yrden"), "main");
    private final ModelPart circle;

    public YrdenModel(ModelPart root) {
        super(RenderType::m_110473_);
        // The name must match the child that createBodyLayer adds; the circle is the only part
        // this model keeps.
        this.circle = root.m_171324_("circle");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The box is 96 by 96 pixels, which is 6 blocks across at 16 pixels per block. It has zero
        // height and starts 0.1 pixel above its pivot. The pivot at y 24 pixels is the 1.5-block
        // point the renderer's shift brings to the ground.
        partdefinition.m_171599_("circle", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-48.0F, -0.1F, -48.0F, 96.0F, 0.0F, 96.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        // Texture coordinates are laid out against a 256 by 256 image.
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * The angle grows by 2π/300 radians per tick with no wrapping. At age 75 the circle has turned
     * π/2, a quarter turn, and at age 300 it is back where it started.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // A full turn every 15 seconds
        this.circle.f_104204_ = ageInTicks * ((float) Math.PI * 2.0F / 300.0F);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Colour and alpha come straight from the caller, and RenderYrden passes 0.8 alpha.
        this.circle.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
