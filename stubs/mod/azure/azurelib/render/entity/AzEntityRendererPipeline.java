// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.UUID;
import mod.azure.azurelib.model.AzBakedModel;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class AzEntityRendererPipeline<T extends Entity> {
    private final AzEntityRendererConfig<T> config;

    /**
     * The renderer argument is dropped and only the config is kept, whereas azurelib's pipeline
     * keeps its renderer and draws through it.
     */
    public AzEntityRendererPipeline(AzEntityRendererConfig<T> config, AzEntityRenderer<T> renderer) {
        this.config = config;
    }

    /** Drawing is not rebuilt. */
    public void render(PoseStack poseStack, AzBakedModel model, T animatable, MultiBufferSource bufferSource, @Nullable RenderType renderType,
            @Nullable VertexConsumer buffer, float yaw, float partialTick, int packedLight) {
    }

    public void preRender(AzRendererPipelineContext<UUID, T> context, boolean isReRender) {
        config.preRenderEntry(context);
    }
}
