/*
 * Draws a pedestal block entity's item in the ground display style, lifted above the block and
 * turned about the vertical axis by world time.
 */
package pelvitix.blocks.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import pelvitix.blocks.tile.PedestalBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * Draws the pedestal's item above it, slowly turning.
 */
public class RenderPedestal implements BlockEntityRenderer<PedestalBlockEntity> {
    private final ItemRenderer itemRenderer;

    public RenderPedestal(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.m_234448_();
    }

    @Override
    public void m_6922_(PedestalBlockEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // An empty pedestal draws nothing and leaves the pose stack untouched.
        if (entity.getItem().m_41619_()) return;
        poseStack.m_85836_();
        // Centred horizontally and raised 1.25 blocks from the block's base.
        poseStack.m_252880_(0.5F, 1.25F, 0.5F);
        // One full turn every 360 ticks.
        float angle = ((entity.m_58904_().m_46467_() % 360L) + partialTick);
        // At game time 725 and partialTick 0.5 the angle is 725 % 360 + 0.5 = 5.5 degrees; the
        // wrap from 359 to 0 lands on the same angle, so the turn never jumps.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
        this.itemRenderer.m_269128_(entity.getItem(), ItemDisplayContext.GROUND, packedLight, packedOverlay, poseStack, buffer, entity.m_58904_(), 0);
        poseStack.m_85849_();
    }
}
