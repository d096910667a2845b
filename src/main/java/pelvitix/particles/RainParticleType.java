package pelvitix.particles;

import com.mojang.serialization.Codec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A drop of the fire rain: falls fast and is gone when its short life ends. The type is its own options, as a simple particle type is.
 */
public class RainParticleType extends ParticleType<RainParticleType> implements ParticleOptions {
    private final Codec<RainParticleType> codec = Codec.unit(this::m_6012_);

    public RainParticleType() {
        super(false);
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

        @Override
        public void m_5989_() {
            super.m_5989_();
            this.m_108339_(this.sprites);
            this.f_107663_ *= 0.98F;
        }
    }
}
