// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.render.block;

import java.util.function.Function;
import java.util.function.Supplier;
import mod.azure.azurelib.animation.impl.AzBlockAnimator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.jetbrains.annotations.Nullable;

/**
 * Only the animator supplier is read back, through createAnimator. The model and texture functions
 * are stored with no getter, whereas azurelib's config hands them to its renderer.
 */
public class AzBlockEntityRendererConfig<T extends BlockEntity> {
    private final Function<T, ResourceLocation> modelLocation;
    private final Function<T, ResourceLocation> textureLocation;
    private final @Nullable Supplier<? extends AzBlockAnimator<T>> animatorProvider;

    private AzBlockEntityRendererConfig(Builder<T> builder) {
        this.modelLocation = builder.modelLocation;
        this.textureLocation = builder.textureLocation;
        this.animatorProvider = builder.animatorProvider;
    }

    public static <T extends BlockEntity> Builder<T> builder(ResourceLocation modelLocation, ResourceLocation textureLocation) {
        return new Builder<>(blockEntity -> modelLocation, blockEntity -> textureLocation);
    }

    public static <T extends BlockEntity> Builder<T> builder(Function<T, ResourceLocation> modelLocation, Function<T, ResourceLocation> textureLocation) {
        return new Builder<>(modelLocation, textureLocation);
    }

    public @Nullable AzBlockAnimator<T> createAnimator() {
        return animatorProvider == null ? null : animatorProvider.get();
    }

    public static class Builder<T extends BlockEntity> {
        private final Function<T, ResourceLocation> modelLocation;
        private final Function<T, ResourceLocation> textureLocation;
        private @Nullable Supplier<? extends AzBlockAnimator<T>> animatorProvider;

        private Builder(Function<T, ResourceLocation> modelLocation, Function<T, ResourceLocation> textureLocation) {
            this.modelLocation = modelLocation;
            this.textureLocation = textureLocation;
        }

        /** Narrows the builder to the animator's block entity type (see AzEntityRendererConfig.Builder). */
        @SuppressWarnings("unchecked")
        public <R extends T> Builder<R> setAnimatorProvider(Supplier<? extends AzBlockAnimator<R>> animatorProvider) {
            Builder<R> narrowed = (Builder<R>) this;
            narrowed.animatorProvider = animatorProvider;
            return narrowed;
        }

        public AzBlockEntityRendererConfig<T> build() {
            return new AzBlockEntityRendererConfig<>(this);
        }
    }
}
