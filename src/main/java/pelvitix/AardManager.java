/*
 * Draws three star items in a ring over an entity, turned by its tick count so the ring spins. An
 * outer pose is raised above the entity, and each star gets its own nested pose for its angle,
 * offset and scale. Every push is popped before the buffer is flushed.
 */
package pelvitix;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-side marker for an entity knocked down by Aard or stunned: three stars circling above
 * its head.
 */
@OnlyIn(Dist.CLIENT)
public class AardManager {

    public static void RenderStars(EntityRenderer<?> renderer, Entity entity, PoseStack poseStack) {
        // A buffer source of its own, flushed by the last line of this method, so the stars are
        // drawn here and not with the caller's buffers.
        MultiBufferSource.BufferSource buffer = MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_());
        ItemStack star = new ItemStack(Items.f_42686_);
        // One full turn every 60 ticks.
        float spin = (entity.f_19797_ % 60) * 6.0F;

        poseStack.m_85836_();
        // Raises the ring 0.35 blocks above the top of the entity's box.
        poseStack.m_85837_(0.0D, entity.m_20206_() + 0.35D, 0.0D);
        for (int i = 0; i < 3; i++) {
            poseStack.m_85836_();
            // The three stars sit 120 degrees apart. At spin 90 they are at 90, 210 and 330
            // degrees.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(spin + i * 120.0F));
            // The offset comes before the scale, so the ring radius of 0.4 is not shrunk by it.
            poseStack.m_85837_(0.4D, 0.0D, 0.0D);
            poseStack.m_85841_(0.3F, 0.3F, 0.3F);
            // Full brightness, no hurt overlay.
            Minecraft.m_91087_().m_91291_().m_269128_(star, ItemDisplayContext.GROUND, 15728880, 655360, poseStack, buffer, entity.m_9236_(), i);
            poseStack.m_85849_();
        }
        // Pushes and pops balance, so the caller gets its pose stack back unchanged.
        poseStack.m_85849_();
        buffer.m_109911_();
    }
}
