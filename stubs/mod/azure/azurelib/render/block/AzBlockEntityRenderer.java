// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import mod.azure.azurelib.animation.AzAnimatorAccessor;
import mod.azure.azurelib.animation.impl.AzBlockAnimator;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Draws nothing; rendering a block entity only gives it its own animator. */
public abstract class AzBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    private final AzBlockEntityRendererConfig<T> config;

    protected AzBlockEntityRenderer(AzBlockEntityRendererConfig<T> config) {
        this.config = config;
    }

    @Override
    public void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        if (AzAnimatorAccessor.getOrNull(blockEntity) == null) {
            AzBlockAnimator<T> animator = config.createAnimator();
            if (animator != null) {
                AzAnimatorAccessor.setAnimator(blockEntity, animator);
            }
        }
    }
}
