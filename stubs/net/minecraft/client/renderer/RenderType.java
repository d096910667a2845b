// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

// A named render type with its vertex format and state; one instance per type and texture, as the game caches them.
public abstract class RenderType extends RenderStateShard {
    private static final Map<String, RenderType> CACHE = new ConcurrentHashMap<>();
    private static final RenderType TRANSLUCENT = m_173215_("translucent", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 2097152, true, true, CompositeState.m_110628_().m_110691_(true));
    private static final RenderType CUTOUT = m_173215_("cutout", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 131072, true, false, CompositeState.m_110628_().m_110691_(true));
    private final VertexFormat format;
    private final VertexFormat.Mode mode;

    /**
     * bufferSize, affectsCrumbling and sortOnUpload are accepted but not kept, where the game's
     * render types store them.
     */
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format;
        this.mode = mode;
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    private static RenderType entity(String name, ResourceLocation texture) {
        // Only the texture shard is set here, while the game's entity types also set shader, cull,
        // lightmap and overlay.
        return CACHE.computeIfAbsent(name + ":" + texture, k -> m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, name.contains("translucent"),
                CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false)).m_110691_(true)));
    }

    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    public static RenderType m_110463_() {
        return CUTOUT;
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return entity("entity_cutout_no_cull", texture);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return entity("entity_translucent", texture);
    }

    public static RenderType m_110479_(ResourceLocation texture) {
        return entity("entity_decal", texture);
    }

    public VertexFormat m_110508_() {
        return format;
    }

    public VertexFormat.Mode m_173186_() {
        return mode;
    }

    private static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> { }, () -> { });
            this.state = state;
        }

        @Override
        public String toString() {
            return "RenderType[" + f_110133_ + ":" + state + "]";
        }
    }

    public static final class CompositeState {
        private final List<RenderStateShard> states;
        private final boolean outline;

        private CompositeState(List<RenderStateShard> states, boolean outline) {
            this.states = states;
            this.outline = outline;
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        @Override
        public String toString() {
            // The game prints the outline as outlineProperty= with an enum value, not a boolean.
            return "CompositeState[" + states + ", outline=" + outline + "]";
        }

        public static class CompositeStateBuilder {
            private final List<RenderStateShard> states = new ArrayList<>();

            private CompositeStateBuilder add(RenderStateShard shard) {
                states.add(shard);
                return this;
            }

            public CompositeStateBuilder m_173290_(EmptyTextureStateShard texture) {
                return add(texture);
            }

            public CompositeStateBuilder m_173292_(ShaderStateShard shader) {
                return add(shader);
            }

            public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) {
                return add(transparency);
            }

            public CompositeStateBuilder m_110663_(DepthTestStateShard depthTest) {
                return add(depthTest);
            }

            public CompositeStateBuilder m_110661_(CullStateShard cull) {
                return add(cull);
            }

            public CompositeStateBuilder m_110671_(LightmapStateShard lightmap) {
                return add(lightmap);
            }

            public CompositeStateBuilder m_110677_(OverlayStateShard overlay) {
                return add(overlay);
            }

            public CompositeStateBuilder m_110669_(LayeringStateShard layering) {
                return add(layering);
            }

            public CompositeStateBuilder m_110675_(OutputStateShard output) {
                return add(output);
            }

            public CompositeState m_110691_(boolean outline) {
                // Shards come in call order, and only those that were set, whereas the game's
                // builder fills each slot with a default and lists them in one fixed order.
                return new CompositeState(List.copyOf(states), outline);
            }
        }
    }
}
