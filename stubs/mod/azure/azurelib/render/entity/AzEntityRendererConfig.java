// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.render.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import mod.azure.azurelib.render.layer.AzBlockAndItemLayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

/** The settings of an entity renderer, kept as given. */
public class AzEntityRendererConfig<T extends Entity> {
    /**
     * Only the texture function, the animator supplier and the pre-render entry can be read back
     * here. The model, render type, alpha, death rotation and layer settings are stored with no
     * getter, whereas azurelib's config hands them to its renderer.
     */
    private final Function<T, ResourceLocation> modelLocation;
    private final Function<T, ResourceLocation> textureLocation;
    private final @Nullable Supplier<? extends AzEntityAnimator<T>> animatorProvider;
    private final @Nullable Function<T, RenderType> renderType;
    private final Function<T, Float> alpha;
    private final float deathMaxRotation;
    private final Function<AzRendererPipelineContext<UUID, T>, AzRendererPipelineContext<UUID, T>> preRenderEntry;
    private final List<AzBlockAndItemLayer<T>> renderLayers;

    private AzEntityRendererConfig(Builder<T> builder) {
        this.modelLocation = builder.modelLocation;
        this.textureLocation = builder.textureLocation;
        this.animatorProvider = builder.animatorProvider;
        this.renderType = builder.renderType;
        this.alpha = builder.alpha;
        this.deathMaxRotation = builder.deathMaxRotation;
        this.preRenderEntry = builder.preRenderEntry;
        this.renderLayers = List.copyOf(builder.renderLayers);
    }

    public static <T extends Entity> Builder<T> builder(ResourceLocation modelLocation, ResourceLocation textureLocation) {
        return new Builder<>(entity -> modelLocation, entity -> textureLocation);
    }

    public static <T extends Entity> Builder<T> builder(Function<T, ResourceLocation> modelLocation, Function<T, ResourceLocation> textureLocation) {
        return new Builder<>(modelLocation, textureLocation);
    }

    public ResourceLocation textureLocation(T entity) {
        return textureLocation.apply(entity);
    }

    public @Nullable AzEntityAnimator<T> createAnimator() {
        return animatorProvider == null ? null : animatorProvider.get();
    }

    public AzRendererPipelineContext<UUID, T> preRenderEntry(AzRendererPipelineContext<UUID, T> context) {
        return preRenderEntry.apply(context);
    }

    public static class Builder<T extends Entity> {
        private final Function<T, ResourceLocation> modelLocation;
        private final Function<T, ResourceLocation> textureLocation;
        private @Nullable Supplier<? extends AzEntityAnimator<T>> animatorProvider;
        private @Nullable Function<T, RenderType> renderType;
        private Function<T, Float> alpha = entity -> 1.0F;
        private float deathMaxRotation = 90.0F;
        private Function<AzRendererPipelineContext<UUID, T>, AzRendererPipelineContext<UUID, T>> preRenderEntry = context -> context;
        private final List<AzBlockAndItemLayer<T>> renderLayers = new ArrayList<>();

        private Builder(Function<T, ResourceLocation> modelLocation, Function<T, ResourceLocation> textureLocation) {
            this.modelLocation = modelLocation;
            this.textureLocation = textureLocation;
        }

        /**
         * Narrows the builder to the animator's entity type, so that a chain started without a type witness
         * (builder(GEO, TEX)) types the later lambdas by the animator given here.
         */
        @SuppressWarnings("unchecked")
        public <R extends T> Builder<R> setAnimatorProvider(Supplier<? extends AzEntityAnimator<R>> animatorProvider) {
            Builder<R> narrowed = (Builder<R>) this;
            narrowed.animatorProvider = animatorProvider;
            return narrowed;
        }

        public Builder<T> setRenderType(RenderType renderType) {
            this.renderType = entity -> renderType;
            return this;
        }

        public Builder<T> setRenderType(Function<T, RenderType> renderType) {
            this.renderType = renderType;
            return this;
        }

        public Builder<T> setAlpha(Function<T, Float> alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder<T> setDeathMaxRotation(float deathMaxRotation) {
            this.deathMaxRotation = deathMaxRotation;
            return this;
        }

        public Builder<T> setPrerenderEntry(Function<AzRendererPipelineContext<UUID, T>, AzRendererPipelineContext<UUID, T>> preRenderEntry) {
            this.preRenderEntry = preRenderEntry;
            return this;
        }

        public Builder<T> addRenderLayer(AzBlockAndItemLayer<T> renderLayer) {
            renderLayers.add(renderLayer);
            return this;
        }

        public AzEntityRendererConfig<T> build() {
            return new AzEntityRendererConfig<>(this);
        }
    }
}
