/*
 * Draws the name held in a post's data as flat text on the post. render moves the pose to the
 * block centre, turns it to match the FACING property, shifts it toward the face and hands off to
 * renderSignText. renderSignText scales the pose and draws the name centred horizontally. The pose
 * saved at the start of render is restored only at the end of renderSignText, so those two calls
 * must stay paired.
 */
package pelvitix.blocks.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import pelvitix.blocks.PostBlock;
import pelvitix.blocks.tile.PostBlockEntity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class PostBERenderer implements BlockEntityRenderer<PostBlockEntity> {

    private final Font font;

    public PostBERenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.m_173586_();
    }

    @Override
    public void m_6922_(PostBlockEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        // Nothing is drawn until the block entity has post data, and that data is null on a
        // freshly created PostBlockEntity.
        if (entity != null && entity.post_data != null) {
            poseStack.m_85836_();
            BlockState blockstate = entity.m_58900_();
            poseStack.m_252880_(0.5F, 0.5F, 0.5F);
            // The negated yaw of the FACING direction plus the further 180 degree turn below sets
            // which way the text faces.
            float f1 = -((Direction) blockstate.m_61143_(PostBlock.FACING)).m_122435_();
            poseStack.m_252781_(Axis.f_252436_.m_252977_(f1));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));
            poseStack.m_252880_(0.0F, -0.24F, 0.145F);
            this.renderSignText(entity, poseStack, multiBufferSource, packedLight, 0.6666667F);
        }
    }

    void renderSignText(PostBlockEntity entity, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float scale) {
        // Text units map to blocks at 1/64 times the caller's factor. With 0.6666667 that is about
        // 0.0104 blocks per unit, and the negated y keeps the text from rendering upside down.
        float f = 0.015625F * scale;
        Vec3 vec3 = this.getTextOffset(scale);
        poseStack.m_85837_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        poseStack.m_85841_(f, -f, f);
        int i = 0;

        int k = 20;
            int l = i;
            int i1 = packedLight;
            // The negated width is halved with integer division before the float cast. For a
            // 31-unit name, -31 / 2 gives -15, so the text starts 15 units left of the origin and
            // is centred on it.
            float f1 = (float)(-this.font.m_92895_(entity.post_data.getName()) / 2);
            // With k at 20, the y position 10 - k puts the text line at -10 units.
            this.font.m_271703_(entity.post_data.getName(), f1, (float)(10 - k), l, false, poseStack.m_85850_().m_252922_(), bufferSource, Font.DisplayMode.NORMAL, 0, i1);

        poseStack.m_85849_();
    }

    Vec3 getTextOffset(float scale) {
        // With scale 0.6666667 the offset is about (0, 0.333, 0.0467) blocks.
        return new Vec3(0.0, 0.5F * scale, 0.07F * scale);
    }
}
