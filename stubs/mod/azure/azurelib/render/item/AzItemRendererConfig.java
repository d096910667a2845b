// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.render.item;

import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * The model and texture functions and the offset flag are stored but none is exposed, so nothing
 * can read them back, unlike azurelib's config, which supplies them to its item renderer.
 */
public class AzItemRendererConfig {
    private final Function<ItemStack, ResourceLocation> modelLocation;
    private final Function<ItemStack, ResourceLocation> textureLocation;
    private final boolean useNewOffset;

    private AzItemRendererConfig(Builder builder) {
        this.modelLocation = builder.modelLocation;
        this.textureLocation = builder.textureLocation;
        this.useNewOffset = builder.useNewOffset;
    }

    public static Builder builder(ResourceLocation modelLocation, ResourceLocation textureLocation) {
        return new Builder(stack -> modelLocation, stack -> textureLocation);
    }

    public static Builder builder(Function<ItemStack, ResourceLocation> modelLocation, Function<ItemStack, ResourceLocation> textureLocation) {
        return new Builder(modelLocation, textureLocation);
    }

    public static class Builder {
        private final Function<ItemStack, ResourceLocation> modelLocation;
        private final Function<ItemStack, ResourceLocation> textureLocation;
        private boolean useNewOffset = true;

        private Builder(Function<ItemStack, ResourceLocation> modelLocation, Function<ItemStack, ResourceLocation> textureLocation) {
            this.modelLocation = modelLocation;
            this.textureLocation = textureLocation;
        }

        public Builder useNewOffset(boolean useNewOffset) {
            this.useNewOffset = useNewOffset;
            return this;
        }

        public AzItemRendererConfig build() {
            return new AzItemRendererConfig(this);
        }
    }
}
