/*
 * Client particle for one fire explosion puff, made by Provider from the x speed it is given. The
 * constructor starts the particle with zero speed and derives f_107663_ from that size value.
 * m_5989_ skips the parent step entirely: it copies f_107212_, f_107213_ and f_107214_ into
 * f_107209_, f_107210_ and f_107211_, counts f_107224_, and either calls m_107274_ or picks the
 * next sprite.
 */
package pelvitix.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * One puff of a fire explosion: stays where it is made and plays its sprites once over a short
 * life, as the game's explosion does.
 */
@OnlyIn(Dist.CLIENT)
public class FireExplosion extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected FireExplosion(ClientLevel level, double x, double y, double z, double quadSize, SpriteSet sprites) {
        super(level, x, y, z, 0.0D, 0.0D, 0.0D);
        this.sprites = sprites;
        this.f_107225_ = 6 + this.f_107223_.m_188503_(4);
        // Larger sizes give smaller values: quadSize 0 gives 2.0, 1 gives 1.0 and 2 gives 0, and
        // anything above 2 gives a negative value.
        this.f_107663_ = 2.0F * (1.0F - (float) quadSize * 0.5F);
        this.m_108339_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // The test uses the count from before the increment: with f_107225_ at 6 the first six
        // calls pick a sprite and the seventh calls m_107274_.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.m_108339_(this.sprites);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        // The x speed carries the size, as for the game's explosion particle.
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new FireExplosion(level, x, y, z, xSpeed, this.sprites);
        }
    }
}
