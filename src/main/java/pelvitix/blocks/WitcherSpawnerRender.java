/*
 * Draws a spawner block entity's display entity inside its block: the tile's spawner supplies the
 * entity, then the pose stack is moved, spun, tilted and shrunk before the entity renderer draws
 * it.
 */
package pelvitix.blocks;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Draws the spawner's mob small and turning inside the block, as the vanilla spawner does.
 */
public class WitcherSpawnerRender implements BlockEntityRenderer<TileWitcherMobSpawner> {
    private final EntityRenderDispatcher entityRenderer;

    public WitcherSpawnerRender(BlockEntityRendererProvider.Context context) {
        this.entityRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(TileWitcherMobSpawner tile, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        WitcherSpawner spawner = tile.getSpawner();
        Entity entity = spawner.getOrCreateDisplayEntity(tile.m_58904_());
        // Without a display entity nothing is pushed or drawn.
        if (entity == null) return;
        poseStack.m_85836_();
        poseStack.m_252880_(0.5F, 0.0F, 0.5F);
        // Scaled so the larger of width and height fits in 0.53 of the block.
        float scale = 0.53125F / Math.max(entity.m_20205_(), entity.m_20206_());
        // Raised 0.4 before the spin about the vertical axis and lowered 0.2 after it, so the mob
        // ends 0.2 above the block's base.
        poseStack.m_252880_(0.0F, 0.4F, 0.0F);
        // The previous and current spin are blended by partialTick and multiplied by 10 for
        // degrees: a spin of 4.5 turns the mob 45 degrees.
        poseStack.m_252781_(Axis.f_252436_.m_252977_((float) Mth.m_14139_(partialTick, spawner.getoSpin(), spawner.getSpin()) * 10.0F));
        poseStack.m_252880_(0.0F, -0.2F, 0.0F);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-30.0F));
        poseStack.m_85841_(scale, scale, scale);
        this.entityRenderer.m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
