// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.particle;

// How a particle's quads are batched; only told apart here.
public interface ParticleRenderType {
    ParticleRenderType f_107431_ = new ParticleRenderType() { };
    ParticleRenderType f_107432_ = new ParticleRenderType() { };
}
