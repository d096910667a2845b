/*
 * Builds and draws a single-part rock of five boxes and makes it tumble with time. createBodyLayer
 * lays out the boxes on a 128 by 128 texture, and the constructor takes the part by the name used
 * there. The overridden pose method sets two rotations from the age in ticks, and drawing renders
 * the part.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The magma meteorite: a lumpy rock (a core with four bulges) that tumbles as it falls.
 */
public class MagmaMeteoriteModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("witcherworld", "magma_meteorite"), "main");
    private final ModelPart rock;

    public MagmaMeteoriteModel(ModelPart root) {
        this.rock = root.m_171324_("rock");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // A 24-unit cube carries four 4-thick bulges of 16 by 16. Two sit on its y faces (-16 to
        // -12 and 12 to 16) and two on its x faces, leaving the z faces bare. Every box is centred
        // on the origin pivot, so rotation turns the rock in place.
        partdefinition.m_171599_("rock", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-12.0F, -12.0F, -12.0F, 24.0F, 24.0F, 24.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 48).m_171488_(-8.0F, -16.0F, -8.0F, 16.0F, 4.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 68).m_171488_(-8.0F, 12.0F, -8.0F, 16.0F, 4.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(64, 48).m_171488_(-16.0F, -8.0F, -8.0F, 4.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(64, 80).m_171488_(12.0F, -8.0F, -8.0F, 4.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The core unwraps to 96 by 48 (rows 0 to 47). The y plates take 64 by 20 each, at rows 48
        // to 67 and 68 to 87. The x plates take 40 by 32 each from column 64, at rows 48 to 79 and
        // 80 to 111. None of them overlap, and all fit in 128.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Two angles grow at 0.2 and 0.13 rad per tick. Because the rates differ, the rock does
        // not keep one fixed spin axis.
        this.rock.f_104203_ = ageInTicks * 0.2F;
        this.rock.f_104204_ = ageInTicks * 0.13F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.rock.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
