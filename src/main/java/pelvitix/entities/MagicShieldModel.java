/*
 * Builds and draws a single-part model of three boxes stacked like a stepped dome, and spins it
 * over time. createBodyLayer lays out the boxes on a 256 by 256 texture, and the constructor takes
 * the part by the name used there. The overridden pose method sets one rotation from the entity's
 * age in ticks, and drawing renders the part.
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
 * The magic barrier: a see-through dome of three stacked slabs, 3 blocks across, that turns.
 */
public class MagicShieldModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("witcherworld", "magic_shield"), "main");
    private final ModelPart shield;

    public MagicShieldModel(ModelPart root) {
        super(RenderType::m_110473_);
        this.shield = root.m_171324_("shield");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The slabs shrink as they rise: 48 wide from y -16 to 0, 40 from -32 to -16, and 24 from
        // -44 to -32, in sixteenths of a block. The base therefore spans 3 blocks, and the pivot
        // at y 24 sits at the bottom face.
        partdefinition.m_171599_("shield", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-24.0F, -16.0F, -24.0F, 48.0F, 16.0F, 48.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 64).m_171488_(-20.0F, -32.0F, -20.0F, 40.0F, 16.0F, 40.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 120).m_171488_(-12.0F, -44.0F, -12.0F, 24.0F, 12.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        // Each UV origin clears the box before it. The 48 slab unwraps to 192 by 64 (rows 0 to
        // 63), the 40 slab to 160 by 56 from row 64 (to 119), and the 24 slab to 96 by 36 from row
        // 120 (to 155). All of them fit in the sheet.
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The angle grows 0.05 rad per tick, so one full turn takes 2 pi / 0.05, about 126 ticks
        // or 6.3 seconds at 20 ticks a second.
        this.shield.f_104204_ = ageInTicks * 0.05F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.shield.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
