// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

// Named pieces of GL state; setting them up does nothing here.
public abstract class RenderStateShard {
    protected static final ShaderStateShard f_173114_ = new ShaderStateShard(GameRenderer::m_172817_);
    protected static final TransparencyStateShard f_110134_ = new TransparencyStateShard("translucent_transparency", () -> { }, () -> { });
    protected static final CullStateShard f_110110_ = new CullStateShard(false);
    protected static final DepthTestStateShard f_110111_ = new DepthTestStateShard("always", 519);
    protected static final LayeringStateShard f_110119_ = new LayeringStateShard("view_offset_z_layering", () -> { }, () -> { });
    protected static final LightmapStateShard f_110152_ = new LightmapStateShard(true);
    protected static final OverlayStateShard f_110154_ = new OverlayStateShard(true);
    protected static final OutputStateShard f_110129_ = new OutputStateShard("translucent_target", () -> { }, () -> { });
    protected final String f_110133_;

    // Set-up and clear-down of GL state are not run: nothing is drawn.
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.f_110133_ = name;
    }

    @Override
    public String toString() {
        return f_110133_;
    }

    protected static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", () -> { }, () -> { });
        }
    }

    protected static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard(Runnable setupState, Runnable clearState) {
            super("texture", setupState, clearState);
        }
    }

    protected static class TextureStateShard extends EmptyTextureStateShard {
        private final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            // blur and mipmap are dropped here, while the game uses them when binding the texture
            // and prints them after it in toString.
            super(() -> { }, () -> { });
            this.texture = texture;
        }

        @Override
        public String toString() {
            return f_110133_ + "[" + texture + "]";
        }
    }

    protected static class MultiTextureStateShard extends EmptyTextureStateShard {
        private final List<ResourceLocation> textures;

        MultiTextureStateShard(List<ResourceLocation> textures) {
            super(() -> { }, () -> { });
            this.textures = List.copyOf(textures);
        }

        @Override
        public String toString() {
            return f_110133_ + textures;
        }

        public static Builder m_173127_() {
            return new Builder();
        }

        public static final class Builder {
            private final List<ResourceLocation> textures = new ArrayList<>();

            public Builder m_173132_(ResourceLocation texture, boolean blur, boolean mipmap) {
                textures.add(texture);
                return this;
            }

            public MultiTextureStateShard m_173131_() {
                return new MultiTextureStateShard(textures);
            }
        }
    }

    protected static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) {
            super(name, setupState, clearState);
        }
    }

    protected static class CullStateShard extends RenderStateShard {
        /**
         * The flag is dropped, so toString gives just cull, where the game's cull, lightmap and
         * overlay shards print it in brackets too.
         */
        public CullStateShard(boolean cull) {
            super("cull", () -> { }, () -> { });
        }
    }

    protected static class DepthTestStateShard extends RenderStateShard {
        public DepthTestStateShard(String name, int function) {
            // Both arguments are ignored, so toString is plain depth_test, while the game's
            // appends the function name in brackets.
            super("depth_test", () -> { }, () -> { });
        }
    }

    protected static class LayeringStateShard extends RenderStateShard {
        public LayeringStateShard(String name, Runnable setupState, Runnable clearState) {
            super(name, setupState, clearState);
        }
    }

    protected static class LightmapStateShard extends RenderStateShard {
        public LightmapStateShard(boolean lightmap) {
            super("lightmap", () -> { }, () -> { });
        }
    }

    protected static class OverlayStateShard extends RenderStateShard {
        public OverlayStateShard(boolean overlay) {
            super("overlay", () -> { }, () -> { });
        }
    }

    protected static class OutputStateShard extends RenderStateShard {
        public OutputStateShard(String name, Runnable setupState, Runnable clearState) {
            super(name, setupState, clearState);
        }
    }
}
