// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

// A particle with no options: the type is its own options.
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public SimpleParticleType m_5739_(ParticleType<SimpleParticleType> type, StringReader reader) { return (SimpleParticleType) type; }

        @Override
        public SimpleParticleType m_6507_(ParticleType<SimpleParticleType> type, FriendlyByteBuf buffer) { return (SimpleParticleType) type; }
    };

    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, DESERIALIZER); }

    @Override
    public SimpleParticleType m_6012_() { return this; }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) { }

    @Override
    public String m_5942_() { return BuiltInRegistries.f_257034_.m_7981_(this).toString(); }
}
