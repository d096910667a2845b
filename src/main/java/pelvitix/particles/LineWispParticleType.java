/*
 * A particle type that is also its own options, paired with a client particle. The options carry
 * no data, so DESERIALIZER returns the type itself for text or buffer input and m_7711_ writes
 * nothing. m_6012_ and the codec both yield this same instance, and m_5942_ is the registry key as
 * text. Provider turns each request into a LineWispParticle that shares the provider's SpriteSet,
 * and that particle fades and shrinks through its m_5989_.
 */
package pelvitix.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Wisp drawn along a line (a drain between two entities): carried by its speed, shrinking and fading out. The type is its own options, as a simple particle type is.
 */
public class LineWispParticleType extends ParticleType<LineWispParticleType> implements ParticleOptions {
    /**
     * Reads nothing from the string reader or the buffer, which matches m_7711_ writing nothing,
     * so the buffer stays aligned.
     */
    private static final ParticleOptions.Deserializer<LineWispParticleType> DESERIALIZER = new ParticleOptions.Deserializer<LineWispParticleType>() {
        @Override
        public LineWispParticleType m_5739_(ParticleType<LineWispParticleType> type, StringReader reader) {
            return (LineWispParticleType) type;
        }

        @Override
        public LineWispParticleType m_6507_(ParticleType<LineWispParticleType> type, FriendlyByteBuf buffer) {
            return (LineWispParticleType) type;
        }
    };

    /**
     * An instance field because Codec.unit needs this instance; a static codec could not refer to
     * it.
     */
    private final Codec<LineWispParticleType> codec = Codec.unit(this::m_6012_);

    public LineWispParticleType() {
        super(false, DESERIALIZER);
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
    }

    @Override
    public String m_5942_() {
        // The key is looked up in ForgeRegistries, so the type has to be registered before this is
        // called.
        return ForgeRegistries.PARTICLE_TYPES.getKey(this).toString();
    }

    @Override
    public LineWispParticleType m_6012_() {
        return this;
    }

    public Codec<LineWispParticleType> m_7652_() {
        return this.codec;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<LineWispParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(LineWispParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new LineWispParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }

    @OnlyIn(Dist.CLIENT)
    static class LineWispParticle extends TextureSheetParticle {
        private final SpriteSet sprites;

        LineWispParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
            super(level, x, y, z, xSpeed, ySpeed, zSpeed);
            this.sprites = sprites;
            this.f_107226_ = 0.0F;
            this.f_172258_ = 0.85F;
            this.f_107225_ = 22 + this.f_107223_.m_188503_(4);
            this.m_108339_(sprites);
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }

        /**
         * left goes from 1 toward 0 as f_107224_ nears f_107225_: with f_107225_ at 22 and
         * f_107224_ at 11, m_107271_ gets 0.75 × 0.5 = 0.375. f_107663_ loses 5 % per call,
         * leaving about 0.60 of its start after 10 calls.
         */
        @Override
        public void m_5989_() {
            super.m_5989_();
            this.m_108339_(this.sprites);
            float left = 1.0F - (float) this.f_107224_ / (float) this.f_107225_;
            this.m_107271_(0.75F * left);
            this.f_107663_ *= 0.95F;
        }
    }
}
