/*
 * A particle type that is also its own options, paired with the client RainParticle. The options
 * hold no data, so DESERIALIZER hands back the type for text and buffer input alike, and m_7711_
 * writes nothing. m_6012_ and the codec return this instance, and m_5942_ gives the registry key
 * as text. Provider builds each RainParticle with its shared SpriteSet. The particle sets
 * f_107226_ to 1.0, far above the 0 or less used by the other particles here, and f_172258_ to
 * 1.0, then shrinks f_107663_ a little on each m_5989_.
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
 * A drop of the fire rain: falls fast and is gone when its short life ends. The type is its own options, as a simple particle type is.
 */
public class RainParticleType extends ParticleType<RainParticleType> implements ParticleOptions {
    /**
     * Nothing is consumed from the reader or buffer, matching the empty m_7711_; reading anything
     * here would put the buffer out of step.
     */
    private static final ParticleOptions.Deserializer<RainParticleType> DESERIALIZER = new ParticleOptions.Deserializer<RainParticleType>() {
        @Override
        public RainParticleType m_5739_(ParticleType<RainParticleType> type, StringReader reader) {
            return (RainParticleType) type;
        }

        @Override
        public RainParticleType m_6507_(ParticleType<RainParticleType> type, FriendlyByteBuf buffer) {
            return (RainParticleType) type;
        }
    };

    /**
     * Kept per instance because Codec.unit must supply this very object.
     */
    private final Codec<RainParticleType> codec = Codec.unit(this::m_6012_);

    public RainParticleType() {
        super(false, DESERIALIZER);
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
    }

    @Override
    public String m_5942_() {
        // Requires the type to be registered in ForgeRegistries before it is called.
        return ForgeRegistries.PARTICLE_TYPES.getKey(this).toString();
    }

    @Override
    public RainParticleType m_6012_() {
        return this;
    }

    public Codec<RainParticleType> m_7652_() {
        return this.codec;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<RainParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(RainParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new RainParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }

    @OnlyIn(Dist.CLIENT)
    static class RainParticle extends TextureSheetParticle {
        private final SpriteSet sprites;

        RainParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
            super(level, x, y, z, xSpeed, ySpeed, zSpeed);
            this.sprites = sprites;
            this.f_107226_ = 1.0F;
            this.f_172258_ = 1.0F;
            this.f_107225_ = 20 + this.f_107223_.m_188503_(10);
            this.m_108339_(sprites);
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }

        /**
         * At 0.98 per call f_107663_ is still about 0.82 of its start after 10 calls, the slowest
         * shrink of the particles in this package.
         */
        @Override
        public void m_5989_() {
            super.m_5989_();
            this.m_108339_(this.sprites);
            this.f_107663_ *= 0.98F;
        }
    }
}
