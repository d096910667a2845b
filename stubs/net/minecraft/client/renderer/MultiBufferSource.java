// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    static BufferSource m_109898_(BufferBuilder builder) {
        return new BufferSource(builder);
    }

    VertexConsumer m_6299_(RenderType renderType);

    // One shared builder: a batch is begun for the render type asked for and ended on endBatch.
    class BufferSource implements MultiBufferSource {
        private final BufferBuilder builder;
        private RenderType lastState;

        protected BufferSource(BufferBuilder builder) {
            this.builder = builder;
        }

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            if (lastState != renderType) {
                m_109911_();
                builder.m_166779_(renderType.m_173186_(), renderType.m_110508_());
                lastState = renderType;
            }
            return builder;
        }

        public void m_109911_() {
            if (lastState != null) {
                builder.m_231175_();
                lastState = null;
            }
        }
    }
}
