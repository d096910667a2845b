// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.render;

import com.mojang.blaze3d.vertex.PoseStack;

/** K is the key type of the animatable (UUID for entities), T the animatable being rendered. */
public class AzRendererPipelineContext<K, T> {
    private final PoseStack poseStack;

    public AzRendererPipelineContext(PoseStack poseStack) {
        this.poseStack = poseStack;
    }

    public PoseStack poseStack() {
        return poseStack;
    }
}
